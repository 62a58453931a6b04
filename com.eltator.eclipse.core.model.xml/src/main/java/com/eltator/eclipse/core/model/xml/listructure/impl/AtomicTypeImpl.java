package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Atomic Type</b></em>'.
 * <!-- end-user-doc -->
 */
public abstract class AtomicTypeImpl extends BaseTypeImpl implements AtomicType {
	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	protected AtomicTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ListructurePackage.Literals.ATOMIC_TYPE;
	}
}
