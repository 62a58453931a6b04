/*
 * Builds and registers the Ecore metadata for the archive XML model. It defines an Archive class
 * that contains lists of list structures, interfaces, stubs, testcases and testscenarios, plus at
 * most one testsuite, result and properties. It also defines a DocumentRoot class that maps the
 * top-level archive element. init() reuses a registered instance or creates one, touches the
 * result package, then runs createPackageContents, initializePackageContents and freeze in that
 * order before registering the package under its namespace URI. Extended metadata annotations bind
 * each feature to an XML element name and namespace for serialization.
 */
package com.eltator.eclipse.core.model.xml.archive.impl;

import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.archive.ArchiveFactory;
import com.eltator.eclipse.core.model.xml.archive.ArchivePackage;
import com.eltator.eclipse.core.model.xml.archive.DocumentRoot;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ArchivePackageImpl extends EPackageImpl implements ArchivePackage {
	/**
	 * Both class fields stay null until createPackageContents runs, so any getter called earlier
	 * throws NullPointerException.
	 */
	private EClass archiveEClass = null;

	private EClass documentRootEClass = null;

	/**
	 * Private, so new instances come only from init; it binds the namespace URI and the factory
	 * singleton.
	 */
	private ArchivePackageImpl() {
		super(eNS_URI, ArchiveFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static ArchivePackage init() {
		// Any call after the first returns whatever the global registry holds for the URI, cast to
		// ArchivePackage.
		if (isInited) return (ArchivePackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Obtain or create and register package
		ArchivePackageImpl theArchivePackage = (ArchivePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ArchivePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ArchivePackageImpl());

		// Set before dependent packages are touched, so a re-entrant call returns early instead of
		// building this package a second time.
		isInited = true;

		// Initialize simple dependencies (the result package initialises the others)
		ResultPackage.eINSTANCE.eClass();

		// Create must precede initialize, because initialization reads the created classes and
		// features through the getters. Freezing afterwards marks the finished metadata as fixed.
		theArchivePackage.createPackageContents();
		theArchivePackage.initializePackageContents();
		theArchivePackage.freeze();

		// The package is registered only after it is fully built and frozen.
		EPackage.Registry.INSTANCE.put(eNS_URI, theArchivePackage);
		return theArchivePackage;
	}

	@Override
	public EClass getArchive() {
		return archiveEClass;
	}

	@Override
	public EReference getArchive_Listructures() {
		// Each getter indexes the feature list by its ID constant, so it depends on features
		// having been created in ID order.
		return (EReference)archiveEClass.getEStructuralFeatures().get(ARCHIVE__LISTRUCTURES);
	}

	@Override
	public EReference getArchive_Interfaces() {
		return (EReference)archiveEClass.getEStructuralFeatures().get(ARCHIVE__INTERFACES);
	}

	@Override
	public EReference getArchive_Stubs() {
		return (EReference)archiveEClass.getEStructuralFeatures().get(ARCHIVE__STUBS);
	}

	@Override
	public EReference getArchive_Testcases() {
		return (EReference)archiveEClass.getEStructuralFeatures().get(ARCHIVE__TESTCASES);
	}

	@Override
	public EReference getArchive_Testscenarios() {
		return (EReference)archiveEClass.getEStructuralFeatures().get(ARCHIVE__TESTSCENARIOS);
	}

	@Override
	public EReference getArchive_Testsuite() {
		return (EReference)archiveEClass.getEStructuralFeatures().get(ARCHIVE__TESTSUITE);
	}

	@Override
	public EReference getArchive_Result() {
		return (EReference)archiveEClass.getEStructuralFeatures().get(ARCHIVE__RESULT);
	}

	@Override
	public EReference getArchive_Properties() {
		return (EReference)archiveEClass.getEStructuralFeatures().get(ARCHIVE__PROPERTIES);
	}

	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	@Override
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(DOCUMENT_ROOT__MIXED);
	}

	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
	}

	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
	}

	@Override
	public EReference getDocumentRoot_Archive() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(DOCUMENT_ROOT__ARCHIVE);
	}

	@Override
	public ArchiveFactory getArchiveFactory() {
		// The factory passed to the constructor is returned through the generic accessor and cast
		// back to its model type.
		return (ArchiveFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// The flag makes a repeated call a no-op, so features are never created twice.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		archiveEClass = createEClass(ARCHIVE);
		// Creates one reference for each ID from 0 to ARCHIVE_FEATURE_COUNT minus one. The getters
		// above rely on every Archive feature being a reference with a contiguous ID starting at
		// zero.
		for (int i = 0; i < ARCHIVE_FEATURE_COUNT; i++) {
			createEReference(archiveEClass, i);
		}

		documentRootEClass = createEClass(DOCUMENT_ROOT);
		// DocumentRoot features are created one by one because the first is an attribute, not a
		// reference.
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__ARCHIVE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		// Guarded like createPackageContents, so names, types and annotations are applied only
		// once.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ListructurePackage theListructurePackage = (ListructurePackage)EPackage.Registry.INSTANCE.getEPackage(ListructurePackage.eNS_URI);
		// Each dependency is looked up by namespace URI. A URI that is not yet registered yields
		// null here, and the later type lookup on it would throw, so these packages must be in the
		// registry before this runs.
		InterfacePackage theInterfacePackage = (InterfacePackage)EPackage.Registry.INSTANCE.getEPackage(InterfacePackage.eNS_URI);
		StubPackage theStubPackage = (StubPackage)EPackage.Registry.INSTANCE.getEPackage(StubPackage.eNS_URI);
		TestcasePackage theTestcasePackage = (TestcasePackage)EPackage.Registry.INSTANCE.getEPackage(TestcasePackage.eNS_URI);
		TestscenarioPackage theTestscenarioPackage = (TestscenarioPackage)EPackage.Registry.INSTANCE.getEPackage(TestscenarioPackage.eNS_URI);
		TestsuitePackage theTestsuitePackage = (TestsuitePackage)EPackage.Registry.INSTANCE.getEPackage(TestsuitePackage.eNS_URI);
		ResultPackage theResultPackage = (ResultPackage)EPackage.Registry.INSTANCE.getEPackage(ResultPackage.eNS_URI);
		PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage(PropertiesPackage.eNS_URI);

		// Initialize classes and features
		initEClass(archiveEClass, Archive.class, "Archive", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and -1 allow zero or more entries. Each list reference is composite, so the
		// archive owns what it contains, and proxies are not resolved.
		initEReference(getArchive_Listructures(), theListructurePackage.getListructure(), null, "listructures", null, 0, -1, Archive.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArchive_Interfaces(), theInterfacePackage.getInterface(), null, "interfaces", null, 0, -1, Archive.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArchive_Stubs(), theStubPackage.getStub(), null, "stubs", null, 0, -1, Archive.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArchive_Testcases(), theTestcasePackage.getTestcase(), null, "testcases", null, 0, -1, Archive.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArchive_Testscenarios(), theTestscenarioPackage.getTestscenario(), null, "testscenarios", null, 0, -1, Archive.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Bounds 0 and 1 limit an archive to at most one testsuite; the result and properties
		// references below are bounded the same way.
		initEReference(getArchive_Testsuite(), theTestsuitePackage.getTestsuite(), null, "testsuite", null, 0, 1, Archive.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArchive_Result(), theResultPackage.getResult(), null, "result", null, 0, 1, Archive.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArchive_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, Archive.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The mixed feature map has no container class and is not unique, so it can hold repeated
		// entries in document order.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Marked transient, so the namespace prefix map and, on the next line, the schema location
		// map are not saved as ordinary contents.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -2 is Ecore's unspecified multiplicity. Transient, volatile and
		// derived together mean the archive feature keeps no value of its own.
		initEReference(getDocumentRoot_Archive(), this.getArchive(), null, "archive", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);

		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Every annotation uses the ExtendedMetaData source, which XML serialization reads to map
	 * classes and features to element and attribute names.
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = ExtendedMetaData.ANNOTATION_URI;
		// The Archive class maps to an element named archive whose content may hold only elements.
		addAnnotation(archiveEClass, source, new String[] { "name", "archive", "kind", "elementOnly" });
		addElementAnnotation(getArchive_Listructures(), "listructure", ListructurePackage.eNS_URI);
		addElementAnnotation(getArchive_Interfaces(), "interface", InterfacePackage.eNS_URI);
		addElementAnnotation(getArchive_Stubs(), "stub", StubPackage.eNS_URI);
		addElementAnnotation(getArchive_Testcases(), "testcase", TestcasePackage.eNS_URI);
		addElementAnnotation(getArchive_Testscenarios(), "testscenario", TestscenarioPackage.eNS_URI);
		addElementAnnotation(getArchive_Testsuite(), "testsuite", TestsuitePackage.eNS_URI);
		addElementAnnotation(getArchive_Result(), "result", ResultPackage.eNS_URI);
		addElementAnnotation(getArchive_Properties(), "properties", PropertiesPackage.eNS_URI);
		addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" });
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] { "kind", "attribute", "name", "xmlns:prefix" });
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
		// The namespace "##targetNamespace" places the top-level archive element in this package's
		// own namespace.
		addElementAnnotation(getDocumentRoot_Archive(), "archive", "##targetNamespace");
	}

	/**
	 * Adds the three key and value pairs kind=element, name and namespace, so that each element
	 * mapping above is a single call.
	 */
	private void addElementAnnotation(EReference reference, String name, String namespace) {
		addAnnotation(reference, ExtendedMetaData.ANNOTATION_URI, new String[] { "kind", "element", "name", name, "namespace", namespace });
	}

} //ArchivePackageImpl
