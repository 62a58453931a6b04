/*
 * Builds and registers the metamodel for test scenarios: the classes DocumentRoot, Testcases and
 * Testscenario with their attributes and references, plus XML mapping annotations. Callers go
 * through init. init creates the package once and makes sure the test case, properties and XML
 * type packages are ready. It then runs createPackageContents, initializePackageContents and
 * freeze in that order, and finally puts the package in the global registry. The feature getters
 * fetch features by position in each class's feature list, so they depend on the creation order in
 * createPackageContents.
 */
package com.eltator.eclipse.core.model.xml.testscenario.impl;

import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testscenario.Testcases;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioFactory;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class TestscenarioPackageImpl extends EPackageImpl implements TestscenarioPackage {
	/**
	 * Set by createPackageContents; these class fields and the getters that read them return null
	 * before that has run.
	 */
	private EClass documentRootEClass = null;

	private EClass testcasesEClass = null;

	private EClass testscenarioEClass = null;

	private TestscenarioPackageImpl() {
		super(eNS_URI, TestscenarioFactory.eINSTANCE);
	}

	/**
	 * Static guard so init builds the package only once; later calls return whatever the registry
	 * holds under eNS_URI.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes the <b>Package</b> for this model (see {@link #eINSTANCE}).
	 */
	public static TestscenarioPackage init() {
		if (isInited) return (TestscenarioPackage)EPackage.Registry.INSTANCE.getEPackage(TestscenarioPackage.eNS_URI);

		// Obtain or create and register package
		TestscenarioPackageImpl theTestscenarioPackage = (TestscenarioPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof TestscenarioPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new TestscenarioPackageImpl());

		// Marked done before the dependent packages are touched. A re-entrant call made while they
		// initialize then returns from the guard above instead of building a second instance.
		isInited = true;

		// Initialize simple dependencies
		TestcasePackage.eINSTANCE.eClass();
		// Calling eClass() on each dependency forces its own initialization, so
		// initializePackageContents can later find them in the registry.
		PropertiesPackage.eINSTANCE.eClass();
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theTestscenarioPackage.createPackageContents();

		// Initialize created meta-data
		theTestscenarioPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTestscenarioPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(TestscenarioPackage.eNS_URI, theTestscenarioPackage);
		return theTestscenarioPackage;
	}

	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	@Override
	public EAttribute getDocumentRoot_Mixed() {
		// Index 0 matches the first feature created for DocumentRoot in createPackageContents.
		// Reordering those create calls would make these casts return the wrong feature or fail.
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
	public EReference getDocumentRoot_Testscenario() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getTestcases() {
		return testcasesEClass;
	}

	@Override
	public EReference getTestcases_Testcases() {
		return (EReference)testcasesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTestscenario() {
		return testscenarioEClass;
	}

	@Override
	public EAttribute getTestscenario_Description() {
		// Positions 0 to 5 follow the creation order: description, properties, testcases, alias,
		// id, name.
		return (EAttribute)testscenarioEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTestscenario_Properties() {
		return (EReference)testscenarioEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTestscenario_Testcases() {
		return (EReference)testscenarioEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTestscenario_Alias() {
		return (EAttribute)testscenarioEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTestscenario_Id() {
		return (EAttribute)testscenarioEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTestscenario_Name() {
		return (EAttribute)testscenarioEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public TestscenarioFactory getTestscenarioFactory() {
		// Returns the factory passed to the constructor, cast to the model's factory type.
		return (TestscenarioFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package (only on the first call).
	 */
	public void createPackageContents() {
		// Repeat calls are no-ops, so neither init nor a direct caller can create duplicate
		// classes.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TESTSCENARIO);

		testcasesEClass = createEClass(TESTCASES);
		createEReference(testcasesEClass, TESTCASES__TESTCASES);

		testscenarioEClass = createEClass(TESTSCENARIO);
		createEAttribute(testscenarioEClass, TESTSCENARIO__DESCRIPTION);
		createEReference(testscenarioEClass, TESTSCENARIO__PROPERTIES);
		createEReference(testscenarioEClass, TESTSCENARIO__TESTCASES);
		createEAttribute(testscenarioEClass, TESTSCENARIO__ALIAS);
		createEAttribute(testscenarioEClass, TESTSCENARIO__ID);
		createEAttribute(testscenarioEClass, TESTSCENARIO__NAME);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model (only on the first call).
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		TestcasePackage theTestcasePackage = (TestcasePackage)EPackage.Registry.INSTANCE.getEPackage(TestcasePackage.eNS_URI);
		PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage(PropertiesPackage.eNS_URI);
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and -1 allow any number of entries; the testscenario reference below uses -2,
		// the library's marker for an unspecified upper bound.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Testscenario(), this.getTestscenario(), null, "testscenario", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(testcasesEClass, Testcases.class, "Testcases", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTestcases_Testcases(), theTestcasePackage.getTestcase(), null, "testcases", null, 0, -1, Testcases.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(testscenarioEClass, Testscenario.class, "Testscenario", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Description and testcases have bounds 1 and 1 and are required; properties, alias and id
		// have bounds 0 and 1 and are optional.
		initEAttribute(getTestscenario_Description(), theXMLTypePackage.getString(), "description", null, 1, 1, Testscenario.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestscenario_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, Testscenario.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestscenario_Testcases(), this.getTestcases(), null, "testcases", null, 1, 1, Testscenario.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTestscenario_Alias(), theXMLTypePackage.getString(), "alias", null, 0, 1, Testscenario.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed as an XML ID and flagged IS_ID, so the id string acts as the object's identifier
		// within its resource.
		initEAttribute(getTestscenario_Id(), theXMLTypePackage.getID(), "id", null, 0, 1, Testscenario.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, volatile, derived and not changeable, matching TestscenarioImpl computing the
		// name from id; transient also keeps it from being saved.
		initEAttribute(getTestscenario_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Testscenario.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// The annotations under this source map each class and feature to XML. "element" or
		// "attribute" sets the kind of node, and "##targetNamespace" means this package's own
		// namespace. Elements owned by other packages name that package's namespace explicitly.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// An empty name with kind mixed marks DocumentRoot as the wrapper for the whole document
		// rather than an element of its own.
		addAnnotation(documentRootEClass, source, new String[] {"name", "", "kind", "mixed"});
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] {"kind", "elementWildcard", "name", ":mixed"});
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] {"kind", "attribute", "name", "xmlns:prefix"});
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] {"kind", "attribute", "name", "xsi:schemaLocation"});
		addAnnotation(getDocumentRoot_Testscenario(), source, new String[] {"kind", "element", "name", "testscenario", "namespace", "##targetNamespace"});
		addAnnotation(testcasesEClass, source, new String[] {"name", "testcases_._type", "kind", "elementOnly"});
		// Each contained test case is read and written as a testcase element in the test case
		// package's namespace.
		addAnnotation(getTestcases_Testcases(), source, new String[] {"kind", "element", "name", "testcase", "namespace", TestcasePackage.eNS_URI});
		addAnnotation(testscenarioEClass, source, new String[] {"name", "testscenario", "kind", "elementOnly"});
		addAnnotation(getTestscenario_Description(), source, new String[] {"kind", "element", "name", "description", "namespace", "##targetNamespace"});
		addAnnotation(getTestscenario_Properties(), source, new String[] {"kind", "element", "name", "properties", "namespace", PropertiesPackage.eNS_URI});
		addAnnotation(getTestscenario_Testcases(), source, new String[] {"kind", "element", "name", "testcases", "namespace", "##targetNamespace"});
		addAnnotation(getTestscenario_Alias(), source, new String[] {"kind", "attribute", "name", "alias"});
		addAnnotation(getTestscenario_Id(), source, new String[] {"kind", "attribute", "name", "id"});
		addAnnotation(getTestscenario_Name(), source, new String[] {"kind", "attribute", "name", "name"});
	}

} //TestscenarioPackageImpl
