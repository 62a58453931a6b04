package com.eltator.eclipse.runner.connector;

import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.runner.EltatorRunnerPlugin;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.osgi.service.prefs.BackingStoreException;

/**
 * The base dialog for the connections. This dialog may be used as the base dialog for a connection
 * and displays the general connection information. Each connector implementation should create a 
 * new dialog and use this dialog as the base to display the connection information. This 
 * dialog also creates the working copy of the given connection, which may be used to display the 
 * parameters. So to avoid a work copy of the connection parameters, use the parameters of the returned
 * working copy.
 * 
 * <p>
 * <b>Note:</b> When overwriting this class, make sure that all getters and setters are properly used,
 * so using the parent class doesn't break.
 * </p>
 */
public class ConnectionTitleAreaDialog extends TitleAreaDialog {
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.runner.connector.ConnectionTitleAreaDialog.";
	
	/**
	 * The connection passed in, left untouched until applyValues.
	 */
	private IConnection connection;
	/**
	 * The clone all widgets edit, so a cancel discards changes.
	 */
	private IConnection workingCopy;
	private IConnectionParameterProvider provider;
	/**
	 * The name at setConnection time, used to skip the duplicate check when the name is unchanged.
	 */
	private String originalName;

	
	
	/**
	 * The listener which is used to track the changes in a text parameter.
	 */
	protected class TextParameterListener implements ModifyListener {
		private final String parameterKey;
		
		public TextParameterListener(String parameterKey) {
			this.parameterKey = parameterKey;
		}

		public void modifyText(ModifyEvent e) {
			// Assumes the listener is attached to a Text widget.
			String text = ((Text) e.widget).getText();
			// A cleared field removes the key rather than storing an empty string, so the
			// get*Parameter methods fall back to their defaults.
			if (text.isEmpty()) {
				getWorkingCopy().getParameters().remove(parameterKey);
			} else {
				getWorkingCopy().getParameters().put(parameterKey, text);
			}
		}
	}
	
		
	private static String getClassString(String key, Object... substitutes) {
		String translation = EltatorRunnerPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}
	

	/**
	 * This constructor creates a new connection dialog with the given parent shell.
	 * @param parentShell the shell which should be the parent of this dialog
	 */
	public ConnectionTitleAreaDialog(Shell parentShell) {
		super(parentShell);
	}
	

	/**
	 * This method handles the creation of the general settings area. It automatically creates a title area
	 * and uses the value from the current connection to display them. The general connection settings
	 * contain the name and the description of the connection. If you wish to create a more specific
	 * dialog, you should overwrite this method and create the new components. To use this area in your
	 * sub class, you can call the super method.
	 * @param parent the parent to which all user interface components are attached to
	 * @return a control which contains the general connection information
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayoutData(GridDataCreator.fill());
		body.setLayout(new GridLayout());
		
		
		// group declaration
		Group nameGroup = new Group(body, SWT.NONE);
		nameGroup.setLayoutData(GridDataCreator.horizontalFill());
		// Two columns, so each label sits left of its text field.
		nameGroup.setLayout(new GridLayout(2, false));
		nameGroup.setText(getClassString("connectionGroup"));
		
		
		Label nameLabel = new Label(nameGroup, SWT.NONE);
		nameLabel.setLayoutData(GridDataCreator.normal());
		nameLabel.setText(getClassString("connectionName"));
		
		final Text nameText = new Text(nameGroup, SWT.BORDER);
		nameText.setLayoutData(GridDataCreator.horizontalFill());
		// The null check is needed because SWT's Text.setText rejects null.
		if (getWorkingCopy().getName() != null) {
			nameText.setText(getWorkingCopy().getName());
		}
		// Added after the initial setText, so filling the field does not write the value back.
		nameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String name = nameText.getText();
				// An empty field becomes null, so validation treats it as a missing name.
				getWorkingCopy().setName(name.isEmpty() ? null : name);
			}
		});
		
		
		Label descriptionLabel = new Label(nameGroup, SWT.NONE);
		descriptionLabel.setLayoutData(GridDataCreator.normal());
		descriptionLabel.setText(getClassString("connectionDescription"));
		
		final Text descriptionText = new Text(nameGroup, SWT.BORDER);
		descriptionText.setLayoutData(GridDataCreator.horizontalFill());
		if (getWorkingCopy().getDescription() != null) {
			descriptionText.setText(getWorkingCopy().getDescription());
		}
		descriptionText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String description = descriptionText.getText();
				getWorkingCopy().setDescription(description.isEmpty() ? null : description);
			}
		});
		
		
		return body;
	}
	
	
	@Override
	public void create() {
		// The title area exists only after super.create, so title and message must be set
		// afterwards.
		super.create();
		
		setTitle(getClassString("title"));
		setMessage(getClassString("message"));
	}
	

	@Override
	protected void okPressed() {
		if (getProvider() != null) {
			// An invalid connection keeps the dialog open with the error shown in the title area.
			if (!validate(getProvider(), getWorkingCopy())) {
				return;
			}
		}
		
		String name = getWorkingCopy().getName();
		// Checks only a new connection or a renamed one, so an unchanged name is not matched
		// against its own stored entry.
		if (originalName == null || !originalName.equals(name)) {
			try {
				// Looks up the project of the connection passed in, not the working copy's. The
				// name match is case-sensitive.
				List<IConnection> connections = ConnectionManager.getInstance().getConnections(getConnection().getProject());
				for (IConnection connection : connections) {
					if (name.equals(connection.getName())) {
						setMessage(getClassString("error.duplicateName"), IMessageProvider.ERROR);
						// A duplicate keeps the dialog open.
						return;
					}
				}				
			} catch (BackingStoreException e) {
				// If the stored connections cannot be read, the error is only logged and the
				// dialog still closes with OK.
				EltatorSettings.INSTANCE.getLogger().log(e, this);
			}
		}
		
		super.okPressed();
	}
	
	
	/**
	 * This method runs a general validation for the given connection by using the given provider. If
	 * a validation error is found, this method automatically resets the title area according to the found
	 * error and also returns false. If no validation error is found, it returns true.
	 * @param provider the provider which is used for the validation
	 * @param connection the connection which should be validated
	 * @return true if no validation error where found, otherwise false
	 */
	protected boolean validate(IConnectionParameterProvider provider, IConnection connection) {
		IStatus status = provider.validateConnection(connection);
		
		// Only ERROR severity blocks; warnings and infos pass.
		if (status.getSeverity() == IStatus.ERROR) {
			setMessage(status.getMessage(), IMessageProvider.ERROR);
			return false;
		}
		
		return true;
	}
	

