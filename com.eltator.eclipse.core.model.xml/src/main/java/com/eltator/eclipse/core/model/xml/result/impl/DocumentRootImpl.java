/*
 * Holds the root of a result XML document as an EMF object. The mixed feature map keeps the
 * document's content in order, including the single result element, while two string-to-string
 * maps hold namespace prefix declarations and schema locations. The result has no field of its
 * own: getResult, setResult and basicSetResult all read and write it through the mixed map, so any
 * result change is also a change to the mixed content. The three collections are created lazily on
 * first access. The reflective eGet, eSet, eUnset and eIsSet methods route each feature ID to
 * these accessors and pass unknown IDs to the superclass.
 */
package com.eltator.eclipse.core.model.xml.result.impl;

import com.eltator.eclipse.core.model.xml.result.DocumentRoot;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;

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
	 * Created on the first call to getMixed and null until then; eIsSet treats null as empty
	 * without creating the map.
	 */
	protected FeatureMap mixed;

	/**
	 * Prefix-to-namespace pairs, stored as EStringToStringMapEntry objects owned by this root and
	 * created lazily by getXMLNSPrefixMap.
	 */
	protected EMap<String, String> xMLNSPrefixMap;

	/**
	 * Schema location pairs, created lazily in the same way as the prefix map.
	 */
	protected EMap<String, String> xSISchemaLocation;

	protected DocumentRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ResultPackage.Literals.DOCUMENT_ROOT;
	}

	@Override
	public FeatureMap getMixed() {
		// The map is bound to this object and the mixed feature ID, so edits made through it raise
		// notifications for that feature.
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, ResultPackage.DOCUMENT_ROOT__MIXED);
		}
		return mixed;
	}

	@Override
	public EMap<String, String> getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, ResultPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		}
		return xMLNSPrefixMap;
	}

	@Override
	public EMap<String, String> getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, ResultPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		}
		return xSISchemaLocation;
	}

	@Override
	public Result getResult() {
		// Looks up the result feature inside the mixed map with proxy resolution on, so a stored
		// proxy is resolved before it is returned.
		return (Result)getMixed().get(ResultPackage.Literals.DOCUMENT_ROOT__RESULT, true);
	}

	/**
	 * Stores the result through the mixed map's basic add, which does not dispatch. Notifications
	 * go into msgs, and the returned chain must be dispatched by the caller.
	 */
	public NotificationChain basicSetResult(Result newResult, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(ResultPackage.Literals.DOCUMENT_ROOT__RESULT, newResult, msgs);
	}

	/**
	 * Unlike basicSetResult, this uses the map's full set operation, which dispatches its own
	 * notifications.
	 */
	@Override
	public void setResult(Result newResult) {
		((FeatureMap.Internal)getMixed()).set(ResultPackage.Literals.DOCUMENT_ROOT__RESULT, newResult);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Runs when a contained object leaves one of this root's features. Basic removals are used
		// so that no inverse call goes back to the departing object.
		switch (featureID) {
			case ResultPackage.DOCUMENT_ROOT__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case ResultPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
			case ResultPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
			case ResultPackage.DOCUMENT_ROOT__RESULT:
				// Removing the result goes through basicSetResult with null, the same path that
				// stores a result, so the chain collects the change.
				return basicSetResult(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ResultPackage.DOCUMENT_ROOT__MIXED:
				// When coreType is true the raw feature map is returned; otherwise the result is
				// its wrapper view.
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case ResultPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				// The core form is the EMap of entry objects; the other form is its java.util.Map
				// view.
				if (coreType) return getXMLNSPrefixMap();
				else return getXMLNSPrefixMap().map();
			case ResultPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				if (coreType) return getXSISchemaLocation();
				else return getXSISchemaLocation().map();
			case ResultPackage.DOCUMENT_ROOT__RESULT:
				return getResult();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ResultPackage.DOCUMENT_ROOT__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case ResultPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
				return;
			case ResultPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
				return;
			case ResultPackage.DOCUMENT_ROOT__RESULT:
				setResult((Result)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ResultPackage.DOCUMENT_ROOT__MIXED:
				getMixed().clear();
				return;
			case ResultPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				getXMLNSPrefixMap().clear();
				return;
			case ResultPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				getXSISchemaLocation().clear();
				return;
			case ResultPackage.DOCUMENT_ROOT__RESULT:
				setResult((Result)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ResultPackage.DOCUMENT_ROOT__MIXED:
				// The field is checked first so that asking whether the feature is set never
				// creates the collection.
				return mixed != null && !mixed.isEmpty();
			case ResultPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case ResultPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case ResultPackage.DOCUMENT_ROOT__RESULT:
				// Unlike the collection cases, this calls getResult, which creates the mixed map
				// if it does not yet exist.
				return getResult() != null;
		}
		return super.eIsSet(featureID);
	}

} //DocumentRootImpl
