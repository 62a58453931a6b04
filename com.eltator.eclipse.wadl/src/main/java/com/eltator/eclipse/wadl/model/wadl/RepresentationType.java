package com.eltator.eclipse.wadl.model.wadl;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Representation Type'.
 */
public interface RepresentationType extends EObject {

	/**
	 * The media type string as read, for example application/json.
	 */
	String getMediaType();

	void setMediaType(String value);

} // RepresentationType
