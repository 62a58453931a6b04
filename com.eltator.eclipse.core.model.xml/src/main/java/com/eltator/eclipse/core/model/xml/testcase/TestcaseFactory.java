package com.eltator.eclipse.core.model.xml.testcase;

import com.eltator.eclipse.core.model.xml.testcase.impl.TestcaseFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model. <!-- end-user-doc -->
 *
 * @generated
 */
public interface TestcaseFactory extends EFactory {
    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    TestcaseFactory eINSTANCE = TestcaseFactoryImpl.init ();


    /**
     * Returns a new object of class '<em>Argument</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Argument</em>'.
     * @generated
     */
    Argument createArgument ();


    /**
     * Returns a new object of class '<em>Checkconditions</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Checkconditions</em>'.
     * @generated
     */
    Checkconditions createCheckconditions ();


    /**
     * Returns a new object of class '<em>Complex Checkcondition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Complex Checkcondition</em>'.
     * @generated
     */
    ComplexCheckcondition createComplexCheckcondition ();


    /**
     * Returns a new object of class '<em>Document Root</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Document Root</em>'.
     * @generated
     */
    DocumentRoot createDocumentRoot ();


    /**
     * Returns a new object of class '<em>Expectation</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Expectation</em>'.
     * @generated
     */
    Expectation createExpectation ();


    /**
     * Returns a new object of class '<em>Stubs</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Stubs</em>'.
     * @generated
     */
    Stubs createStubs ();


    /**
     * Returns a new object of class '<em>Simple Checkcondition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Simple Checkcondition</em>'.
     * @generated
     */
    SimpleCheckcondition createSimpleCheckcondition ();


    /**
     * Returns a new object of class '<em>Testcase</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Testcase</em>'.
     * @generated
     */
    Testcase createTestcase ();


    /**
     * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the package supported by this factory.
     * @generated
     */
    TestcasePackage getTestcasePackage ();

} // TestcaseFactory
