package com.eltator.eclipse.wadl.model.wadl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Method Type'.
 */
public interface MethodType extends EObject {

	RequestType getRequest();

	void setRequest(RequestType value);

	EList<ResponseType> getResponse();

	String getId();

	void setId(String value);

	/**
	 * The method name: an {@link HTTPMethods} literal or any other NMTOKEN as String.
	 */
	Object getName();

	/**
	 * Accepts an HTTPMethods literal or a String; any other type is stored as given.
	 */
	void setName(Object value);

} // MethodType
