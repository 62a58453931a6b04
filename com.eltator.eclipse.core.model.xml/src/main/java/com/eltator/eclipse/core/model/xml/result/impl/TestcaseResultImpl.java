/*
 * Holds the outcome of running one test case: a contained list of check-condition results (feature
 * 4) and a plain reference to the test case that was run (feature 5), on top of the features
 * inherited from ResultContainerImpl. The typed accessors keep this state in two fields. The
 * reflective eGet, eSet, eUnset and eIsSet methods switch on the feature ID, route 4 and 5 to
 * those accessors, and pass every other ID to the superclass. The results list is created on first
 * access, and the test case is resolved from a proxy only when read through getTestcase.
 */
package com.eltator.eclipse.core.model.xml.result.impl;

import com.eltator.eclipse.core.model.xml.result.CheckconditionResult;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.TestcaseResult;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Testcase Result</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.result.impl.TestcaseResultImpl#getResults <em>Results</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.result.impl.TestcaseResultImpl#getTestcase <em>Testcase</em>}</li>
 * </ul>
 * </p>
 */
public class TestcaseResultImpl extends ResultContainerImpl implements
        TestcaseResult {
    /**
     * The cached value of the '{@link #getResults() <em>Results</em>}' containment reference list.
     *
     * @see #getResults()
     */
    protected EList<CheckconditionResult> results;

    /**
     * The cached value of the '{@link #getTestcase() <em>Testcase</em>}' reference.
     *
     * @see #getTestcase()
     */
    protected Testcase testcase;

    /**
     * Protected, so code outside the package and its subclasses cannot create instances with new.
     */
    protected TestcaseResultImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ResultPackage.Literals.TESTCASE_RESULT;
    }

    @SuppressWarnings("unchecked")
    public EList<CheckconditionResult> getResults() {
        // Created lazily. As a containment list it makes each added result a child of this object
        // and takes it away from any earlier container.
        if (results == null) {
            // feature 4: results
            results = new EObjectContainmentEList<CheckconditionResult>(CheckconditionResult.class, this, 4);
        }
        return results;
    }

    public Testcase getTestcase() {
        // A proxy stands for a test case that is not loaded yet. Resolving it overwrites the
        // cached field, so later calls skip the lookup. A RESOLVE notification for feature 5 is
        // sent only when the object really changed and a listener exists. If resolution fails, the
        // proxy stays in place.
        if (testcase != null && testcase.eIsProxy()) {
            final InternalEObject oldTestcase = (InternalEObject) testcase;
            testcase = (Testcase) eResolveProxy(oldTestcase);
            if (testcase != oldTestcase) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5,
                            oldTestcase, testcase));
                }
            }
        }
        return testcase;
    }

    /**
     * Returns the stored value without resolving it, so an unresolved proxy comes back unchanged.
     */
    public Testcase basicGetTestcase() {
        return testcase;
    }

    /**
     * This is a plain reference, so nothing on the test case side is updated. Listeners get a SET
     * carrying the old and new value, even when both are the same object.
     */
    public void setTestcase(final Testcase newTestcase) {
        final Testcase oldTestcase = testcase;
        testcase = newTestcase;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTestcase,
                    testcase));
        }
    }

    /**
     * Runs when a contained result is taken from this object from the other side, for example when
     * it is moved into another container. basicRemove drops it from the list without sending an
     * inverse call back.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 4: // results
            return ((InternalEList<?>) getResults()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 4: // results
            return getResults();
        case 5: // testcase
            // With resolve false the caller gets the raw proxy, and no other resource is loaded.
            if (resolve) {
                return getTestcase();
            }
            return basicGetTestcase();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 4: // results
            // Replaces the whole list: it is emptied first and then filled from newValue, which
            // must be a collection of CheckconditionResult or the cast fails.
            getResults().clear();
            getResults().addAll((Collection<? extends CheckconditionResult>) newValue);
            return;
        case 5: // testcase
            setTestcase((Testcase) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 4: // results
            getResults().clear();
            return;
        case 5: // testcase
            setTestcase((Testcase) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 4: // results
            // An empty list counts as unset, so calling getResults, which creates the list, does
            // not by itself mark the feature as set.
            return results != null && !results.isEmpty();
        case 5: // testcase
            // Reads the field directly, so an unresolved proxy still counts as set and no
            // resolution is triggered.
            return testcase != null;
        }
        return super.eIsSet(featureID);
    }

} //TestcaseResultImpl
