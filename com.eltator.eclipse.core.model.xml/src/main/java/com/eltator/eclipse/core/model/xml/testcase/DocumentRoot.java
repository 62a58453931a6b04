package com.eltator.eclipse.core.model.xml.testcase;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>Document Root</b></em>
 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> The top-most tag. <!-- end-model-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getTestcase <em>Testcase</em>}</li>
 * </ul>
 * </p>
 *
 */
public interface DocumentRoot extends EObject {
    /**
     * Returns the value of the '<em><b>Mixed</b></em>' attribute list. The list contents are of type
     * {@link org.eclipse.emf.ecore.util.FeatureMap.Entry} . <!-- begin-user-doc --> <p> If the meaning of the
     * '<em>Mixed</em>' attribute list isn't clear, there really should be more of a description here... </p> <!--
     * end-user-doc --> <!-- begin-model-doc --> Handles all the mixed elements of document content. <!--
     * end-model-doc -->
     *
     * @return the value of the '<em>Mixed</em>' attribute list.
     */
    FeatureMap getMixed();


    /**
     * Returns the value of the '<em><b>XMLNS Prefix Map</b></em>' map. The key is of type {@link java.lang.String}, and
     * the value is of type {@link java.lang.String}, <!-- begin-user-doc --> <p> If the meaning of the '<em>XMLNS
     * Prefix Map</em>' map isn't clear, there really should be more of a description here... </p> <!-- end-user-doc -->
     *
     * @return the value of the '<em>XMLNS Prefix Map</em>' map.
     */
    EMap<String, String> getXMLNSPrefixMap();


    /**
     * Returns the value of the '<em><b>XSI Schema Location</b></em>' map. The key is of type {@link java.lang.String},
     * and the value is of type {@link java.lang.String}, <!-- begin-user-doc --> <p> If the meaning of the '<em>XSI
     * Schema Location</em>' map isn't clear, there really should be more of a description here... </p> <!--
     * end-user-doc -->
     *
     * @return the value of the '<em>XSI Schema Location</em>' map.
     */
    EMap<String, String> getXSISchemaLocation();


    /**
     * Returns the value of the '<em><b>Testcase</b></em>' containment reference. <!-- begin-user-doc --> <p> If the
     * meaning of the '<em>Testcase</em>' containment reference isn't clear, there really should be more of a
     * description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Single test case. <!--
     * end-model-doc -->
     *
     * @return the value of the '<em>Testcase</em>' containment reference.
     * @see #setTestcase(Testcase)
     */
    Testcase getTestcase();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getTestcase
     * <em>Testcase</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Testcase</em>' containment reference.
     * @see #getTestcase()
     */
    void setTestcase(Testcase value);
}
