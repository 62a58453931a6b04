package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.ContainerType;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Container Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.ContainerTypeImpl#getElements <em>Elements</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.ContainerTypeImpl#getString <em>String</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.ContainerTypeImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.ContainerTypeImpl#getBoolean <em>Boolean</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.ContainerTypeImpl#getStruct <em>Struct</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.ContainerTypeImpl#getArray <em>Array</em>}</li>
 * </ul>
 * </p>
 */
public abstract class ContainerTypeImpl extends BaseTypeImpl implements ContainerType {
	/**
	 * The cached value of the '{@link #getElements() <em>Elements</em>}' attribute list.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getElements()
	 */
	protected FeatureMap elements;

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	protected ContainerTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ListructurePackage.Literals.CONTAINER_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FeatureMap getElements() {
		if (elements == null) {
			elements = new BasicFeatureMap(this, ListructurePackage.CONTAINER_TYPE__ELEMENTS);
		}
		return elements;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<StringType> getString() {
		return getElements().list(ListructurePackage.Literals.CONTAINER_TYPE__STRING);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<NumberType> getNumber() {
		return getElements().list(ListructurePackage.Literals.CONTAINER_TYPE__NUMBER);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<BooleanType> getBoolean() {
		return getElements().list(ListructurePackage.Literals.CONTAINER_TYPE__BOOLEAN);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<StructType> getStruct() {
		return getElements().list(ListructurePackage.Literals.CONTAINER_TYPE__STRUCT);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ArrayType> getArray() {
		return getElements().list(ListructurePackage.Literals.CONTAINER_TYPE__ARRAY);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case ListructurePackage.CONTAINER_TYPE__ELEMENTS:
				return ((InternalEList<?>)getElements()).basicRemove(otherEnd, msgs);
			case ListructurePackage.CONTAINER_TYPE__STRING:
				return ((InternalEList<?>)getString()).basicRemove(otherEnd, msgs);
			case ListructurePackage.CONTAINER_TYPE__NUMBER:
				return ((InternalEList<?>)getNumber()).basicRemove(otherEnd, msgs);
			case ListructurePackage.CONTAINER_TYPE__BOOLEAN:
				return ((InternalEList<?>)getBoolean()).basicRemove(otherEnd, msgs);
			case ListructurePackage.CONTAINER_TYPE__STRUCT:
				return ((InternalEList<?>)getStruct()).basicRemove(otherEnd, msgs);
			case ListructurePackage.CONTAINER_TYPE__ARRAY:
				return ((InternalEList<?>)getArray()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case ListructurePackage.CONTAINER_TYPE__ELEMENTS:
				if (coreType) {
					return getElements();
				}
				return ((FeatureMap.Internal)getElements()).getWrapper();
			case ListructurePackage.CONTAINER_TYPE__STRING:
				return getString();
			case ListructurePackage.CONTAINER_TYPE__NUMBER:
				return getNumber();
			case ListructurePackage.CONTAINER_TYPE__BOOLEAN:
				return getBoolean();
			case ListructurePackage.CONTAINER_TYPE__STRUCT:
				return getStruct();
			case ListructurePackage.CONTAINER_TYPE__ARRAY:
				return getArray();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case ListructurePackage.CONTAINER_TYPE__ELEMENTS:
				((FeatureMap.Internal)getElements()).set(newValue);
				return;
			case ListructurePackage.CONTAINER_TYPE__STRING:
				getString().clear();
				getString().addAll((Collection<? extends StringType>)newValue);
				return;
			case ListructurePackage.CONTAINER_TYPE__NUMBER:
				getNumber().clear();
				getNumber().addAll((Collection<? extends NumberType>)newValue);
				return;
			case ListructurePackage.CONTAINER_TYPE__BOOLEAN:
				getBoolean().clear();
				getBoolean().addAll((Collection<? extends BooleanType>)newValue);
				return;
			case ListructurePackage.CONTAINER_TYPE__STRUCT:
				getStruct().clear();
				getStruct().addAll((Collection<? extends StructType>)newValue);
				return;
			case ListructurePackage.CONTAINER_TYPE__ARRAY:
				getArray().clear();
				getArray().addAll((Collection<? extends ArrayType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case ListructurePackage.CONTAINER_TYPE__ELEMENTS:
				getElements().clear();
				return;
			case ListructurePackage.CONTAINER_TYPE__STRING:
				getString().clear();
				return;
			case ListructurePackage.CONTAINER_TYPE__NUMBER:
				getNumber().clear();
				return;
			case ListructurePackage.CONTAINER_TYPE__BOOLEAN:
				getBoolean().clear();
				return;
			case ListructurePackage.CONTAINER_TYPE__STRUCT:
				getStruct().clear();
				return;
			case ListructurePackage.CONTAINER_TYPE__ARRAY:
				getArray().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case ListructurePackage.CONTAINER_TYPE__ELEMENTS:
				return elements != null && !elements.isEmpty();
			case ListructurePackage.CONTAINER_TYPE__STRING:
				return !getString().isEmpty();
			case ListructurePackage.CONTAINER_TYPE__NUMBER:
				return !getNumber().isEmpty();
			case ListructurePackage.CONTAINER_TYPE__BOOLEAN:
				return !getBoolean().isEmpty();
			case ListructurePackage.CONTAINER_TYPE__STRUCT:
				return !getStruct().isEmpty();
			case ListructurePackage.CONTAINER_TYPE__ARRAY:
				return !getArray().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elements: ");
		result.append(elements);
		result.append(')');
		return result.toString();
	}
}
