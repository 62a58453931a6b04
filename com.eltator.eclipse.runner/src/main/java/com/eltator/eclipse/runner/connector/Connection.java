/*
 * Holds the editable values of one connection: connector id, name, description, project and a
 * string parameter map. Equality and the hash code cover all five values, including the parameter
 * contents. clone gives the copy its own parameter map, so editing one object's parameters leaves
 * the other's unchanged. copyValues overwrites this object in place and refills its existing map
 * instead of swapping it, so a map reference already taken from getParameters still sees the new
 * entries.
 */
package com.eltator.eclipse.runner.connector;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.eclipse.core.resources.IProject;

/**
 * The default connection: a connector id, a name, a description, the project and the parameters.
 * Two connections are equal if all their values are.
 */
public class Connection implements IConnection, Cloneable {
	private String connectorId;
	private String name;
	private String description;
	private IProject project;
	/**
	 * Never null: it is created here, and getParameters hands out this same map rather than a
	 * copy.
	 */
	private HashMap<String, String> parameters = new HashMap<>();

	@Override
	public String getConnectorId() {
		return connectorId;
	}

	@Override
	public void setConnectorId(String connectorId) {
		this.connectorId = connectorId;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public void setProject(IProject project) {
		this.project = project;
	}

	@Override
	public Map<String, String> getParameters() {
		return parameters;
	}

	@Override
	public void copyValues(IConnection other) {
		connectorId = other.getConnectorId();
		name = other.getName();
		description = other.getDescription();
		project = other.getProject();
		// Clears and refills the existing map instead of assigning the other connection's map, so
		// the two objects never share one map.
		parameters.clear();
		parameters.putAll(other.getParameters());
	}

	@SuppressWarnings("unchecked")
	@Override
	public Connection clone() {
		try {
			Connection clone = (Connection) super.clone();
			// super.clone copies fields shallowly, so without this line the clone and the original
			// would share one parameter map.
			clone.parameters = (HashMap<String, String>) parameters.clone();
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int hashCode() {
		return Objects.hash(connectorId, name, description, project, parameters);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Compares exact classes, so an instance of a subclass is never equal to a plain
		// Connection, even with the same values.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		Connection other = (Connection) obj;
		return Objects.equals(connectorId, other.connectorId) && Objects.equals(name, other.name)
				&& Objects.equals(description, other.description) && Objects.equals(project, other.project)
				&& parameters.equals(other.parameters);
	}
}
