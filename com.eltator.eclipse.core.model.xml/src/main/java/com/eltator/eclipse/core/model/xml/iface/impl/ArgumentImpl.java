package com.eltator.eclipse.core.model.xml.iface.impl;

import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Argument</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.impl.ArgumentImpl#getBaseTypeExtensions <em>Base Type Extensions</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.impl.ArgumentImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.impl.ArgumentImpl#getListructure <em>Listructure</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ArgumentImpl extends EObjectImpl implements Argument {
    /**
     * The cached value of the '{@link #getBaseTypeExtensions() <em>Base Type Extensions</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBaseTypeExtensions()
     * @generated
     * @ordered
     */
    protected EList<BaseTypeExtension> baseTypeExtensions;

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
     * The cached value of the '{@link #getListructure() <em>Listructure</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getListructure()
     * @generated
     * @ordered
     */
    protected Listructure listructure;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ArgumentImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return InterfacePackage.Literals.ARGUMENT;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList<BaseTypeExtension> getBaseTypeExtensions() {
        if (this.baseTypeExtensions == null) {
            this.baseTypeExtensions = (EList<BaseTypeExtension>) new EObjectContainmentEList<BaseTypeExtension>(
                    BaseTypeExtension.class, this,
                    InterfacePackage.ARGUMENT__BASE_TYPE_EXTENSIONS);
        }
        return this.baseTypeExtensions;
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
                    Notification.SET, InterfacePackage.ARGUMENT__PROPERTIES,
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
                            - InterfacePackage.ARGUMENT__PROPERTIES, null,
                            msgs);
            if (newProperties != null) msgs = ( (InternalEObject) newProperties)
                    .eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                            - InterfacePackage.ARGUMENT__PROPERTIES, null,
                            msgs);
            msgs = basicSetProperties(newProperties, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                Notification.SET, InterfacePackage.ARGUMENT__PROPERTIES,
                newProperties, newProperties));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Listructure getListructure() {
        if (this.listructure != null && this.listructure.eIsProxy()) {
            InternalEObject oldListructure = (InternalEObject) this.listructure;
            this.listructure = (Listructure) eResolveProxy(oldListructure);
            if (this.listructure != oldListructure) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                        Notification.RESOLVE, InterfacePackage.ARGUMENT__LISTRUCTURE,
                        oldListructure, this.listructure));
            }
        }
        return this.listructure;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Listructure basicGetListructure() {
        return this.listructure;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setListructure( Listructure newListructure ) {
        Listructure oldListructure = this.listructure;
        this.listructure = newListructure;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                Notification.SET, InterfacePackage.ARGUMENT__LISTRUCTURE,
                oldListructure, this.listructure));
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
            case InterfacePackage.ARGUMENT__BASE_TYPE_EXTENSIONS:
                return ( (InternalEList<?>) getBaseTypeExtensions())
                        .basicRemove(otherEnd, msgs);
            case InterfacePackage.ARGUMENT__PROPERTIES:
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
            case InterfacePackage.ARGUMENT__BASE_TYPE_EXTENSIONS:
                return getBaseTypeExtensions();
            case InterfacePackage.ARGUMENT__PROPERTIES:
                return getProperties();
            case InterfacePackage.ARGUMENT__LISTRUCTURE:
                if (resolve) return getListructure();
                return basicGetListructure();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings({ "unchecked", "rawtypes" }) @Override
    public void eSet( int featureID, Object newValue ) {
        switch (featureID) {
            case InterfacePackage.ARGUMENT__BASE_TYPE_EXTENSIONS:
            {
                getBaseTypeExtensions().clear();
                getBaseTypeExtensions().addAll((Collection<? extends BaseTypeExtension>) newValue);
                return;
            }
            case InterfacePackage.ARGUMENT__PROPERTIES:
            {
                setProperties((Properties) newValue);
                return;
            }
            case InterfacePackage.ARGUMENT__LISTRUCTURE:
            {
                setListructure((Listructure) newValue);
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
            case InterfacePackage.ARGUMENT__BASE_TYPE_EXTENSIONS:
            {
                getBaseTypeExtensions().clear();
                return;
            }
            case InterfacePackage.ARGUMENT__PROPERTIES:
            {
                setProperties((Properties) null);
                return;
            }
            case InterfacePackage.ARGUMENT__LISTRUCTURE:
            {
                setListructure((Listructure) null);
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
            case InterfacePackage.ARGUMENT__BASE_TYPE_EXTENSIONS:
                return this.baseTypeExtensions != null
                        && !this.baseTypeExtensions.isEmpty();
            case InterfacePackage.ARGUMENT__PROPERTIES:
                return this.properties != null;
            case InterfacePackage.ARGUMENT__LISTRUCTURE:
                return this.listructure != null;
        }
        return super.eIsSet(featureID);
    }

} //ArgumentImpl
