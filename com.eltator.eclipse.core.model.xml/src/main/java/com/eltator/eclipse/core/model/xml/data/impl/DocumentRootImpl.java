/*
 * Implements the root of a data XML document on top of EMF's reflective object. The Argument
 * element has no field: getArgument, setArgument and basicSetArgument read and write it as an
 * entry of the mixed feature map. That map is created on first access, like the namespace prefix
 * and schema location maps. The reflective methods dispatch on DataPackage feature IDs 0 to 3 to
 * these accessors and pass any other ID to EObjectImpl.
 */
package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DocumentRoot;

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
	 * All mixed content, the Argument included; null until getMixed first runs.
	 */
	protected FeatureMap mixed;

	/**
	 * String to String entries for xmlns prefixes; created lazily by getXMLNSPrefixMap.
	 */
	protected EMap<String, String> xMLNSPrefixMap;

	protected EMap<String, String> xSISchemaLocation;

	protected DocumentRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties reflection and the feature IDs to the DocumentRoot class of DataPackage.
		return DataPackage.Literals.DOCUMENT_ROOT;
	}

	public FeatureMap getMixed() {
		if (mixed == null) {
			// Passing this owner and the feature ID makes changes in the map report as changes to
			// this object.
			mixed = new BasicFeatureMap(this, DataPackage.DOCUMENT_ROOT__MIXED);
		}
		return mixed;
	}

	public EMap<String, String> getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// Entries are EStringToStringMapEntryImpl objects contained by this root under the
			// given feature ID.
			xMLNSPrefixMap =
					new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
							EStringToStringMapEntryImpl.class, this, DataPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		}
		return xMLNSPrefixMap;
	}

	public EMap<String, String> getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation =
					new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
							EStringToStringMapEntryImpl.class, this, DataPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		}
		return xSISchemaLocation;
	}

	public Argument getArgument() {
		// true resolves a proxied Argument; the result is null when the map holds no Argument
		// entry.
		return (Argument) getMixed().get(DataPackage.Literals.DOCUMENT_ROOT__ARGUMENT, true);
	}

	public NotificationChain basicSetArgument(Argument newArgument, NotificationChain msgs) {
		// Adds without sending its own notification; the notification is chained onto msgs for the
		// caller to send.
		return ((FeatureMap.Internal) getMixed()).basicAdd(DataPackage.Literals.DOCUMENT_ROOT__ARGUMENT, newArgument, msgs);
	}

	/**
	 * Replaces the Argument entry in the mixed map, notifying listeners.
	 */
	public void setArgument(Argument newArgument) {
		((FeatureMap.Internal) getMixed()).set(DataPackage.Literals.DOCUMENT_ROOT__ARGUMENT, newArgument);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Runs when a contained object leaves this root; it is removed from that feature's list
		// without a separate notification, and any notification is chained onto msgs.
		switch (featureID) {
		case DataPackage.DOCUMENT_ROOT__MIXED:
			return ((InternalEList<?>) getMixed()).basicRemove(otherEnd, msgs);
		case DataPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
			return ((InternalEList<?>) getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
		case DataPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
			return ((InternalEList<?>) getXSISchemaLocation()).basicRemove(otherEnd, msgs);
		case DataPackage.DOCUMENT_ROOT__ARGUMENT:
			return basicSetArgument(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataPackage.DOCUMENT_ROOT__MIXED:
			if (coreType) return getMixed();
			// Non-core callers get the feature map's list wrapper rather than the map itself.
			return ((FeatureMap.Internal) getMixed()).getWrapper();
		case DataPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
			// coreType gives the EMap of entries; otherwise its java.util.Map view is returned.
			if (coreType) return getXMLNSPrefixMap();
			else return getXMLNSPrefixMap().map();
		case DataPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
			if (coreType) return getXSISchemaLocation();
			else return getXSISchemaLocation().map();
		case DataPackage.DOCUMENT_ROOT__ARGUMENT:
			return getArgument();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		// Replaces the mixed content with the entries in newValue.
		case DataPackage.DOCUMENT_ROOT__MIXED:
			((FeatureMap.Internal) getMixed()).set(newValue);
			return;
		// Setting.set replaces the map's entries with those of newValue.
		case DataPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
			((EStructuralFeature.Setting) getXMLNSPrefixMap()).set(newValue);
			return;
		case DataPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
			((EStructuralFeature.Setting) getXSISchemaLocation()).set(newValue);
			return;
		case DataPackage.DOCUMENT_ROOT__ARGUMENT:
			// Routed through setArgument so the value goes into the mixed map.
			setArgument((Argument) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataPackage.DOCUMENT_ROOT__MIXED:
			// Unset empties the existing map rather than dropping it.
			getMixed().clear();
			return;
		case DataPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
			getXMLNSPrefixMap().clear();
			return;
		case DataPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
			getXSISchemaLocation().clear();
			return;
		case DataPackage.DOCUMENT_ROOT__ARGUMENT:
			setArgument((Argument) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataPackage.DOCUMENT_ROOT__MIXED:
			// Checks the field, so an unused map counts as unset without being created.
			return (mixed != null) && !mixed.isEmpty();
		case DataPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
			return (xMLNSPrefixMap != null) && !xMLNSPrefixMap.isEmpty();
		case DataPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
			return (xSISchemaLocation != null) && !xSISchemaLocation.isEmpty();
		case DataPackage.DOCUMENT_ROOT__ARGUMENT:
			// Unlike the checks above, getArgument creates the mixed map if it was null.
			return getArgument() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the inherited text.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		// Appends the map's own text, or null if the map was never created, giving for example "
		// (mixed: null)".
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} //DocumentRootImpl
