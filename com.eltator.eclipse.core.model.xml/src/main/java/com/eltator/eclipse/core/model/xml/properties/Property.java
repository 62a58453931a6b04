package com.eltator.eclipse.core.model.xml.properties;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Property': a value with a name and an optional type.
 */
public interface Property extends EObject {

	String getValue();

	void setValue(String value);

	/**
	 * The name is required (lower bound 1); value and type may be absent.
	 */
	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

} // Property
