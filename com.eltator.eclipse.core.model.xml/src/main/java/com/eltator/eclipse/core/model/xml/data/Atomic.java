package com.eltator.eclipse.core.model.xml.data;

/**
 * A representation of the model object 'Atomic'.
 */
public interface Atomic extends Data {

	/**
	 * Subtypes narrow these Object getters to their own value type, as Number does with
	 * BigDecimal.
	 */
	Object getValue();

	Object getEffectiveValue();

	Object getInitialValue();

	Object getFixedValue();

	Object getInputValue();

	Object getOutputValue();

} // Atomic
