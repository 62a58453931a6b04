/*
 * Root object of a loaded WADL document. The mixed feature map keeps text and elements in document
 * order. The application element has no field of its own and is stored as an entry of that map.
 * The prefix and schema-location maps are created on first access. The generic eGet, eSet, eUnset,
 * eIsSet and eInverseRemove calls route each feature by its id.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.ApplicationType;
import com.eltator.eclipse.wadl.model.wadl.DocumentRoot;
import com.eltator.eclipse.wadl.model.wadl.WadlPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object 'Document Root'.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * Null until first accessed. Besides text, it holds the application element as a feature-map
	 * entry.
	 */
	protected FeatureMap mixed;

	/**
	 * Null until first accessed. Its entries are string-to-string map entries, so it behaves as a
	 * map from prefix to namespace.
	 */
	protected EMap<String, String> xMLNSPrefixMap;

	protected EMap<String, String> xSISchemaLocation;

	protected DocumentRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WadlPackage.Literals.DOCUMENT_ROOT;
	}

	@Override
	public FeatureMap getMixed() {
		if (mixed == null) {
			// The feature id lets entries added to this map report themselves as part of the mixed
			// feature.
			mixed = new BasicFeatureMap(this, WadlPackage.DOCUMENT_ROOT__MIXED);
		}
		return mixed;
	}

	@Override
	public EMap<String, String> getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, WadlPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		}
		return xMLNSPrefixMap;
	}

	@Override
	public EMap<String, String> getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, WadlPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		}
		return xSISchemaLocation;
	}

	@Override
	public ApplicationType getApplication() {
		// Reads the application entry out of the mixed map, resolving proxies because the flag is
		// true. It yields null when there is no such entry.
		return (ApplicationType)getMixed().get(WadlPackage.Literals.DOCUMENT_ROOT__APPLICATION, true);
	}

	/**
	 * Adds the entry without sending notifications itself; they are collected in msgs for the
	 * caller to dispatch.
	 */
	public NotificationChain basicSetApplication(ApplicationType newApplication, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(WadlPackage.Literals.DOCUMENT_ROOT__APPLICATION, newApplication, msgs);
	}

	/**
	 * Replaces any application entry in the mixed map. Setting null removes it.
	 */
	@Override
	public void setApplication(ApplicationType newApplication) {
		((FeatureMap.Internal)getMixed()).set(WadlPackage.Literals.DOCUMENT_ROOT__APPLICATION, newApplication);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case WadlPackage.DOCUMENT_ROOT__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case WadlPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
			case WadlPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
			case WadlPackage.DOCUMENT_ROOT__APPLICATION:
				// When the contained application is moved out, its entry in the mixed map is
				// cleared.
				return basicSetApplication(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WadlPackage.DOCUMENT_ROOT__MIXED:
				// With coreType true the raw feature map is returned; otherwise its wrapper view
				// is returned.
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case WadlPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				// With coreType true the entry list is returned; otherwise its plain map view is
				// returned.
				if (coreType) return getXMLNSPrefixMap();
				else return getXMLNSPrefixMap().map();
			case WadlPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				if (coreType) return getXSISchemaLocation();
				else return getXSISchemaLocation().map();
			case WadlPackage.DOCUMENT_ROOT__APPLICATION:
				return getApplication();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// The whole mixed content is replaced by the given value.
			case WadlPackage.DOCUMENT_ROOT__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case WadlPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
				return;
			case WadlPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
				return;
			case WadlPackage.DOCUMENT_ROOT__APPLICATION:
				setApplication((ApplicationType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WadlPackage.DOCUMENT_ROOT__MIXED:
				getMixed().clear();
				return;
			case WadlPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				getXMLNSPrefixMap().clear();
				return;
			case WadlPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				getXSISchemaLocation().clear();
				return;
			// Unsetting removes the application entry from the mixed map.
			case WadlPackage.DOCUMENT_ROOT__APPLICATION:
				setApplication((ApplicationType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WadlPackage.DOCUMENT_ROOT__MIXED:
				return mixed != null && !mixed.isEmpty();
			case WadlPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case WadlPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case WadlPackage.DOCUMENT_ROOT__APPLICATION:
				// Reads through getApplication because the application lives in the mixed map, not
				// in a field.
				return getApplication() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the inherited text is returned.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		// Only the mixed map is printed, or "null" before it is created. The two string maps are
		// left out.
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} //DocumentRootImpl
