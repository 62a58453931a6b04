/*
 * Edits a RunnerInformation for one project in a modal dialog. create() loads the settings from
 * the project preferences (unless setInformation supplied an object first) and reads the repeat
 * flag from a persistent project property, and then the superclass builds the widgets through
 * createDialogArea. Each widget listener writes directly into the shared information object, and
 * picking a connection swaps in a settings control and a parameter provider from that connection's
 * connector. okPressed needs a connection that the provider does not reject, and callers read the
 * result through getInformation.
 */
package com.eltator.eclipse.runner;

import com.eltator.eclipse.common.license.License;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.UtilityFunctions;
import com.eltator.eclipse.runner.connector.ConnectionManager;
import com.eltator.eclipse.runner.connector.ConnectorExtensionPointInformation;
import com.eltator.eclipse.runner.connector.IConnection;
import com.eltator.eclipse.runner.connector.IConnectionParameterProvider;

import java.text.MessageFormat;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.osgi.service.prefs.BackingStoreException;

public class RunnerSettingsDialog extends TitleAreaDialog {
	
	/**
	 * Joined with a short key to look up translated strings through the runner plugin's resource
	 * locator.
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.runner.RunnerSettingsDialog.";
	
	/**
	 * Shared by every widget listener; it stays null until setInformation or create assigns it.
	 */
	private RunnerInformation information;
	
	private final IProject project;
	
	/**
	 * Settings control from the current connection's parameter provider; it is disposed and
	 * replaced on each connection change and may be null when the provider returns none.
	 */
	private Control additionalSettingsControl;
	
	/**
	 * Set by the connection selection listener; okPressed calls it, so a connection must have been
	 * selected through the viewer before OK.
	 */
	private IConnectionParameterProvider parameterProvider;
	
	/**
	 * Filler value captured at create time, so unchecking and then rechecking the fill box brings
	 * back the loaded value instead of losing it.
	 */
	private String initialFiller;
	
	/**
	 * Dialog-local on/off flag for repetition, kept apart from the repeat count stored in
	 * information.
	 */
	private boolean repeat;

	/**
	 * Translates the given key for the current class
	 */
	private static String getClassString(String key, Object... substitutes) {
		// MessageFormat runs only when substitutes are given, so keys without arguments come back
		// exactly as stored; for example the repeat tooltip passes the repeat count to fill its
		// placeholder.
		String translation = EltatorRunnerPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}

	public RunnerSettingsDialog(Shell parentShell, IProject project) {
		super(parentShell);
		this.project = project;
	}
	
