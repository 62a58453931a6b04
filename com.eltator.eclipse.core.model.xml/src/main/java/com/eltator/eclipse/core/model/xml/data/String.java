package com.eltator.eclipse.core.model.xml.data;

/**
 * A representation of the model object 'String'.
 */
public interface String extends Atomic {

	/**
	 * Written as java.lang.String because this interface is itself named String.
	 */
	java.lang.String getValue();

	void setValue(java.lang.String value);

	java.lang.String getEffectiveValue();

} // String
