package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.StringType;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>String Type</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class StringTypeImpl extends AtomicTypeImpl implements StringType {
	protected StringTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ListructurePackage.Literals.STRING_TYPE;
	}

	@Override
	public Data convertToData() {
		return convertToData(false);
	}

	@Override
	public Data convertToData(boolean initializeArrays) {
		com.eltator.eclipse.core.model.xml.data.String string = DataFactory.eINSTANCE.createString();
		string.setBaseType(this);
		string.setName(getName());
		return string;
	}
}
