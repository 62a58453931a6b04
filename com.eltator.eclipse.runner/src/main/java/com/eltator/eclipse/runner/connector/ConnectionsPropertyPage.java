/*
 * Edits a project's connections on a working list that is loaded from the ConnectionManager when
 * the page is built. The add, edit, remove and set-default buttons change that list, or the chosen
 * default, and then refresh the table. performOk writes the list and the default back. The default
 * is tracked as an object reference into the working list, so the label marker and the remove
 * handler can compare it with ==.
 */
package com.eltator.eclipse.runner.connector;

import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.runner.EltatorRunnerPlugin;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.dialogs.PropertyPage;
import org.osgi.service.prefs.BackingStoreException;

/**
 * The project property page Eltator &gt; Connections: adds, edits, removes the project's connections and marks the
 * default one. The changes are stored through the {@link ConnectionManager} on OK/Apply.
 */
public class ConnectionsPropertyPage extends PropertyPage {
	/**
	 * Prefixed to each short key to form the full translation key, for example "add" becomes the
	 * prefix followed by "add".
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.runner.connector.ConnectionsPropertyPage.";

	private IProject project;
	private List<IConnection> connections;
	private IConnection defaultConnection;
	private TableViewer viewer;

	/**
	 * The empty parent page Eltator of the project's Eltator property pages.
	 */
	public static class EltatorPropertyPage extends PropertyPage {
		@Override
		protected Control createContents(Composite parent) {
			noDefaultAndApplyButton();
			return new Composite(parent, SWT.NONE);
		}
	}

	/**
	 * Looks up the translated pattern for the prefixed key and fills its {0}, {1}, ...
	 * placeholders with the substitutes in order.
	 */
	private static String getClassString(String key, Object... substitutes) {
		return MessageFormat.format(EltatorRunnerPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key), substitutes);
	}

	@Override
	protected Control createContents(Composite parent) {
		noDefaultButton();
		project = getElement().getAdapter(IProject.class);
		try {
			connections = ConnectionManager.getInstance().getConnections(project);
			// indexOf matches by equals, so the manager's default is found by value. The matching
			// list element is then kept, so later identity checks such as connection ==
			// defaultConnection match the object shown in the table. If the default is absent, the
			// index is -1 and no default is marked.
			int index = connections.indexOf(ConnectionManager.getInstance().getDefaultConnection(project));
			defaultConnection = index < 0 ? null : connections.get(index);
		} catch (BackingStoreException e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
			// The failure is logged and then rethrown unchecked, so the page cannot be built
			// without its connections.
			throw new IllegalStateException(e);
		}

		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(new GridLayout(2, false));
		viewer = new TableViewer(body, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		viewer.getControl().setLayoutData(GridDataCreator.fill());
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		// Shows the connection name together with its connector's short name through the
		// "connection" pattern, and wraps the default entry in the "default" pattern.
		viewer.setLabelProvider(LabelProvider.createTextProvider(element -> {
			IConnection connection = (IConnection) element;
			String text = getClassString("connection", connection.getName(),
					ConnectorExtensionPointInformation.getInformation(connection.getConnectorId()).shortName);
			return connection == defaultConnection ? getClassString("default", text) : text;
		}));
		viewer.setInput(connections);

		Composite buttons = new Composite(body, SWT.NONE);
		buttons.setLayoutData(GridDataCreator.topCorner());
		buttons.setLayout(new GridLayout());
		addButton(buttons, "add", this::add);
		// Edits the selected connection in place through its connector's dialog. The dialog's
		// result is ignored, and the refresh run after every action shows any renamed entry.
		addButton(buttons, "edit", () -> {
			IConnection connection = getSelection();
			if (connection != null) {
				ConnectorExtensionPointInformation.getInformation(connection.getConnectorId()).createParameterProvider()
						.provideParameters(connection);
			}
		});
		// With nothing selected, the selection is null, so nothing is removed. Removing the
		// default entry also clears the default.
		addButton(buttons, "remove", () -> {
			IConnection connection = getSelection();
			connections.remove(connection);
			if (connection == defaultConnection) {
				defaultConnection = null;
			}
		});
		// With nothing selected, this sets the default to null, which clears it.
		addButton(buttons, "setDefault", () -> defaultConnection = getSelection());
		return body;
	}

	/**
	 * Each button runs its action and then refreshes the table, so names, additions, removals and
	 * the default marker show at once.
	 */
	private void addButton(Composite parent, String key, Runnable action) {
		Button button = new Button(parent, SWT.PUSH);
		button.setLayoutData(GridDataCreator.horizontalFill());
		button.setText(getClassString(key));
		button.addListener(SWT.Selection, event -> {
			action.run();
			viewer.refresh();
		});
	}

	private IConnection getSelection() {
		// Returns the first selected element, or null when nothing is selected.
		return (IConnection) viewer.getStructuredSelection().getFirstElement();
	}

	/**
	 * Lets the user choose the connector (if there is more than one), then edit the new connection with the
	 * connector's dialog.
	 */
	private void add() {
		ConnectorExtensionPointInformation[] informations = ConnectorExtensionPointInformation.getInformations();
		// With exactly one connector, it is used without asking. With none, information stays null
		// and add returns without doing anything. With more than one, the user picks from a list.
		ConnectorExtensionPointInformation information = informations.length == 1 ? informations[0] : null;
		if (informations.length > 1) {
			ListDialog dialog = new ListDialog(getShell());
			dialog.setTitle(getClassString("connectorTitle"));
			dialog.setMessage(getClassString("connectorMessage"));
			dialog.setContentProvider(ArrayContentProvider.getInstance());
			dialog.setLabelProvider(LabelProvider.createTextProvider(
					element -> ((ConnectorExtensionPointInformation) element).name));
			dialog.setInput(informations);
			// Cancelling, or confirming with nothing chosen, leaves information null.
			if (dialog.open() == Window.OK && dialog.getResult().length > 0) {
				information = (ConnectorExtensionPointInformation) dialog.getResult()[0];
			}
		}
		if (information == null) {
			return;
		}
		IConnection connection = information.createConnection();
		connection.setProject(project);
		// A connection is only considered when the connector's dialog reports that the values were
		// applied.
		if (information.createParameterProvider().provideParameters(connection)) {
			// the connector's dialog checks the name against the stored connections, not against the ones added here
			boolean duplicate = connections.stream().anyMatch(other -> other.getName().equals(connection.getName()));
			// Passing null clears an error left by an earlier attempt, so a successful add removes
			// any stale duplicate-name message.
			setErrorMessage(duplicate ? EltatorRunnerPlugin.INSTANCE.getString("com.eltator.eclipse.runner.connector.ConnectionTitleAreaDialog.error.duplicateName") : null);
			if (!duplicate) {
				connections.add(connection);
			}
		}
	}

	@Override
	public boolean performOk() {
		try {
			// The list is written before the default.
			ConnectionManager.getInstance().setConnections(connections, project);
			ConnectionManager.getInstance().setDefaultConnection(defaultConnection, project);
			return true;
		} catch (BackingStoreException e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
			// Returning false keeps the page open after the failure has been logged.
			return false;
		}
	}
}
