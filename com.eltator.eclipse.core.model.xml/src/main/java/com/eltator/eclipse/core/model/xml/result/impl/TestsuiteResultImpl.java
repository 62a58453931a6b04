/*
 * Holds the outcome of running one test suite and is the top of the result tree. It keeps a
 * contained list of scenario results (feature 4) and a plain reference to the suite that was run
 * (feature 5), and inherits the rest from ResultContainerImpl. Each scenario result in turn
 * contains test case results, so removing or moving this object carries the whole subtree with it.
 * Reflective access dispatches on the feature ID to the typed accessors and sends other IDs to the
 * superclass. The child list is created lazily, and the suite reference is resolved from a proxy
 * on read.
 */
package com.eltator.eclipse.core.model.xml.result.impl;

import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.TestscenarioResult;
import com.eltator.eclipse.core.model.xml.result.TestsuiteResult;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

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
 * An implementation of the model object '<em><b>Testsuite Result</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.result.impl.TestsuiteResultImpl#getTestscenarioResults <em>Testscenario Results</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.result.impl.TestsuiteResultImpl#getTestsuite <em>Testsuite</em>}</li>
 * </ul>
 * </p>
 */
public class TestsuiteResultImpl extends ResultContainerImpl implements
        TestsuiteResult {
    /**
     * The cached value of the '{@link #getTestscenarioResults() <em>Testscenario Results</em>}' containment
     * reference list.
     *
     * @see #getTestscenarioResults()
     */
    protected EList<TestscenarioResult> testscenarioResults;

    /**
     * The cached value of the '{@link #getTestsuite() <em>Testsuite</em>}' reference.
     *
     * @see #getTestsuite()
     */
    protected Testsuite testsuite;

    /**
     * Protected, so code outside the package and its subclasses cannot create instances with new.
     */
    protected TestsuiteResultImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ResultPackage.Literals.TESTSUITE_RESULT;
    }

    @SuppressWarnings("unchecked")
    public EList<TestscenarioResult> getTestscenarioResults() {
        // Built on first use. As a containment list it sets this object as the container of every
        // scenario result added and detaches it from any former parent.
        if (testscenarioResults == null) {
            // feature 4: testscenario results
            testscenarioResults = new EObjectContainmentEList<TestscenarioResult>(TestscenarioResult.class, this, 4);
        }
        return testscenarioResults;
    }

    public Testsuite getTestsuite() {
        // Resolution happens only for a stored proxy. The resolved suite replaces the field, so
        // the lookup is not repeated. RESOLVE on feature 5 goes out only when the object changed
        // and listeners exist. An unresolvable proxy remains stored.
        if (testsuite != null && testsuite.eIsProxy()) {
            final InternalEObject oldTestsuite = (InternalEObject) testsuite;
            testsuite = (Testsuite) eResolveProxy(oldTestsuite);
            if (testsuite != oldTestsuite) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5,
                            oldTestsuite, testsuite));
                }
            }
        }
        return testsuite;
    }

    /**
     * Returns the stored reference unresolved, which eGet uses when resolve is false.
     */
    public Testsuite basicGetTestsuite() {
        return testsuite;
    }

    /**
     * This is a one-way reference, so the suite itself is not modified. Listeners receive SET with
     * the previous and new suite, even if the two are equal.
     */
    public void setTestsuite(final Testsuite newTestsuite) {
        final Testsuite oldTestsuite = testsuite;
        testsuite = newTestsuite;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5,
                    oldTestsuite, testsuite));
        }
    }

    /**
     * Triggered when a scenario result leaves this container from its own side, for example when
     * it is added to another suite result. basicRemove takes it from the list without calling back
     * into it.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 4: // testscenario results
            return ((InternalEList<?>) getTestscenarioResults()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 4: // testscenario results
            return getTestscenarioResults();
        case 5: // testsuite
            // Returning basicGetTestsuite when resolve is false avoids loading the referenced
            // suite.
            if (resolve) {
                return getTestsuite();
            }
            return basicGetTestsuite();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 4: // testscenario results
            // Full replacement: the old children are removed first, then every element of newValue
            // is added. newValue must be a collection of TestscenarioResult, or the cast fails.
            getTestscenarioResults().clear();
            getTestscenarioResults().addAll((Collection<? extends TestscenarioResult>) newValue);
            return;
        case 5: // testsuite
            setTestsuite((Testsuite) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 4: // testscenario results
            // Clears the children but keeps the list instance. eIsSet reports an empty list as
            // unset.
            getTestscenarioResults().clear();
            return;
        case 5: // testsuite
            setTestsuite((Testsuite) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 4: // testscenario results
            // Both a missing list and an empty one count as unset, so creating the list lazily
            // does not change this answer.
            return testscenarioResults != null && !testscenarioResults.isEmpty();
        case 5: // testsuite
            // A stored proxy counts as set, because only the field is checked and nothing is
            // resolved.
            return testsuite != null;
        }
        return super.eIsSet(featureID);
    }

} //TestsuiteResultImpl
