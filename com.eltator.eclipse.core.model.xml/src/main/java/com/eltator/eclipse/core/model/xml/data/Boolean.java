package com.eltator.eclipse.core.model.xml.data;

/**
 * A representation of the model object 'Boolean'.
 */
public interface Boolean extends Atomic {

	/**
	 * Written as java.lang.Boolean because this interface's own name hides the standard type.
	 */
	java.lang.Boolean getValue();

	void setValue(java.lang.Boolean value);

	java.lang.Boolean getEffectiveValue();

} // Boolean
