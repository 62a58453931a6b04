/*
 * Holds the list of resources elements of a WADL application as a containment list. The list is
 * created on first access, and the generic eGet, eSet, eUnset and eIsSet calls route the resources
 * feature to it by feature id.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.ApplicationType;
import com.eltator.eclipse.wadl.model.wadl.ResourcesType;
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
 * An implementation of the model object 'Application Type'.
 */
public class ApplicationTypeImpl extends EObjectImpl implements ApplicationType {
	/**
	 * Stays null until getResources first runs. eIsSet reads the field directly, so it can answer
	 * without creating the list.
	 */
	protected EList<ResourcesType> resources;

	protected ApplicationTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WadlPackage.Literals.APPLICATION_TYPE;
	}

	@Override
	public EList<ResourcesType> getResources() {
		if (resources == null) {
			// A containment list makes this object the container of each resources element added.
			// Adding an element that already has another container therefore takes it out of that
			// container.
			resources = new EObjectContainmentEList<ResourcesType>(ResourcesType.class, this, WadlPackage.APPLICATION_TYPE__RESOURCES);
		}
		return resources;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case WadlPackage.APPLICATION_TYPE__RESOURCES:
				// Called when a contained element is being moved out. It removes the element from
				// the list without a further inverse call, and collects notifications in msgs.
				return ((InternalEList<?>)getResources()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WadlPackage.APPLICATION_TYPE__RESOURCES:
				return getResources();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WadlPackage.APPLICATION_TYPE__RESOURCES:
				// Replaces the whole content: after clearing, the given collection becomes the new
				// list, in its own order.
				getResources().clear();
				getResources().addAll((Collection<? extends ResourcesType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WadlPackage.APPLICATION_TYPE__RESOURCES:
				getResources().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WadlPackage.APPLICATION_TYPE__RESOURCES:
				// Reports false both when the list was never created and when it is empty, so an
				// emptied list counts as unset.
				return resources != null && !resources.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ApplicationTypeImpl
