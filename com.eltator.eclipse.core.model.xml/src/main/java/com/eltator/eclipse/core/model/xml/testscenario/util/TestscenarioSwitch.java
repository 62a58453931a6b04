/*
 * Dispatches an object to the case method for its class in the test scenario model. Subclasses
 * override the case methods they need and defaultCase for everything else.
 */
package com.eltator.eclipse.core.model.xml.testscenario.util;

import com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testscenario.Testcases;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 */
public class TestscenarioSwitch<T> {
	/**
	 * Shared across instances and filled by the first constructor call.
	 */
	protected static TestscenarioPackage modelPackage;

	public TestscenarioSwitch() {
		if (modelPackage == null) {
			modelPackage = TestscenarioPackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// A class from another package is climbed through its first supertype only, until one
		// belongs to this package. A class with no supertypes goes straight to defaultCase.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case TestscenarioPackage.DOCUMENT_ROOT: {
				DocumentRoot documentRoot = (DocumentRoot)theEObject;
				T result = caseDocumentRoot(documentRoot);
				// A null from the case method means unhandled, so defaultCase decides the result.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TestscenarioPackage.TESTCASES: {
				Testcases testcases = (Testcases)theEObject;
				T result = caseTestcases(testcases);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TestscenarioPackage.TESTSCENARIO: {
				Testscenario testscenario = (Testscenario)theEObject;
				T result = caseTestscenario(testscenario);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	public T caseTestcases(Testcases object) {
		return null;
	}

	public T caseTestscenario(Testscenario object) {
		return null;
	}

	public T defaultCase(EObject object) {
		return null;
	}

} //TestscenarioSwitch
