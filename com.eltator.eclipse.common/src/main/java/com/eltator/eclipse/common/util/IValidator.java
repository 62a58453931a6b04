package com.eltator.eclipse.common.util;

import org.eclipse.core.runtime.IStatus;

/**
 * The interface that is required for performing validation of text within a page.
 */
public interface IValidator {

	/**
	 * The validation algorithm. 
	 */
	public IStatus validate();
}
