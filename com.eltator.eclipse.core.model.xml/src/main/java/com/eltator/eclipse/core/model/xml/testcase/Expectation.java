package com.eltator.eclipse.core.model.xml.testcase;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Expectation</b></em>
 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Individual checkexpectation. <!-- end-model-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getValue <em>Value</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getAssert <em>Assert</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 *
 */
public interface Expectation extends EObject {
    /**
     * Returns the value of the '<em><b>Value</b></em>' attribute. <!--
     * begin-user-doc --> <p> If the meaning of the '<em>Value</em>' attribute isn't clear, there really should be more
     * of a description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Value to check against the
     * argument's value. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Value</em>' attribute.
     * @see #setValue(String)
     */
    String getValue();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getValue
     * <em>Value</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Value</em>' attribute.
     * @see #getValue()
     */
    void setValue(String value);


    /**
     * Returns the value of the '<em><b>Assert</b></em>' attribute. The
     * literals are from the enumeration {@link com.eltator.eclipse.core.model.xml.testcase.AssertEnum}. <!--
     * begin-user-doc --> <p> If the meaning of the '<em>Assert</em>' attribute isn't clear, there really should be more
     * of a description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Equality/ inequality/ lessThan
     * assertion. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Assert</em>' attribute.
     * @see com.eltator.eclipse.core.model.xml.testcase.AssertEnum
     * @see #isSetAssert()
     * @see #unsetAssert()
     * @see #setAssert(AssertEnum)
     */
    AssertEnum getAssert();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getAssert
     * <em>Assert</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Assert</em>' attribute.
     * @see com.eltator.eclipse.core.model.xml.testcase.AssertEnum
     * @see #isSetAssert()
     * @see #unsetAssert()
     * @see #getAssert()
     */
    void setAssert(AssertEnum value);


    /**
     * Unsets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getAssert
     * <em>Assert</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isSetAssert()
     * @see #getAssert()
     * @see #setAssert(AssertEnum)
     */
    void unsetAssert();


    /**
     * Returns whether the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getAssert
     * <em>Assert</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return whether the value of the '<em>Assert</em>' attribute is set.
     * @see #unsetAssert()
     * @see #getAssert()
     * @see #setAssert(AssertEnum)
     */
    boolean isSetAssert();


    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute. The
     * literals are from the enumeration {@link com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum}. <!--
     * begin-user-doc --> <p> If the meaning of the '<em>Type</em>' attribute isn't clear, there really should be more
     * of a description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> List of allowed type values.
     * <!-- end-model-doc -->
     *
     * @return the value of the '<em>Type</em>' attribute.
     * @see com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum
     * @see #isSetType()
     * @see #unsetType()
     * @see #setType(ExpectationTypeEnum)
     */
    ExpectationTypeEnum getType();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getType <em>Type</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Type</em>' attribute.
     * @see com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum
     * @see #isSetType()
     * @see #unsetType()
     * @see #getType()
     */
    void setType(ExpectationTypeEnum value);


    /**
     * Unsets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getType <em>Type</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isSetType()
     * @see #getType()
     * @see #setType(ExpectationTypeEnum)
     */
    void unsetType();


    /**
     * Returns whether the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getType
     * <em>Type</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return whether the value of the '<em>Type</em>' attribute is set.
     * @see #unsetType()
     * @see #getType()
     * @see #setType(ExpectationTypeEnum)
     */
    boolean isSetType();

} // Expectation
