/*
 * Builds the testsuite metamodel at runtime and registers it under its namespace URI. init() runs
 * a fixed sequence: find or create the package, make sure dependent packages are loaded, create
 * the classes and features, set their types, names and multiplicities, attach XML mapping
 * annotations, freeze the package, and register it. The feature accessors read a class's feature
 * list by position, so the order of creation in createPackageContents must match the IDs in
 * TestsuitePackage. Three flags make sure init, createPackageContents and
 * initializePackageContents each do their work once.
 */
package com.eltator.eclipse.core.model.xml.testsuite.impl;

import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;
import com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuiteFactory;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class TestsuitePackageImpl extends EPackageImpl implements TestsuitePackage {
	/**
	 * Null until createPackageContents runs; every accessor below depends on it.
	 */
	private EClass documentRootEClass = null;

	private EClass testsuiteEClass = null;

	private TestsuitePackageImpl() {
		// Passes TestsuiteFactory.eINSTANCE as this package's factory, so the factory is
		// initialized before the package is.
		super(eNS_URI, TestsuiteFactory.eINSTANCE);
	}

	/**
	 * Static and shared by all callers; once it is true, init() only reads the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes the <b>Package</b> for this model (see {@link #eINSTANCE}).
	 */
	public static TestsuitePackage init() {
		// Later calls return whatever the registry holds for the namespace URI instead of building
		// the package again.
		if (isInited) return (TestsuitePackage)EPackage.Registry.INSTANCE.getEPackage(TestsuitePackage.eNS_URI);

		// Obtain or create and register package
		TestsuitePackageImpl theTestsuitePackage = (TestsuitePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof TestsuitePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new TestsuitePackageImpl());

		// Set before the dependency packages load, so any call back into init() during that
		// loading takes the early return and does not build a second package.
		isInited = true;

		// Initialize simple dependencies
		TestscenarioPackage.eINSTANCE.eClass();
		// Calling eClass() forces each dependency package to initialize, so the registry lookups
		// in initializePackageContents can find them.
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theTestsuitePackage.createPackageContents();

		// Initialize created meta-data
		theTestsuitePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTestsuitePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(TestsuitePackage.eNS_URI, theTestsuitePackage);
		return theTestsuitePackage;
	}

	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	@Override
	public EAttribute getDocumentRoot_Mixed() {
		// Position 0 matches DOCUMENT_ROOT__MIXED because createPackageContents adds features in
		// ID order; each getter below relies on the same match.
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDocumentRoot_Testsuite() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getTestsuite() {
		return testsuiteEClass;
	}

	@Override
	public EAttribute getTestsuite_Description() {
		return (EAttribute)testsuiteEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTestsuite_Properties() {
		return (EReference)testsuiteEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTestsuite_Testscenarios() {
		return (EReference)testsuiteEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTestsuite_Alias() {
		return (EAttribute)testsuiteEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTestsuite_Id() {
		return (EAttribute)testsuiteEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTestsuite_Name() {
		return (EAttribute)testsuiteEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public TestsuiteFactory getTestsuiteFactory() {
		return (TestsuiteFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package (only on the first call).
	 */
	public void createPackageContents() {
		// Runs once; the flag is set before anything is created, so a re-entrant call returns at
		// once.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		documentRootEClass = createEClass(DOCUMENT_ROOT);
		// The order here sets the positions the getters read: 0 mixed, 1 prefix map, 2 schema
		// location, 3 testsuite.
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TESTSUITE);

		testsuiteEClass = createEClass(TESTSUITE);
		// Testsuite features in ID order: description 0, properties 1, testscenarios 2, alias 3,
		// id 4, name 5.
		createEAttribute(testsuiteEClass, TESTSUITE__DESCRIPTION);
		createEReference(testsuiteEClass, TESTSUITE__PROPERTIES);
		createEReference(testsuiteEClass, TESTSUITE__TESTSCENARIOS);
		createEAttribute(testsuiteEClass, TESTSUITE__ALIAS);
		createEAttribute(testsuiteEClass, TESTSUITE__ID);
		createEAttribute(testsuiteEClass, TESTSUITE__NAME);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model (only on the first call).
	 */
	public void initializePackageContents() {
		// Runs once and only after createPackageContents, because the init calls below use getters
		// that index into the created feature lists.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		TestscenarioPackage theTestscenarioPackage = (TestscenarioPackage)EPackage.Registry.INSTANCE.getEPackage(TestscenarioPackage.eNS_URI);
		PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage(PropertiesPackage.eNS_URI);
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Mixed content has lower bound 0, upper bound -1 (unbounded), and is not unique, so the
		// same entry may appear more than once, in order.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both namespace maps are transient composites of string-to-string entries, so the
		// serializer does not write them as ordinary features.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -2 leaves the multiplicity unspecified. The reference is transient, volatile
		// and derived because DocumentRootImpl reads it from the mixed map rather than from a
		// field.
		initEReference(getDocumentRoot_Testsuite(), this.getTestsuite(), null, "testsuite", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(testsuiteEClass, Testsuite.class, "Testsuite", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Optional single text value (0..1), typed with the XML String type.
		initEAttribute(getTestsuite_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, Testsuite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment reference, matching the inverse handling in TestsuiteImpl.setProperties.
		initEReference(getTestsuite_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, Testsuite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Not a containment and resolves proxies, matching the EObjectResolvingEList that
		// TestsuiteImpl creates.
		initEReference(getTestsuite_Testscenarios(), theTestscenarioPackage.getTestscenario(), null, "testscenarios", null, 0, -1, Testsuite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTestsuite_Alias(), theXMLTypePackage.getString(), "alias", null, 0, 1, Testsuite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed with the XML ID type and flagged IS_ID, so this value serves as the testsuite
		// object's ID.
		initEAttribute(getTestsuite_Id(), theXMLTypePackage.getID(), "id", null, 0, 1, Testsuite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, volatile, unchangeable and derived: nothing stores or sets name, and
		// TestsuiteImpl.getName computes it from id.
		initEAttribute(getTestsuite_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Testsuite.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Each string array lists key and value pairs. The kind and name entries tell the XML
		// serializer how each class and feature maps to elements and attributes when
		// OPTION_EXTENDED_META_DATA is on.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// The document root has an empty XML name and the mixed kind, which marks it as the
		// wrapper around the top-level element.
		addAnnotation(documentRootEClass, source, new String[] {"name", "", "kind", "mixed"});
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] {"kind", "elementWildcard", "name", ":mixed"});
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] {"kind", "attribute", "name", "xmlns:prefix"});
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] {"kind", "attribute", "name", "xsi:schemaLocation"});
		// The testsuite is written as a testsuite element in this package's own namespace.
		addAnnotation(getDocumentRoot_Testsuite(), source, new String[] {"kind", "element", "name", "testsuite", "namespace", "##targetNamespace"});
		addAnnotation(testsuiteEClass, source, new String[] {"name", "testsuite", "kind", "elementOnly"});
		addAnnotation(getTestsuite_Description(), source, new String[] {"kind", "element", "name", "description", "namespace", "##targetNamespace"});
		// Properties elements use the properties package's namespace rather than this one.
		addAnnotation(getTestsuite_Properties(), source, new String[] {"kind", "element", "name", "properties", "namespace", PropertiesPackage.eNS_URI});
		// The list is written as repeated testscenario elements, using the singular form rather
		// than the feature name.
		addAnnotation(getTestsuite_Testscenarios(), source, new String[] {"kind", "element", "name", "testscenario", "namespace", "##targetNamespace"});
		addAnnotation(getTestsuite_Alias(), source, new String[] {"kind", "attribute", "name", "alias"});
		// alias, id and name are written as XML attributes of the testsuite element.
		addAnnotation(getTestsuite_Id(), source, new String[] {"kind", "attribute", "name", "id"});
		addAnnotation(getTestsuite_Name(), source, new String[] {"kind", "attribute", "name", "name"});
	}

} //TestsuitePackageImpl
