package com.eltator.eclipse.core.model.xml.stub.impl;

import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.stub.Argument;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Argument</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.ArgumentImpl#getDatas <em>Datas</em>}</li>
 * <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.ArgumentImpl#getListructure <em>Listructure</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class ArgumentImpl extends EObjectImpl implements Argument {
    /**
     * The cached value of the '{@link #getDatas() <em>Datas</em>}' containment reference list. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getDatas()
     * @generated
     * @ordered
     */
    protected EList<PersistentData> datas;

    /**
     * The cached value of the '{@link #getListructure() <em>Listructure</em>}' reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getListructure()
     * @generated
     * @ordered
     */
    protected Listructure listructure;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected ArgumentImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return StubPackage.Literals.ARGUMENT;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EList<PersistentData> getDatas() {
        if (datas == null) {
            datas =
                    new EObjectContainmentEList<PersistentData>(PersistentData.class, this,
                            StubPackage.ARGUMENT__DATAS);
        }
        return datas;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Listructure getListructure() {
        if ((listructure != null) && listructure.eIsProxy()) {
            InternalEObject oldListructure = (InternalEObject) listructure;
            listructure = (Listructure) eResolveProxy(oldListructure);
            if ((listructure != oldListructure) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, StubPackage.ARGUMENT__LISTRUCTURE,
                        oldListructure, listructure));
            }
        }
        return listructure;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Listructure basicGetListructure() {
        return listructure;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setListructure(Listructure newListructure) {
        Listructure oldListructure = listructure;
        listructure = newListructure;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, StubPackage.ARGUMENT__LISTRUCTURE, oldListructure,
                    listructure));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case StubPackage.ARGUMENT__DATAS:
            return ((InternalEList<?>) getDatas()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case StubPackage.ARGUMENT__DATAS:
            return getDatas();
        case StubPackage.ARGUMENT__LISTRUCTURE:
            if (resolve) return getListructure();
            return basicGetListructure();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case StubPackage.ARGUMENT__DATAS:
            getDatas().clear();
            getDatas().addAll((Collection<? extends PersistentData>) newValue);
            return;
        case StubPackage.ARGUMENT__LISTRUCTURE:
            setListructure((Listructure) newValue);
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
        case StubPackage.ARGUMENT__DATAS:
            getDatas().clear();
            return;
        case StubPackage.ARGUMENT__LISTRUCTURE:
            setListructure((Listructure) null);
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
        case StubPackage.ARGUMENT__DATAS:
            return (datas != null) && !datas.isEmpty();
        case StubPackage.ARGUMENT__LISTRUCTURE:
            return listructure != null;
        }
        return super.eIsSet(featureID);
    }

} //ArgumentImpl
