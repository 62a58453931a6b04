package com.eltator.eclipse.runner.connector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Edits and validates the parameters of the connections of one connector.
 */
public interface IConnectionParameterProvider {

	/**
	 * Lets the user edit the given connection; returns true if the values were applied.
	 */
	boolean provideParameters(IConnection connection);

	/**
	 * Returns the connector's additional control for the runner settings dialog, or null.
	 */
	Control getRunnerDialogControl(Composite parent, IConnection connection);

	/**
	 * Validates the given connection; an ERROR severity rejects it.
	 */
	IStatus validateConnection(IConnection connection);
}
