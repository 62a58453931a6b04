package com.eltator.eclipse.core.model.xml.iface.impl;

import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Base Type Extension</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.impl.BaseTypeExtensionImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.impl.BaseTypeExtensionImpl#getBaseType <em>Base Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BaseTypeExtensionImpl extends EObjectImpl implements
        BaseTypeExtension {
    /**
     * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProperties()
     * @generated
     * @ordered
     */
    protected Properties properties;

    /**
     * The cached value of the '{@link #getBaseType() <em>Base Type</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBaseType()
     * @generated
     * @ordered
     */
    protected BaseType baseType;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected BaseTypeExtensionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return InterfacePackage.Literals.BASE_TYPE_EXTENSION;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Properties getProperties() {
        return this.properties;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetProperties( Properties newProperties,
            NotificationChain msgs ) {
        Properties oldProperties = this.properties;
        this.properties = newProperties;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, InterfacePackage.BASE_TYPE_EXTENSION__PROPERTIES,
                    oldProperties, newProperties);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setProperties( Properties newProperties ) {
        if (newProperties != this.properties) {
            NotificationChain msgs = null;
            if (this.properties != null) msgs = ( (InternalEObject) this.properties)
                    .eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                            - InterfacePackage.BASE_TYPE_EXTENSION__PROPERTIES,
                            null, msgs);
            if (newProperties != null) msgs = ( (InternalEObject) newProperties)
                    .eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                            - InterfacePackage.BASE_TYPE_EXTENSION__PROPERTIES,
                            null, msgs);
            msgs = basicSetProperties(newProperties, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                Notification.SET, InterfacePackage.BASE_TYPE_EXTENSION__PROPERTIES,
                newProperties, newProperties));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public BaseType getBaseType() {
        if (this.baseType != null && this.baseType.eIsProxy()) {
            InternalEObject oldBaseType = (InternalEObject) this.baseType;
            this.baseType = (BaseType) eResolveProxy(oldBaseType);
            if (this.baseType != oldBaseType) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                        Notification.RESOLVE, InterfacePackage.BASE_TYPE_EXTENSION__BASE_TYPE,
                        oldBaseType, this.baseType));
            }
        }
        return this.baseType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public BaseType basicGetBaseType() {
        return this.baseType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setBaseType( BaseType newBaseType ) {
        BaseType oldBaseType = this.baseType;
        this.baseType = newBaseType;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                Notification.SET, InterfacePackage.BASE_TYPE_EXTENSION__BASE_TYPE,
                oldBaseType, this.baseType));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove( InternalEObject otherEnd,
            int featureID, NotificationChain msgs ) {
        switch (featureID) {
            case InterfacePackage.BASE_TYPE_EXTENSION__PROPERTIES:
                return basicSetProperties(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet( int featureID, boolean resolve, boolean coreType ) {
        switch (featureID) {
            case InterfacePackage.BASE_TYPE_EXTENSION__PROPERTIES:
                return getProperties();
            case InterfacePackage.BASE_TYPE_EXTENSION__BASE_TYPE:
                if (resolve) return getBaseType();
                return basicGetBaseType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet( int featureID, Object newValue ) {
        switch (featureID) {
            case InterfacePackage.BASE_TYPE_EXTENSION__PROPERTIES:
            {
                setProperties((Properties) newValue);
                return;
            }
            case InterfacePackage.BASE_TYPE_EXTENSION__BASE_TYPE:
            {
                setBaseType((BaseType) newValue);
                return;
            }
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset( int featureID ) {
        switch (featureID) {
            case InterfacePackage.BASE_TYPE_EXTENSION__PROPERTIES:
            {
                setProperties((Properties) null);
                return;
            }
            case InterfacePackage.BASE_TYPE_EXTENSION__BASE_TYPE:
            {
                setBaseType((BaseType) null);
                return;
            }
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet( int featureID ) {
        switch (featureID) {
            case InterfacePackage.BASE_TYPE_EXTENSION__PROPERTIES:
                return this.properties != null;
            case InterfacePackage.BASE_TYPE_EXTENSION__BASE_TYPE:
                return this.baseType != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (baseType: ");
        result.append(this.baseType);
        result.append(", properties: ");
        result.append(this.properties);
        result.append(')');
        return result.toString();
    }

} //BaseTypeExtensionImpl
