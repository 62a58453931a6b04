package com.eltator.eclipse.core.model.xml.testcase;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '
 * <em><b>Checkconditions</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Data validation. <!-- end-model-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Checkconditions#getCheckconditions <em>Checkconditions</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Checkconditions#getSimpleCheckconditions <em>Simple Checkconditions</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Checkconditions#getComplexCheckconditions <em>Complex Checkconditions</em>}</li>
 * </ul>
 * </p>
 *
 */
public interface Checkconditions extends EObject {
    /**
     * Returns the value of the '<em><b>Checkconditions</b></em>' attribute list. The list contents are of type
     * {@link org.eclipse.emf.ecore.util.FeatureMap.Entry} . <!-- begin-user-doc --> <p> If the meaning of the
     * '<em>Checkconditions</em>' attribute list isn't clear, there really should be more of a description here... </p>
     * <!-- end-user-doc --> <!-- begin-model-doc --> Data validation. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Checkconditions</em>' attribute list.
     */
    FeatureMap getCheckconditions();


    /**
     * Returns the value of the '<em><b>Simple Checkconditions</b></em>' containment reference list. The list contents
     * are of type {@link com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition}. <!-- begin-user-doc -->
     * <p> If the meaning of the '<em>Simple Checkconditions</em>' containment reference list isn't clear, there really
     * should be more of a description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Data validation.
     * <!-- end-model-doc -->
     *
     * @return the value of the '<em>Simple Checkconditions</em>' containment reference list.
     */
    EList<SimpleCheckcondition> getSimpleCheckconditions();


    /**
     * Returns the value of the '<em><b>Complex Checkconditions</b></em>' containment reference list. The list contents
     * are of type {@link com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition}. <!-- begin-user-doc -->
     * <p> If the meaning of the '<em>Complex Checkconditions</em>' containment reference list isn't clear, there really
     * should be more of a description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Data validation.
     * <!-- end-model-doc -->
     *
     * @return the value of the '<em>Complex Checkconditions</em>' containment reference list.
     */
    EList<ComplexCheckcondition> getComplexCheckconditions();

} // Checkconditions
