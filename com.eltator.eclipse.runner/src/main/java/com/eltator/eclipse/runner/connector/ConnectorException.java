package com.eltator.eclipse.runner.connector;

import com.eltator.eclipse.runner.EltatorRunnerException;

/**
 * Thrown by a connector when running fails.
 */
public class ConnectorException extends EltatorRunnerException {

	private static final long serialVersionUID = 1L;

	/**
	 * When the exception happened, relative to the call of the system under test.
	 */
	public enum ExceptionTime { BEFORE, DURING, AFTER }

	/**
	 * Stays null unless setExceptionTime sets it.
	 */
	private ExceptionTime exceptionTime;

	public ConnectorException(String message) {
		super(message);
	}

	public ConnectorException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Sets the time of the given exception and returns it.
	 */
	public static <T extends ConnectorException> T setExceptionTime(T e, ExceptionTime time) {
		((ConnectorException) e).exceptionTime = time;
		// Returns the same instance, typed as T, so the time can be set inside a throw expression
		// without losing the subclass type.
		return e;
	}
}
