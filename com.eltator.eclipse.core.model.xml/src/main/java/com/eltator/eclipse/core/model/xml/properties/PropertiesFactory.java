/*
 * Declares the factory for the properties model, with creators for its three classes and a shared
 * eINSTANCE obtained through PropertiesFactoryImpl.init.
 */
package com.eltator.eclipse.core.model.xml.properties;

import com.eltator.eclipse.core.model.xml.properties.impl.PropertiesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the model.
 */
public interface PropertiesFactory extends EFactory {

	PropertiesFactory eINSTANCE = PropertiesFactoryImpl.init();

	DocumentRoot createDocumentRoot();

	Properties createProperties();

	Property createProperty();

	PropertiesPackage getPropertiesPackage();

} // PropertiesFactory
