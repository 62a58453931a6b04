package com.eltator.eclipse.core.model.xml.data;

import java.math.BigDecimal;

/**
 * A representation of the model object 'Number'.
 */
public interface Number extends Atomic {

	/**
	 * BigDecimal keeps decimal values exact. This override narrows Atomic's Object return type.
	 */
	BigDecimal getValue();

	void setValue(BigDecimal value);

	BigDecimal getEffectiveValue();

} // Number
