package com.eltator.eclipse.wadl.model.wadl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Response Type'.
 */
public interface ResponseType extends EObject {

	/**
	 * Live containment list of this response's representations.
	 */
	EList<RepresentationType> getRepresentation();

} // ResponseType
