package com.eltator.eclipse.core.model.xml.testscenario.impl;

import com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testscenario.Testcases;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioFactory;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class TestscenarioFactoryImpl extends EFactoryImpl implements TestscenarioFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static TestscenarioFactory init() {
		try {
			TestscenarioFactory theTestscenarioFactory = (TestscenarioFactory)EPackage.Registry.INSTANCE.getEFactory(TestscenarioPackage.eNS_URI);
			if (theTestscenarioFactory != null) {
				return theTestscenarioFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TestscenarioFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TestscenarioFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TestscenarioPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case TestscenarioPackage.TESTCASES: return createTestcases();
			case TestscenarioPackage.TESTSCENARIO: return createTestscenario();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Testcases createTestcases() {
		TestcasesImpl testcases = new TestcasesImpl();
		return testcases;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Testscenario createTestscenario() {
		TestscenarioImpl testscenario = new TestscenarioImpl();
		return testscenario;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TestscenarioPackage getTestscenarioPackage() {
		return (TestscenarioPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static TestscenarioPackage getPackage() {
		return TestscenarioPackage.eINSTANCE;
	}

} //TestscenarioFactoryImpl
