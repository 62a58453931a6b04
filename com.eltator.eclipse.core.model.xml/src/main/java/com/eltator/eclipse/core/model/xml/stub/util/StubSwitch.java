/*
 * Dispatches on the type of a stub model object. Subclasses override caseArgument,
 * caseDocumentRoot or caseStub to compute a value, and doSwitch calls the one matching the
 * object's EClass, falling back to defaultCase. Every case method here returns null, so a switch
 * that overrides nothing yields null for any input.
 */
package com.eltator.eclipse.core.model.xml.stub.util;

import com.eltator.eclipse.core.model.xml.stub.Argument;
import com.eltator.eclipse.core.model.xml.stub.DocumentRoot;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 */
public class StubSwitch<T> {
	/**
	 * Shared by all instances and set to the stub package on first construction; doSwitch compares
	 * each class's container against it.
	 */
	protected static StubPackage modelPackage;

	public StubSwitch() {
		if (modelPackage == null) {
			modelPackage = StubPackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Classes from other packages climb only their first supertype until a class from the stub
		// package is found; if the chain ends first, the result comes from defaultCase.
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
			case StubPackage.ARGUMENT: {
				T result = caseArgument((Argument)theEObject);
				// A null from the case method means the case was not handled, so the object goes
				// to defaultCase.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case StubPackage.DOCUMENT_ROOT: {
				T result = caseDocumentRoot((DocumentRoot)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case StubPackage.STUB: {
				T result = caseStub((Stub)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseArgument(Argument object) {
		return null;
	}

	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	public T caseStub(Stub object) {
		return null;
	}

	public T defaultCase(EObject object) {
		return null;
	}

} //StubSwitch
