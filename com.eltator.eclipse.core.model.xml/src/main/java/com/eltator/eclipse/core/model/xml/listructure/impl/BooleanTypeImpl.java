package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Boolean Type</b></em>'.
 * <!-- end-user-doc -->
 */
public class BooleanTypeImpl extends AtomicTypeImpl implements BooleanType {
	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	protected BooleanTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ListructurePackage.Literals.BOOLEAN_TYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public Data convertToData() {
		return convertToData(false);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public Data convertToData(boolean initializeArrays) {
		final com.eltator.eclipse.core.model.xml.data.Boolean bool = DataFactory.eINSTANCE.createBoolean();
		
		bool.setBaseType(this);
		bool.setName( getName() );
		return bool;
	}
}
