package com.eltator.eclipse.core.model.xml.stub;

import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Stub extends EObject {
	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Properties</em>' containment reference.
	 * @see #setProperties(Properties)
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getStub_Properties()
	 * @model containment="true"
	 * @generated
	 */
	Properties getProperties();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getProperties <em>Properties</em>}'
	 * containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Properties</em>' containment reference.
	 * @see #getProperties()
	 * @generated
	 */
	void setProperties(Properties value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getStub_Description()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getDescription <em>Description</em>}'
	 * attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Interface</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Interface</em>' containment reference.
	 * @see #setInterface(Interface)
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getStub_Interface()
	 * @model containment="true"
	 * @generated
	 */
	Interface getInterface();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getInterface <em>Interface</em>}'
	 * containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Interface</em>' containment reference.
	 * @see #getInterface()
	 * @generated
	 */
	void setInterface(Interface value);

	/**
	 * Returns the value of the '<em><b>Output</b></em>' containment reference list.
	 * The list contents are of type {@link com.eltator.eclipse.core.model.xml.stub.Argument}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Output</em>' containment reference list.
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getStub_Output()
	 * @model containment="true"
	 * @generated
	 */
	EList<Argument> getOutput();

	/**
	 * Returns the value of the '<em><b>Result</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Result</em>' containment reference.
	 * @see #setResult(Argument)
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getStub_Result()
	 * @model containment="true"
	 * @generated
	 */
	Argument getResult();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getResult <em>Result</em>}' containment
	 * reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Result</em>' containment reference.
	 * @see #getResult()
	 * @generated
	 */
	void setResult(Argument value);

	/**
	 * Returns the value of the '<em><b>Output UI</b></em>' containment reference list.
	 * The list contents are of type {@link com.eltator.eclipse.core.model.xml.data.Argument}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Output UI</em>' containment reference list.
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getStub_OutputUi()
	 * @model containment="true"
	 * @generated
	 */
	EList<com.eltator.eclipse.core.model.xml.data.Argument> getOutputUi();

	/**
	 * Returns the value of the '<em><b>Result UI</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Result UI</em>' containment reference.
	 * @see #setResultUi(com.eltator.eclipse.core.model.xml.data.Argument)
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getStub_ResultUi()
	 * @model containment="true"
	 * @generated
	 */
	com.eltator.eclipse.core.model.xml.data.Argument getResultUi();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getResultUi <em>Result UI</em>}'
	 * containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Result UI</em>' containment reference.
	 * @see #getResultUi()
	 * @generated
	 */
	void setResultUi(com.eltator.eclipse.core.model.xml.data.Argument value);

	/**
	 * Returns the value of the '<em><b>Alias</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Alias</em>' attribute.
	 * @see #setAlias(String)
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getStub_Alias()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getAlias();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getAlias <em>Alias</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Alias</em>' attribute.
	 * @see #getAlias()
	 * @generated
	 */
	void setAlias(String value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getStub_Id()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.ID"
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getStub_Name()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getName();

} // Stub