	/**
	 * This method updates the main connection with the changed values. The value are completely copied from
	 * the working copy.
	 */
	public void applyValues() {
		// Overwrites the connection with all values of the working copy.
		connection.copyValues(workingCopy);
	}
	

	/**
	 * Sets the given connection as the current connection for this dialog. This method also automatically creates
	 * a working copy of this connection and remembers the current connection name to avoid duplicated names.
	 * @param connection the connection which should get used for this dialog
	 */
	public void setConnection(IConnection connection) {
		this.connection = connection;
		// Must run before the dialog is opened, because createDialogArea and the listeners use the
		// working copy.
		this.workingCopy = connection.clone();
		originalName = connection.getName();
	}

	
	/**
	 * Returns the connection which is currently used for this dialog.
	 * @return the connection which is currently used for this dialog
	 */
	public IConnection getConnection() {
		return connection;
	}


	/**
	 * Returns the provider which should be used for this dialog.
	 * @return the provider which should be used for this dialog
	 */
	public IConnectionParameterProvider getProvider() {
		return provider;
	}


	/**
	 * Sets the provider which is used for this dialog.
	 * @param provider the provider which should be used
	 */
	public void setProvider(IConnectionParameterProvider provider) {
		this.provider = provider;
	}


	/**
	 * Returns the working copy which is used to handle the changes of the parameters.
	 * @return the working copy which is used to handle the changes of the parameters
	 */
	protected IConnection getWorkingCopy() {
		return workingCopy;
	}
	
	
	/**
	 * Returns the string which has the given parameter key as the key for the current working parameters. If no parameter
	 * with the given key was found, then the specified default value is used.
	 * @param parameterKey the parameter which should be used
	 * @param defaultValue the default used value if no parameter with the given key was found
	 * @return the string which has the given key as the key for the current working parameters
	 */
	protected String getStringParameter(String parameterKey, String defaultValue) {
		// Checks for the key, so a key stored with a null value returns null, not the default.
		if (getWorkingCopy().getParameters().containsKey(parameterKey)) {
			return getWorkingCopy().getParameters().get(parameterKey);
		}
		
		return defaultValue;
	}
	
	
	/**
	 * Returns the integer which has the given parameter key as the key for the current working parameters. If no parameter
	 * with the given key was found or it can't be parsed, then the specified default value is used.
	 * @param parameterKey the parameter which should be used
	 * @param defaultValue the default used value if no parameter with the given key was found
	 * @return the integer which has the given key as the key for the current working parameters
	 */
	protected int getIntParameter(String parameterKey, int defaultValue) {
		if (getWorkingCopy().getParameters().containsKey(parameterKey)) {
			try {
				// An unparsable value such as "80a" is logged and the default is returned.
				return Integer.parseInt(getWorkingCopy().getParameters().get(parameterKey));
			} catch (NumberFormatException e) {
				EltatorSettings.INSTANCE.getLogger().log(e, this);
			}
		}
		
		return defaultValue;
	}
	
	
	/**
	 * Returns the boolean which has the given parameter key as the key for the current working parameters. If no parameter
	 * with the given key was found, then the specified default value is used.
	 * @param parameterKey the parameter which should be used
	 * @param defaultValue the default used value if no parameter with the given key was found
	 * @return the boolean which has the given key as the key for the current working parameters
	 */
	protected boolean getBooleanParameter(String parameterKey, boolean defaultValue) {
		if (getWorkingCopy().getParameters().containsKey(parameterKey)) {
			// A present value other than "true" in any case gives false, not the default; "yes"
			// yields false.
			return Boolean.parseBoolean(getWorkingCopy().getParameters().get(parameterKey));
		}
		
		return defaultValue;
	}
}
