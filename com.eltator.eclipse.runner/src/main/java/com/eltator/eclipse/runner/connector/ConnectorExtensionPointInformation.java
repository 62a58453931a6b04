package com.eltator.eclipse.runner.connector;

import com.eltator.eclipse.common.preferences.EltatorSettings;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * This class wraps around the extension points. This class does the reflection loading and handles
 * the different extensions.
 */
public class ConnectorExtensionPointInformation {
	private static final String CONNECTOR_EXTENSION_POINT_ID = "com.eltator.connector";
	
	private static final String CONNECTOR_EXTENSION_ID = "id";
	private static final String CONNECTOR_EXTENSION_NAME = "name";
	private static final String CONNECTOR_EXTENSION_SHORT_NAME = "shortName";
	private static final String CONNECTOR_EXTENSION_CONNECTOR = "connector";
	private static final String CONNECTOR_EXTENSION_CONNECTION = "connection";
	private static final String CONNECTOR_EXTENSION_PARAMETER_PROVIDER = "parameterProvider";
	
	
	/**
	 * Filled once on the first call and reused; extensions registered later are not seen.
	 */
	private static ConnectorExtensionPointInformation[] informations;
	
	
	/**
	 * This method returns the information about all connectors from the extension point. 
	 * @return the list of all available extension point connectors
	 */
	public static final ConnectorExtensionPointInformation[] getInformations() {
		if (informations == null) {
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IConfigurationElement[] configurationElements = registry.getConfigurationElementsFor(CONNECTOR_EXTENSION_POINT_ID);
			
			List<ConnectorExtensionPointInformation> informations = new ArrayList<>(configurationElements.length);
			for (IConfigurationElement configurationElement : configurationElements) {
				// A missing attribute gives null. A null id never matches in getInformation.
				String id = configurationElement.getAttribute(CONNECTOR_EXTENSION_ID);
				String name = configurationElement.getAttribute(CONNECTOR_EXTENSION_NAME);
				String shortName = configurationElement.getAttribute(CONNECTOR_EXTENSION_SHORT_NAME);
				
				try {
					// Classes are loaded through the contributing bundle, since the names in the
					// extension belong to that bundle's class space.
					Bundle bundle = Platform.getBundle(configurationElement.getContributor().getName());
					Class<?> connectorClass = bundle.loadClass(configurationElement.getAttribute(CONNECTOR_EXTENSION_CONNECTOR));
					Class<?> connectionClass = bundle.loadClass(configurationElement.getAttribute(CONNECTOR_EXTENSION_CONNECTION));
					Class<?> parameterProviderClass= bundle.loadClass(configurationElement.getAttribute(CONNECTOR_EXTENSION_PARAMETER_PROVIDER));
					
					// These casts are unchecked: a class not implementing the interface is not
					// rejected here.
					ConnectorExtensionPointInformation information = new ConnectorExtensionPointInformation(id, name, 
							shortName, (Class<? extends IConnector>) connectorClass, (Class<? extends IConnection>) connectionClass, 
							(Class<? extends IConnectionParameterProvider>) parameterProviderClass);
					informations.add(information);	
				} catch (Exception e) {
					EltatorSettings.INSTANCE.getLogger().log(e, ConnectorExtensionPointInformation.class);
				} 
			}
	
			// Assigns the field only after the list is complete. The local list shadows the field
			// inside this block.
			ConnectorExtensionPointInformation.informations = informations.toArray(new ConnectorExtensionPointInformation[informations.size()]);
		}

		return informations;
	}
	
	
	/**
	 * This method returns the information for the connector with the given id by searching in the list of all informations for a match. If no
	 * match is found, then this method returns null.
	 * @param connectorId the id of the connector which should be matched
	 * @return a matching connector information or null if none was found
	 */
	public static final ConnectorExtensionPointInformation getInformation(String connectorId) {
		if (connectorId == null) {
			return null;
		}
		
		// Linear scan; with duplicate ids the first registered entry wins.
		for (ConnectorExtensionPointInformation information : getInformations()) {
			if (connectorId.equals(information.id)) {
				return information;
			}
		}
		
		return null;
	}
	
	
	public final Class<? extends IConnector> connectorClass;
	public final Class<? extends IConnection> connectionClass;
	public final Class<? extends IConnectionParameterProvider> parameterProviderClass;
	public final String id;
	public final String name;
	public final String shortName;

	
	private ConnectorExtensionPointInformation(String id, String name, String shortName, Class<? extends IConnector> connectorClass, 
			Class<? extends IConnection> connectionClass, Class<? extends IConnectionParameterProvider> parameterProviderClass) {
		this.id = id;
		this.name = name;
		this.shortName = shortName;
		this.connectorClass = connectorClass;
		this.connectionClass = connectionClass;
		this.parameterProviderClass = parameterProviderClass;
	}

