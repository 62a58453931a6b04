package com.eltator.eclipse.wadl.model.wadl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Resource Type'.
 */
public interface ResourceType extends EObject {

	EList<ParamType> getParam();

	EList<MethodType> getMethod();

	/**
	 * Nested resources; their paths are relative to this one.
	 */
	EList<ResourceType> getResource();

	String getPath();

	void setPath(String value);

} // ResourceType
