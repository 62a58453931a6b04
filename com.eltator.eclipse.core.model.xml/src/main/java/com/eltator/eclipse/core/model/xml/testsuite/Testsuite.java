package com.eltator.eclipse.core.model.xml.testsuite;

import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Testsuite</b></em>': references to the Testscenarios it runs.
 */
public interface Testsuite extends EObject {
	String getDescription();

	void setDescription(String value);

	Properties getProperties();

	void setProperties(Properties value);

	/**
	 * Non-containment references. The scenarios are owned elsewhere, and proxies resolve on
	 * access.
	 */
	EList<Testscenario> getTestscenarios();

	String getAlias();

	void setAlias(String value);

	String getId();

	void setId(String value);

	/**
	 * Derived from the id; there is no setter.
	 */
	String getName();

} // Testsuite
