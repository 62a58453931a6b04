/*
 * Sends a model object to a type-specific case method. doSwitch climbs the first-supertype chain
 * of the object's class until it reaches a class owned by the testsuite package, then switches on
 * that class's classifier ID. Each case method returns null to mean "not handled", which passes
 * the call on to defaultCase. Subclasses override only the cases they need, with T as their result
 * type.
 */
package com.eltator.eclipse.core.model.xml.testsuite.util;

import com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 */
public class TestsuiteSwitch<T> {
	/**
	 * Shared by all instances and set by the first constructor call, so the containment check in
	 * doSwitch always has a package to compare against.
	 */
	protected static TestsuitePackage modelPackage;

	public TestsuiteSwitch() {
		if (modelPackage == null) {
			modelPackage = TestsuitePackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			// Only the first supertype is followed; a foreign class with no supertypes ends in
			// defaultCase.
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case TestsuitePackage.DOCUMENT_ROOT: {
				DocumentRoot documentRoot = (DocumentRoot)theEObject;
				T result = caseDocumentRoot(documentRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TestsuitePackage.TESTSUITE: {
				Testsuite testsuite = (Testsuite)theEObject;
				T result = caseTestsuite(testsuite);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	public T caseTestsuite(Testsuite object) {
		return null;
	}

	public T defaultCase(EObject object) {
		return null;
	}

} //TestsuiteSwitch
