package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Argument</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.ArgumentImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.ArgumentImpl#getListructure <em>Listructure</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ArgumentImpl extends EObjectImpl implements Argument {
    /**
     * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getParameters()
     * @generated
     * @ordered
     */
    protected Parameters parameters;

    /**
     * The cached value of the '{@link #getListructure() <em>Listructure</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getListructure()
     * @generated
     * @ordered
     */
    protected Listructure listructure;

    protected ArgumentImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DataPackage.Literals.ARGUMENT;
    }

    public Listructure getListructure() {
        if (listructure != null && listructure.eIsProxy()) {
            InternalEObject oldListructure = (InternalEObject)listructure;
            listructure = (Listructure)eResolveProxy(oldListructure);
            if (listructure != oldListructure) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, DataPackage.ARGUMENT__LISTRUCTURE, oldListructure, listructure));
            }
        }
        return listructure;
    }

    public Listructure basicGetListructure() {
        return listructure;
    }

    public void setListructure(Listructure newListructure) {
        Listructure oldListructure = listructure;
        listructure = newListructure;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.ARGUMENT__LISTRUCTURE, oldListructure, listructure));
    }

    public Parameters getParameters() {
        return parameters;
    }

    public NotificationChain basicSetParameters(Parameters newParameters, NotificationChain msgs) {
        Parameters oldParameters = parameters;
        parameters = newParameters;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataPackage.ARGUMENT__PARAMETERS, oldParameters, newParameters);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setParameters(Parameters newParameters) {
        if (newParameters != parameters) {
            NotificationChain msgs = null;
            if (parameters != null)
                msgs = ((InternalEObject)parameters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataPackage.ARGUMENT__PARAMETERS, null, msgs);
            if (newParameters != null)
                msgs = ((InternalEObject)newParameters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataPackage.ARGUMENT__PARAMETERS, null, msgs);
            msgs = basicSetParameters(newParameters, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.ARGUMENT__PARAMETERS, newParameters, newParameters));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case DataPackage.ARGUMENT__PARAMETERS:
                return basicSetParameters(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DataPackage.ARGUMENT__PARAMETERS:
                return getParameters();
            case DataPackage.ARGUMENT__LISTRUCTURE:
                if (resolve) return getListructure();
                return basicGetListructure();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DataPackage.ARGUMENT__PARAMETERS:
                setParameters((Parameters)newValue);
                return;
            case DataPackage.ARGUMENT__LISTRUCTURE:
                setListructure((Listructure)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DataPackage.ARGUMENT__PARAMETERS:
                setParameters((Parameters)null);
                return;
            case DataPackage.ARGUMENT__LISTRUCTURE:
                setListructure((Listructure)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DataPackage.ARGUMENT__PARAMETERS:
                return parameters != null;
            case DataPackage.ARGUMENT__LISTRUCTURE:
                return listructure != null;
        }
        return super.eIsSet(featureID);
    }

} //ArgumentImpl
