package com.eltator.eclipse.runner.connector;

import com.eltator.eclipse.runner.EltatorRunnerPlugin;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The base class for different connector providers. This class may be used by the different connections
 * to do different utility tasks. It offers a default implementation to display the connection settings. 
 */
public class ConnectionParameterProvider implements IConnectionParameterProvider {
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.runner.connector.ConnectionParameterProvider.";
	
	
	/**
	 * MessageFormat runs only when substitutes are passed, so strings fetched without arguments
	 * keep their quotes and braces as written.
	 */
	private static String getClassString(String key, Object... substitutes) {
		String translation = EltatorRunnerPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}
	

	@Override
	public boolean provideParameters(IConnection connection) {
		// Each call builds a fresh dialog. The connection must be set before open, since the
		// dialog area reads the working copy made by setConnection.
		ConnectionTitleAreaDialog dialog = getDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		dialog.setProvider(this);
		dialog.setConnection(connection);
		
		int result = dialog.open();
		if (result == TitleAreaDialog.OK) {
			// Edits reach the connection only on OK; on cancel the working copy is dropped and the
			// connection is left as it was.
			dialog.applyValues();
			return true;
		}
		
		return false;
	}
	

	/**
	 * This method creates the dialog which is used to display the connection parameters. This is the dialog
	 * which a user sees when creating a new connection or when editing it. If you wish a different dialog 
	 * implementation, you can overwrite this method.
	 * @param shell the shell which is used to create the dialog
	 * @return the dialog which is used for handling the connection settings
	 */
	protected ConnectionTitleAreaDialog getDialog(Shell shell) {
		return new ConnectionTitleAreaDialog(shell);
	}

	
	@Override
	public Control getRunnerDialogControl(Composite parent, IConnection connection) {
		// the default implementation doesn't contain any extra information here 
		return null;
	}

	
	@Override
	public IStatus validateConnection(IConnection connection) {
		IStatus status = Status.OK_STATUS;
		
		// Each check merges its error instead of returning early, so one call can report all three
		// problems together.
		if (connection.getConnectorId() == null || connection.getConnectorId().isEmpty()) {
			status = merge(status, new Status(IStatus.ERROR, "com.eltator.eclipse.runner",
					getClassString("validation.connectorId")));
		}
		
		if (connection.getName() == null || connection.getName().isEmpty()) {
			status = merge(status, new Status(IStatus.ERROR, "com.eltator.eclipse.runner",
					getClassString("validation.name")));
		}
		
		if (connection.getProject() == null) {
			status = merge(status, new Status(IStatus.ERROR, "com.eltator.eclipse.runner",
					getClassString("validation.project")));
		}
				
		return status;
	}
	

	/**
	 * This method merges the two different status and returns the new merged status. Note that 
	 * this method makes sure that an appropriate multi status is returned.
	 * @param status the first status
	 * @param otherStatus the other status which should get added
	 * @return the merged status
	 */
	protected IStatus merge(IStatus status, IStatus otherStatus) {
		// An OK status is dropped rather than wrapped, so a single error comes back as itself.
		// When both are errors, the result takes the first status's plugin and message. With
		// connector id and name both missing, the merged message is the connector id text, and
		// that is what the dialog shows. A third error wraps the earlier result again.
		if (status.isOK()) {
			return otherStatus;
		} else if (otherStatus.isOK()) {
			return status;
		}
		
		MultiStatus multiStatus = new MultiStatus(status.getPlugin(), IStatus.OK, status.getMessage(), null);
		multiStatus.merge(status);
		multiStatus.merge(otherStatus);
		
		return multiStatus;
	}
}