	@Override
	public void create() {
		try {
			// Only loads from the project preferences when no information was supplied before
			// create.
			if (information == null) {
				information = new RunnerInformation();
				information.loadFromProjectPreferences(project);
			}
			// A property that was never set reads as null, which Boolean.valueOf turns into false.
			repeat = Boolean.valueOf(project.getPersistentProperty(new QualifiedName(
					EltatorRunnerPlugin.PLUGIN_ID, EltatorRunnerPlugin.REPEAT_PROPERTY
					)));
		}
		catch (CoreException e) {
			// Failures are only logged; the information object already exists before loading, so
			// the filler read below still works with whatever values were loaded.
			EltatorSettings.INSTANCE.getLogger().log(e, this);
		}
		catch (BackingStoreException e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
		}
		initialFiller = information.filler;
		// The superclass builds the shell and calls createDialogArea, so information and
		// initialFiller must be ready first, and the title calls below need the title area it
		// creates.
		super.create();
		setTitle(getClassString("title"));
		setMessage(getClassString("message"));
		final ImageDescriptor titleImageDescriptor = ExtendedImageRegistry.INSTANCE.getImageDescriptor(
				EltatorRunnerPlugin.INSTANCE.getImage("RunnerSettingsDialog"));
		// The image belongs to this dialog and is destroyed through its descriptor when the shell
		// is disposed, which frees the SWT resource.
		final Image titleImage = (Image) titleImageDescriptor.createResource(getShell().getDisplay());
		setTitleImage(titleImage);
		getShell().addDisposeListener(new DisposeListener() {
			
			@Override
			public void widgetDisposed(final DisposeEvent e) {
				titleImageDescriptor.destroyResource(titleImage);
			}
		});
		
		// Are we licensed?
		if (License.getInstance().daysLeft() < 0) {
			// Runs after super.create because the OK button exists only from then on; a negative
			// number of days left disables it.
			setMessage(getClassString("invalidlicense"), IMessageProvider.ERROR);
			Button okButton = getButton(Dialog.OK);
			okButton.setEnabled(false);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite outerBody = (Composite) super.createDialogArea(parent);
		final Composite body = new Composite(outerBody, SWT.NONE);
		body.setLayoutData(GridDataCreator.horizontalFill());
		// Two equal columns: the connection group and the connector's control span both, while the
		// execution and options groups sit side by side.
		body.setLayout(new GridLayout(2, true));

		Group connectionGroup = new Group(body, SWT.NONE);
		connectionGroup.setLayoutData(
				GridDataCreator.horizontalSpan(GridDataCreator.horizontalFill(), 2));
		connectionGroup.setLayout(new FillLayout());
		connectionGroup.setText(getClassString("connection"));
		final ComboViewer connectionViewer = new ComboViewer(connectionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		connectionViewer.setContentProvider(ArrayContentProvider.getInstance());
		connectionViewer.setLabelProvider(new LabelProvider() {
			
			@Override
			public String getText(Object element) {
				IConnection connection = (IConnection) element;
				String name = connection.getName();
				String description = connection.getDescription();
				if (description != null && !description.isEmpty()) {
					// The description is cut to 50 characters and combined with the name through
					// the translated connectionDisplay pattern.
					return getClassString("connectionDisplay", name, UtilityFunctions.truncate(description, 50));
				}
				else {
					return connection.getName();
				}
			}
		});
		// The default comparator sorts the connections by their label text.
		connectionViewer.setComparator(new ViewerComparator());
		connectionViewer.addPostSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The combo is read-only, so the first element is the single chosen connection.
				information.connection = (IConnection)
						((IStructuredSelection) event.getSelection()).getFirstElement();

				if (additionalSettingsControl != null) {
					// The old connector control is removed before the new provider adds its own to
					// the body.
					additionalSettingsControl.dispose();
				}
				ConnectorExtensionPointInformation connectorInformation =
						ConnectorExtensionPointInformation.getInformation(
								information.connection.getConnectorId()
								);
				// A fresh provider for each selection, so okPressed validates with the provider
				// that belongs to the current connection.
				parameterProvider = connectorInformation.createParameterProvider();
				additionalSettingsControl = parameterProvider.getRunnerDialogControl(body,
						information.connection);
				if (additionalSettingsControl != null) {
					// Without moveBelow the new control would be appended after the execution and
					// options groups.
					additionalSettingsControl.moveBelow(connectionGroup);
					additionalSettingsControl.setLayoutData(
							GridDataCreator.horizontalSpan(GridDataCreator.horizontalFill(), 2));
				}
				// Relayout so the added or removed control takes up its space.
				body.layout();
			}
		});
		try {
			connectionViewer.setInput(ConnectionManager.getInstance().getConnections(project));
		}
		catch (BackingStoreException e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
			// The dialog area cannot be built without the list of connections, so the failure is
			// rethrown unchecked.
			throw new RuntimeException(e);
		}
		if (information.connection != null) {
			// Restores the stored connection as the current choice.
			connectionViewer.setSelection(new StructuredSelection(information.connection));
		}

		Group executionGroup = new Group(body, SWT.NONE);
		executionGroup.setLayoutData(GridDataCreator.horizontalFill());
		executionGroup.setLayout(new GridLayout());
		executionGroup.setText(getClassString("groupexecution"));
		
