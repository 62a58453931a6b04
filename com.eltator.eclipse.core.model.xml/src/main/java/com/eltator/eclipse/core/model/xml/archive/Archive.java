package com.eltator.eclipse.core.model.xml.archive;

import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Archive</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.Archive#getListructures <em>Listructures</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.Archive#getInterfaces <em>Interfaces</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.Archive#getStubs <em>Stubs</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.Archive#getTestcases <em>Testcases</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.Archive#getTestscenarios <em>Testscenarios</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.Archive#getTestsuite <em>Testsuite</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.Archive#getResult <em>Result</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.Archive#getProperties <em>Properties</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getArchive()
 * @generated
 */
public interface Archive extends EObject {
	/**
	 * Returns the value of the '<em><b>Listructures</b></em>' containment reference list. The list contents are of type
	 * {@link com.eltator.eclipse.core.model.xml.listructure.Listructure}. <!-- begin-user-doc --> <!-- end-user-doc
	 * --> <!-- begin-model-doc --> Lists list of listructures. <!-- end-model-doc -->
	 *
	 * @return the value of the '<em>Listructures</em>' containment reference list.
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getArchive_Listructures()
	 * @generated
	 */
	EList<Listructure> getListructures();

	/**
	 * Returns the value of the '<em><b>Interfaces</b></em>' containment reference list. The list contents are of type
	 * {@link com.eltator.eclipse.core.model.xml.iface.Interface}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc --> Lists a list interfaces. <!-- end-model-doc -->
	 *
	 * @return the value of the '<em>Interfaces</em>' containment reference list.
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getArchive_Interfaces()
	 * @generated
	 */
	EList<Interface> getInterfaces();

	/**
	 * Returns the value of the '<em><b>Testcases</b></em>' containment reference list. The list contents are of type
	 * {@link com.eltator.eclipse.core.model.xml.testcase.Testcase}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc --> Lists test cases. <!-- end-model-doc -->
	 *
	 * @return the value of the '<em>Testcases</em>' containment reference list.
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getArchive_Testcases()
	 * @generated
	 */
	EList<Testcase> getTestcases();

	/**
	 * Returns the value of the '<em><b>Testscenarios</b></em>' containment reference list. The list contents are of
	 * type {@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario}. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Lists test scenarios. <!-- end-model-doc -->
	 *
	 * @return the value of the '<em>Testscenarios</em>' containment reference list.
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getArchive_Testscenarios()
	 * @generated
	 */
	EList<Testscenario> getTestscenarios();

	/**
	 * Returns the value of the '<em><b>Testsuite</b></em>' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Lists test suite. <!-- end-model-doc -->
	 *
	 * @return the value of the '<em>Testsuite</em>' containment reference.
	 * @see #setTestsuite(Testsuite)
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getArchive_Testsuite()
	 * @generated
	 */
	Testsuite getTestsuite();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getTestsuite <em>Testsuite</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Lists test suite.
	 * <!-- end-model-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Testsuite</em>' containment reference.
	 * @see #getTestsuite()
	 * @generated
	 */
	void setTestsuite(Testsuite value);

	/**
	 * Returns the value of the '<em><b>Result</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc
	 * --> <!-- begin-model-doc --> The result of an execution. <!-- end-model-doc -->
	 *
	 * @return the value of the '<em>Result</em>' containment reference.
	 * @see #setResult(Result)
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getArchive_Result()
	 * @generated
	 */
	Result getResult();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getResult <em>Result</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> The result of an execution.
	 * <!-- end-model-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Result</em>' containment reference.
	 * @see #getResult()
	 * @generated
	 */
	void setResult(Result value);

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> Lists properties. <!-- end-model-doc -->
	 *
	 * @return the value of the '<em>Properties</em>' containment reference.
	 * @see #setProperties(Properties)
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getArchive_Properties()
	 * @generated
	 */
	Properties getProperties();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getProperties <em>Properties</em>}'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Lists properties.
	 * <!-- end-model-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Properties</em>' containment reference.
	 * @see #getProperties()
	 * @generated
	 */
	void setProperties(Properties value);

	/**
	 * Returns the value of the '<em><b>Stubs</b></em>' containment reference list. The list contents are of type
	 * {@link com.eltator.eclipse.core.model.xml.stub.Stub}. <!-- begin-user-doc --> <!-- end-user-doc --> <!--
	 * begin-model-doc --> Lists a list stubs. <!-- end-model-doc -->
	 *
	 * @return the value of the '<em>Stubs</em>' containment reference list.
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getArchive_Stubs()
	 * @generated
	 */
	EList<Stub> getStubs();

} // Archive
