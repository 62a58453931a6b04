/*
 * Holds the root of an XML document for a listructure model. It keeps a mixed feature map that
 * carries the root listructure element together with any mixed content, plus two string-to-string
 * maps for namespace prefixes and schema locations. Each container is created by its getter on
 * first access, so the fields stay null until something needs them. The listructure has no field
 * of its own: it is read from and written into the mixed map under its own feature. The reflective
 * eGet, eSet, eUnset and eIsSet methods dispatch on the feature id to these getters.
 */
package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.listructure.DocumentRoot;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;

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
	 * Null until getMixed first runs; eIsSet treats a null map and an empty one alike as unset.
	 */
	protected FeatureMap mixed;

	protected EMap<String, String> xMLNSPrefixMap;

	protected EMap<String, String> xSISchemaLocation;

	protected DocumentRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ListructurePackage.Literals.DOCUMENT_ROOT;
	}

	@Override
	public FeatureMap getMixed() {
		if (mixed == null) {
			// The map is bound to this object and the MIXED feature id, so changes made through it
			// notify as changes to that feature.
			mixed = new BasicFeatureMap(this, ListructurePackage.DOCUMENT_ROOT__MIXED);
		}
		return mixed;
	}

	@Override
	public EMap<String, String> getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// Entries are EStringToStringMapEntryImpl objects of the Ecore string-to-string entry
			// class, owned by this root under the prefix-map feature id; the schema-location map
			// below is built the same way under its own id.
			xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, ListructurePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		}
		return xMLNSPrefixMap;
	}

	@Override
	public EMap<String, String> getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, ListructurePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		}
		return xSISchemaLocation;
	}

	@Override
	public Listructure getListructure() {
		// With resolve set to true, a proxy stored in the mixed map is resolved before the cast;
		// the result is null when the map holds no listructure entry.
		return (Listructure)getMixed().get(ListructurePackage.Literals.DOCUMENT_ROOT__LISTRUCTURE, true);
	}

	public NotificationChain basicSetListructure(Listructure newListructure, NotificationChain msgs) {
		// Adds to the mixed map without inverse handling and gathers notifications into msgs for
		// the caller to dispatch; eInverseRemove calls it with null to drop the listructure.
		return ((FeatureMap.Internal)getMixed()).basicAdd(ListructurePackage.Literals.DOCUMENT_ROOT__LISTRUCTURE, newListructure, msgs);
	}

	@Override
	public void setListructure(Listructure newListructure) {
		((FeatureMap.Internal)getMixed()).set(ListructurePackage.Literals.DOCUMENT_ROOT__LISTRUCTURE, newListructure);
	}

	/**
	 * Called when a contained object is detached from the other side; each list case removes
	 * otherEnd without starting another inverse call and returns the notifications collected so
	 * far.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ListructurePackage.DOCUMENT_ROOT__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case ListructurePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
			case ListructurePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
			case ListructurePackage.DOCUMENT_ROOT__LISTRUCTURE:
				return basicSetListructure(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When coreType is true the raw FeatureMap or EMap is returned; otherwise mixed comes back as
	 * its wrapper and each string map as its java.util.Map view.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ListructurePackage.DOCUMENT_ROOT__MIXED:
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case ListructurePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				if (coreType) return getXMLNSPrefixMap();
				else return getXMLNSPrefixMap().map();
			case ListructurePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				if (coreType) return getXSISchemaLocation();
				else return getXSISchemaLocation().map();
			case ListructurePackage.DOCUMENT_ROOT__LISTRUCTURE:
				return getListructure();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For the three container features, set replaces the whole current content with the given
	 * collection or map.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ListructurePackage.DOCUMENT_ROOT__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case ListructurePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
				return;
			case ListructurePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
				return;
			case ListructurePackage.DOCUMENT_ROOT__LISTRUCTURE:
				setListructure((Listructure)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting clears a container in place rather than nulling its field; the listructure is
	 * unset by writing null into the mixed map.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ListructurePackage.DOCUMENT_ROOT__MIXED:
				getMixed().clear();
				return;
			case ListructurePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				getXMLNSPrefixMap().clear();
				return;
			case ListructurePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				getXSISchemaLocation().clear();
				return;
			case ListructurePackage.DOCUMENT_ROOT__LISTRUCTURE:
				setListructure((Listructure)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The containers are checked through their fields, so a query never creates them; the
	 * listructure has to go through its getter because it lives inside the mixed map.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ListructurePackage.DOCUMENT_ROOT__MIXED:
				return mixed != null && !mixed.isEmpty();
			case ListructurePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case ListructurePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case ListructurePackage.DOCUMENT_ROOT__LISTRUCTURE:
				return getListructure() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the base description; otherwise only the mixed map is appended, and it
	 * shows as null when it was never created.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} //DocumentRootImpl
