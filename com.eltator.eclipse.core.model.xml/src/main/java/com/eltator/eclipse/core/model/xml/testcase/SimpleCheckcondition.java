package com.eltator.eclipse.core.model.xml.testcase;

/**
 * A representation of the model object '
 * <em><b>Simple Checkcondition</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Simple data validation. <!-- end-model-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition#getExpectation <em>Expectation</em>}</li>
 * </ul>
 * </p>
 *
 */
public interface SimpleCheckcondition extends Checkcondition {
    /**
     * Returns the value of the '<em><b>Expectation</b></em>' containment reference. <!-- begin-user-doc --> <p> If the
     * meaning of the '<em>Expectation</em>' containment reference isn't clear, there really should be more of a
     * description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Each row is one comparison assertion.
     * <!-- end-model-doc -->
     *
     * @return the value of the '<em>Expectation</em>' containment reference.
     * @see #setExpectation(Expectation)
     */
    Expectation getExpectation();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition#getExpectation
     * <em>Expectation</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Expectation</em>' containment reference.
     * @see #getExpectation()
     */
    void setExpectation(Expectation value);

} // SimpleCheckcondition
