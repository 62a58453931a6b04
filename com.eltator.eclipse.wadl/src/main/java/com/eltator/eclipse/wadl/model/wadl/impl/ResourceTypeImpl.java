/*
 * Holds one resource node: lazily created containment lists of parameters, methods and nested
 * resources, plus a path string. Because the nested list holds the same type, instances form a
 * tree in which each node owns its children. Each getter creates its list on first use,
 * eInverseRemove keeps the lists in step when EMF moves a child to another parent, and the
 * reflective eGet, eSet, eUnset and eIsSet map the four WadlPackage feature IDs onto the same
 * accessors.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.MethodType;
import com.eltator.eclipse.wadl.model.wadl.ParamType;
import com.eltator.eclipse.wadl.model.wadl.ResourceType;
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
 * An implementation of the model object 'Resource Type'.
 */
public class ResourceTypeImpl extends EObjectImpl implements ResourceType {
	/**
	 * Each of the three lists stays null until its getter first runs, which eIsSet reads as unset.
	 */
	protected EList<ParamType> param;

	protected EList<MethodType> method;

	/**
	 * Since containment gives each object one container, adding a resource here takes it out of
	 * wherever it was before, another resource or a resources object.
	 */
	protected EList<ResourceType> resource;

	protected static final String PATH_EDEFAULT = null;

	/**
	 * Starts at null, and eIsSet counts the path as set only when it is non-null.
	 */
	protected String path = PATH_EDEFAULT;

	protected ResourceTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WadlPackage.Literals.RESOURCE_TYPE;
	}

	@Override
	public EList<ParamType> getParam() {
		if (param == null) {
			param = new EObjectContainmentEList<ParamType>(ParamType.class, this, WadlPackage.RESOURCE_TYPE__PARAM);
		}
		return param;
	}

	@Override
	public EList<MethodType> getMethod() {
		if (method == null) {
			method = new EObjectContainmentEList<MethodType>(MethodType.class, this, WadlPackage.RESOURCE_TYPE__METHOD);
		}
		return method;
	}

	@Override
	public EList<ResourceType> getResource() {
		if (resource == null) {
			// Created with this object as owner and the nested-resource feature ID, so each child
			// records where it is held.
			resource = new EObjectContainmentEList<ResourceType>(ResourceType.class, this, WadlPackage.RESOURCE_TYPE__RESOURCE);
		}
		return resource;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		// The notification is sent whenever listeners exist, even if the path did not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WadlPackage.RESOURCE_TYPE__PATH, oldPath, path));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by EMF when a child moves to another owner; basicRemove drops it from the
		// matching list without detaching it again.
		switch (featureID) {
			case WadlPackage.RESOURCE_TYPE__PARAM:
				return ((InternalEList<?>)getParam()).basicRemove(otherEnd, msgs);
			case WadlPackage.RESOURCE_TYPE__METHOD:
				return ((InternalEList<?>)getMethod()).basicRemove(otherEnd, msgs);
			case WadlPackage.RESOURCE_TYPE__RESOURCE:
				return ((InternalEList<?>)getResource()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WadlPackage.RESOURCE_TYPE__PARAM:
				return getParam();
			case WadlPackage.RESOURCE_TYPE__METHOD:
				return getMethod();
			case WadlPackage.RESOURCE_TYPE__RESOURCE:
				return getResource();
			case WadlPackage.RESOURCE_TYPE__PATH:
				return getPath();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// Each list is replaced wholesale: setting the methods to a collection of two leaves
			// exactly those two, and every earlier method loses this object as its container;
			// newValue must be a Collection.
			case WadlPackage.RESOURCE_TYPE__PARAM:
				getParam().clear();
				getParam().addAll((Collection<? extends ParamType>)newValue);
				return;
			case WadlPackage.RESOURCE_TYPE__METHOD:
				getMethod().clear();
				getMethod().addAll((Collection<? extends MethodType>)newValue);
				return;
			case WadlPackage.RESOURCE_TYPE__RESOURCE:
				getResource().clear();
				getResource().addAll((Collection<? extends ResourceType>)newValue);
				return;
			case WadlPackage.RESOURCE_TYPE__PATH:
				setPath((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			// Clearing releases every child of that list; unsetting the path puts it back to null.
			case WadlPackage.RESOURCE_TYPE__PARAM:
				getParam().clear();
				return;
			case WadlPackage.RESOURCE_TYPE__METHOD:
				getMethod().clear();
				return;
			case WadlPackage.RESOURCE_TYPE__RESOURCE:
				getResource().clear();
				return;
			case WadlPackage.RESOURCE_TYPE__PATH:
				setPath(PATH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WadlPackage.RESOURCE_TYPE__PARAM:
				// A list counts as set only when it exists and is non-empty.
				return param != null && !param.isEmpty();
			case WadlPackage.RESOURCE_TYPE__METHOD:
				return method != null && !method.isEmpty();
			case WadlPackage.RESOURCE_TYPE__RESOURCE:
				return resource != null && !resource.isEmpty();
			case WadlPackage.RESOURCE_TYPE__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text; otherwise a path of items/{id} appends " (path:
		// items/{id})".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (path: ");
		result.append(path);
		result.append(')');
		return result.toString();
	}

} //ResourceTypeImpl
