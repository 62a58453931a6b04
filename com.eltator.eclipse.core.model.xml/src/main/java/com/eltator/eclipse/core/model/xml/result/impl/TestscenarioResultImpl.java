/*
 * Holds the outcome of running one test scenario: a contained list of per-test-case results
 * (feature 4) and a plain reference to the scenario that was run (feature 5), added to what
 * ResultContainerImpl provides. Together with the test case and test suite result classes this
 * forms a tree, where a suite result contains scenario results and each scenario result contains
 * test case results. The reflective methods dispatch on the feature ID to the typed accessors and
 * send any other ID to the superclass. The child list is built on first use, and the scenario
 * reference is resolved from a proxy lazily.
 */
package com.eltator.eclipse.core.model.xml.result.impl;

import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.TestcaseResult;
import com.eltator.eclipse.core.model.xml.result.TestscenarioResult;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;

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
 * An implementation of the model object '<em><b>Testscenario Result</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.result.impl.TestscenarioResultImpl#getTestcaseResults <em>Testcase Results</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.result.impl.TestscenarioResultImpl#getTestscenario <em>Testscenario</em>}</li>
 * </ul>
 * </p>
 */
public class TestscenarioResultImpl extends ResultContainerImpl implements
        TestscenarioResult {
    /**
     * The cached value of the '{@link #getTestcaseResults() <em>Testcase Results</em>}' containment reference
     * list.
     *
     * @see #getTestcaseResults()
     */
    protected EList<TestcaseResult> testcaseResults;

    /**
     * The cached value of the '{@link #getTestscenario() <em>Testscenario</em>}' reference.
     *
     * @see #getTestscenario()
     */
    protected Testscenario testscenario;

    /**
     * Protected, so instances are not created with new outside the package and its subclasses.
     */
    protected TestscenarioResultImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ResultPackage.Literals.TESTSCENARIO_RESULT;
    }

    @SuppressWarnings("unchecked")
    public EList<TestcaseResult> getTestcaseResults() {
        // Built on first call. Adding a TestcaseResult here makes this object its container and
        // moves it out of any other container.
        if (testcaseResults == null) {
            // feature 4: testcase results
            testcaseResults = new EObjectContainmentEList<TestcaseResult>(TestcaseResult.class, this, 4);
        }
        return testcaseResults;
    }

    public Testscenario getTestscenario() {
        // Resolves the proxy only when a scenario proxy is stored. The resolved object replaces
        // the field for later calls. Listeners are told with RESOLVE on feature 5 only if the
        // resolved object differs from the proxy. A proxy that cannot be resolved is kept.
        if (testscenario != null && testscenario.eIsProxy()) {
            final InternalEObject oldTestscenario = (InternalEObject) testscenario;
            testscenario = (Testscenario) eResolveProxy(oldTestscenario);
            if (testscenario != oldTestscenario) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            5, oldTestscenario, testscenario));
                }
            }
        }
        return testscenario;
    }

    /**
     * Skips resolution and returns whatever is stored, proxy or not.
     */
    public Testscenario basicGetTestscenario() {
        return testscenario;
    }

    /**
     * Stores the new reference without touching the scenario object. A SET notification with the
     * old and new value is sent whenever listeners exist, even if the value did not change.
     */
    public void setTestscenario(final Testscenario newTestscenario) {
        final Testscenario oldTestscenario = testscenario;
        testscenario = newTestscenario;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5,
                    oldTestscenario, testscenario));
        }
    }

    /**
     * Invoked when a child test case result is removed through its own side, for example when it
     * is reparented. basicRemove takes it out of the list without calling back into the child.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 4: // testcase results
            return ((InternalEList<?>) getTestcaseResults()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 4: // testcase results
            return getTestcaseResults();
        case 5: // testscenario
            // When resolve is false the stored proxy is returned as is, so the referenced resource
            // is not loaded.
            if (resolve) {
                return getTestscenario();
            }
            return basicGetTestscenario();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 4: // testcase results
            // Clear-then-add makes eSet a full replacement of the children. newValue must be a
            // collection of TestcaseResult, otherwise the cast fails.
            getTestcaseResults().clear();
            getTestcaseResults().addAll((Collection<? extends TestcaseResult>) newValue);
            return;
        case 5: // testscenario
            setTestscenario((Testscenario) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 4: // testcase results
            // Unsetting empties the list but keeps the list object, which eIsSet treats the same
            // as never created.
            getTestcaseResults().clear();
            return;
        case 5: // testscenario
            setTestscenario((Testscenario) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 4: // testcase results
            // An empty or never-created list both report unset, so lazy creation in
            // getTestcaseResults does not change this answer.
            return testcaseResults != null && !testcaseResults.isEmpty();
        case 5: // testscenario
            // Checks only the field, so a stored proxy counts as set without being resolved.
            return testscenario != null;
        }
        return super.eIsSet(featureID);
    }

} //TestscenarioResultImpl
