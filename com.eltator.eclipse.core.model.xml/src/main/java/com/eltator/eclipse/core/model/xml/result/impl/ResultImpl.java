/*
 * Represents a result entry that holds two optional contained children: a test suite result and a
 * properties object. Each reference has a plain getter, a basicSet method and a set method. The
 * basicSet method changes only the field and queues a notification. The set method first detaches
 * the old child and attaches the new one through inverse calls, then dispatches every queued
 * notification together. eInverseRemove is the callback path used when a child leaves, and the
 * reflective eGet, eSet, eUnset and eIsSet methods route feature IDs to the same accessors.
 */
package com.eltator.eclipse.core.model.xml.result.impl;

import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.TestsuiteResult;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Result</b></em>'.
 */
public class ResultImpl extends EObjectImpl implements Result {
    /**
     * Contained suite result. It is null when absent, and eIsSet reports it as set only when it is
     * non-null.
     */
    protected TestsuiteResult testsuiteResult;

    protected Properties properties;

    protected ResultImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ResultPackage.Literals.RESULT;
    }

    public TestsuiteResult getTestsuiteResult() {
        return testsuiteResult;
    }

    /**
     * Does not call the old or new child; it only swaps the field and appends a SET notification
     * to msgs, creating the chain when msgs is null. The caller must dispatch the returned chain.
     */
    public NotificationChain basicSetTestsuiteResult(final TestsuiteResult newTestsuiteResult, NotificationChain msgs) {
        final TestsuiteResult oldTestsuiteResult = testsuiteResult;
        testsuiteResult = newTestsuiteResult;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ResultPackage.RESULT__TESTSUITE_RESULT, oldTestsuiteResult, newTestsuiteResult);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setTestsuiteResult(final TestsuiteResult newTestsuiteResult) {
        // The comparison is by identity. Passing the current child sends only a touch notification
        // with equal old and new values, and makes no inverse calls.
        if (newTestsuiteResult != testsuiteResult) {
            NotificationChain msgs = null;
            if (testsuiteResult != null) {
                // Tells the old child that it is leaving this container through the suite result
                // feature, encoded as EOPPOSITE_FEATURE_BASE minus the feature ID, so its
                // container link is cleared.
                msgs = ((InternalEObject) testsuiteResult).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ResultPackage.RESULT__TESTSUITE_RESULT, null, msgs);
            }
            if (newTestsuiteResult != null) {
                // Makes this object the new child's container. If the child was contained
                // elsewhere, the library removes it there first and adds any notifications to the
                // same chain.
                msgs = ((InternalEObject) newTestsuiteResult).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ResultPackage.RESULT__TESTSUITE_RESULT, null, msgs);
            }
            msgs = basicSetTestsuiteResult(newTestsuiteResult, msgs);
            // msgs is null when nothing was queued, for example when no listener is attached to
            // any object involved.
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.RESULT__TESTSUITE_RESULT,
                    newTestsuiteResult, newTestsuiteResult));
        }
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * Same contract as basicSetTestsuiteResult, for the properties feature.
     */
    public NotificationChain basicSetProperties(final Properties newProperties, NotificationChain msgs) {
        final Properties oldProperties = properties;
        properties = newProperties;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ResultPackage.RESULT__PROPERTIES, oldProperties, newProperties);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Same detach, attach, store and dispatch order as setTestsuiteResult; a non-null value
     * becomes owned by this object.
     */
    public void setProperties(final Properties newProperties) {
        if (newProperties != properties) {
            NotificationChain msgs = null;
            if (properties != null) {
                msgs = ((InternalEObject) properties).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ResultPackage.RESULT__PROPERTIES, null, msgs);
            }
            if (newProperties != null) {
                msgs = ((InternalEObject) newProperties).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ResultPackage.RESULT__PROPERTIES, null, msgs);
            }
            msgs = basicSetProperties(newProperties, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.RESULT__PROPERTIES,
                    newProperties, newProperties));
        }
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        // Invoked by the library when a contained child is taken out of this object, for instance
        // because it was attached to another container. The matching basicSet clears the field
        // without calling the child back.
        switch (featureID) {
        case ResultPackage.RESULT__TESTSUITE_RESULT:
            return basicSetTestsuiteResult(null, msgs);
        case ResultPackage.RESULT__PROPERTIES:
            return basicSetProperties(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case ResultPackage.RESULT__TESTSUITE_RESULT:
            return getTestsuiteResult();
        case ResultPackage.RESULT__PROPERTIES:
            return getProperties();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case ResultPackage.RESULT__TESTSUITE_RESULT:
            // newValue must be a TestsuiteResult or null; any other type fails the cast.
            setTestsuiteResult((TestsuiteResult) newValue);
            return;
        case ResultPackage.RESULT__PROPERTIES:
            setProperties((Properties) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case ResultPackage.RESULT__TESTSUITE_RESULT:
            // Unset is the same as setting null, which detaches the current child.
            setTestsuiteResult((TestsuiteResult) null);
            return;
        case ResultPackage.RESULT__PROPERTIES:
            setProperties((Properties) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case ResultPackage.RESULT__TESTSUITE_RESULT:
            return testsuiteResult != null;
        case ResultPackage.RESULT__PROPERTIES:
            return properties != null;
        }
        return super.eIsSet(featureID);
    }

} //ResultImpl
