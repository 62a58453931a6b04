package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Boolean</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.BooleanImpl#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BooleanImpl extends AtomicImpl implements com.eltator.eclipse.core.model.xml.data.Boolean {
    /**
     * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValue()
     * @generated
     * @ordered
     */
    protected static final Boolean VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValue()
     * @generated
     * @ordered
     */
    protected Boolean value = VALUE_EDEFAULT;

    protected BooleanImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DataPackage.Literals.BOOLEAN;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean newValue) {
        Boolean oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.BOOLEAN__VALUE, oldValue, value));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DataPackage.BOOLEAN__VALUE:
                return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DataPackage.BOOLEAN__VALUE:
                setValue((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DataPackage.BOOLEAN__VALUE:
                setValue(VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DataPackage.BOOLEAN__VALUE:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }

    public Object accept(DataVisitor visitor) throws Exception {
        return visitor.visit(this);
    }

    @Override
    public Boolean getEffectiveValue() {
        return (Boolean) super.getEffectiveValue();
    }

    @Override
    public Boolean getFixedValue() {
        String bool = (String) super.getFixedValue();
        return convertString2Boolean(bool);
    }

    @Override
    public Boolean getInitialValue() {
        String bool = (String) super.getInitialValue();
        return convertString2Boolean(bool);
    }

    @Override
    public Boolean getInputValue() {
        return (Boolean) super.getInputValue();
    }

    @Override
    public Boolean getOutputValue() {
        return (Boolean) super.getOutputValue();
    }

    private Boolean convertString2Boolean(String bool) {
        if (bool != null) {
            return Boolean.valueOf(bool);
        } else {
            return null;
        }
    }

} //BooleanImpl
