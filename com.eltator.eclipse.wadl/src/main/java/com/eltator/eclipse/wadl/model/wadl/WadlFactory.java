/*
 * Factory for the WADL model objects: one create method for each model class, plus access to the
 * package describing them.
 */
package com.eltator.eclipse.wadl.model.wadl;

import com.eltator.eclipse.wadl.model.wadl.impl.WadlFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the model.
 */
public interface WadlFactory extends EFactory {

	/**
	 * Set up by WadlFactoryImpl.init when the interface is first used, and shared by every caller.
	 */
	WadlFactory eINSTANCE = WadlFactoryImpl.init();

	DocumentRoot createDocumentRoot();

	ApplicationType createApplicationType();

	MethodType createMethodType();

	ParamType createParamType();

	RepresentationType createRepresentationType();

	RequestType createRequestType();

	ResourcesType createResourcesType();

	ResourceType createResourceType();

	ResponseType createResponseType();

	WadlPackage getWadlPackage();

} // WadlFactory
