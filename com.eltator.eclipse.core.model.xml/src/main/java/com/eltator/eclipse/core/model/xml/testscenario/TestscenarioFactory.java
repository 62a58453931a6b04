package com.eltator.eclipse.core.model.xml.testscenario;

import com.eltator.eclipse.core.model.xml.testscenario.impl.TestscenarioFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage
 * @generated
 */
public interface TestscenarioFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	TestscenarioFactory eINSTANCE = TestscenarioFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Document Root</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Document Root</em>'.
	 * @generated
	 */
	DocumentRoot createDocumentRoot();

	/**
	 * Returns a new object of class '<em>Testcases</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Testcases</em>'.
	 * @generated
	 */
	Testcases createTestcases();

	/**
	 * Returns a new object of class '<em>Testscenario</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Testscenario</em>'.
	 * @generated
	 */
	Testscenario createTestscenario();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	TestscenarioPackage getTestscenarioPackage();

} //TestscenarioFactory
