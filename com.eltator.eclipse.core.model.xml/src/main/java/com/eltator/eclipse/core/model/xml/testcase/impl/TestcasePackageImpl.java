/*
 * Builds and registers the Ecore metamodel for the testcase XML model: thirteen classifiers (nine
 * classes, two enums and two enum-object data types) with their features, supertypes,
 * multiplicities and XML mapping annotations. init() runs the sequence: it reuses or constructs
 * the instance, touches two dependent packages, then calls createPackageContents,
 * initializePackageContents and freeze, and finally registers the package under its namespace URI.
 * createPackageContents must come first, because initializePackageContents and every feature
 * getter read the EClass fields and fetch features by their position in each class's own feature
 * list. createExtendedMetaDataAnnotations runs last and tells the XML serializer whether each
 * feature maps to an element, an attribute, a group or simple content.
 */
package com.eltator.eclipse.core.model.xml.testcase.impl;

import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;
import com.eltator.eclipse.core.model.xml.testcase.Argument;
import com.eltator.eclipse.core.model.xml.testcase.AssertEnum;
import com.eltator.eclipse.core.model.xml.testcase.Checkcondition;
import com.eltator.eclipse.core.model.xml.testcase.Checkconditions;
import com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testcase.Expectation;
import com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Stubs;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class TestcasePackageImpl extends EPackageImpl implements TestcasePackage {
	/**
	 * These metamodel handles stay null until createPackageContents assigns them. Every getter
	 * below returns or dereferences them, so a getter called earlier returns null or throws a
	 * NullPointerException.
	 */
	private EClass argumentEClass = null;

	private EClass checkconditionEClass = null;

	private EClass checkconditionsEClass = null;

	private EClass complexCheckconditionEClass = null;

	private EClass documentRootEClass = null;

	private EClass expectationEClass = null;

	private EClass stubsEClass = null;

	private EClass simpleCheckconditionEClass = null;

	private EClass testcaseEClass = null;

	/**
	 * Enum classifiers that receive their literals in initializePackageContents.
	 */
	private EEnum assertEnumEEnum = null;

	private EEnum expectationTypeEnumEEnum = null;

	/**
	 * These are the Object variants of the two enums: their instance classes are the same enum
	 * classes, and the baseType annotation ties each one to its enum.
	 */
	private EDataType assertEnumObjectEDataType = null;

	private EDataType expectationTypeEnumObjectEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package namespace URI.
	 * <p>Note: the package should be created via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private TestcasePackageImpl() {
		// Sets the namespace URI and the factory instance. The constructor is private, so
		// instances come only from init(), which prefers an already registered one.
		super("http://www.eltator.com/model/xml/testcase", TestcaseFactory.eINSTANCE);
	}

	/**
	 * A class-wide flag shared by all callers. Once it is true, init() skips construction and only
	 * looks the package up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model. The simple dependencies are initialized first, then the
	 * meta-model objects are created, initialized and frozen.
	 * <p>Invocation of this method will not affect the package once it
	 * has been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static TestcasePackage init() {
		// Later calls return whatever the registry holds under the namespace URI, cast to
		// TestcasePackage, with no further setup.
		if (isInited) return (TestcasePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/testcase");

		// Obtain or create and register package
		TestcasePackageImpl theTestcasePackage = (TestcasePackageImpl)(EPackage.Registry.INSTANCE.get("http://www.eltator.com/model/xml/testcase") instanceof TestcasePackageImpl ? EPackage.Registry.INSTANCE.get("http://www.eltator.com/model/xml/testcase") : new TestcasePackageImpl());

		// The flag is set before the dependencies are touched and before the contents are built. A
		// nested init() reached while the dependent packages load therefore takes the early exit
		// instead of building a second instance.
		isInited = true;

		// Initialize simple dependencies
		StubPackage.eINSTANCE.eClass();
		// Accessing eINSTANCE and calling eClass() forces the stub and XML type packages to load.
		// The data, listructure, properties and interface packages are not loaded here, so they
		// have to be in the registry by the time initializePackageContents looks them up.
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theTestcasePackage.createPackageContents();

		// Initialize created meta-data
		theTestcasePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTestcasePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.eltator.com/model/xml/testcase", theTestcasePackage);
		// The package is frozen before it is put in the registry, and that put replaces any
		// earlier entry under the same URI.
		return theTestcasePackage;
	}

	@Override
	public EClass getArgument() {
		return argumentEClass;
	}

	/**
	 * Each feature getter indexes into the class's own feature list, so its index must match the
	 * order in which createPackageContents created the feature. Here datas is index 0 and
	 * listructure is index 1.
	 */
	@Override
	public EReference getArgument_Datas() {
		return (EReference)argumentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getArgument_Listructure() {
		return (EReference)argumentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getCheckcondition() {
		return checkconditionEClass;
	}

	@Override
	public EAttribute getCheckcondition_Expression() {
		// Checkcondition's four attributes come first (indices 0 to 3), followed by its two
		// references (4 and 5), which matches their creation order.
		return (EAttribute)checkconditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCheckcondition_Message() {
		return (EAttribute)checkconditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCheckcondition_Name() {
		return (EAttribute)checkconditionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCheckcondition_Ref() {
		return (EAttribute)checkconditionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getCheckcondition_PersistentDataReference() {
		return (EReference)checkconditionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getCheckcondition_VolatileDataReference() {
		return (EReference)checkconditionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getCheckconditions() {
		return checkconditionsEClass;
	}

	@Override
	public EAttribute getCheckconditions_Checkconditions() {
		// Index 0 is the feature-map attribute that holds both kinds of check condition in order.
		// The references at indices 1 and 2 are derived views over it.
		return (EAttribute)checkconditionsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCheckconditions_SimpleCheckconditions() {
		return (EReference)checkconditionsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getCheckconditions_ComplexCheckconditions() {
		return (EReference)checkconditionsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getComplexCheckcondition() {
		return complexCheckconditionEClass;
	}

	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	@Override
	public EAttribute getDocumentRoot_Mixed() {
		// The document root keeps the mixed feature map at 0, the two namespace maps at 1 and 2,
		// and the testcase root element at 3.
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
	public EReference getDocumentRoot_Testcase() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getExpectation() {
		return expectationEClass;
	}

	@Override
	public EAttribute getExpectation_Value() {
		return (EAttribute)expectationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getExpectation_Assert() {
		return (EAttribute)expectationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getExpectation_Type() {
		return (EAttribute)expectationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getStubs() {
		return stubsEClass;
	}

	@Override
	public EReference getStubs_Stubs() {
		return (EReference)stubsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSimpleCheckcondition() {
		return simpleCheckconditionEClass;
	}

	@Override
	public EReference getSimpleCheckcondition_Expectation() {
		// getEStructuralFeatures lists only the features this class declares, so expectation sits
		// at index 0 here even though it was created with id 6.
		return (EReference)simpleCheckconditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTestcase() {
		return testcaseEClass;
	}

	@Override
	public EReference getTestcase_Properties() {
		return (EReference)testcaseEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTestcase_Interface() {
		// The index is 2, not 1: the description attribute sits at index 1 between properties and
		// interface, so every later Testcase reference is shifted by one.
		return (EReference)testcaseEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getTestcase_Input() {
		return (EReference)testcaseEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getTestcase_Output() {
		return (EReference)testcaseEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getTestcase_Result() {
		return (EReference)testcaseEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getTestcase_Checkconditions() {
		return (EReference)testcaseEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getTestcase_Stubs() {
		return (EReference)testcaseEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getTestcase_InputUi() {
		return (EReference)testcaseEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getTestcase_OutputUi() {
		return (EReference)testcaseEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getTestcase_ResultUi() {
		return (EReference)testcaseEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getTestcase_Alias() {
		return (EAttribute)testcaseEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getTestcase_Id() {
		return (EAttribute)testcaseEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getTestcase_Description() {
		// Description is fetched from index 1 although its getter comes near the end, because it
		// was the second Testcase feature created.
		return (EAttribute)testcaseEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTestcase_Name() {
		// Name is the last Testcase feature, at index 13, after alias (11) and id (12).
		return (EAttribute)testcaseEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EEnum getAssertEnum() {
		return assertEnumEEnum;
	}

	@Override
	public EEnum getExpectationTypeEnum() {
		return expectationTypeEnumEEnum;
	}

	@Override
	public EDataType getAssertEnumObject() {
		return assertEnumObjectEDataType;
	}

	@Override
	public EDataType getExpectationTypeEnumObject() {
		return expectationTypeEnumObjectEDataType;
	}

	@Override
	public TestcaseFactory getTestcaseFactory() {
		// Casts the package's factory instance, which the constructor set to
		// TestcaseFactory.eINSTANCE.
		return (TestcaseFactory)getEFactoryInstance();
	}

	/**
	 * A per-instance guard for createPackageContents, separate from the static isInited flag.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is
	 * guarded to have no effect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Repeat calls return at once, so the classifier fields are assigned only once.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		argumentEClass = createEClass(0);
		// The second argument is the feature id. Each create call appends to the class's feature
		// list, so the creation order fixes the indices the getters rely on.
		createEReference(argumentEClass, 0);
		createEReference(argumentEClass, 1);

		checkconditionEClass = createEClass(1);
		createEAttribute(checkconditionEClass, 0);
		createEAttribute(checkconditionEClass, 1);
		createEAttribute(checkconditionEClass, 2);
		createEAttribute(checkconditionEClass, 3);
		createEReference(checkconditionEClass, 4);
		createEReference(checkconditionEClass, 5);

		checkconditionsEClass = createEClass(2);
		createEAttribute(checkconditionsEClass, 0);
		createEReference(checkconditionsEClass, 1);
		createEReference(checkconditionsEClass, 2);

		// Declares no features of its own; everything it has comes from the Checkcondition
		// supertype added in initializePackageContents.
		complexCheckconditionEClass = createEClass(3);

		documentRootEClass = createEClass(4);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);

		expectationEClass = createEClass(5);
		createEAttribute(expectationEClass, 0);
		createEAttribute(expectationEClass, 1);
		createEAttribute(expectationEClass, 2);

		// Feature id 6 follows the six features inherited from Checkcondition
		simpleCheckconditionEClass = createEClass(6);
		createEReference(simpleCheckconditionEClass, 6);

		stubsEClass = createEClass(7);
		createEReference(stubsEClass, 0);

		testcaseEClass = createEClass(8);
		// References and attributes are interleaved here, with the description attribute at id 1.
		// The Testcase getters depend on exactly this order.
		createEReference(testcaseEClass, 0);
		createEAttribute(testcaseEClass, 1);
		createEReference(testcaseEClass, 2);
		createEReference(testcaseEClass, 3);
		createEReference(testcaseEClass, 4);
		createEReference(testcaseEClass, 5);
		createEReference(testcaseEClass, 6);
		createEReference(testcaseEClass, 7);
		createEReference(testcaseEClass, 8);
		createEReference(testcaseEClass, 9);
		createEReference(testcaseEClass, 10);
		createEAttribute(testcaseEClass, 11);
		createEAttribute(testcaseEClass, 12);
		createEAttribute(testcaseEClass, 13);

		// Create enums
		assertEnumEEnum = createEEnum(9);
		expectationTypeEnumEEnum = createEEnum(10);

		// Create data types
		assertEnumObjectEDataType = createEDataType(11);
		expectationTypeEnumObjectEDataType = createEDataType(12);
	}

	/**
	 * A per-instance guard for initializePackageContents, so names, types and annotations are set
	 * up only once.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model. This
	 * method is guarded to have no effect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("testcase");
		setNsPrefix("testcase");
		// The name, prefix and namespace URI identify the package in the registry and in XML. The
		// URI matches the one passed to the constructor and used by init().
		setNsURI("http://www.eltator.com/model/xml/testcase");

		// Obtain other dependent packages
		DataPackage theDataPackage = (DataPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/data");
		// Each dependency is fetched from the global registry by its namespace URI and cast. A
		// package missing from the registry yields null here and a NullPointerException at its
		// first use below.
		ListructurePackage theListructurePackage = (ListructurePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/listructure");
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
		StubPackage theStubPackage = (StubPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/stub");
		PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/properties");
		InterfacePackage theInterfacePackage = (InterfacePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/interface");

		// Add supertypes to classes
		complexCheckconditionEClass.getESuperTypes().add(this.getCheckcondition());
		// Both check-condition subclasses extend Checkcondition, so each inherits its four
		// attributes and two references.
		simpleCheckconditionEClass.getESuperTypes().add(this.getCheckcondition());

		// Initialize classes and features; add operations and parameters
		initEClass(argumentEClass, Argument.class, "Argument", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments are: feature, type, opposite, name, default, lower bound, upper bound (-1
		// means unbounded), container class, then the flags. datas is a required containment list
		// of persistent data with at least one entry, owned by the argument and not resolved as
		// proxies.
		initEReference(getArgument_Datas(), theDataPackage.getPersistentData(), null, "datas", null, 1, -1, Argument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// listructure is a single required cross-reference. It is not contained and it resolves
		// proxies, so its target can live in another resource, and its annotation writes it as an
		// XML attribute.
		initEReference(getArgument_Listructure(), theListructurePackage.getListructure(), null, "listructure", null, 1, 1, Argument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract, so instances exist only as one of its two subclasses.
		initEClass(checkconditionEClass, Checkcondition.class, "Checkcondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// expression is the only required Checkcondition attribute (lower bound 1); message, name
		// and ref are optional.
		initEAttribute(getCheckcondition_Expression(), theXMLTypePackage.getString(), "expression", null, 1, 1, Checkcondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCheckcondition_Message(), theXMLTypePackage.getString(), "message", null, 0, 1, Checkcondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCheckcondition_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Checkcondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCheckcondition_Ref(), theXMLTypePackage.getString(), "ref", null, 0, 1, Checkcondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCheckcondition_PersistentDataReference(), theDataPackage.getPersistentData(), null, "persistentDataReference", null, 0, 1, Checkcondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike persistentDataReference, this reference is transient, so its value is not saved
		// with the resource. It also points at Data rather than PersistentData.
		initEReference(getCheckcondition_VolatileDataReference(), theDataPackage.getData(), null, "volatileDataReference", null, 0, 1, Checkcondition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(checkconditionsEClass, Checkconditions.class, "Checkconditions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An unbounded, non-unique feature-map attribute that holds the simple and complex
		// condition entries interleaved in order.
		initEAttribute(getCheckconditions_Checkconditions(), ecorePackage.getEFeatureMapEntry(), "checkconditions", null, 0, -1, Checkconditions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// These two references are transient, volatile and derived. They hold no separate stored
		// value and are tied to the feature map by their group annotation.
		initEReference(getCheckconditions_SimpleCheckconditions(), this.getSimpleCheckcondition(), null, "simpleCheckconditions", null, 0, -1, Checkconditions.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getCheckconditions_ComplexCheckconditions(), this.getComplexCheckcondition(), null, "complexCheckconditions", null, 0, -1, Checkconditions.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(complexCheckconditionEClass, ComplexCheckcondition.class, "ComplexCheckcondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The DocumentRoot features pass null as their container class. mixed is the feature map
		// that holds the root element and any surrounding text.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -2 marks the multiplicity as unspecified. The testcase root element is
		// derived through the mixed map rather than stored on its own.
		initEReference(getDocumentRoot_Testcase(), this.getTestcase(), null, "testcase", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(expectationEClass, Expectation.class, "Expectation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExpectation_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, Expectation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// assert is required and unsettable, so an explicitly set value can be told apart from the
		// enum default. type is optional and also unsettable.
		initEAttribute(getExpectation_Assert(), this.getAssertEnum(), "assert", null, 1, 1, Expectation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExpectation_Type(), this.getExpectationTypeEnum(), "type", null, 0, 1, Expectation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(simpleCheckconditionEClass, SimpleCheckcondition.class, "SimpleCheckcondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each simple condition contains exactly one expectation.
		initEReference(getSimpleCheckcondition_Expectation(), this.getExpectation(), null, "expectation", null, 1, 1, SimpleCheckcondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stubsEClass, Stubs.class, "Stubs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// stubs is a list of one or more cross-references to Stub objects. They are not contained
		// here and are resolved as proxies.
		initEReference(getStubs_Stubs(), theStubPackage.getStub(), null, "stubs", null, 1, -1, Stubs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(testcaseEClass, Testcase.class, "Testcase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTestcase_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, Testcase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTestcase_Description(), theXMLTypePackage.getString(), "description", null, 1, 1, Testcase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestcase_Interface(), theInterfacePackage.getInterface(), null, "interface", null, 1, 1, Testcase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// input and output each contain at least one Argument of this package, and result contains
		// at most one. These are the stored forms.
		initEReference(getTestcase_Input(), this.getArgument(), null, "input", null, 1, -1, Testcase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestcase_Output(), this.getArgument(), null, "output", null, 1, -1, Testcase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestcase_Result(), this.getArgument(), null, "result", null, 0, 1, Testcase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestcase_Checkconditions(), this.getCheckconditions(), null, "checkconditions", null, 1, 1, Testcase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestcase_Stubs(), this.getStubs(), null, "stubs", null, 0, 1, Testcase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The Ui variants are transient, volatile and derived, so they are not saved. Their type
		// is the data package's Argument, not this package's Argument.
		initEReference(getTestcase_InputUi(), theDataPackage.getArgument(), null, "inputUi", null, 1, -1, Testcase.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getTestcase_OutputUi(), theDataPackage.getArgument(), null, "outputUi", null, 1, -1, Testcase.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getTestcase_ResultUi(), theDataPackage.getArgument(), null, "resultUi", null, 0, 1, Testcase.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getTestcase_Alias(), theXMLTypePackage.getString(), "alias", null, 0, 1, Testcase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// id uses the XML ID type together with the IS_ID flag, which makes it the object's
		// identifier within its resource.
		initEAttribute(getTestcase_Id(), theXMLTypePackage.getID(), "id", null, 0, 1, Testcase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// name is transient, volatile, derived and not changeable: a read-only value that is not
		// saved.
		initEAttribute(getTestcase_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Testcase.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(assertEnumEEnum, AssertEnum.class, "AssertEnum");
		// Literal order sets each literal's position. An enum attribute with no explicit default
		// uses the first literal, so NOASSERT serves as that default here.
		addEEnumLiteral(assertEnumEEnum, AssertEnum.NOASSERT);
		addEEnumLiteral(assertEnumEEnum, AssertEnum.EQ);
		addEEnumLiteral(assertEnumEEnum, AssertEnum.NE);
		addEEnumLiteral(assertEnumEEnum, AssertEnum.GT);
		addEEnumLiteral(assertEnumEEnum, AssertEnum.GE);
		addEEnumLiteral(assertEnumEEnum, AssertEnum.LT);
		addEEnumLiteral(assertEnumEEnum, AssertEnum.LE);
		addEEnumLiteral(assertEnumEEnum, AssertEnum.SAME);

		initEEnum(expectationTypeEnumEEnum, ExpectationTypeEnum.class, "ExpectationTypeEnum");
		// As with AssertEnum, the first literal, STRING, serves as the default for an unset value
		// of this type.
		addEEnumLiteral(expectationTypeEnumEEnum, ExpectationTypeEnum.STRING);
		addEEnumLiteral(expectationTypeEnumEEnum, ExpectationTypeEnum.NUMBER);
		addEEnumLiteral(expectationTypeEnumEEnum, ExpectationTypeEnum.BOOLEAN);

		// Initialize data types
		initEDataType(assertEnumObjectEDataType, AssertEnum.class, "AssertEnumObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(expectationTypeEnumObjectEDataType, ExpectationTypeEnum.class, "ExpectationTypeEnumObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.eltator.com/model/xml/testcase");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Each string array is read as key-value pairs. kind says whether the target is an
		// element, attribute, group, wildcard or simple content; name gives its XML name; and
		// ##targetNamespace means this package's own URI.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation
		  (argumentEClass, 
		   source, 
		   new String[] {
			 "name", "argument",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getArgument_Datas(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "data",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getArgument_Listructure(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "listructure"
		   });
		// A name ending in _._type denotes the anonymous XSD type of the element named before the
		// suffix. The :Object data type takes that enum as its baseType.
		addAnnotation
		  (assertEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "assert_._type"
		   });
		addAnnotation
		  (assertEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "assert_._type:Object",
			 "baseType", "assert_._type"
		   });
		addAnnotation
		  (checkconditionEClass, 
		   source, 
		   new String[] {
			 "name", "checkcondition",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCheckcondition_Expression(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getCheckcondition_Message(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "message"
		   });
		addAnnotation
		  (getCheckcondition_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getCheckcondition_Ref(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "ref"
		   });
		// The persistent data reference is written as the XML attribute refData, which holds a
		// reference rather than a nested element.
		addAnnotation
		  (getCheckcondition_PersistentDataReference(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "refData"
		   });
		addAnnotation
		  (getCheckcondition_VolatileDataReference(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "volatileRefData"
		   });
		addAnnotation
		  (checkconditionsEClass, 
		   source, 
		   new String[] {
			 "name", "checkconditions_._type",
			 "kind", "elementOnly"
		   });
		// The group kind named checkconditions:0 declares the feature-map group, and the two
		// derived references below join it through #checkconditions:0.
		addAnnotation
		  (getCheckconditions_Checkconditions(), 
		   source, 
		   new String[] {
			 "kind", "group",
			 "name", "checkconditions:0"
		   });
		addAnnotation
		  (getCheckconditions_SimpleCheckconditions(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "simpleCheckcondition",
			 "namespace", "##targetNamespace",
			 "group", "#checkconditions:0"
		   });
		addAnnotation
		  (getCheckconditions_ComplexCheckconditions(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "complexCheckcondition",
			 "namespace", "##targetNamespace",
			 "group", "#checkconditions:0"
		   });
		addAnnotation
		  (complexCheckconditionEClass, 
		   source, 
		   new String[] {
			 "name", "complexCheckcondition",
			 "kind", "elementOnly"
		   });
		// An empty name and the mixed kind mark this class as the document root that wraps the
		// top-level element.
		addAnnotation
		  (documentRootEClass, 
		   source, 
		   new String[] {
			 "name", "",
			 "kind", "mixed"
		   });
		addAnnotation
		  (getDocumentRoot_Mixed(), 
		   source, 
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		addAnnotation
		  (getDocumentRoot_XMLNSPrefixMap(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "xmlns:prefix"
		   });
		addAnnotation
		  (getDocumentRoot_XSISchemaLocation(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "xsi:schemaLocation"
		   });
		addAnnotation
		  (getDocumentRoot_Testcase(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "testcase",
			 "namespace", "##targetNamespace"
		   });
		// The simple kind means the expectation element has text content only. The value feature,
		// named :0, receives that text, while assert and type are read as its attributes.
		addAnnotation
		  (expectationEClass, 
		   source, 
		   new String[] {
			 "name", "expectation",
			 "kind", "simple"
		   });
		addAnnotation
		  (getExpectation_Value(), 
		   source, 
		   new String[] {
			 "name", ":0",
			 "kind", "simple"
		   });
		addAnnotation
		  (getExpectation_Assert(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "assert"
		   });
		addAnnotation
		  (getExpectation_Type(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (expectationTypeEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "type_._type"
		   });
		addAnnotation
		  (expectationTypeEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "type_._type:Object",
			 "baseType", "type_._type"
		   });
		addAnnotation
		  (simpleCheckconditionEClass, 
		   source, 
		   new String[] {
			 "name", "simpleCheckcondition",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSimpleCheckcondition_Expectation(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "expectation",
			 "namespace", "##targetNamespace"
		   });
		// stubs_._type is the anonymous type of the stubs element, and each child of that element
		// is read as a stub element.
		addAnnotation
		  (stubsEClass, 
		   source, 
		   new String[] {
			 "name", "stubs_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getStubs_Stubs(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "stub",
			 "namespace", "##targetNamespace"
		   });
		// The elementOnly kind means a testcase element holds child elements but no text between
		// them.
		addAnnotation
		  (testcaseEClass, 
		   source, 
		   new String[] {
			 "name", "testcase",
			 "kind", "elementOnly"
		   });
		// properties is the only Testcase element bound to another namespace, so in XML it must be
		// qualified with the properties URI instead of this package's own.
		addAnnotation
		  (getTestcase_Properties(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "properties",
			 "namespace", "http://www.eltator.com/model/xml/properties"
		   });
		addAnnotation
		  (getTestcase_Description(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "description",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTestcase_Interface(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "interface",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTestcase_Input(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "input",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTestcase_Output(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "output",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTestcase_Result(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "result",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTestcase_Checkconditions(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "checkconditions",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTestcase_Stubs(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "stubs",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTestcase_InputUi(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "inputUi",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTestcase_OutputUi(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "outputUi",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTestcase_ResultUi(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "resultUi",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTestcase_Alias(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "alias"
		   });
		addAnnotation
		  (getTestcase_Id(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "id"
		   });
		addAnnotation
		  (getTestcase_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
	}

} //TestcasePackageImpl
