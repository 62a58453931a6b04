package com.eltator.eclipse.core.model.xml.result.util;

import com.eltator.eclipse.core.model.xml.result.CheckconditionResult;
import com.eltator.eclipse.core.model.xml.result.DocumentRoot;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.core.model.xml.result.ResultContainer;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.TestcaseResult;
import com.eltator.eclipse.core.model.xml.result.TestscenarioResult;
import com.eltator.eclipse.core.model.xml.result.TestsuiteProxy;
import com.eltator.eclipse.core.model.xml.result.TestsuiteResult;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ResultSwitch<T> {
	/**
	 * The cached model package
	 * 
	 * @generated
	 */
	protected static ResultPackage modelPackage;

	/**
	 * Creates an instance of the switch
	 * 
	 * @generated
	 */
	public ResultSwitch() {
		if (modelPackage == null) {
			modelPackage = ResultPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject)
					: doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// cases are the classifier ids of the result package
		switch (classifierID) {
			case 0: {
				CheckconditionResult checkconditionResult = (CheckconditionResult) theEObject;
				T result = caseCheckconditionResult(checkconditionResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				DocumentRoot documentRoot = (DocumentRoot) theEObject;
				T result = caseDocumentRoot(documentRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Result result = (Result) theEObject;
				T theResult = caseResult(result);
				if (theResult == null) theResult = defaultCase(theEObject);
				return theResult;
			}
			case 3: {
				ResultContainer resultContainer = (ResultContainer) theEObject;
				T result = caseResultContainer(resultContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				TestcaseResult testcaseResult = (TestcaseResult) theEObject;
				T result = caseTestcaseResult(testcaseResult);
				if (result == null) result = caseResultContainer(testcaseResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				TestscenarioResult testscenarioResult = (TestscenarioResult) theEObject;
				T result = caseTestscenarioResult(testscenarioResult);
				if (result == null) result = caseResultContainer(testscenarioResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				TestsuiteProxy testsuiteProxy = (TestsuiteProxy) theEObject;
				T result = caseTestsuiteProxy(testsuiteProxy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				TestsuiteResult testsuiteResult = (TestsuiteResult) theEObject;
				T result = caseTestsuiteResult(testsuiteResult);
				if (result == null) result = caseResultContainer(testsuiteResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Checkcondition Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Checkcondition Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCheckconditionResult(CheckconditionResult object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Document Root</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Document Root</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseResult(Result object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseResultContainer(ResultContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Testcase Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Testcase Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTestcaseResult(TestcaseResult object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Testscenario Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Testscenario Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTestscenarioResult(TestscenarioResult object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Testsuite Proxy</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Testsuite Proxy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTestsuiteProxy(TestsuiteProxy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Testsuite Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Testsuite Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTestsuiteResult(TestsuiteResult object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
