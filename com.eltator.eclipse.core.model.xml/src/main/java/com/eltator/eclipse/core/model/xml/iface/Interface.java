package com.eltator.eclipse.core.model.xml.iface;

import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Interface#getArguments <em>Arguments</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Interface#getResult <em>Result</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Interface#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Interface#getAlias <em>Alias</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Interface#getCallType <em>Call Type</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Interface#getId <em>Id</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Interface#getDescription <em>Description</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Interface#getName <em>Name</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Interface#getTarget <em>Target</em>}</li>
 * </ul>
 *
 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterface()
 * @generated
 */
public interface Interface extends EObject {

    /**
     * Returns the value of the '<em><b>Arguments</b></em>' containment reference list.
     * The list contents are of type {@link com.eltator.eclipse.core.model.xml.iface.Argument}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Arguments</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Arguments</em>' containment reference list.
     * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterface_Arguments()
     * @generated
     */
    EList<Argument> getArguments();

    /**
     * Returns the value of the '<em><b>Result</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Result</em>' containment reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Result</em>' containment reference.
     * @see #setResult(Argument)
     * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterface_Result()
     * @generated
     */
    Argument getResult();

    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getResult <em>Result</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Result</em>' containment reference.
     * @see #getResult()
     * @generated
     */
    void setResult(Argument value);

    /**
     * Returns the value of the '<em><b>Properties</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Properties</em>' containment reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Properties</em>' containment reference.
     * @see #setProperties(Properties)
     * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterface_Properties()
     * @generated
     */
    Properties getProperties();

    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getProperties <em>Properties</em>}' containment reference.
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
     * <p>
     * If the meaning of the '<em>Alias</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Alias</em>' attribute.
     * @see #setAlias(String)
     * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterface_Alias()
     * @generated
     */
    String getAlias();

    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getAlias <em>Alias</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Alias</em>' attribute.
     * @see #getAlias()
     * @generated
     */
    void setAlias(String value);

    /**
     * Returns the value of the '<em><b>Call Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Call Type</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Call Type</em>' attribute.
     * @see #setCallType(String)
     * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterface_CallType()
     * @generated
     */
    String getCallType();

    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getCallType <em>Call Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Call Type</em>' attribute.
     * @see #getCallType()
     * @generated
     */
    void setCallType(String value);

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Id</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Id</em>' attribute.
     * @see #setId(String)
     * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterface_Id()
     * @generated
     */
    String getId();

    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getId <em>Id</em>}' attribute.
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
     * <p>
     * If the meaning of the '<em>Description</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Description</em>' attribute.
     * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterface_Description()
     * @generated
     */
    String getDescription();

    void setDescription(String value);

    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Name</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Name</em>' attribute.
     * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterface_Name()
     * @generated
     */
    String getName();

    /**
     * Returns the value of the '<em><b>Target</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Target</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Target</em>' attribute.
     * @see #setTarget(String)
     * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterface_Target()
     * @generated
     */
    String getTarget();

    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getTarget <em>Target</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Target</em>' attribute.
     * @see #getTarget()
     * @generated
     */
    void setTarget(String value);

} // Interface
