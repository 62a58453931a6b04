package com.eltator.eclipse.runner.connector;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * The connection manager is a singleton which manages the connections for a project. This class
 * is loading the connections and storing them in the Eclipse preferences.
 */
public class ConnectionManager {
	private static final String CONNECTIONS_NODE = "connections";
	private static final String PARAMETERS_NODE = "parameters";
	
	private static final String CONNECTOR_ID_KEY = "connectorId";
	private static final String NAME_KEY = "name";
	private static final String DESCRIPTION_KEY = "description";
	
	private static final String DEFAULT_CONNECTION_KEY = "defaultConnection";
	
	
	private static final ConnectionManager INSTANCE = new ConnectionManager();
	
	
	/**
	 * This is a singleton class, so this getter method will always return the same instance.
	 * @return the connection manager
	 */
	public static final ConnectionManager getInstance() {
		return INSTANCE;
	}
	

	private ConnectionManager() { }
	
	private IEclipsePreferences getPreferences(IProject project) {
		ProjectScope projectScope = new ProjectScope(project);
		// The connections are stored in the project scope under the runner plugin's node.
		return projectScope.getNode("com.eltator.eclipse.runner");
	}
	
	
	/**
	 * This method returns a list with all connections for the given project.
	 * @param project the project which should be used for the connections
	 * @return the list of connections
	 * @throws BackingStoreException on any error while retrieving the connections
	 */
	public List<IConnection> getConnections(IProject project) throws BackingStoreException {
		return new ArrayList<>(getConnectionsMap(project).values());
	}

	
	/**
	 * Keys are the child node names, kept in the order of childrenNames. Connections whose
	 * connector id is not registered are left out, but their nodes stay in the preferences.
	 */
	private Map<String, IConnection> getConnectionsMap(IProject project) throws BackingStoreException {
		Map<String, IConnection> connections = new LinkedHashMap<>();
		Preferences connectionsNode = getPreferences(project).node(CONNECTIONS_NODE);
		for (String key : connectionsNode.childrenNames()) {
			Preferences connectionNode = connectionsNode.node(key);
			
			String id = connectionNode.get(CONNECTOR_ID_KEY, null);
			String name = connectionNode.get(NAME_KEY, null);
			String description = connectionNode.get(DESCRIPTION_KEY, null);
			
			Preferences parametersNode = connectionNode.node(PARAMETERS_NODE);
			Map<String, String> parameters = new HashMap<>();
			for (String parameterKey : parametersNode.keys()) {
				String parameter = parametersNode.get(parameterKey, null);
				parameters.put(parameterKey, parameter);
			}
			
			IConnection connection = createConnection(project, id, name, description, parameters);
			if (connection != null) {
				// The stored key is what the default connection entry refers to.
				connections.put(key, connection);	
			}
		}
		return connections;
	}
	
	
	private IConnection createConnection(IProject project, String id, String name, String description, Map<String, String> parameters) {
		// Null when no connector is registered for the id; the caller then skips the connection.
		ConnectorExtensionPointInformation information = ConnectorExtensionPointInformation.getInformation(id);
		
		if (information == null) {
			EltatorSettings.INSTANCE.getLogger().log("ID not matching any registered connectors: " + id, LogLevel.ERROR, this);
			return null;
		}
		

		IConnection connection = information.createConnection();
		connection.setConnectorId(id);
		connection.setName(name);
		connection.setDescription(description);
		connection.setProject(project);
		connection.getParameters().putAll(parameters); 
		
		return connection;
	}
	
	
	/**
	 * This method stores the given connections into the Eclipse preferences using the given project as 
	 * storage location.
	 * @param connections the list of connections which should be stored
	 * @param project the project which is used as storage for the connections
	 * @throws BackingStoreException on any error while storing the connections
	 */
	public void setConnections(Collection<IConnection> connections, IProject project) throws BackingStoreException {
		Preferences connectionsNode = getPreferences(project).node(CONNECTIONS_NODE);
		
		// Read before the old nodes are removed, since the lookup needs them; it is found again
		// below by equality.
		IConnection defaultConnection = getDefaultConnection(project);
		String defaultKey = null;
		
		// first we delete all connections
		for (String oldConnection : connectionsNode.childrenNames()) {
			connectionsNode.node(oldConnection).removeNode();
		}
		
		int i = 0;
		for (IConnection connection : connections) {
			// Keys are renumbered from 0 in iteration order, e.g. three connections get "0", "1"
			// and "2", so old keys are not kept.
			String key = String.valueOf(i++);
			// With equal connections the first one becomes the default.
			if (defaultConnection != null && defaultKey == null && defaultConnection.equals(connection)) {
				defaultKey = key;
			}
			Preferences connectionNode = connectionsNode.node(key);
			
			connectionNode.put(CONNECTOR_ID_KEY, connection.getConnectorId());
			// Preferences.put rejects null, so connector id, name and all parameter values must be
			// set; only the description may be missing.
			connectionNode.put(NAME_KEY, connection.getName());
			if (connection.getDescription() != null) {
				connectionNode.put(DESCRIPTION_KEY, connection.getDescription());
			}
			
			Preferences parameterNode = connectionNode.node(PARAMETERS_NODE);
			
			for (Map.Entry<String, String> parameterEntry : connection.getParameters().entrySet()) {
				parameterNode.put(parameterEntry.getKey(), parameterEntry.getValue());
			}
			
		}
		
		if (defaultKey != null) {
			connectionsNode.put(DEFAULT_CONNECTION_KEY, defaultKey);
		} else {
			connectionsNode.remove(DEFAULT_CONNECTION_KEY);
		}
		
		// Flushing the connections node stores the removals and the new nodes together.
		connectionsNode.flush();
	}
	

