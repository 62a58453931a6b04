package com.eltator.eclipse.core.model.xml.properties;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Properties': a list of named properties.
 */
public interface Properties extends EObject {

	/**
	 * Containment list: adding a property here removes it from its previous container.
	 */
	EList<Property> getProperties();

} // Properties
