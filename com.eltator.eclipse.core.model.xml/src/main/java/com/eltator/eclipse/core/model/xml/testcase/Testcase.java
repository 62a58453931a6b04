package com.eltator.eclipse.core.model.xml.testcase;

import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Testcase</b></em>
 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> A single test case. <!-- end-model-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getInterface <em>Interface</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getInput <em>Input</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getOutput <em>Output</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getResult <em>Result</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getCheckconditions <em>Checkconditions</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getStubs <em>Stubs</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getInputUi <em>Input Ui</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getOutputUi <em>Output Ui</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getResultUi <em>Result Ui</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getAlias <em>Alias</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getId <em>Id</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getDescription <em>Description</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 *
 */
public interface Testcase extends EObject {
    /**
     * Returns the value of the '<em><b>Properties</b></em>' containment reference. <!-- begin-user-doc --> <p> If the
     * meaning of the '<em>Properties</em>' containment reference isn't clear, there really should be more of a
     * description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> List of agent and/ or implementation
     * OS-specific identifiers associating a test case with a test script. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Properties</em>' containment reference.
     * @see #setProperties(Properties)
     */
    Properties getProperties();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getProperties
     * <em>Properties</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Properties</em>' containment reference.
     * @see #getProperties()
     */
    void setProperties(Properties value);


    /**
     * Returns the value of the '<em><b>Interface</b></em>' containment reference. <!-- begin-user-doc --> <p> If the
     * meaning of the '<em>Interface</em>' containment reference isn't clear, there really should be more of a
     * description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Interface descriptor. <!--
     * end-model-doc -->
     *
     * @return the value of the '<em>Interface</em>' containment reference.
     * @see #setInterface(Interface)
     */
    Interface getInterface();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getInterface
     * <em>Interface</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Interface</em>' containment reference.
     * @see #getInterface()
     */
    void setInterface(Interface value);


    /**
     * Returns the value of the '<em><b>Input</b></em>' containment reference list. The list contents are of type
     * {@link com.eltator.eclipse.core.model.xml.testcase.Argument}. <!-- begin-user-doc --> <p> If the meaning of the
     * '<em>Input</em>' containment reference list isn't clear, there really should be more of a description here... </p>
     * <!-- end-user-doc --> <!-- begin-model-doc --> Test input(s). <!-- end-model-doc -->
     *
     * @return the value of the '<em>Input</em>' containment reference list.
     */
    EList<Argument> getInput();


    /**
     * Returns the value of the '<em><b>Output</b></em>' containment reference list. The list contents are of type
     * {@link com.eltator.eclipse.core.model.xml.testcase.Argument}. <!-- begin-user-doc --> <p> If the meaning of the
     * '<em>Output</em>' containment reference list isn't clear, there really should be more of a description here... </p>
     * <!-- end-user-doc --> <!-- begin-model-doc --> Test output(s). <!-- end-model-doc -->
     *
     * @return the value of the '<em>Output</em>' containment reference list.
     */
    EList<Argument> getOutput();


    /**
     * Returns the value of the '<em><b>Result</b></em>' containment reference. <!-- begin-user-doc --> <p> If the
     * meaning of the '<em>Result</em>' containment reference isn't clear, there really should be more of a description
     * here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Test result. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Result</em>' containment reference.
     * @see #setResult(Argument)
     */
    Argument getResult();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getResult <em>Result</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Result</em>' containment reference.
     * @see #getResult()
     */
    void setResult(Argument value);


    /**
     * Returns the value of the '<em><b>Checkconditions</b></em>' containment reference. <!-- begin-user-doc --> <p> If
     * the meaning of the '<em>Checkconditions</em>' containment reference isn't clear, there really should be more of a
     * description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Test checkconditions. <!--
     * end-model-doc -->
     *
     * @return the value of the '<em>Checkconditions</em>' containment reference.
     * @see #setCheckconditions(Checkconditions)
     */
    Checkconditions getCheckconditions();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getCheckconditions
     * <em>Checkconditions</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Checkconditions</em>' containment reference.
     * @see #getCheckconditions()
     */
    void setCheckconditions(Checkconditions value);


    /**
     * Returns the value of the '<em><b>Stubs</b></em>' containment reference. <!-- begin-user-doc --> <p> If the meaning
     * of the '<em>Stubs</em>' containment reference isn't clear, there really should be more of a description here... </p>
     * <!-- end-user-doc --> <!-- begin-model-doc --> List of subprogram stubs. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Stubs</em>' containment reference.
     * @see #setStubs(Stubs)
     */
    Stubs getStubs();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getStubs <em>Stubs</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Stubs</em>' containment reference.
     * @see #getStubs()
     */
    void setStubs(Stubs value);


