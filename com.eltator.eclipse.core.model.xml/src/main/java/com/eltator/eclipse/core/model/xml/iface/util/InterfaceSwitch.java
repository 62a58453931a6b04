/*
 * Dispatches a model object to a type-specific case method chosen from its metaclass, falling back
 * to defaultCase. Objects whose class belongs to the interface package are routed by classifier
 * id; classes from other packages are followed up their first supertype until a class of this
 * package is found or none remains. Subclasses override the case methods, and any that return null
 * pass control to the next more general case.
 */
package com.eltator.eclipse.core.model.xml.iface.util;

import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.DocumentRoot;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.iface.Interfacestructure;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 */
public class InterfaceSwitch<T> {
	/**
	 * Static and set by the first constructor call, then shared by every instance.
	 */
	protected static InterfacePackage modelPackage;

	public InterfaceSwitch() {
		if (modelPackage == null) {
			modelPackage = InterfacePackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Only the first supertype is followed: a class from another package whose first supertype
		// is Interface reaches caseInterface, but one listing Interface second reaches
		// defaultCase.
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
			case InterfacePackage.ARGUMENT: {
				Argument argument = (Argument)theEObject;
				T result = caseArgument(argument);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case InterfacePackage.BASE_TYPE_EXTENSION: {
				BaseTypeExtension baseTypeExtension = (BaseTypeExtension)theEObject;
				T result = caseBaseTypeExtension(baseTypeExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case InterfacePackage.DOCUMENT_ROOT: {
				DocumentRoot documentRoot = (DocumentRoot)theEObject;
				T result = caseDocumentRoot(documentRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case InterfacePackage.INTERFACE: {
				Interface interface_ = (Interface)theEObject;
				T result = caseInterface(interface_);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case InterfacePackage.INTERFACESTRUCTURE: {
				Interfacestructure interfacestructure = (Interfacestructure)theEObject;
				T result = caseInterfacestructure(interfacestructure);
				// Interfacestructure has Listructure as supertype, so a null from
				// caseInterfacestructure falls back to caseListructure before defaultCase.
				if (result == null) result = caseListructure(interfacestructure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any other classifier id goes straight to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	public T caseArgument(Argument object) {
		return null;
	}

	public T caseBaseTypeExtension(BaseTypeExtension object) {
		return null;
	}

	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	public T caseInterface(Interface object) {
		return null;
	}

	public T caseInterfacestructure(Interfacestructure object) {
		return null;
	}

	public T caseListructure(Listructure object) {
		return null;
	}

	public T defaultCase(EObject object) {
		return null;
	}

} //InterfaceSwitch
