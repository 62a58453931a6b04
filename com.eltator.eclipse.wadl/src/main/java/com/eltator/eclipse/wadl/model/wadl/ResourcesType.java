package com.eltator.eclipse.wadl.model.wadl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Resources Type'.
 */
public interface ResourcesType extends EObject {

	EList<ResourceType> getResource();

	/**
	 * Base URI that the resource paths below are relative to.
	 */
	String getBase();

	void setBase(String value);

} // ResourcesType
