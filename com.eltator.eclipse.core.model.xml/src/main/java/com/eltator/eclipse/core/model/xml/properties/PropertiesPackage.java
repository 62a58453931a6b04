/*
 * Declares the properties metamodel: its name, namespace URI and prefix, the shared package
 * instance, integer ids for its three classes and their features, and accessors for their meta
 * objects.
 */
package com.eltator.eclipse.core.model.xml.properties;

import com.eltator.eclipse.core.model.xml.properties.impl.PropertiesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the model: meta object ids, accessors and literals.
 */
public interface PropertiesPackage extends EPackage {

	String eNAME = "properties";

	String eNS_URI = "http://www.eltator.com/model/xml/properties";

	String eNS_PREFIX = "properties";

	PropertiesPackage eINSTANCE = PropertiesPackageImpl.init();

	/**
	 * Class ids number the classifiers 0 to 2, and each feature id counts from 0 within its own
	 * class, so the same number recurs across classes; for example, PROPERTY__VALUE and
	 * PROPERTIES__PROPERTIES are both 0.
	 */
	int DOCUMENT_ROOT = 0;
	int DOCUMENT_ROOT__MIXED = 0;
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
	int DOCUMENT_ROOT__PROPERTIES = 3;

	int PROPERTIES = 1;
	int PROPERTIES__PROPERTIES = 0;

	int PROPERTY = 2;
	int PROPERTY__VALUE = 0;
	int PROPERTY__NAME = 1;
	int PROPERTY__TYPE = 2;

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_Properties();

	EClass getProperties();

	EReference getProperties_Properties();

	EClass getProperty();

	EAttribute getProperty_Value();

	EAttribute getProperty_Name();

	EAttribute getProperty_Type();

	PropertiesFactory getPropertiesFactory();

	/**
	 * These constants are read from eINSTANCE when the interface is first initialised, so the
	 * package is set up before any literal is used.
	 */
	interface Literals {
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();
		EReference DOCUMENT_ROOT__PROPERTIES = eINSTANCE.getDocumentRoot_Properties();
		EClass PROPERTIES = eINSTANCE.getProperties();
		EReference PROPERTIES__PROPERTIES = eINSTANCE.getProperties_Properties();
		EClass PROPERTY = eINSTANCE.getProperty();
		EAttribute PROPERTY__VALUE = eINSTANCE.getProperty_Value();
		EAttribute PROPERTY__NAME = eINSTANCE.getProperty_Name();
		EAttribute PROPERTY__TYPE = eINSTANCE.getProperty_Type();
	}

} // PropertiesPackage
