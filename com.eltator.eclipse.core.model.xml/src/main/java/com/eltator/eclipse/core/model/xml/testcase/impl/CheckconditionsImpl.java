package com.eltator.eclipse.core.model.xml.testcase.impl;

import com.eltator.eclipse.core.model.xml.testcase.Checkconditions;
import com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Checkconditions</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionsImpl#getCheckconditions
 * <em>Checkconditions</em>}</li>
 * <li>{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionsImpl#getSimpleCheckconditions
 * <em>Simple Checkconditions</em>}</li>
 * <li>{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionsImpl#getComplexCheckconditions
 * <em>Complex Checkconditions</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class CheckconditionsImpl extends EObjectImpl implements Checkconditions {
    /**
     * The cached value of the '{@link #getCheckconditions() <em>Checkconditions</em>}' attribute
     * list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCheckconditions()
     * @generated
     * @ordered
     */
    protected FeatureMap checkconditions;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected CheckconditionsImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return TestcasePackage.Literals.CHECKCONDITIONS;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public FeatureMap getCheckconditions() {
        if(checkconditions == null) {
            checkconditions = new BasicFeatureMap(this, TestcasePackage.CHECKCONDITIONS__CHECKCONDITIONS);
        }
        return checkconditions;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    public EList<SimpleCheckcondition> getSimpleCheckconditions() {
        return getCheckconditions().list(
                TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @SuppressWarnings("unchecked")
    public EList<ComplexCheckcondition> getComplexCheckconditions() {
        return getCheckconditions().list(
                TestcasePackage.Literals.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case TestcasePackage.CHECKCONDITIONS__CHECKCONDITIONS:
                return ((InternalEList<?>) getCheckconditions()).basicRemove(otherEnd, msgs);
            case TestcasePackage.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS:
                return ((InternalEList<?>) getSimpleCheckconditions()).basicRemove(otherEnd, msgs);
            case TestcasePackage.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS:
                return ((InternalEList<?>) getComplexCheckconditions()).basicRemove(otherEnd, msgs);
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
            case TestcasePackage.CHECKCONDITIONS__CHECKCONDITIONS:
                if(coreType)
                    return getCheckconditions();
                return ((FeatureMap.Internal) getCheckconditions()).getWrapper();
            case TestcasePackage.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS:
                return getSimpleCheckconditions();
            case TestcasePackage.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS:
                return getComplexCheckconditions();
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
            case TestcasePackage.CHECKCONDITIONS__CHECKCONDITIONS:
                ((FeatureMap.Internal) getCheckconditions()).set(newValue);
                return;
            case TestcasePackage.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS:
                getSimpleCheckconditions().clear();
                getSimpleCheckconditions().addAll((Collection<? extends SimpleCheckcondition>) newValue);
                return;
            case TestcasePackage.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS:
                getComplexCheckconditions().clear();
                getComplexCheckconditions().addAll((Collection<? extends ComplexCheckcondition>) newValue);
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
            case TestcasePackage.CHECKCONDITIONS__CHECKCONDITIONS:
                getCheckconditions().clear();
                return;
            case TestcasePackage.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS:
                getSimpleCheckconditions().clear();
                return;
            case TestcasePackage.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS:
                getComplexCheckconditions().clear();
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
            case TestcasePackage.CHECKCONDITIONS__CHECKCONDITIONS:
                return checkconditions != null && !checkconditions.isEmpty();
            case TestcasePackage.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS:
                return !getSimpleCheckconditions().isEmpty();
            case TestcasePackage.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS:
                return !getComplexCheckconditions().isEmpty();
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
        result.append(" (checkconditions: ");
        result.append(checkconditions);
        result.append(')');
        return result.toString();
    }

} //CheckconditionsImpl