    /**
     * Returns the value of the '<em><b>Input Ui</b></em>' containment reference list. The list contents are of type
     * {@link com.eltator.eclipse.core.model.xml.data.Argument}. <!-- begin-user-doc --> <p> If the meaning of the
     * '<em>Input Ui</em>' containment reference list isn't clear, there really should be more of a description here...
     * </p> <!-- end-user-doc --> <!-- begin-model-doc --> Agent editor data objects for the input arguments.  Not in the
     * data model. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Input Ui</em>' containment reference list.
     */
    EList<com.eltator.eclipse.core.model.xml.data.Argument> getInputUi();


    /**
     * Returns the value of the '<em><b>Output Ui</b></em>' containment reference list. The list contents are of type
     * {@link com.eltator.eclipse.core.model.xml.data.Argument}. <!-- begin-user-doc --> <p> If the meaning of the
     * '<em>Output Ui</em>' containment reference list isn't clear, there really should be more of a description here...
     * </p> <!-- end-user-doc --> <!-- begin-model-doc --> Agent editor data objects for the output arguments.  Not in the
     * data model. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Output Ui</em>' containment reference list.
     */
    EList<com.eltator.eclipse.core.model.xml.data.Argument> getOutputUi();


    /**
     * Returns the value of the '<em><b>Result Ui</b></em>' containment reference. <!-- begin-user-doc --> <p> If the
     * meaning of the '<em>Result Ui</em>' containment reference isn't clear, there really should be more of a description
     * here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Agent editor data object for the result section.  Not in
     * the data model. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Result Ui</em>' containment reference.
     * @see #setResultUi(com.eltator.eclipse.core.model.xml.data.Argument)
     */
    com.eltator.eclipse.core.model.xml.data.Argument getResultUi();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getResultUi
     * <em>Result Ui</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Result Ui</em>' containment reference.
     * @see #getResultUi()
     */
    void setResultUi(com.eltator.eclipse.core.model.xml.data.Argument value);


    /**
     * Returns the value of the '<em><b>Alias</b></em>' attribute. <!--
     * begin-user-doc --> <p> If the meaning of the '<em>Alias</em>' attribute isn't clear, there really should be more
     * of a description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> User-friendly identifier.
     * <!-- end-model-doc -->
     *
     * @return the value of the '<em>Alias</em>' attribute.
     * @see #setAlias(String)
     */
    String getAlias();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getAlias
     * <em>Alias</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Alias</em>' attribute.
     * @see #getAlias()
     */
    void setAlias(String value);


    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc --> <p> If the meaning of the
     * '<em>Id</em>' attribute isn't clear, there really should be more of a description here... </p> <!-- end-user-doc
     * --> <!-- begin-model-doc --> UUID <!-- end-model-doc -->
     *
     * @return the value of the '<em>Id</em>' attribute.
     * @see #setId(String)
     */
    String getId();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getId <em>Id</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Id</em>' attribute.
     * @see #getId()
     */
    void setId(String value);


    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <p> If the meaning of
     * the '<em>Description</em>' attribute isn't clear, there really should be more of a description here... </p>
     * <!-- end-user-doc --> <!-- begin-model-doc --> Free-form description of the test. <!-- end-model-doc
     * -->
     *
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     */
    String getDescription();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getDescription
     * <em>Description</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Description</em>' attribute.
     * @see #getDescription()
     */
    void setDescription(String value);


    /**
     * @return the value of the '<em>Name</em>' attribute.
     */
    String getName();


    /**
     * Executes the given {@link TestcaseVisitor}.
     *
     * @param visitor the given <code>TestcaseVisitor</code>; must not be <code>null</code>
     * @throws Exception
     */
    void accept (TestcaseVisitor visitor) throws Exception;


    /**
     * @param form selects which variant of the data objects is returned
     * @return the data objects for the output arguments
     */
    EList<com.eltator.eclipse.core.model.xml.data.Argument> getOutputUi (boolean form);


    /**
     * @param form selects which variant of the data objects is returned
     * @return the data objects for the input arguments
     */
    EList<com.eltator.eclipse.core.model.xml.data.Argument> getInputUi (boolean form);
} // Testcase
