/*
 * Defines the testsuite metamodel's name, namespace URI and prefix, its classifier and feature
 * IDs, and accessors for its meta objects. The integer IDs are indices. Classifier IDs select a
 * class in factory switches, and each feature ID is that feature's position within its class, in
 * the order TestsuitePackageImpl creates them. The nested Literals constants are read through
 * eINSTANCE, so touching either one initializes the whole package.
 */
package com.eltator.eclipse.core.model.xml.testsuite;

import com.eltator.eclipse.core.model.xml.testsuite.impl.TestsuitePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model: IDs and accessors of its meta objects.
 */
public interface TestsuitePackage extends EPackage {
	String eNAME = "testsuite";

	String eNS_URI = "http://www.eltator.com/model/xml/testsuite";

	String eNS_PREFIX = "testsuite";

	TestsuitePackage eINSTANCE = TestsuitePackageImpl.init();

	/**
	 * Classifier ID 0; TestsuiteFactoryImpl.create switches on it to build a DocumentRootImpl.
	 */
	int DOCUMENT_ROOT = 0;

	int DOCUMENT_ROOT__MIXED = 0;

	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

	int DOCUMENT_ROOT__TESTSUITE = 3;

	/**
	 * Number of document root features; the feature IDs above run densely from 0 to 3, below this
	 * count.
	 */
	int DOCUMENT_ROOT_FEATURE_COUNT = 4;

	int TESTSUITE = 1;

	int TESTSUITE__DESCRIPTION = 0;

	int TESTSUITE__PROPERTIES = 1;

	int TESTSUITE__TESTSCENARIOS = 2;

	int TESTSUITE__ALIAS = 3;

	int TESTSUITE__ID = 4;

	int TESTSUITE__NAME = 5;

	/**
	 * Testsuite has six features, with IDs 0 to 5; NAME (5) has no storage and TestsuiteImpl
	 * computes it from ID.
	 */
	int TESTSUITE_FEATURE_COUNT = 6;

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_Testsuite();

	EClass getTestsuite();

	EAttribute getTestsuite_Description();

	EReference getTestsuite_Properties();

	EReference getTestsuite_Testscenarios();

	EAttribute getTestsuite_Alias();

	EAttribute getTestsuite_Id();

	EAttribute getTestsuite_Name();

	TestsuiteFactory getTestsuiteFactory();

	/**
	 * Holds the meta objects as constants, read once from eINSTANCE when this interface is first
	 * initialized; the Impl classes use them in eStaticClass and in feature map calls.
	 */
	interface Literals {
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();

		EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();

		EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

		EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = eINSTANCE.getDocumentRoot_XSISchemaLocation();

		EReference DOCUMENT_ROOT__TESTSUITE = eINSTANCE.getDocumentRoot_Testsuite();

		EClass TESTSUITE = eINSTANCE.getTestsuite();

		EAttribute TESTSUITE__DESCRIPTION = eINSTANCE.getTestsuite_Description();

		EReference TESTSUITE__PROPERTIES = eINSTANCE.getTestsuite_Properties();

		EReference TESTSUITE__TESTSCENARIOS = eINSTANCE.getTestsuite_Testscenarios();

		EAttribute TESTSUITE__ALIAS = eINSTANCE.getTestsuite_Alias();

		EAttribute TESTSUITE__ID = eINSTANCE.getTestsuite_Id();

		EAttribute TESTSUITE__NAME = eINSTANCE.getTestsuite_Name();

	}

} //TestsuitePackage
