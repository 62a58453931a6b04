/*
 * Holds one method of the model: a single contained request, a lazily created list of contained
 * responses, an id string and a name stored as any Object. The typed getters and setters own the
 * fields, and the reflective eGet, eSet, eUnset and eIsSet route each WadlPackage feature ID to
 * those same accessors, so typed and reflective access always agree. Containment is kept in step
 * by setRequest, basicSetRequest and eInverseRemove, which EMF calls when a child leaves this
 * object. Notifications are built only when eNotificationRequired reports that someone is
 * listening.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.MethodType;
import com.eltator.eclipse.wadl.model.wadl.RequestType;
import com.eltator.eclipse.wadl.model.wadl.ResponseType;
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
 * An implementation of the model object 'Method Type'.
 */
public class MethodTypeImpl extends EObjectImpl implements MethodType {
	/**
	 * Contained request, or null; change it through setRequest so the old child is detached and
	 * the new one gets this object as its container.
	 */
	protected RequestType request;

	/**
	 * Stays null until getResponse first runs; eIsSet reads the field directly and treats null the
	 * same as an empty list.
	 */
	protected EList<ResponseType> response;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final Object NAME_EDEFAULT = null;

	/**
	 * Typed as Object, so setName and eSet accept any value without a cast, and toString prints it
	 * through its own string form.
	 */
	protected Object name = NAME_EDEFAULT;

	protected MethodTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WadlPackage.Literals.METHOD_TYPE;
	}

	@Override
	public RequestType getRequest() {
		return request;
	}

	/**
	 * Swaps the field and, when listeners exist, adds a SET notification to the given chain, or
	 * starts a chain when msgs is null, instead of sending it; the caller must dispatch. Container
	 * links are not touched here, so setRequest calls it only after rewiring them.
	 */
	public NotificationChain basicSetRequest(RequestType newRequest, NotificationChain msgs) {
		RequestType oldRequest = request;
		request = newRequest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, WadlPackage.METHOD_TYPE__REQUEST, oldRequest, newRequest);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRequest(RequestType newRequest) {
		// Only a real change rewires containment: the old child is released first, then the new
		// one is attached, and all resulting notifications go out together in one dispatch.
		// Passing the current request again just sends a SET whose old and new values are the same
		// object.
		if (newRequest != request) {
			NotificationChain msgs = null;
			if (request != null)
				msgs = ((InternalEObject)request).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - WadlPackage.METHOD_TYPE__REQUEST, null, msgs);
			if (newRequest != null)
				msgs = ((InternalEObject)newRequest).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - WadlPackage.METHOD_TYPE__REQUEST, null, msgs);
			msgs = basicSetRequest(newRequest, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WadlPackage.METHOD_TYPE__REQUEST, newRequest, newRequest));
	}

	@Override
	public EList<ResponseType> getResponse() {
		if (response == null) {
			// A containment list sets each added response's container to this object and takes it
			// out of any former container.
			response = new EObjectContainmentEList<ResponseType>(ResponseType.class, this, WadlPackage.METHOD_TYPE__RESPONSE);
		}
		return response;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// Sends a notification whenever listeners exist, even if the new id equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WadlPackage.METHOD_TYPE__ID, oldId, id));
	}

	@Override
	public Object getName() {
		return name;
	}

	@Override
	public void setName(Object newName) {
		Object oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WadlPackage.METHOD_TYPE__NAME, oldName, name));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by EMF when a contained child is moved to another owner: the request slot is
		// cleared without detaching the child again, and a response is dropped from the list
		// without reverse bookkeeping.
		switch (featureID) {
			case WadlPackage.METHOD_TYPE__REQUEST:
				return basicSetRequest(null, msgs);
			case WadlPackage.METHOD_TYPE__RESPONSE:
				return ((InternalEList<?>)getResponse()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WadlPackage.METHOD_TYPE__REQUEST:
				return getRequest();
			case WadlPackage.METHOD_TYPE__RESPONSE:
				return getResponse();
			case WadlPackage.METHOD_TYPE__ID:
				return getId();
			case WadlPackage.METHOD_TYPE__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue must be a Collection; the response list is cleared first, so passing two
		// responses leaves exactly those two, in that order.
		switch (featureID) {
			case WadlPackage.METHOD_TYPE__REQUEST:
				setRequest((RequestType)newValue);
				return;
			case WadlPackage.METHOD_TYPE__RESPONSE:
				getResponse().clear();
				getResponse().addAll((Collection<? extends ResponseType>)newValue);
				return;
			case WadlPackage.METHOD_TYPE__ID:
				setId((String)newValue);
				return;
			case WadlPackage.METHOD_TYPE__NAME:
				setName(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each branch restores the state eIsSet reads as unset: no request, no responses, and null
		// id and name.
		switch (featureID) {
			case WadlPackage.METHOD_TYPE__REQUEST:
				setRequest((RequestType)null);
				return;
			case WadlPackage.METHOD_TYPE__RESPONSE:
				getResponse().clear();
				return;
			case WadlPackage.METHOD_TYPE__ID:
				setId(ID_EDEFAULT);
				return;
			case WadlPackage.METHOD_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Both defaults are null, so id and name count as set exactly when non-null.
		switch (featureID) {
			case WadlPackage.METHOD_TYPE__REQUEST:
				return request != null;
			case WadlPackage.METHOD_TYPE__RESPONSE:
				return response != null && !response.isEmpty();
			case WadlPackage.METHOD_TYPE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case WadlPackage.METHOD_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text; otherwise an id of getItems and a name of GET
		// append " (id: getItems, name: GET)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //MethodTypeImpl
