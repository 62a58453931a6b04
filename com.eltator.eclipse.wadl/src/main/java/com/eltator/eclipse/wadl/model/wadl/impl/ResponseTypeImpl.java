/*
 * Holds the representations of a response in one lazily created containment list and nothing else.
 * getRepresentation creates the list on first use, eInverseRemove drops a representation when EMF
 * moves it elsewhere, and the reflective eGet, eSet, eUnset and eIsSet map the single WadlPackage
 * feature ID onto that list, passing any other ID to the superclass.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.RepresentationType;
import com.eltator.eclipse.wadl.model.wadl.ResponseType;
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
 * An implementation of the model object 'Response Type'.
 */
public class ResponseTypeImpl extends EObjectImpl implements ResponseType {
	/**
	 * Stays null until getRepresentation first runs; eIsSet reads the field directly so a check
	 * never creates it.
	 */
	protected EList<RepresentationType> representation;

	protected ResponseTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WadlPackage.Literals.RESPONSE_TYPE;
	}

	@Override
	public EList<RepresentationType> getRepresentation() {
		if (representation == null) {
			// Adding a representation here makes this response its container and removes it from
			// any earlier owner, such as a request.
			representation = new EObjectContainmentEList<RepresentationType>(RepresentationType.class, this, WadlPackage.RESPONSE_TYPE__REPRESENTATION);
		}
		return representation;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case WadlPackage.RESPONSE_TYPE__REPRESENTATION:
				// basicRemove only updates the list, because the representation is already leaving
				// this response.
				return ((InternalEList<?>)getRepresentation()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WadlPackage.RESPONSE_TYPE__REPRESENTATION:
				return getRepresentation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WadlPackage.RESPONSE_TYPE__REPRESENTATION:
				// newValue must be a Collection; the list is cleared first, so the result holds
				// exactly the given representations in their order.
				getRepresentation().clear();
				getRepresentation().addAll((Collection<? extends RepresentationType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WadlPackage.RESPONSE_TYPE__REPRESENTATION:
				getRepresentation().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WadlPackage.RESPONSE_TYPE__REPRESENTATION:
				// Counts as set only when the list exists and holds at least one representation.
				return representation != null && !representation.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ResponseTypeImpl
