/*
 * Holds one optional media-type string for a representation; the typed getter and setter own the
 * field, and the reflective eGet, eSet, eUnset and eIsSet route its single WadlPackage feature ID
 * to them, passing any other ID to the superclass.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.RepresentationType;
import com.eltator.eclipse.wadl.model.wadl.WadlPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object 'Representation Type'.
 */
public class RepresentationTypeImpl extends EObjectImpl implements RepresentationType {
	protected static final String MEDIA_TYPE_EDEFAULT = null;

	/**
	 * Starts at null; no media type is assumed until one is set.
	 */
	protected String mediaType = MEDIA_TYPE_EDEFAULT;

	protected RepresentationTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WadlPackage.Literals.REPRESENTATION_TYPE;
	}

	@Override
	public String getMediaType() {
		return mediaType;
	}

	@Override
	public void setMediaType(String newMediaType) {
		String oldMediaType = mediaType;
		// The notification is sent whenever listeners exist, even if the new value equals the old
		// one.
		mediaType = newMediaType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WadlPackage.REPRESENTATION_TYPE__MEDIA_TYPE, oldMediaType, mediaType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WadlPackage.REPRESENTATION_TYPE__MEDIA_TYPE:
				return getMediaType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WadlPackage.REPRESENTATION_TYPE__MEDIA_TYPE:
				setMediaType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WadlPackage.REPRESENTATION_TYPE__MEDIA_TYPE:
				setMediaType(MEDIA_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WadlPackage.REPRESENTATION_TYPE__MEDIA_TYPE:
				// With a null default the media type counts as set exactly when it is non-null,
				// and eUnset puts it back to null.
				return MEDIA_TYPE_EDEFAULT == null ? mediaType != null : !MEDIA_TYPE_EDEFAULT.equals(mediaType);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text; a media type of application/xml appends "
		// (mediaType: application/xml)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mediaType: ");
		result.append(mediaType);
		result.append(')');
		return result.toString();
	}

} //RepresentationTypeImpl
