package com.eltator.eclipse.core.model.xml.testcase;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.PersistentData;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Checkcondition</b></em>
 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Data validation. <!-- end-model-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getMessage <em>Message</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getName <em>Name</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getRef <em>Ref</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getPersistentDataReference <em>Persistent Data Reference</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getVolatileDataReference <em>Volatile Data Reference</em>}</li>
 * </ul>
 * </p>
 *
 */
public interface Checkcondition extends EObject {
    /**
     * Returns the value of the '<em><b>Expression</b></em>' attribute. <!--
     * begin-user-doc --> <p> If the meaning of the '<em>Expression</em>' attribute isn't clear, there really should be
     * more of a description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> An EL expression for
     * interacting with the datum. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Expression</em>' attribute.
     * @see #setExpression(String)
     */
    String getExpression();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getExpression
     * <em>Expression</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Expression</em>' attribute.
     * @see #getExpression()
     */
    void setExpression(String value);


    /**
     * Returns the value of the '<em><b>Message</b></em>' attribute. <!-- begin-user-doc --> <p> If the meaning of the
     * '<em>Message</em>' attribute isn't clear, there really should be more of a description here... </p> <!--
     * end-user-doc --> <!-- begin-model-doc --> Notifications. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Message</em>' attribute.
     * @see #setMessage(String)
     */
    String getMessage();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getMessage
     * <em>Message</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Message</em>' attribute.
     * @see #getMessage()
     */
    void setMessage(String value);


    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute. <!--
     * begin-user-doc --> <p> If the meaning of the '<em>Name</em>' attribute isn't clear, there really should be more
     * of a description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Name. <!--
     * end-model-doc -->
     *
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     */
    String getName();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getName
     * <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     */
    void setName(String value);


    /**
     * Returns the value of the '<em><b>Ref</b></em>' attribute. <!-- begin-user-doc --> <p> If the meaning of the
     * '<em>Ref</em>' attribute isn't clear, there really should be more of a description here... </p> <!-- end-user-doc
     * --> <!-- begin-model-doc --> UUID reference to the {@link Argument}. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Ref</em>' attribute.
     * @see #setRef(String)
     */
    String getRef();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getRef
     * <em>Ref</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Ref</em>' attribute.
     * @see #getRef()
     */
    void setRef(String value);


    /**
     * Returns the value of the '<em><b>Persistent Data Reference</b></em>' reference. <!-- begin-user-doc --> <p> If
     * the meaning of the '<em>Persistent Data Reference</em>' reference isn't clear, there really should be more of a
     * description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Reference to the persistent business
     * data that some of this row's assertions are testing. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Persistent Data Reference</em>' reference.
     * @see #setPersistentDataReference(PersistentData)
     */
    PersistentData getPersistentDataReference();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getPersistentDataReference <em>Persistent Data Reference</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Persistent Data Reference</em>' reference.
     * @see #getPersistentDataReference()
     */
    void setPersistentDataReference(PersistentData value);


    /**
     * Returns the value of the '<em><b>Volatile Data Reference</b></em>' reference. <!-- begin-user-doc --> <p> If the
     * meaning of the '<em>Volatile Data Reference</em>' reference isn't clear, there really should be more of a
     * description here... </p> <!-- end-user-doc --> <!-- begin-model-doc --> Test input or output data.
     * <!-- end-model-doc -->
     *
     * @return the value of the '<em>Volatile Data Reference</em>' reference.
     * @see #setVolatileDataReference(Data)
     */
    Data getVolatileDataReference();


    /**
     * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getVolatileDataReference <em>Volatile Data Reference</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Volatile Data Reference</em>' reference.
     * @see #getVolatileDataReference()
     */
    void setVolatileDataReference(Data value);
}
