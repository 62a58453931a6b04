/*
 * Dispatches on an object's EClass to a per-type case method and returns its result, falling back
 * to defaultCase. doSwitch(EObject) takes the object's class; if that class belongs to
 * ArchivePackage, its classifier ID picks the case, otherwise the search climbs to the first
 * supertype until a package class is found or none remain. Subclasses override caseArchive,
 * caseDocumentRoot or defaultCase; the base versions all return null.
 */
package com.eltator.eclipse.core.model.xml.archive.util;

import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.archive.ArchivePackage;
import com.eltator.eclipse.core.model.xml.archive.DocumentRoot;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 */
public class ArchiveSwitch<T> {
	/**
	 * Static and shared by all instances; filled in by the first constructor call.
	 */
	protected static ArchivePackage modelPackage;

	public ArchiveSwitch() {
		if (modelPackage == null) {
			modelPackage = ArchivePackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			// Only the first supertype is followed; a class with no supertypes ends in
			// defaultCase.
			return eSuperTypes.isEmpty() ? defaultCase(theEObject)
					: doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case ArchivePackage.ARCHIVE: {
				T result = caseArchive((Archive) theEObject);
				// A null from a case means it was not handled, so defaultCase decides the result.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArchivePackage.DOCUMENT_ROOT: {
				T result = caseDocumentRoot((DocumentRoot) theEObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}

	public T caseArchive(Archive object) {
		return null;
	}

	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	public T defaultCase(EObject object) {
		return null;
	}

}
