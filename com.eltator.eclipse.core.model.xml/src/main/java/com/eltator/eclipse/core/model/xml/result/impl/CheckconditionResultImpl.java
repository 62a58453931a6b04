/*
 * Records the outcome of one check condition: the referenced Checkcondition, its expression, a
 * message, a name and a ResultEnum. The reference resolves proxies lazily on read. The result is
 * an unsettable feature whose resultESet flag tells an explicit value apart from the SUCCESS
 * default. Each setter notifies attached listeners, and the reflective eGet, eSet, eUnset and
 * eIsSet methods route feature IDs to these accessors.
 */
package com.eltator.eclipse.core.model.xml.result.impl;

import com.eltator.eclipse.core.model.xml.result.CheckconditionResult;
import com.eltator.eclipse.core.model.xml.result.ResultEnum;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.testcase.Checkcondition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Checkcondition Result</b></em>'.
 */
public class CheckconditionResultImpl extends EObjectImpl implements
        CheckconditionResult {
    /**
     * The default is used for a new object, after unsetResult, and when setResult is given null.
     */
    protected static final ResultEnum RESULT_EDEFAULT = ResultEnum.SUCCESS;

    /**
     * Not contained, so this may hold a proxy until getCheckcondition resolves it.
     */
    protected Checkcondition checkcondition;

    protected String expression;

    protected String message;

    protected String name;

    protected ResultEnum result = RESULT_EDEFAULT;

    /**
     * True once setResult has run and false again after unsetResult; the value SUCCESS alone
     * cannot show whether a result was given.
     */
    protected boolean resultESet;

    protected CheckconditionResultImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ResultPackage.Literals.CHECKCONDITION_RESULT;
    }

    public Checkcondition getCheckcondition() {
        // Only a proxy needs resolving; a loaded object or null is returned as it is.
        if (checkcondition != null && checkcondition.eIsProxy()) {
            final InternalEObject oldCheckcondition = (InternalEObject) checkcondition;
            // eResolveProxy returns the proxy itself when it cannot be resolved, so the field then
            // stays unchanged and no event fires.
            checkcondition = (Checkcondition) eResolveProxy(oldCheckcondition);
            if (checkcondition != oldCheckcondition) {
                if (eNotificationRequired()) {
                    // A RESOLVE event tells listeners that the proxy was replaced by the loaded
                    // object.
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            ResultPackage.CHECKCONDITION_RESULT__CHECKCONDITION, oldCheckcondition, checkcondition));
                }
            }
        }
        return checkcondition;
    }

    /**
     * Returns the field without resolving, for callers that must not trigger loading.
     */
    public Checkcondition basicGetCheckcondition() {
        return checkcondition;
    }

    public void setCheckcondition(final Checkcondition newCheckcondition) {
        final Checkcondition oldCheckcondition = checkcondition;
        checkcondition = newCheckcondition;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.CHECKCONDITION_RESULT__CHECKCONDITION,
                    oldCheckcondition, checkcondition));
        }
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(final String newExpression) {
        final String oldExpression = expression;
        expression = newExpression;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.CHECKCONDITION_RESULT__EXPRESSION,
                    oldExpression, expression));
        }
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String newMessage) {
        final String oldMessage = message;
        message = newMessage;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.CHECKCONDITION_RESULT__MESSAGE,
                    oldMessage, message));
        }
    }

    public String getName() {
        return name;
    }

    public void setName(final String newName) {
        final String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.CHECKCONDITION_RESULT__NAME,
                    oldName, name));
        }
    }

    public ResultEnum getResult() {
        return result;
    }

    public void setResult(final ResultEnum newResult) {
        final ResultEnum oldResult = result;
        // A null argument is stored as SUCCESS but still marks the result as set, so eIsSet then
        // reports true.
        result = newResult == null ? RESULT_EDEFAULT : newResult;
        final boolean oldResultESet = resultESet;
        resultESet = true;
        if (eNotificationRequired()) {
            // The last argument tells listeners whether this call changed the set state; it is
            // true only on the first set after creation or after an unset.
            eNotify(new ENotificationImpl(this, Notification.SET, ResultPackage.CHECKCONDITION_RESULT__RESULT,
                    oldResult, result, !oldResultESet));
        }
    }

    public void unsetResult() {
        final ResultEnum oldResult = result;
        final boolean oldResultESet = resultESet;
        result = RESULT_EDEFAULT;
        resultESet = false;
        if (eNotificationRequired()) {
            // The new value is the default, and the flag passes whether the result had been set
            // before, so listeners can tell a real unset from a no-op.
            eNotify(new ENotificationImpl(this, Notification.UNSET, ResultPackage.CHECKCONDITION_RESULT__RESULT,
                    oldResult, RESULT_EDEFAULT, oldResultESet));
        }
    }

    public boolean isSetResult() {
        return resultESet;
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case ResultPackage.CHECKCONDITION_RESULT__CHECKCONDITION:
            // With resolve false, eGet returns the raw field, which may be a proxy.
            if (resolve) {
                return getCheckcondition();
            }
            return basicGetCheckcondition();
        case ResultPackage.CHECKCONDITION_RESULT__EXPRESSION:
            return getExpression();
        case ResultPackage.CHECKCONDITION_RESULT__MESSAGE:
            return getMessage();
        case ResultPackage.CHECKCONDITION_RESULT__NAME:
            return getName();
        case ResultPackage.CHECKCONDITION_RESULT__RESULT:
            return getResult();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case ResultPackage.CHECKCONDITION_RESULT__CHECKCONDITION:
            setCheckcondition((Checkcondition) newValue);
            return;
        case ResultPackage.CHECKCONDITION_RESULT__EXPRESSION:
            setExpression((String) newValue);
            return;
        case ResultPackage.CHECKCONDITION_RESULT__MESSAGE:
            setMessage((String) newValue);
            return;
        case ResultPackage.CHECKCONDITION_RESULT__NAME:
            setName((String) newValue);
            return;
        case ResultPackage.CHECKCONDITION_RESULT__RESULT:
            setResult((ResultEnum) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case ResultPackage.CHECKCONDITION_RESULT__CHECKCONDITION:
            setCheckcondition((Checkcondition) null);
            return;
        case ResultPackage.CHECKCONDITION_RESULT__EXPRESSION:
            setExpression(null);
            return;
        case ResultPackage.CHECKCONDITION_RESULT__MESSAGE:
            setMessage(null);
            return;
        case ResultPackage.CHECKCONDITION_RESULT__NAME:
            setName(null);
            return;
        case ResultPackage.CHECKCONDITION_RESULT__RESULT:
            unsetResult();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case ResultPackage.CHECKCONDITION_RESULT__CHECKCONDITION:
            return checkcondition != null;
        case ResultPackage.CHECKCONDITION_RESULT__EXPRESSION:
            return expression != null;
        case ResultPackage.CHECKCONDITION_RESULT__MESSAGE:
            return message != null;
        case ResultPackage.CHECKCONDITION_RESULT__NAME:
            return name != null;
        case ResultPackage.CHECKCONDITION_RESULT__RESULT:
            // Uses the flag rather than comparing with SUCCESS, so an explicitly set SUCCESS
            // counts as set.
            return isSetResult();
        }
        return super.eIsSet(featureID);
    }

} //CheckconditionResultImpl
