package com.eltator.eclipse.core.model.xml.iface;

import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Argument</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Argument#getBaseTypeExtensions <em>Base Type Extensions</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Argument#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Argument#getListructure <em>Listructure</em>}</li>
 * </ul>
 *
 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getArgument()
 * @generated
 */
public interface Argument extends EObject {

	/**
	 * Returns the value of the '<em><b>Base Type Extensions</b></em>' containment reference list.
	 * The list contents are of type {@link com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Base Type Extensions</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Base Type Extensions</em>' containment reference list.
	 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getArgument_BaseTypeExtensions()
	 * @generated
	 */
	EList<BaseTypeExtension> getBaseTypeExtensions();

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
	 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getArgument_Properties()
	 * @generated
	 */
	Properties getProperties();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.Argument#getProperties <em>Properties</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Properties</em>' containment reference.
	 * @see #getProperties()
	 * @generated
	 */
	void setProperties(Properties value);

	/**
	 * Returns the value of the '<em><b>Listructure</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Listructure</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Listructure</em>' reference.
	 * @see #setListructure(Listructure)
	 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getArgument_Listructure()
	 * @generated
	 */
	Listructure getListructure();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.Argument#getListructure <em>Listructure</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Listructure</em>' reference.
	 * @see #getListructure()
	 * @generated
	 */
	void setListructure(Listructure value);

} // Argument
