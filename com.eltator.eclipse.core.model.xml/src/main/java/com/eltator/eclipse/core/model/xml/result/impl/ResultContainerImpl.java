/*
 * Base implementation for result nodes that carry an optional contained properties object and
 * three unsettable counters for errors, failures and tests. Each counter pairs an int with a flag
 * that records whether it was set explicitly. That way a count set to 0 can be told apart from one
 * never set, and eIsSet reports the flag instead of comparing with the default. setProperties
 * keeps the containment link consistent: it detaches the old object, attaches the new one and
 * collects every notification in one chain before dispatching it. The reflective eGet, eSet,
 * eUnset and eIsSet methods map each feature ID to these accessors and pass other IDs to
 * EObjectImpl.
 */
package com.eltator.eclipse.core.model.xml.result.impl;

import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.result.ResultContainer;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the abstract model object '<em><b>Result Container</b></em>'.
 */
public abstract class ResultContainerImpl extends EObjectImpl implements
        ResultContainer {
    /**
     * Value restored by unsetErrorCount and reported as the new value in its UNSET notification.
     */
    protected static final int ERROR_COUNT_EDEFAULT = 0;

    protected static final int FAILURE_COUNT_EDEFAULT = 0;

    protected static final int TEST_COUNT_EDEFAULT = 0;

    /**
     * Contained properties object. Null means no properties, which eIsSet reports as unset.
     */
    protected Properties properties;

    protected int errorCount = ERROR_COUNT_EDEFAULT;

    /**
     * Becomes true once setErrorCount runs and false again after unsetErrorCount, whether or not
     * errorCount equals the default.
     */
    protected boolean errorCountESet;

    protected int failureCount = FAILURE_COUNT_EDEFAULT;

    protected boolean failureCountESet;

    protected int testCount = TEST_COUNT_EDEFAULT;

    protected boolean testCountESet;

    protected ResultContainerImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ResultPackage.Literals.RESULT_CONTAINER;
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * Assigns the field without calling either properties object. The SET notification is appended
     * to msgs, or becomes the chain when msgs is null, and the caller must dispatch the result.
     */
    public NotificationChain basicSetProperties(final Properties newProperties, NotificationChain msgs) {
        final Properties oldProperties = properties;
        properties = newProperties;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ResultPackage.RESULT_CONTAINER__PROPERTIES, oldProperties, newProperties);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setProperties(final Properties newProperties) {
        // The comparison is by identity. Only a different object triggers detach and attach;
        // passing the current object again sends a touch notification whose old and new values are
        // equal.
        if (newProperties != properties) {
            NotificationChain msgs = null;
            if (properties != null) {
                // The negative ID, EOPPOSITE_FEATURE_BASE minus the feature ID, tells the old
                // object that it is leaving this container through the properties feature, so its
                // container link is cleared.
                msgs = ((InternalEObject) properties).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ResultPackage.RESULT_CONTAINER__PROPERTIES, null, msgs);
            }
            if (newProperties != null) {
                // Attaching makes this object the new value's container. The library first
                // detaches it from any previous container, which may add notifications to the same
                // chain.
                msgs = ((InternalEObject) newProperties).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ResultPackage.RESULT_CONTAINER__PROPERTIES, null, msgs);
            }
            // The field is updated last, so the chain holds the inverse notifications followed by
            // this object's SET, and all of them are dispatched together.
            msgs = basicSetProperties(newProperties, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.RESULT_CONTAINER__PROPERTIES,
                    newProperties, newProperties));
        }
    }

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * Always marks the count as set, even when the value is unchanged. The last notification
     * argument is true only when this call moves the feature from unset to set. For example,
     * setErrorCount(0) on a new object notifies old 0 and new 0 with a set-state change.
     */
    public void setErrorCount(final int newErrorCount) {
        final int oldErrorCount = errorCount;
        errorCount = newErrorCount;
        final boolean oldErrorCountESet = errorCountESet;
        errorCountESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.RESULT_CONTAINER__ERROR_COUNT,
                    oldErrorCount, errorCount, !oldErrorCountESet));
        }
    }

    /**
     * Resets the count to 0 and clears the flag. The notification reports a set-state change only
     * if the count had been set, so unsetting twice gives one change followed by a plain UNSET.
     */
    public void unsetErrorCount() {
        final int oldErrorCount = errorCount;
        final boolean oldErrorCountESet = errorCountESet;
        errorCount = ERROR_COUNT_EDEFAULT;
        errorCountESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResultPackage.RESULT_CONTAINER__ERROR_COUNT,
                    oldErrorCount, ERROR_COUNT_EDEFAULT, oldErrorCountESet));
        }
    }

    public boolean isSetErrorCount() {
        return errorCountESet;
    }

    public int getFailureCount() {
        return failureCount;
    }

    /**
     * Same pattern as setErrorCount: the value is stored, the flag is raised, and a set-state
     * change is reported only on the first transition.
     */
    public void setFailureCount(final int newFailureCount) {
        final int oldFailureCount = failureCount;
        failureCount = newFailureCount;
        final boolean oldFailureCountESet = failureCountESet;
        failureCountESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.RESULT_CONTAINER__FAILURE_COUNT,
                    oldFailureCount, failureCount, !oldFailureCountESet));
        }
    }

    /**
     * Mirror of unsetErrorCount for the failure count.
     */
    public void unsetFailureCount() {
        final int oldFailureCount = failureCount;
        final boolean oldFailureCountESet = failureCountESet;
        failureCount = FAILURE_COUNT_EDEFAULT;
        failureCountESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResultPackage.RESULT_CONTAINER__FAILURE_COUNT,
                    oldFailureCount, FAILURE_COUNT_EDEFAULT, oldFailureCountESet));
        }
    }

    public boolean isSetFailureCount() {
        return failureCountESet;
    }

    public int getTestCount() {
        return testCount;
    }

    /**
     * Same pattern as setErrorCount, for the test count.
     */
    public void setTestCount(final int newTestCount) {
        final int oldTestCount = testCount;
        testCount = newTestCount;
        final boolean oldTestCountESet = testCountESet;
        testCountESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.RESULT_CONTAINER__TEST_COUNT,
                    oldTestCount, testCount, !oldTestCountESet));
        }
    }

    /**
     * Mirror of unsetErrorCount for the test count.
     */
    public void unsetTestCount() {
        final int oldTestCount = testCount;
        final boolean oldTestCountESet = testCountESet;
        testCount = TEST_COUNT_EDEFAULT;
        testCountESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResultPackage.RESULT_CONTAINER__TEST_COUNT,
                    oldTestCount, TEST_COUNT_EDEFAULT, oldTestCountESet));
        }
    }

    public boolean isSetTestCount() {
        return testCountESet;
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        // When the contained properties object is moved elsewhere, the library calls this with the
        // properties ID. basicSetProperties(null) then clears the field without calling that
        // object back.
        switch (featureID) {
        case ResultPackage.RESULT_CONTAINER__PROPERTIES:
            return basicSetProperties(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case ResultPackage.RESULT_CONTAINER__PROPERTIES:
            return getProperties();
        case ResultPackage.RESULT_CONTAINER__ERROR_COUNT:
            // The int is autoboxed to Integer for the reflective API.
            return getErrorCount();
        case ResultPackage.RESULT_CONTAINER__FAILURE_COUNT:
            return getFailureCount();
        case ResultPackage.RESULT_CONTAINER__TEST_COUNT:
            return getTestCount();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case ResultPackage.RESULT_CONTAINER__PROPERTIES:
            setProperties((Properties) newValue);
            return;
        case ResultPackage.RESULT_CONTAINER__ERROR_COUNT:
            // The value is unboxed, so it must be a non-null Integer; the same holds for the other
            // two counts.
            setErrorCount((Integer) newValue);
            return;
        case ResultPackage.RESULT_CONTAINER__FAILURE_COUNT:
            setFailureCount((Integer) newValue);
            return;
        case ResultPackage.RESULT_CONTAINER__TEST_COUNT:
            setTestCount((Integer) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case ResultPackage.RESULT_CONTAINER__PROPERTIES:
            // Unsetting properties means setting null, which detaches the current object. The
            // counts use their unset methods so the flag is cleared as well.
            setProperties((Properties) null);
            return;
        case ResultPackage.RESULT_CONTAINER__ERROR_COUNT:
            unsetErrorCount();
            return;
        case ResultPackage.RESULT_CONTAINER__FAILURE_COUNT:
            unsetFailureCount();
            return;
        case ResultPackage.RESULT_CONTAINER__TEST_COUNT:
            unsetTestCount();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case ResultPackage.RESULT_CONTAINER__PROPERTIES:
            // Properties has no flag, so set means non-null, while each count reports its own
            // flag.
            return properties != null;
        case ResultPackage.RESULT_CONTAINER__ERROR_COUNT:
            return isSetErrorCount();
        case ResultPackage.RESULT_CONTAINER__FAILURE_COUNT:
            return isSetFailureCount();
        case ResultPackage.RESULT_CONTAINER__TEST_COUNT:
            return isSetTestCount();
        }
        return super.eIsSet(featureID);
    }

} //ResultContainerImpl
