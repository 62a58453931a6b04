package com.eltator.eclipse.wadl.model.wadl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Application Type'.
 */
public interface ApplicationType extends EObject {

	/**
	 * Live containment list of the resources elements; adding to it sets this object as container.
	 */
	EList<ResourcesType> getResources();

} // ApplicationType
