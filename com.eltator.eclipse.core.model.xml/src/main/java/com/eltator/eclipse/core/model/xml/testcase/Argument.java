package com.eltator.eclipse.core.model.xml.testcase;

import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Argument</b></em>
 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Argument to subprogram. <!-- end-model-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Argument#getDatas <em>Datas</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Argument#getListructure <em>Listructure</em>}</li>
 * </ul>
 * </p>
 *
 */
public interface Argument extends EObject {
    /**
     * Returns the value of the '<em><b>Datas</b></em>' containment reference list. The list contents are of type
     * {@link com.eltator.eclipse.core.model.xml.data.PersistentData}. <!-- begin-user-doc --> <p> If the meaning of
     * the '<em>Datas</em>' containment reference list isn't clear, there really should be more of a description here...
     * </p> <!-- end-user-doc --> <!-- begin-model-doc --> Test data. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Datas</em>' containment reference list.
     */
    EList<PersistentData> getDatas();


    /**
     * Returns the value of the '<em><b>Listructure</b></em>' containment reference. <!-- begin-user-doc --> <p> If the
     * meaning of the '<em>Listructure</em>' containment reference isn't clear, there really should be more of a
     * description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> The root folder's data structure. <!--
     * end-model-doc -->
     *
     * @return the value of the '<em>Listructure</em>' containment reference.
     * @see #setListructure(Listructure)
     */
    Listructure getListructure();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Argument#getListructure
     * <em>Listructure</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Listructure</em>' containment reference.
     * @see #getListructure()
     */
    void setListructure(Listructure value);

} // Argument
