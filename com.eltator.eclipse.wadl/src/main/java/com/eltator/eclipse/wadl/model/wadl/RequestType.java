package com.eltator.eclipse.wadl.model.wadl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Request Type'.
 */
public interface RequestType extends EObject {

	/**
	 * Live containment lists; the request params and representations belong to this element.
	 */
	EList<ParamType> getParam();

	EList<RepresentationType> getRepresentation();

} // RequestType
