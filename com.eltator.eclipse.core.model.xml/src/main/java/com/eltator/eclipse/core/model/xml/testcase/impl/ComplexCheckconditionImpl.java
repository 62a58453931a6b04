package com.eltator.eclipse.core.model.xml.testcase.impl;

import com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Complex Checkcondition</b></em>
 * '. <!-- end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class ComplexCheckconditionImpl extends CheckconditionImpl implements ComplexCheckcondition {
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected ComplexCheckconditionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return TestcasePackage.Literals.COMPLEX_CHECKCONDITION;
    }

} //ComplexCheckconditionImpl
