package com.eltator.eclipse.core.model.xml.testcase.impl;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.testcase.Checkcondition;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Checkcondition</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionImpl#getExpression
 * <em>Expression</em>}</li>
 * <li>{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionImpl#getMessage
 * <em>Message</em>}</li>
 * <li>{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionImpl#getName <em>
 * Name</em>}</li>
 * <li>{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionImpl#getRef <em>Ref
 * </em>}</li>
 * <li>
 * {@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionImpl#getPersistentDataReference
 * <em>Persistent Data Reference</em>}</li>
 * <li>{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionImpl#getVolatileDataReference
 * <em>Volatile Data Reference</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class CheckconditionImpl extends EObjectImpl implements Checkcondition {
    /**
     * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getExpression()
     * @generated
     * @ordered
     */
    protected static final String EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExpression() <em>Expression</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getExpression()
     * @generated
     * @ordered
     */
    protected String expression = EXPRESSION_EDEFAULT;

    /**
     * The default value of the '{@link #getMessage() <em>Message</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getMessage()
     * @generated
     * @ordered
     */
    protected static final String MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getMessage()
     * @generated
     * @ordered
     */
    protected String message = MESSAGE_EDEFAULT;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getRef() <em>Ref</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getRef()
     * @generated
     * @ordered
     */
    protected static final String REF_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRef() <em>Ref</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getRef()
     * @generated
     * @ordered
     */
    protected String ref = REF_EDEFAULT;

    /**
     * The cached value of the '{@link #getPersistentDataReference() <em>Persistent Data
     * Reference</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPersistentDataReference()
     * @generated
     * @ordered
     */
    protected PersistentData persistentDataReference;

    /**
     * The cached value of the '{@link #getVolatileDataReference() <em>Volatile Data Reference</em>}
     * ' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getVolatileDataReference()
     * @generated
     * @ordered
     */
    protected Data volatileDataReference;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected CheckconditionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return TestcasePackage.Literals.CHECKCONDITION;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getExpression() {
        return expression;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setExpression(String newExpression) {
        String oldExpression = expression;
        expression = newExpression;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.CHECKCONDITION__EXPRESSION,
                    oldExpression, expression));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getMessage() {
        return message;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setMessage(String newMessage) {
        String oldMessage = message;
        message = newMessage;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.CHECKCONDITION__MESSAGE, oldMessage,
                    message));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getName() {
        return name;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.CHECKCONDITION__NAME, oldName, name));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getRef() {
        return ref;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setRef(String newRef) {
        String oldRef = ref;
        ref = newRef;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.CHECKCONDITION__REF, oldRef, ref));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PersistentData getPersistentDataReference() {
        if(persistentDataReference != null && persistentDataReference.eIsProxy()) {
            InternalEObject oldPersistentDataReference = (InternalEObject) persistentDataReference;
            persistentDataReference = (PersistentData) eResolveProxy(oldPersistentDataReference);
            if(persistentDataReference != oldPersistentDataReference) {
                if(eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            TestcasePackage.CHECKCONDITION__PERSISTENT_DATA_REFERENCE, oldPersistentDataReference,
                            persistentDataReference));
            }
        }
        return persistentDataReference;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PersistentData basicGetPersistentDataReference() {
        return persistentDataReference;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setPersistentDataReference(PersistentData newPersistentDataReference) {
        PersistentData oldPersistentDataReference = persistentDataReference;
        persistentDataReference = newPersistentDataReference;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    TestcasePackage.CHECKCONDITION__PERSISTENT_DATA_REFERENCE, oldPersistentDataReference,
                    persistentDataReference));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Data getVolatileDataReference() {
        if(volatileDataReference != null && volatileDataReference.eIsProxy()) {
            InternalEObject oldVolatileDataReference = (InternalEObject) volatileDataReference;
            volatileDataReference = (Data) eResolveProxy(oldVolatileDataReference);
            if(volatileDataReference != oldVolatileDataReference) {
                if(eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            TestcasePackage.CHECKCONDITION__VOLATILE_DATA_REFERENCE, oldVolatileDataReference,
                            volatileDataReference));
            }
        }
        return volatileDataReference;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Data basicGetVolatileDataReference() {
        return volatileDataReference;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setVolatileDataReference(Data newVolatileDataReference) {
        Data oldVolatileDataReference = volatileDataReference;
        volatileDataReference = newVolatileDataReference;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    TestcasePackage.CHECKCONDITION__VOLATILE_DATA_REFERENCE, oldVolatileDataReference,
                    volatileDataReference));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case TestcasePackage.CHECKCONDITION__EXPRESSION:
                return getExpression();
            case TestcasePackage.CHECKCONDITION__MESSAGE:
                return getMessage();
            case TestcasePackage.CHECKCONDITION__NAME:
                return getName();
            case TestcasePackage.CHECKCONDITION__REF:
                return getRef();
            case TestcasePackage.CHECKCONDITION__PERSISTENT_DATA_REFERENCE:
                if(resolve)
                    return getPersistentDataReference();
                return basicGetPersistentDataReference();
            case TestcasePackage.CHECKCONDITION__VOLATILE_DATA_REFERENCE:
                if(resolve)
                    return getVolatileDataReference();
                return basicGetVolatileDataReference();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case TestcasePackage.CHECKCONDITION__EXPRESSION:
                setExpression((String) newValue);
                return;
            case TestcasePackage.CHECKCONDITION__MESSAGE:
                setMessage((String) newValue);
                return;
            case TestcasePackage.CHECKCONDITION__NAME:
                setName((String) newValue);
                return;
            case TestcasePackage.CHECKCONDITION__REF:
                setRef((String) newValue);
                return;
            case TestcasePackage.CHECKCONDITION__PERSISTENT_DATA_REFERENCE:
                setPersistentDataReference((PersistentData) newValue);
                return;
            case TestcasePackage.CHECKCONDITION__VOLATILE_DATA_REFERENCE:
                setVolatileDataReference((Data) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case TestcasePackage.CHECKCONDITION__EXPRESSION:
                setExpression(EXPRESSION_EDEFAULT);
                return;
            case TestcasePackage.CHECKCONDITION__MESSAGE:
                setMessage(MESSAGE_EDEFAULT);
                return;
            case TestcasePackage.CHECKCONDITION__NAME:
                setName(NAME_EDEFAULT);
                return;
            case TestcasePackage.CHECKCONDITION__REF:
                setRef(REF_EDEFAULT);
                return;
            case TestcasePackage.CHECKCONDITION__PERSISTENT_DATA_REFERENCE:
                setPersistentDataReference((PersistentData) null);
                return;
            case TestcasePackage.CHECKCONDITION__VOLATILE_DATA_REFERENCE:
                setVolatileDataReference((Data) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case TestcasePackage.CHECKCONDITION__EXPRESSION:
                return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
            case TestcasePackage.CHECKCONDITION__MESSAGE:
                return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
            case TestcasePackage.CHECKCONDITION__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case TestcasePackage.CHECKCONDITION__REF:
                return REF_EDEFAULT == null ? ref != null : !REF_EDEFAULT.equals(ref);
            case TestcasePackage.CHECKCONDITION__PERSISTENT_DATA_REFERENCE:
                return persistentDataReference != null;
            case TestcasePackage.CHECKCONDITION__VOLATILE_DATA_REFERENCE:
                return volatileDataReference != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString() {
        if(eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (expression: ");
        result.append(expression);
        result.append(", message: ");
        result.append(message);
        result.append(", name: ");
        result.append(name);
        result.append(", ref: ");
        result.append(ref);
        result.append(')');
        return result.toString();
    }

} //CheckconditionImpl
