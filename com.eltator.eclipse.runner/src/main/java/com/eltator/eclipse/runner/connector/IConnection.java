package com.eltator.eclipse.runner.connector;

import java.util.Map;

import org.eclipse.core.resources.IProject;

/**
 * A named set of parameters of one connector within a project.
 */
public interface IConnection {

	/**
	 * Selects the ConnectorExtensionPointInformation that creates the editing dialog for this
	 * connection.
	 */
	String getConnectorId();

	void setConnectorId(String connectorId);

	/**
	 * The property page rejects a new connection whose name equals that of one already in the
	 * list.
	 */
	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	IProject getProject();

	void setProject(IProject project);

	/**
	 * Returns the live, mutable parameter map.
	 */
	Map<String, String> getParameters();

	/**
	 * Copies all values of the given connection into this one.
	 */
	void copyValues(IConnection other);

	IConnection clone();
}
