package com.eltator.eclipse.core.model.xml.stub;

import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Argument extends EObject {
	/**
	 * Returns the value of the '<em><b>Datas</b></em>' containment reference list.
	 * The list contents are of type {@link PersistentData}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Datas</em>' containment reference list.
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getArgument_Datas()
	 * @model containment="true"
	 * @generated
	 */
	EList<PersistentData> getDatas();

	/**
	 * Returns the value of the '<em><b>Listructure</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Listructure</em>' containment reference.
	 * @see #setListructure(Listructure)
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#getArgument_Listructure()
	 * @model containment="true"
	 * @generated
	 */
	Listructure getListructure();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.stub.Argument#getListructure <em>Listructure</em>}
	 * ' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Listructure</em>' containment reference.
	 * @see #getListructure()
	 * @generated
	 */
	void setListructure(Listructure value);

} // Argument
