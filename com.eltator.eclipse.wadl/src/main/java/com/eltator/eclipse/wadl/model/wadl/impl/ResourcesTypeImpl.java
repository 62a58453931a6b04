/*
 * Holds the top of the resource tree: a lazily created containment list of resources and a base
 * string. The list takes ownership of each resource added, eInverseRemove drops a resource when
 * EMF moves it to another parent, and the reflective eGet, eSet, eUnset and eIsSet map the two
 * WadlPackage feature IDs to getResource, getBase and setBase, passing any other ID to the
 * superclass.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.ResourceType;
import com.eltator.eclipse.wadl.model.wadl.ResourcesType;
import com.eltator.eclipse.wadl.model.wadl.WadlPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object 'Resources Type'.
 */
public class ResourcesTypeImpl extends EObjectImpl implements ResourcesType {
	/**
	 * Stays null until getResource first runs; eIsSet reads the field directly and treats null as
	 * empty.
	 */
	protected EList<ResourceType> resource;

	protected static final String BASE_EDEFAULT = null;

	/**
	 * Starts at null and counts as set only when non-null.
	 */
	protected String base = BASE_EDEFAULT;

	protected ResourcesTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WadlPackage.Literals.RESOURCES_TYPE;
	}

	@Override
	public EList<ResourceType> getResource() {
		if (resource == null) {
			// Owned by this object under the resources feature ID, so adding a resource here
			// removes it from any resource that held it before.
			resource = new EObjectContainmentEList<ResourceType>(ResourceType.class, this, WadlPackage.RESOURCES_TYPE__RESOURCE);
		}
		return resource;
	}

	@Override
	public String getBase() {
		return base;
	}

	@Override
	public void setBase(String newBase) {
		String oldBase = base;
		base = newBase;
		// Sent whenever listeners exist, even if the base did not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WadlPackage.RESOURCES_TYPE__BASE, oldBase, base));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case WadlPackage.RESOURCES_TYPE__RESOURCE:
				// basicRemove only updates the list, because EMF is already moving the resource
				// elsewhere.
				return ((InternalEList<?>)getResource()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WadlPackage.RESOURCES_TYPE__RESOURCE:
				return getResource();
			case WadlPackage.RESOURCES_TYPE__BASE:
				return getBase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WadlPackage.RESOURCES_TYPE__RESOURCE:
				// Replaces the whole list: clear releases each current resource, then the given
				// collection is added in order; newValue must be a Collection.
				getResource().clear();
				getResource().addAll((Collection<? extends ResourceType>)newValue);
				return;
			case WadlPackage.RESOURCES_TYPE__BASE:
				setBase((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WadlPackage.RESOURCES_TYPE__RESOURCE:
				getResource().clear();
				return;
			case WadlPackage.RESOURCES_TYPE__BASE:
				setBase(BASE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WadlPackage.RESOURCES_TYPE__RESOURCE:
				// An empty list and a never-created one both read as unset.
				return resource != null && !resource.isEmpty();
			case WadlPackage.RESOURCES_TYPE__BASE:
				return BASE_EDEFAULT == null ? base != null : !BASE_EDEFAULT.equals(base);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text; otherwise the base string is appended in
		// parentheses, with a null base printed as null.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (base: ");
		result.append(base);
		result.append(')');
		return result.toString();
	}

} //ResourcesTypeImpl
