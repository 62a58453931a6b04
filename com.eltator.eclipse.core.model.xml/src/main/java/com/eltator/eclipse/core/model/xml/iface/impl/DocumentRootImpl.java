/*
 * Acts as the root of an XML document for the interface model, holding the document content in a
 * lazily created mixed feature map and the xmlns prefix and xsi:schemaLocation entries in two
 * lazily created string-to-string maps. The interface element has no field of its own:
 * getInterface, basicSetInterface and setInterface read and write it as an entry in the mixed map.
 * The reflective methods switch on the feature id; eIsSet checks the three collection fields
 * directly so that a query does not create empty containers.
 */
package com.eltator.eclipse.core.model.xml.iface.impl;

import com.eltator.eclipse.core.model.xml.iface.DocumentRoot;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;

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
     * Null until getMixed is called; besides any mixed text it holds the interface entry.
     */
    protected FeatureMap mixed;

    /**
     * Null until getXMLNSPrefixMap is called; keys and values are plain strings.
     */
    protected EMap<String, String> xMLNSPrefixMap;

    protected EMap<String, String> xSISchemaLocation;

    protected DocumentRootImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return InterfacePackage.Literals.DOCUMENT_ROOT;
    }

    public FeatureMap getMixed() {
        if (mixed == null) {
            mixed = new BasicFeatureMap(this, InterfacePackage.DOCUMENT_ROOT__MIXED);
        }
        return mixed;
    }

    public EMap<String, String> getXMLNSPrefixMap() {
        if (xMLNSPrefixMap == null) {
            // Entries are created as EStringToStringMapEntryImpl objects owned by this root under
            // the prefix-map feature id, so changes to the map notify as changes of this feature.
            xMLNSPrefixMap =
                    new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
                            EStringToStringMapEntryImpl.class, this, InterfacePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
        }
        return xMLNSPrefixMap;
    }

    public EMap<String, String> getXSISchemaLocation() {
        if (xSISchemaLocation == null) {
            xSISchemaLocation =
                    new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
                            EStringToStringMapEntryImpl.class, this, InterfacePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
        }
        return xSISchemaLocation;
    }

    public Interface getInterface() {
        // Reads the single interface entry from the mixed map, resolving a proxy because of the
        // true argument; it returns null when there is no such entry, and it creates the mixed map
        // if it was absent.
        return (Interface) getMixed().get(InterfacePackage.Literals.DOCUMENT_ROOT__INTERFACE, true);
    }

    public NotificationChain basicSetInterface(Interface newInterface, NotificationChain msgs) {
        // Works on the mixed map without sending notifications itself; it returns the chain so
        // eInverseRemove can hand it back to its caller.
        return ((FeatureMap.Internal) getMixed()).basicAdd(InterfacePackage.Literals.DOCUMENT_ROOT__INTERFACE, newInterface, msgs);
    }

    /**
     * Setting goes through the mixed map, which replaces any interface entry already there instead
     * of adding a second one.
     */
    public void setInterface(Interface newInterface) {
        ((FeatureMap.Internal) getMixed()).set(InterfacePackage.Literals.DOCUMENT_ROOT__INTERFACE, newInterface);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case InterfacePackage.DOCUMENT_ROOT__MIXED:
            return ((InternalEList<?>) getMixed()).basicRemove(otherEnd, msgs);
        case InterfacePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
            return ((InternalEList<?>) getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
        case InterfacePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
            return ((InternalEList<?>) getXSISchemaLocation()).basicRemove(otherEnd, msgs);
        case InterfacePackage.DOCUMENT_ROOT__INTERFACE:
            // When the contained interface leaves this root, null is handed to basicSetInterface
            // so the mixed map no longer holds it.
            return basicSetInterface(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case InterfacePackage.DOCUMENT_ROOT__MIXED:
            if (coreType) return getMixed();
            return ((FeatureMap.Internal) getMixed()).getWrapper();
        case InterfacePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
            // With coreType the EMap itself is returned; otherwise map() gives a java.util.Map
            // view of the same entries.
            if (coreType) return getXMLNSPrefixMap();
            else return getXMLNSPrefixMap().map();
        case InterfacePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
            if (coreType) return getXSISchemaLocation();
            else return getXSISchemaLocation().map();
        case InterfacePackage.DOCUMENT_ROOT__INTERFACE:
            return getInterface();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case InterfacePackage.DOCUMENT_ROOT__MIXED:
            ((FeatureMap.Internal) getMixed()).set(newValue);
            return;
        case InterfacePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
            ((EStructuralFeature.Setting) getXMLNSPrefixMap()).set(newValue);
            return;
        case InterfacePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
            ((EStructuralFeature.Setting) getXSISchemaLocation()).set(newValue);
            return;
        case InterfacePackage.DOCUMENT_ROOT__INTERFACE:
            setInterface((Interface) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case InterfacePackage.DOCUMENT_ROOT__MIXED:
            getMixed().clear();
            return;
        case InterfacePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
            getXMLNSPrefixMap().clear();
            return;
        case InterfacePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
            getXSISchemaLocation().clear();
            return;
        case InterfacePackage.DOCUMENT_ROOT__INTERFACE:
            // Unsetting goes through setInterface with null, so the change is made in the mixed
            // map and notified from there.
            setInterface((Interface) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case InterfacePackage.DOCUMENT_ROOT__MIXED:
            // Fields are checked directly so that asking never allocates an empty map; an
            // untouched root answers false for all three.
            return (mixed != null) && !mixed.isEmpty();
        case InterfacePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
            return (xMLNSPrefixMap != null) && !xMLNSPrefixMap.isEmpty();
        case InterfacePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
            return (xSISchemaLocation != null) && !xSISchemaLocation.isEmpty();
        case InterfacePackage.DOCUMENT_ROOT__INTERFACE:
            // Unlike the cases above, this goes through getInterface and so creates the mixed map
            // if it is still null.
            return getInterface() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (mixed: ");
        // Only the mixed map is printed, or "null" if it was never created; the two string maps
        // are left out.
        result.append(mixed);
        result.append(')');
        return result.toString();
    }

} //DocumentRootImpl
