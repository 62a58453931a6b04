package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Number Type</b></em>'.
 */
public class NumberTypeImpl extends AtomicTypeImpl implements NumberType
{
  protected NumberTypeImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return ListructurePackage.Literals.NUMBER_TYPE;
  }

  /**
   * convert to single data Number
   */
  @Override
  public Data convertToData()
  {
    // The single-argument form always delegates with false.
    return convertToData(false);
  }

  /**
   * Returns a Number data element bound to this type and carrying its name.
   */
  @Override
  public Data convertToData(boolean initializeArrays)
  {
    // The result is a new Number data element with its base type set to this instance and its name
    // copied from getName().
    com.eltator.eclipse.core.model.xml.data.Number number = DataFactory.eINSTANCE
        .createNumber();
    number.setBaseType(this);
    number.setName(getName());
    return number;
  }
} //NumberTypeImpl
