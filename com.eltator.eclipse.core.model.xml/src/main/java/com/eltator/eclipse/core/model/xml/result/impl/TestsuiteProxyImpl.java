/*
 * Models a reference to a test suite that can take two forms, an embedded definition (feature 1)
 * and a reference to a suite held elsewhere (feature 2). Both are kept as entries of one feature
 * map (feature 0) and are not stored in fields of their own. The typed getters and setters for the
 * two forms read and write map entries keyed by the ResultPackage feature literals. The reflective
 * methods dispatch on feature IDs 0 to 2, so changes made through either path end up in the same
 * map. Unlike the result classes, it extends EObjectImpl directly, so its own feature IDs start at
 * 0.
 */
package com.eltator.eclipse.core.model.xml.result.impl;

import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.TestsuiteProxy;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Testsuite Proxy</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.result.impl.TestsuiteProxyImpl#getTestsuite <em>Testsuite</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.result.impl.TestsuiteProxyImpl#getTestsuitedef <em>Testsuitedef</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.result.impl.TestsuiteProxyImpl#getTestsuiteref <em>Testsuiteref</em>}</li>
 * </ul>
 * </p>
 */
public class TestsuiteProxyImpl extends EObjectImpl implements
        TestsuiteProxy {
    /**
     * The cached value of the '{@link #getTestsuite() <em>Testsuite</em>}' attribute list.
     *
     * @see #getTestsuite()
     */
    protected FeatureMap testsuite;

    /**
     * Protected, so instances are not built with new outside the package and its subclasses.
     */
    protected TestsuiteProxyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ResultPackage.Literals.TESTSUITE_PROXY;
    }

    public FeatureMap getTestsuite() {
        // Created on first access. The map is bound to feature 0 of this object, so notifications
        // for its entries are reported against this object.
        if (testsuite == null) {
            // feature 0: testsuite
            testsuite = new BasicFeatureMap(this, 0);
        }
        return testsuite;
    }

    public Testsuite getTestsuitedef() {
        // Reads the definition entry with resolve set to true, so a proxy held there is resolved
        // on reading.
        return (Testsuite) getTestsuite().get(
                ResultPackage.Literals.TESTSUITE_PROXY__TESTSUITEDEF, true);
    }

    /**
     * Adds the entry without the usual set handling and adds any notifications to msgs.
     * eInverseRemove uses this with null to clear the entry when the definition is removed from
     * this object from the other side.
     */
    public NotificationChain basicSetTestsuitedef(final Testsuite newTestsuitedef, final NotificationChain msgs) {
        return ((FeatureMap.Internal) getTestsuite()).basicAdd(
                ResultPackage.Literals.TESTSUITE_PROXY__TESTSUITEDEF, newTestsuitedef, msgs);
    }

    /**
     * Goes through the feature map, so the change is recorded as a map entry and the map fires the
     * notifications.
     */
    public void setTestsuitedef(final Testsuite newTestsuitedef) {
        ((FeatureMap.Internal) getTestsuite()).set(
                ResultPackage.Literals.TESTSUITE_PROXY__TESTSUITEDEF, newTestsuitedef);
    }

    public Testsuite getTestsuiteref() {
        // Each call resolves the proxy again and returns the resolved object. The map entry is
        // left as it was, and no RESOLVE notification is sent.
        Testsuite testsuiteref = basicGetTestsuiteref();
        return testsuiteref != null && testsuiteref.eIsProxy() ? (Testsuite) eResolveProxy((InternalEObject) testsuiteref)
                : testsuiteref;
    }

    public Testsuite basicGetTestsuiteref() {
        // Passing false returns the stored entry, proxy or not, with no resolution.
        return (Testsuite) getTestsuite().get(
                ResultPackage.Literals.TESTSUITE_PROXY__TESTSUITEREF, false);
    }

    public void setTestsuiteref(final Testsuite newTestsuiteref) {
        ((FeatureMap.Internal) getTestsuite()).set(
                ResultPackage.Literals.TESTSUITE_PROXY__TESTSUITEREF, newTestsuiteref);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 0: // testsuite
            // Lets the feature map remove an entry whose object was taken away from the other
            // side.
            return ((InternalEList<?>) getTestsuite()).basicRemove(otherEnd, msgs);
        case 1: // testsuitedef
            return basicSetTestsuitedef(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 0: // testsuite
            // coreType true returns the FeatureMap itself. Otherwise the map's wrapper view is
            // returned, which is the form reflective list callers expect.
            if (coreType) {
                return getTestsuite();
            }
            return ((FeatureMap.Internal) getTestsuite()).getWrapper();
        case 1: // testsuitedef
            return getTestsuitedef();
        case 2: // testsuiteref
            if (resolve) {
                return getTestsuiteref();
            }
            return basicGetTestsuiteref();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 0: // testsuite
            ((FeatureMap.Internal) getTestsuite()).set(newValue);
            return;
        case 1: // testsuitedef
            setTestsuitedef((Testsuite) newValue);
            return;
        case 2: // testsuiteref
            setTestsuiteref((Testsuite) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 0: // testsuite
            // Emptying the map clears both the definition and the reference entries.
            getTestsuite().clear();
            return;
        case 1: // testsuitedef
            setTestsuitedef((Testsuite) null);
            return;
        case 2: // testsuiteref
            setTestsuiteref((Testsuite) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 0: // testsuite
            // Checks the field, so a map that was never created or is empty reports unset.
            return testsuite != null && !testsuite.isEmpty();
        case 1: // testsuitedef
            // Uses the resolving getter, so asking whether the definition is set can resolve a
            // proxy held in it.
            return getTestsuitedef() != null;
        case 2: // testsuiteref
            // Uses the non-resolving read, so a stored proxy counts as set and is not loaded.
            return basicGetTestsuiteref() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the base description and does not touch the feature map.
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (testsuite: "); //$NON-NLS-1$
        // Appends the map's own text form, or "null" if getTestsuite has never been called.
        result.append(testsuite);
        result.append(')');
        return result.toString();
    }

} //TestsuiteProxyImpl
