package com.eltator.eclipse.core.model.xml.testscenario;

import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Testcases</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.testscenario.Testcases#getTestcases <em>Testcases</em>}</li>
 * </ul>
 *
 * @see com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage#getTestcases()
 * @generated
 */
public interface Testcases extends EObject {
	/**
	 * Returns the value of the '<em><b>Testcases</b></em>' containment reference list.
	 * The list contents are of type {@link com.eltator.eclipse.core.model.xml.testcase.Testcase}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Testcases</em>' containment reference list.
	 * @see com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage#getTestcases_Testcases()
	 * @generated
	 */
	EList<Testcase> getTestcases();

} // Testcases
