/*
 * Implements the XML document root of the archive model on top of EMF's reflective object. The
 * archive element has no field of its own: it is stored as an entry in the mixed feature map, so
 * getArchive, setArchive and basicSetArchive all go through getMixed. The mixed map and the two
 * string maps are created lazily on first access. The reflective eGet, eSet, eUnset, eIsSet and
 * eInverseRemove dispatch on ArchivePackage feature IDs to these same accessors and pass any other
 * ID to EObjectImpl.
 */
package com.eltator.eclipse.core.model.xml.archive.impl;

import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.archive.ArchivePackage;
import com.eltator.eclipse.core.model.xml.archive.DocumentRoot;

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
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * Holds all mixed content, the archive element included; null until getMixed first runs.
	 */
	protected FeatureMap mixed;

	/**
	 * String to String entries for XML namespace prefixes; null until getXMLNSPrefixMap first
	 * runs.
	 */
	protected EMap<String, String> xMLNSPrefixMap;

	protected EMap<String, String> xSISchemaLocation;

	protected DocumentRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The EClass that EMF reflection and the feature IDs of this object are resolved against.
		return ArchivePackage.Literals.DOCUMENT_ROOT;
	}

	@Override
	public FeatureMap getMixed() {
		if (mixed == null) {
			// Passing this owner and the feature ID makes changes in the map report as changes to
			// this object's mixed feature.
			mixed = new BasicFeatureMap(this, ArchivePackage.DOCUMENT_ROOT__MIXED);
		}
		return mixed;
	}

	@Override
	public EMap<String, String> getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// Entries are EStringToStringMapEntryImpl objects contained by this root under the
			// prefix-map feature ID, so they take part in containment and notification.
			xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, ArchivePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		}
		return xMLNSPrefixMap;
	}

	@Override
	public EMap<String, String> getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, ArchivePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		}
		return xSISchemaLocation;
	}

	@Override
	public Archive getArchive() {
		// Looks up the archive feature inside the mixed map, resolving a proxy because of true;
		// the result is null when the map holds no archive entry.
		return (Archive)getMixed().get(ArchivePackage.Literals.DOCUMENT_ROOT__ARCHIVE, true);
	}

	public NotificationChain basicSetArchive(Archive newArchive, NotificationChain msgs) {
		// Adds to the mixed map without sending its own notification; the notification is chained
		// onto msgs, which the caller must dispatch.
		return ((FeatureMap.Internal)getMixed()).basicAdd(ArchivePackage.Literals.DOCUMENT_ROOT__ARCHIVE, newArchive, msgs);
	}

	/**
	 * Replaces the archive entry in the mixed map, notifying listeners.
	 */
	@Override
	public void setArchive(Archive newArchive) {
		((FeatureMap.Internal)getMixed()).set(ArchivePackage.Literals.DOCUMENT_ROOT__ARCHIVE, newArchive);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Runs when a contained object is detached from this root; each case removes it from the
		// list for that feature without a separate notification and chains any notification onto
		// msgs.
		switch (featureID) {
			case ArchivePackage.DOCUMENT_ROOT__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case ArchivePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
			case ArchivePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
			case ArchivePackage.DOCUMENT_ROOT__ARCHIVE:
				return basicSetArchive(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ArchivePackage.DOCUMENT_ROOT__MIXED:
				// coreType callers get the FeatureMap itself; other callers get its list wrapper.
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case ArchivePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				// coreType gives the EMap of entries; otherwise its java.util.Map view is
				// returned.
				if (coreType) return getXMLNSPrefixMap();
				else return getXMLNSPrefixMap().map();
			case ArchivePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				if (coreType) return getXSISchemaLocation();
				else return getXSISchemaLocation().map();
			case ArchivePackage.DOCUMENT_ROOT__ARCHIVE:
				return getArchive();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// Replaces the whole mixed content with the entries in newValue.
			case ArchivePackage.DOCUMENT_ROOT__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case ArchivePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
				return;
			case ArchivePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
				return;
			case ArchivePackage.DOCUMENT_ROOT__ARCHIVE:
				// Goes through setArchive so the value lands in the mixed map rather than a field.
				setArchive((Archive)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ArchivePackage.DOCUMENT_ROOT__MIXED:
				// Unsetting a map feature empties the map; the map object itself stays.
				getMixed().clear();
				return;
			case ArchivePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				getXMLNSPrefixMap().clear();
				return;
			case ArchivePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				getXSISchemaLocation().clear();
				return;
			case ArchivePackage.DOCUMENT_ROOT__ARCHIVE:
				// Unsetting the archive sets it to null inside the mixed map.
				setArchive((Archive)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ArchivePackage.DOCUMENT_ROOT__MIXED:
				// Reads the field directly, so a map that was never created counts as unset and is
				// not created here.
				return mixed != null && !mixed.isEmpty();
			case ArchivePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case ArchivePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case ArchivePackage.DOCUMENT_ROOT__ARCHIVE:
				// Unlike the map cases, this calls getArchive, which creates the mixed map if it
				// was still null.
				return getArchive() != null;
		}
		return super.eIsSet(featureID);
	}

} //DocumentRootImpl
