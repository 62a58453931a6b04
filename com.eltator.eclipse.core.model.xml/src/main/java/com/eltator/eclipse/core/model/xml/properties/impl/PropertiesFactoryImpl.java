/*
 * Creates the objects of the properties model. init returns the factory registered under the
 * package namespace URI, or a new instance when none is registered or the lookup fails. create
 * maps an EClass to the matching implementation class by its classifier ID.
 */
package com.eltator.eclipse.core.model.xml.properties.impl;

import com.eltator.eclipse.core.model.xml.properties.DocumentRoot;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.properties.Property;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model Factory.
 */
public class PropertiesFactoryImpl extends EFactoryImpl implements PropertiesFactory {
	public static PropertiesFactory init() {
		try {
			// The registry may already hold a factory installed with the package; a lookup
			// exception is logged and then treated like an absent factory.
			PropertiesFactory thePropertiesFactory = (PropertiesFactory)EPackage.Registry.INSTANCE.getEFactory(PropertiesPackage.eNS_URI);
			if (thePropertiesFactory != null) {
				return thePropertiesFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PropertiesFactoryImpl();
	}

	public PropertiesFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case PropertiesPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case PropertiesPackage.PROPERTIES: return createProperties();
			case PropertiesPackage.PROPERTY: return createProperty();
			default:
				// Dispatch uses the classifier ID alone, so any ID other than the three handled
				// here is rejected, with the class name in the message.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	@Override
	public Properties createProperties() {
		PropertiesImpl properties = new PropertiesImpl();
		return properties;
	}

	@Override
	public Property createProperty() {
		PropertyImpl property = new PropertyImpl();
		return property;
	}

	@Override
	public PropertiesPackage getPropertiesPackage() {
		return (PropertiesPackage)getEPackage();
	}

} //PropertiesFactoryImpl
