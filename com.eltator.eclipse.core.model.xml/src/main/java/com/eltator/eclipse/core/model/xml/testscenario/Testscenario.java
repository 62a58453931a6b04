package com.eltator.eclipse.core.model.xml.testscenario;

import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Testscenario</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getTestcases <em>Testcases</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getAlias <em>Alias</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getId <em>Id</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getDescription <em>Description</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage#getTestscenario()
 * @generated
 */
public interface Testscenario extends EObject {
	/**
	 * Returns the value of the '<em><b>Testcases</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Testcases</em>' containment reference.
	 * @see #setTestcases(Testcases)
	 * @see com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage#getTestscenario_Testcases()
	 * @generated
	 */
	Testcases getTestcases();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getTestcases <em>Testcases</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Testcases</em>' containment reference.
	 * @see #getTestcases()
	 * @generated
	 */
	void setTestcases(Testcases value);

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Properties</em>' containment reference.
	 * @see #setProperties(Properties)
	 * @see com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage#getTestscenario_Properties()
	 * @generated
	 */
	Properties getProperties();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getProperties <em>Properties</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Properties</em>' containment reference.
	 * @see #getProperties()
	 * @generated
	 */
	void setProperties(Properties value);

	/**
	 * Returns the value of the '<em><b>Alias</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Alias</em>' attribute.
	 * @see #setAlias(String)
	 * @see com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage#getTestscenario_Alias()
	 * @generated
	 */
	String getAlias();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getAlias <em>Alias</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Alias</em>' attribute.
	 * @see #getAlias()
	 * @generated
	 */
	void setAlias(String value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage#getTestscenario_Id()
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage#getTestscenario_Description()
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testscenario.Testscenario#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage#getTestscenario_Name()
	 * @generated
	 */
	String getName();

} // Testscenario
