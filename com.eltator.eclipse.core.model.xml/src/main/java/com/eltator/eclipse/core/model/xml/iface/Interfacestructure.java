package com.eltator.eclipse.core.model.xml.iface;

import com.eltator.eclipse.core.model.xml.listructure.Listructure;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Structure</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.iface.Interfacestructure#getRef <em>Ref</em>}</li>
 * </ul>
 *
 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterfacestructure()
 * @generated
 */
public interface Interfacestructure extends Listructure {

	/**
	 * Returns the value of the '<em><b>Ref</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Ref</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ref</em>' reference.
	 * @see #setRef(Listructure)
	 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage#getInterfacestructure_Ref()
	 * @generated
	 */
	Listructure getRef();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.iface.Interfacestructure#getRef <em>Ref</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ref</em>' reference.
	 * @see #getRef()
	 * @generated
	 */
	void setRef(Listructure value);

} // Interfacestructure
