package com.eltator.eclipse.core.model.xml.iface;

import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Base Type Extension</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension#getBaseType <em>Base Type</em>}</li>
 * </ul>
 *
 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getBaseTypeExtension()
 * @generated
 */
public interface BaseTypeExtension extends EObject {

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
	 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getBaseTypeExtension_Properties()
	 * @generated
	 */
	Properties getProperties();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension#getProperties <em>Properties</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Properties</em>' containment reference.
	 * @see #getProperties()
	 * @generated
	 */
	void setProperties(Properties value);

	/**
	 * Returns the value of the '<em><b>Base Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Base Type</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Base Type</em>' reference.
	 * @see #setBaseType(BaseType)
	 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getBaseTypeExtension_BaseType()
	 * @generated
	 */
	BaseType getBaseType();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension#getBaseType <em>Base Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Base Type</em>' reference.
	 * @see #getBaseType()
	 * @generated
	 */
	void setBaseType(BaseType value);

} // BaseTypeExtension