	/**
	 * This method uses the found connector class to create a new connector instance by using reflection.
	 * @return a new instance of the found connector
	 */
	public IConnector createConnector() {
		try {
			// Needs a public no-argument constructor. On any failure this logs and returns null,
			// so callers must check for null.
			return connectorClass.getConstructor().newInstance();
		} catch (Exception e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
		}
		
		return null;
	}

	/**
	 * This method uses the found connection class to create a new connection instance by using reflection.
	 * @return a new instance of the found connection
	 */
	public IConnection createConnection() {
		try {
			IConnection connection = connectionClass.getConstructor().newInstance();
			// Stamps this entry's id, so the connection maps back here through getInformation and
			// passes the connector id check in validateConnection.
			connection.setConnectorId(id);
			return connection;
		} catch (Exception e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
		}
		
		return null;
	}


	/**
	 * This method uses the found parameter provider class to create a new class instance by using reflection.
	 * @return a new instance of the found parameter provider
	 */
	public IConnectionParameterProvider createParameterProvider() {
		try {
			// Same contract as createConnector: needs a public no-argument constructor, and
			// failures return null.
			return parameterProviderClass.getConstructor().newInstance();
		} catch (Exception e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
		}
		
		return null;
	}
	

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ConnectorExtensionPointInformation [connectorClass=");
		builder.append(connectorClass);
		builder.append(", connectionClass=");
		builder.append(connectionClass);
		builder.append(", parameterProviderClass=");
		builder.append(parameterProviderClass);
		builder.append(", id=");
		builder.append(id);
		builder.append(", name=");
		builder.append(name);
		builder.append(", shortName=");
		builder.append(shortName);
		builder.append("]");
		return builder.toString();
	}
	

	@Override
	public int hashCode() {
		// Covers the same six fields as equals, keeping the two consistent.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((connectionClass == null) ? 0 : connectionClass.hashCode());
		result = prime * result + ((connectorClass == null) ? 0 : connectorClass.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((parameterProviderClass == null) ? 0 : parameterProviderClass.hashCode());
		result = prime * result + ((shortName == null) ? 0 : shortName.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}
		
		ConnectorExtensionPointInformation other = (ConnectorExtensionPointInformation) obj;
		
		if (connectionClass == null) {
			if (other.connectionClass != null) {
				return false;
			}
		} else if (!connectionClass.equals(other.connectionClass)) {
			return false;
		}
		
		if (connectorClass == null) {
			if (other.connectorClass != null) {
				return false;
			}
		} else if (!connectorClass.equals(other.connectorClass)) {
			return false;
		}
		
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		}
		
		if (parameterProviderClass == null) {
			if (other.parameterProviderClass != null) {
				return false;
			}
		} else if (!parameterProviderClass.equals(other.parameterProviderClass)) {
			return false;
		}
		
		if (shortName == null) {
			if (other.shortName != null) {
				return false;
			}
		} else if (!shortName.equals(other.shortName)) {
			return false;
		}
		
		return true;
	}
}
