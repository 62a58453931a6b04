/*
 * Dispatches on the class of a properties-model object. doSwitch finds the nearest class from this
 * package and calls the matching case method, falling back to defaultCase when that method returns
 * null or when no such class exists. Subclasses override the case methods to return a non-null
 * result for the types they handle.
 */
package com.eltator.eclipse.core.model.xml.properties.util;

import com.eltator.eclipse.core.model.xml.properties.DocumentRoot;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.properties.Property;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The Switch for the model's inheritance hierarchy: calls the caseXXX method for the class of an object.
 */
public class PropertiesSwitch<T> {
	/**
	 * Shared by all instances and filled by the first constructor call.
	 */
	protected static PropertiesPackage modelPackage;

	public PropertiesSwitch() {
		if (modelPackage == null) {
			modelPackage = PropertiesPackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// A class from another package is walked up through its first supertype until a class of
		// this package is found. A class with no supertypes ends in defaultCase.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case PropertiesPackage.DOCUMENT_ROOT: {
			DocumentRoot documentRoot = (DocumentRoot) theEObject;
			T result = caseDocumentRoot(documentRoot);
			// A null from the case method means the object was not handled, so defaultCase decides
			// the result.
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case PropertiesPackage.PROPERTIES: {
			Properties properties = (Properties) theEObject;
			T result = caseProperties(properties);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case PropertiesPackage.PROPERTY: {
			Property property = (Property) theEObject;
			T result = caseProperty(property);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	public T caseProperties(Properties object) {
		return null;
	}

	public T caseProperty(Property object) {
		return null;
	}

	public T defaultCase(EObject object) {
		return null;
	}

} //PropertiesSwitch
