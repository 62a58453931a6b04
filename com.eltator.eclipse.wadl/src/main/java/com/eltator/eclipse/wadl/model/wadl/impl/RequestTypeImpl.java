/*
 * Holds the contents of a request: two lazily created containment lists, one of parameters and one
 * of representations, and no scalar attributes. Each list takes ownership of the children added to
 * it, eInverseRemove drops a child from the matching list when EMF moves it elsewhere, and the
 * reflective eGet, eSet, eUnset and eIsSet map the two WadlPackage feature IDs onto the list
 * getters.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.ParamType;
import com.eltator.eclipse.wadl.model.wadl.RepresentationType;
import com.eltator.eclipse.wadl.model.wadl.RequestType;
import com.eltator.eclipse.wadl.model.wadl.WadlPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object 'Request Type'.
 */
public class RequestTypeImpl extends EObjectImpl implements RequestType {
	/**
	 * Stays null until getParam first runs; eIsSet reads the field directly so a check does not
	 * create the list.
	 */
	protected EList<ParamType> param;

	protected EList<RepresentationType> representation;

	protected RequestTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WadlPackage.Literals.REQUEST_TYPE;
	}

	@Override
	public EList<ParamType> getParam() {
		if (param == null) {
			// The feature ID given here is what EMF records as the containing feature of each
			// parameter added.
			param = new EObjectContainmentEList<ParamType>(ParamType.class, this, WadlPackage.REQUEST_TYPE__PARAM);
		}
		return param;
	}

	@Override
	public EList<RepresentationType> getRepresentation() {
		if (representation == null) {
			representation = new EObjectContainmentEList<RepresentationType>(RepresentationType.class, this, WadlPackage.REQUEST_TYPE__REPRESENTATION);
		}
		return representation;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// basicRemove is used because the child is already leaving; it only updates the list,
		// without detaching the child from this object a second time.
		switch (featureID) {
			case WadlPackage.REQUEST_TYPE__PARAM:
				return ((InternalEList<?>)getParam()).basicRemove(otherEnd, msgs);
			case WadlPackage.REQUEST_TYPE__REPRESENTATION:
				return ((InternalEList<?>)getRepresentation()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WadlPackage.REQUEST_TYPE__PARAM:
				return getParam();
			case WadlPackage.REQUEST_TYPE__REPRESENTATION:
				return getRepresentation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// A set replaces the whole list: clear releases every current child, then addAll
			// adopts each element of the collection in order; newValue must be a Collection.
			case WadlPackage.REQUEST_TYPE__PARAM:
				getParam().clear();
				getParam().addAll((Collection<? extends ParamType>)newValue);
				return;
			case WadlPackage.REQUEST_TYPE__REPRESENTATION:
				getRepresentation().clear();
				getRepresentation().addAll((Collection<? extends RepresentationType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WadlPackage.REQUEST_TYPE__PARAM:
				getParam().clear();
				return;
			case WadlPackage.REQUEST_TYPE__REPRESENTATION:
				getRepresentation().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WadlPackage.REQUEST_TYPE__PARAM:
				// A list counts as set only when it exists and holds at least one element, so an
				// empty list and a never-created one both read as unset.
				return param != null && !param.isEmpty();
			case WadlPackage.REQUEST_TYPE__REPRESENTATION:
				return representation != null && !representation.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //RequestTypeImpl