	/**
	 * This method returns the default connection for the given project. If no default connection
	 * was set, this method returns null.
	 * @param project the project which is used to retrieve the default connection
	 * @return the default connection for the project or null if not set
	 * @throws BackingStoreException on any error while retrieving the default connection
	 */
	public IConnection getDefaultConnection(IProject project) throws BackingStoreException {
		// A key that no longer resolves, e.g. of a connection with an unknown connector, gives
		// null.
		String defaultConnection = getPreferences(project).node(CONNECTIONS_NODE).get(DEFAULT_CONNECTION_KEY, null);
		if (defaultConnection != null) {
			return getConnectionsMap(project).get(defaultConnection);	
		}
		
		return null;
	}
	

	/**
	 * This method sets the default connection for the given project to the given connection. The connection
	 * has to be a existing connection for the given project. If this is not the case, an exception will be 
	 * thrown. If null is set for the connection, then the default connection entry will be deleted.
	 * @param connection the connection which should be set as default or null if the default entry should
	 * be removed
	 * @param project the project which is used to store the default connection
	 * @throws BackingStoreException on any error while setting the default connection
	 */
	public void setDefaultConnection(IConnection connection, IProject project) throws BackingStoreException {	
		Preferences connectionsNode = getPreferences(project).node(CONNECTIONS_NODE);
		
		if (connection == null) {
			// Null only removes the default entry.
			connectionsNode.remove(DEFAULT_CONNECTION_KEY);
			connectionsNode.flush();
			return;
		}
		
		// Matching is by equality, so a connection changed after loading is not found and the
		// exception below is thrown.
		for (Map.Entry<String, IConnection> connectionEntry : getConnectionsMap(project).entrySet()) {
			if (connection.equals(connectionEntry.getValue())) {
				connectionsNode.put(DEFAULT_CONNECTION_KEY, connectionEntry.getKey());
				connectionsNode.flush();
				return;
			}
		}
		
		throw new IllegalArgumentException("Can't set the connection as default, as this connections isn't part of "
				+ "the connections within the project. Connection: " + connection + ". Project: " + project);
	}
}
