package com.eltator.eclipse.core.model.xml.testcase;

import com.eltator.eclipse.core.model.xml.stub.Stub;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '
 * <em><b>Stubs</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Stub information. <!-- end-model-doc -->
 *
 */
public interface Stubs extends EObject {
    /**
     * Returns the value of the '<em><b>Stubs</b></em>' containment reference list. The list contents are of type
     * {@link com.eltator.eclipse.core.model.xml.stub.Stub}. <!-- begin-user-doc --> <p> If the meaning of the
     * '<em>Stubs</em>' containment reference list isn't clear, there really should be more of a description here... </p>
     * <!-- end-user-doc --> <!-- begin-model-doc --> Subprogram stubs. <!-- end-model-doc -->
     *
     * @return the value of the '<em>Stubs</em>' containment reference list.
     */
    EList<Stub> getStubs();

} // Stubs