		final Button stubsButton = new Button(executionGroup, SWT.CHECK);
		stubsButton.setLayoutData(GridDataCreator.normal());
		stubsButton.setText(getClassString("usestubs"));
		stubsButton.setSelection(information.useStubs);
		stubsButton.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				information.useStubs = stubsButton.getSelection();
			}
		});

		final Button databaseButton = new Button(executionGroup, SWT.CHECK);
		databaseButton.setLayoutData(GridDataCreator.normal());
		databaseButton.setText(getClassString("database"));
		databaseButton.setSelection(information.databaseReset);
		databaseButton.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				information.databaseReset = databaseButton.getSelection();
			}
		});

		final Button cleanUpButton = new Button(executionGroup, SWT.CHECK);
		cleanUpButton.setLayoutData(GridDataCreator.normal());
		cleanUpButton.setText(getClassString("cleanUp"));
		cleanUpButton.setSelection(information.cleanUp);
		cleanUpButton.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				information.cleanUp = cleanUpButton.getSelection();
			}
		});
		
		Group optionsGroup = new Group(body, SWT.NONE);
		optionsGroup.setLayoutData(GridDataCreator.horizontalFill());
		optionsGroup.setLayout(new GridLayout());
		optionsGroup.setText(getClassString("groupoptions"));
		
		final Button fillbyteButton = new Button(optionsGroup, SWT.CHECK);
		fillbyteButton.setLayoutData(GridDataCreator.horizontalFill());
		fillbyteButton.setText(getClassString("fillbyte"));
		fillbyteButton.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Checked restores the filler loaded at create time; unchecked stores null, which
				// the box's initial state below reads as no filler.
				information.filler = fillbyteButton.getSelection() ? initialFiller : null;
			}
		});
		fillbyteButton.setSelection(information.filler != null);
		
		final Button repeatButton = new Button(optionsGroup, SWT.CHECK);
		repeatButton.setLayoutData(GridDataCreator.horizontalFill());
		repeatButton.setText(getClassString("repeat"));
		// The tooltip shows the stored repeat count.
		repeatButton.setToolTipText(getClassString("repeatToolTip", information.repeat));
		repeatButton.setSelection(repeat);
		repeatButton.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Changes only the local flag; okPressed decides what it means for the count.
				repeat = repeatButton.getSelection();
			}
		});
		
		applyLookAndFeel(body);
		
		return outerBody;
	}
	
	@Override
	protected void okPressed() {
		// The dialog stays open with an error message instead of closing.
		if (information.connection == null) {
			setMessage(getClassString("error.noConnection"), IMessageProvider.ERROR);
			return;
		}

		// Let the parameter provider verify the connection
		IStatus status = parameterProvider.validateConnection(information.connection);
		// Only ERROR severity blocks closing; warnings and other statuses pass through.
		if (status.getSeverity() == IStatus.ERROR) {
			setMessage(status.getMessage(), IMessageProvider.ERROR);
		}
		else {
			if (!repeat) {
				// An unchecked repeat box resets the count to 0, while a checked one keeps the
				// loaded count.
				information.repeat = 0;
			}
			super.okPressed();
		}
	}
	
	/**
	 * Applies the settings for foreground and font; currently to all children
	 */
	private void applyLookAndFeel(Control mainControl) {
		Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");
		Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
		applyLookAndFeel(mainControl, color, font);
	}

	/**
	 * Applies the general font and color
	 */
	private void applyLookAndFeel(Control control, Color color, Font font) {
		// Walks the control tree as it stands at call time and applies the same font and colour to
		// each descendant.
		control.setFont(font);
		control.setForeground(color);
		
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				applyLookAndFeel(child, color, font);
			}
		}
	}

	/**
	 * @param information the information to set
	 */
	public void setInformation(RunnerInformation information) {
		// Call before create to supply values instead of loading them from the project
		// preferences.
		this.information = information;
	}

	/**
	 * @return the information
	 */
	public RunnerInformation getInformation() {
		// Listeners edit this object in place as the user works, so it holds those widget changes
		// even if the dialog was cancelled.
		return information;
	}

}
