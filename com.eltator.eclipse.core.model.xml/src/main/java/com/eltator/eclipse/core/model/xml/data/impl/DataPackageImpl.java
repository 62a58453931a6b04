/*
 * Builds and registers the EMF metamodel for this data model: twelve classes and one data type,
 * with their supertypes, each feature's type and multiplicity, and the XML mapping annotations
 * used when instances are read from or written to XML. init() is the entry point. It reuses or
 * constructs the package object, forces two dependency packages to load, then calls
 * createPackageContents, initializePackageContents and freeze in that order before putting the
 * package in the global registry. createPackageContents fills the EClass fields and appends each
 * class's features in a fixed order, and the feature getters later fetch them back by that
 * position, so both sides must stay in step. initializePackageContents links those objects to
 * types from this package, four other packages and Ecore, and ends by attaching the annotations.
 */
package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DocumentRoot;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DataPackageImpl extends EPackageImpl implements DataPackage {

	/**
	 * The EClass fields stay null until createPackageContents assigns them. Class getters return
	 * them directly and feature getters read through them, so calling either before creation
	 * yields null or a NullPointerException.
	 */
	private EClass argumentEClass = null;
	private EClass arrayEClass = null;
	private EClass atomicEClass = null;
	private EClass booleanEClass = null;
	private EClass containerDataEClass = null;
	private EClass dataEClass = null;
	private EClass documentRootEClass = null;
	private EClass numberEClass = null;
	private EClass parametersEClass = null;
	private EClass persistentDataEClass = null;
	private EClass stringEClass = null;
	private EClass structEClass = null;

	/**
	 * Created with the classes and bound in initializePackageContents to java.lang.Boolean. The
	 * bare name Boolean there is not the model's own Boolean interface, which this file always
	 * writes fully qualified.
	 */
	private EDataType booleanTypeEDataType = null;

	/**
	 * Private, so instances come only through init. The factory passed here is the one
	 * getDataFactory later returns.
	 */
	private DataPackageImpl() {
		super(eNS_URI, DataFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init. It is set before the dependency packages are
	 * touched, so a re-entrant call made while they load returns through the registry instead of
	 * building a second package.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and
	 * for any others upon which it depends. Repeated calls return the package
	 * already registered.
	 */
	public static DataPackage init() {
		// After the first call the package comes from the global registry, keyed by the namespace
		// URI, rather than from a field.
		if (isInited)
			return (DataPackage) EPackage.Registry.INSTANCE
					.getEPackage(DataPackage.eNS_URI);

		// Obtain or create and register package
		DataPackageImpl theDataPackage = (DataPackageImpl) ( EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DataPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI)
				: new DataPackageImpl() );

		isInited = true;

		// Initialize simple dependencies
		InterfacePackage.eINSTANCE.eClass();
		// Touching eINSTANCE loads the interface and XML type packages so
		// initializePackageContents can fetch them from the registry. The listructure and
		// properties packages are not touched here and must already be registered by then.
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDataPackage.createPackageContents();

		// Initialize created meta-data
		theDataPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDataPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DataPackage.eNS_URI, theDataPackage);
		return theDataPackage;
	}

	/**
	 * Class getters return the stored EClass. The feature getters below index into
	 * getEStructuralFeatures, which holds only the features a class declares itself, not inherited
	 * ones, so positions restart at zero for every class.
	 */
	@Override
	public EClass getArgument() {
		return argumentEClass;
	}

	/**
	 * Position 1 because createPackageContents adds the parameters reference first and listructure
	 * second. Reordering those calls without updating these indices would make the casts return
	 * the wrong feature or fail.
	 */
	@Override
	public EReference getArgument_Listructure() {
		return (EReference) argumentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getArgument_Parameters() {
		return (EReference) argumentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getArray() {
		return arrayEClass;
	}

	@Override
	public EClass getAtomic() {
		return atomicEClass;
	}

	/**
	 * The five Atomic attributes sit at positions 0 to 4 in creation order: effectiveValue 0,
	 * initialValue 1, fixedValue 2, inputValue 3, outputValue 4.
	 */
	@Override
	public EAttribute getAtomic_EffectiveValue() {
		return (EAttribute) atomicEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAtomic_InitialValue() {
		return (EAttribute) atomicEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAtomic_FixedValue() {
		return (EAttribute) atomicEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAtomic_InputValue() {
		return (EAttribute) atomicEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAtomic_OutputValue() {
		return (EAttribute) atomicEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getBoolean() {
		return booleanEClass;
	}

	@Override
	public EAttribute getBoolean_Value() {
		return (EAttribute) booleanEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getContainerData() {
		return containerDataEClass;
	}

	/**
	 * Position 0 is the elements feature map. The five typed references that follow take positions
	 * 1 to 5 in the order string, number, boolean, array, struct.
	 */
	@Override
	public EAttribute getContainerData_Elements() {
		return (EAttribute) containerDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getContainerData_String() {
		return (EReference) containerDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getContainerData_Number() {
		return (EReference) containerDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getContainerData_Boolean() {
		return (EReference) containerDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getContainerData_Array() {
		return (EReference) containerDataEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getContainerData_Struct() {
		return (EReference) containerDataEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getData() {
		return dataEClass;
	}

	/**
	 * Data mixes references and attributes in one list, so the cast changes with position: 0 to 3
	 * and 6 are references, while 4 and 5 are attributes.
	 */
	@Override
	public EReference getData_AssignationVolatileData() {
		return (EReference) dataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getData_AssignationSuppliesVolatileData() {
		return (EReference) dataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getData_BaseType() {
		return (EReference) dataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getData_BaseTypeExtension() {
		return (EReference) dataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getData_Empty() {
		return (EAttribute) dataEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getData_Name() {
		return (EAttribute) dataEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getData_PersistentData() {
		return (EReference) dataEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * The document root keeps mixed, the prefix map, the schema location and argument at positions
	 * 0 to 3.
	 */
	@Override
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDocumentRoot_Argument() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getNumber() {
		return numberEClass;
	}

	@Override
	public EAttribute getNumber_Value() {
		return (EAttribute) numberEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getParameters() {
		return parametersEClass;
	}

	/**
	 * Parameters repeats the ContainerData layout: the feature map at 0 and the typed references
	 * at 1 to 5.
	 */
	@Override
	public EAttribute getParameters_Parameters() {
		return (EAttribute) parametersEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getParameters_String() {
		return (EReference) parametersEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getParameters_Number() {
		return (EReference) parametersEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getParameters_Boolean() {
		return (EReference) parametersEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getParameters_Array() {
		return (EReference) parametersEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getParameters_Struct() {
		return (EReference) parametersEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getPersistentData() {
		return persistentDataEClass;
	}

	/**
	 * PersistentData keeps properties, volatileData and baseType as references at 0 to 2 and its
	 * id attribute at 3.
	 */
	@Override
	public EReference getPersistentData_Properties() {
		return (EReference) persistentDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPersistentData_VolatileData() {
		return (EReference) persistentDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getPersistentData_BaseType() {
		return (EReference) persistentDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPersistentData_Id() {
		return (EAttribute) persistentDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getString() {
		return stringEClass;
	}

	@Override
	public EAttribute getString_Value() {
		return (EAttribute) stringEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Struct, like Array, declares no features of its own, so it has only a class getter.
	 */
	@Override
	public EClass getStruct() {
		return structEClass;
	}

	@Override
	public EDataType getBooleanType() {
		return booleanTypeEDataType;
	}

	/**
	 * Casts the factory handed to the constructor, which is DataFactory.eINSTANCE.
	 */
	@Override
	public DataFactory getDataFactory() {
		return (DataFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard, unlike the static isInited, so each package object builds its contents
	 * once.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Later calls return at once, leaving the class fields as first built.
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		argumentEClass = createEClass(ARGUMENT);
		// Each createEReference or createEAttribute call appends to the owning class's feature
		// list, so the call order here fixes the positions the getters use.
		createEReference(argumentEClass, ARGUMENT__PARAMETERS);
		createEReference(argumentEClass, ARGUMENT__LISTRUCTURE);

		// Array and Struct get no features here; they take everything from ContainerData through
		// the supertypes set later.
		arrayEClass = createEClass(ARRAY);

		atomicEClass = createEClass(ATOMIC);
		createEAttribute(atomicEClass, ATOMIC__EFFECTIVE_VALUE);
		createEAttribute(atomicEClass, ATOMIC__INITIAL_VALUE);
		createEAttribute(atomicEClass, ATOMIC__FIXED_VALUE);
		createEAttribute(atomicEClass, ATOMIC__INPUT_VALUE);
		createEAttribute(atomicEClass, ATOMIC__OUTPUT_VALUE);

		booleanEClass = createEClass(BOOLEAN);
		createEAttribute(booleanEClass, BOOLEAN__VALUE);

		containerDataEClass = createEClass(CONTAINER_DATA);
		createEAttribute(containerDataEClass, CONTAINER_DATA__ELEMENTS);
		createEReference(containerDataEClass, CONTAINER_DATA__STRING);
		createEReference(containerDataEClass, CONTAINER_DATA__NUMBER);
		createEReference(containerDataEClass, CONTAINER_DATA__BOOLEAN);
		createEReference(containerDataEClass, CONTAINER_DATA__ARRAY);
		createEReference(containerDataEClass, CONTAINER_DATA__STRUCT);

		// Data's features are created in the order the getters expect: four references, then the
		// empty and name attributes, then persistentData.
		dataEClass = createEClass(DATA);
		createEReference(dataEClass, DATA__ASSIGNATION_VOLATILE_DATA);
		createEReference(dataEClass, DATA__ASSIGNATION_SUPPLIES_VOLATILE_DATA);
		createEReference(dataEClass, DATA__BASE_TYPE);
		createEReference(dataEClass, DATA__BASE_TYPE_EXTENSION);
		createEAttribute(dataEClass, DATA__EMPTY);
		createEAttribute(dataEClass, DATA__NAME);
		createEReference(dataEClass, DATA__PERSISTENT_DATA);

		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__ARGUMENT);

		numberEClass = createEClass(NUMBER);
		createEAttribute(numberEClass, NUMBER__VALUE);

		parametersEClass = createEClass(PARAMETERS);
		createEAttribute(parametersEClass, PARAMETERS__PARAMETERS);
		createEReference(parametersEClass, PARAMETERS__STRING);
		createEReference(parametersEClass, PARAMETERS__NUMBER);
		createEReference(parametersEClass, PARAMETERS__BOOLEAN);
		createEReference(parametersEClass, PARAMETERS__ARRAY);
		createEReference(parametersEClass, PARAMETERS__STRUCT);

		persistentDataEClass = createEClass(PERSISTENT_DATA);
		createEReference(persistentDataEClass, PERSISTENT_DATA__PROPERTIES);
		createEReference(persistentDataEClass, PERSISTENT_DATA__VOLATILE_DATA);
		createEReference(persistentDataEClass, PERSISTENT_DATA__BASE_TYPE);
		createEAttribute(persistentDataEClass, PERSISTENT_DATA__ID);

		stringEClass = createEClass(STRING);
		createEAttribute(stringEClass, STRING__VALUE);

		structEClass = createEClass(STRUCT);

		// Create data types
		booleanTypeEDataType = createEDataType(BOOLEAN_TYPE);
	}

	/**
	 * Guard for the second phase, kept separate from isCreated so each phase runs at most once per
	 * object.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		// Name, prefix and URI come from the DataPackage constants that also key the registry
		// entry.
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ListructurePackage theListructurePackage = (ListructurePackage) EPackage.Registry.INSTANCE
				.getEPackage(ListructurePackage.eNS_URI);
		// Dependencies are looked up, not loaded. If a package is not registered, the lookup
		// yields null and its first use below fails.
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE
				.getEPackage(XMLTypePackage.eNS_URI);
		InterfacePackage theInterfacePackage = (InterfacePackage) EPackage.Registry.INSTANCE
				.getEPackage(InterfacePackage.eNS_URI);
		PropertiesPackage thePropertiesPackage = (PropertiesPackage) EPackage.Registry.INSTANCE
				.getEPackage(PropertiesPackage.eNS_URI);

		// Add supertypes to classes
		arrayEClass.getESuperTypes().add(this.getContainerData());
		atomicEClass.getESuperTypes().add(this.getData());
		booleanEClass.getESuperTypes().add(this.getAtomic());
		containerDataEClass.getESuperTypes().add(this.getData());
		numberEClass.getESuperTypes().add(this.getAtomic());
		stringEClass.getESuperTypes().add(this.getAtomic());
		structEClass.getESuperTypes().add(this.getContainerData());

		// Initialize classes, features, and operations; add parameters
		initEClass(argumentEClass, Argument.class, "Argument", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Argument contains exactly one Parameters object, without proxy resolution, so moving or
		// deleting the argument carries its parameters with it.
		initEReference(
				getArgument_Parameters(),
				this.getParameters(),
				null,
				"parameters", null, 1, 1, Argument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// listructure is a required cross reference into the listructure package. It is not
		// contained, it may be a proxy resolved on access, and its annotation writes it as an XML
		// attribute.
		initEReference(
				getArgument_Listructure(),
				theListructurePackage.getListructure(),
				null,
				"listructure", null, 1, 1, Argument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(arrayEClass, Array.class, "Array", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Atomic is abstract, so only Boolean, Number and String are instantiated under it.
		initEClass(atomicEClass, Atomic.class, "Atomic", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The five value attributes are transient, volatile, read-only and derived. No field
		// stores them and they are never saved, so their values come from the Atomic
		// implementation class on each read.
		initEAttribute(
				getAtomic_EffectiveValue(),
				theXMLTypePackage.getAnySimpleType(),
				"effectiveValue", null, 1, 1, Atomic.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getAtomic_InitialValue(),
				theXMLTypePackage.getAnySimpleType(),
				"initialValue", null, 1, 1, Atomic.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getAtomic_FixedValue(),
				theXMLTypePackage.getAnySimpleType(),
				"fixedValue", null, 1, 1, Atomic.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getAtomic_InputValue(),
				theXMLTypePackage.getAnySimpleType(),
				"inputValue", null, 1, 1, Atomic.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getAtomic_OutputValue(),
				theXMLTypePackage.getAnySimpleType(),
				"outputValue", null, 1, 1, Atomic.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(booleanEClass, com.eltator.eclipse.core.model.xml.data.Boolean.class, "Boolean", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Boolean's value is typed by this package's own BooleanType, not the XML type boolean
		// used for Data.empty.
		initEAttribute(
				getBoolean_Value(),
				this.getBooleanType(),
				"value", null, 1, 1, com.eltator.eclipse.core.model.xml.data.Boolean.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(containerDataEClass, ContainerData.class, "ContainerData", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// An unbounded, non-unique feature map that holds the mixed sequence of child elements in
		// document order. The typed lists below are derived views of it.
		initEAttribute(
				getContainerData_Elements(),
				ecorePackage.getEFeatureMapEntry(),
				"elements", null, 0, -1, ContainerData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each typed list (string, number, boolean, array, struct) is a transient, volatile,
		// derived containment whose content is filtered from the elements feature map. The group
		// key in its annotation ties it to that map, so adding to one list inserts into the shared
		// map.
		initEReference(
				getContainerData_String(),
				this.getString(),
				null,
				"string", null, 0, -1, ContainerData.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(
				getContainerData_Number(),
				this.getNumber(),
				null,
				"number", null, 0, -1, ContainerData.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(
				getContainerData_Boolean(),
				this.getBoolean(),
				null,
				"boolean", null, 0, -1, ContainerData.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(
				getContainerData_Array(),
				this.getArray(),
				null,
				"array", null, 0, -1, ContainerData.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(
				getContainerData_Struct(),
				this.getStruct(),
				null,
				"struct", null, 0, -1, ContainerData.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// Data is abstract; its concrete forms come through the Atomic and ContainerData
		// subclasses.
		initEClass(dataEClass, Data.class, "Data", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The two assignation references name each other as opposites. For example, calling
		// a.setAssignationVolatileData(b) also adds a to b's assignationSuppliesVolatileData list.
		// Both are transient, so they are not saved even though they are annotated as elements.
		initEReference(
				getData_AssignationVolatileData(),
				this.getData(),
				this.getData_AssignationSuppliesVolatileData(),
				"assignationVolatileData", null, 1, 1, Data.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getData_AssignationSuppliesVolatileData(),
				this.getData(),
				this.getData_AssignationVolatileData(),
				"assignationSuppliesVolatileData", null, 0, -1, Data.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// baseType and baseTypeExtension are optional non-containment references into other
		// packages, written as XML attributes by their annotations.
		initEReference(
				getData_BaseType(),
				theListructurePackage.getBaseType(),
				null,
				"baseType", null, 0, 1, Data.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getData_BaseTypeExtension(), theInterfacePackage.getBaseTypeExtension(), null,
				"baseTypeExtension", null, 0, 1, Data.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// empty is read-only and derived, computed by the implementation rather than stored or
		// saved.
		initEAttribute(
				getData_Empty(),
				theXMLTypePackage.getBoolean(),
				"empty", null, 0, 1, Data.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// name is the one required, stored attribute of every Data, typed as a plain XML string.
		initEAttribute(
				getData_Name(),
				theXMLTypePackage.getString(),
				"name", null, 1, 1, Data.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// persistentData is an optional cross reference, not containment, and is written as an XML
		// attribute.
		initEReference(
				getData_PersistentData(),
				this.getPersistentData(),
				null,
				"persistentData", null, 0, 1, Data.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// DocumentRoot has no container class in the feature calls below (null). It holds a mixed
		// feature map, the namespace prefix and schema-location maps, and the derived argument
		// element.
		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getDocumentRoot_Mixed(),
				ecorePackage.getEFeatureMapEntry(),
				"mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The prefix map and schema location are contained lists of string-to-string entries,
		// marked transient.
		initEReference(
				getDocumentRoot_XMLNSPrefixMap(),
				ecorePackage.getEStringToStringMapEntry(),
				null,
				"xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getDocumentRoot_XSISchemaLocation(),
				ecorePackage.getEStringToStringMapEntry(),
				null,
				"xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// argument's upper bound -2 is Ecore's unspecified multiplicity. It is a derived, volatile
		// view over the mixed feature map, not a stored list.
		initEReference(
				getDocumentRoot_Argument(),
				this.getArgument(),
				null,
				"argument", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(numberEClass, com.eltator.eclipse.core.model.xml.data.Number.class, "Number", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Number's value uses the XML decimal type, which Ecore maps to java.math.BigDecimal.
		initEAttribute(
				getNumber_Value(),
				theXMLTypePackage.getDecimal(),
				"value", null, 1, 1, com.eltator.eclipse.core.model.xml.data.Number.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parametersEClass, Parameters.class, "Parameters", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Parameters repeats the container pattern, with its own feature map named parameters and
		// the same five derived typed lists.
		initEAttribute(
				getParameters_Parameters(),
				ecorePackage.getEFeatureMapEntry(),
				"parameters", null, 0, -1, Parameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getParameters_String(),
				this.getString(),
				null,
				"string", null, 0, -1, Parameters.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(
				getParameters_Number(),
				this.getNumber(),
				null,
				"number", null, 0, -1, Parameters.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(
				getParameters_Boolean(),
				this.getBoolean(),
				null,
				"boolean", null, 0, -1, Parameters.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(
				getParameters_Array(),
				this.getArray(),
				null,
				"array", null, 0, -1, Parameters.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(
				getParameters_Struct(),
				this.getStruct(),
				null,
				"struct", null, 0, -1, Parameters.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(persistentDataEClass, PersistentData.class, "PersistentData", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// properties is a required containment typed by the properties package. Its annotation
		// places it in that package's namespace rather than this one.
		initEReference(
				getPersistentData_Properties(),
				thePropertiesPackage.getProperties(),
				null,
				"properties", null, 1, 1, PersistentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// volatileData is required but transient, so it lives in memory only, and it has no
		// opposite.
		initEReference(
				getPersistentData_VolatileData(),
				this.getData(),
				null,
				"volatileData", null, 1, 1, PersistentData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(
				getPersistentData_BaseType(),
				theListructurePackage.getBaseType(),
				null,
				"baseType", null, 1, 1, PersistentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// id uses the XML ID type and is flagged as the class's identifier, so EMF can use it as
		// the object's ID within a resource.
		initEAttribute(
				getPersistentData_Id(),
				theXMLTypePackage.getID(),
				"id", null, 1, 1, PersistentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stringEClass, com.eltator.eclipse.core.model.xml.data.String.class, "String", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getString_Value(),
				theXMLTypePackage.getString(),
				"value", null, 1, 1, com.eltator.eclipse.core.model.xml.data.String.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Struct, like Array, has no features to initialize.
		initEClass(structEClass, Struct.class, "Struct", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize data types
		initEDataType(booleanTypeEDataType, Boolean.class, "BooleanType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// This is java.lang.String, not the model's String class, for the same reason as with the
		// data type. Every annotation below uses this source key.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// Each array alternates keys and values. kind elementOnly marks classes whose content is
		// child elements only, and name gives the XML name.
		addAnnotation(argumentEClass, source, new String[] { "name", "argument", "kind", "elementOnly" });
		addAnnotation(getArgument_Parameters(), source, new String[] { "kind", "element", "name", "parameters",
				"namespace", "##targetNamespace" });
		// kind attribute makes this reference serialize as an XML attribute rather than as a child
		// element.
		addAnnotation(getArgument_Listructure(), source,
				new String[] { "kind", "attribute", "name", "listructure" });
		addAnnotation(arrayEClass, source, new String[] { "name", "array", "kind", "elementOnly" });
		addAnnotation(atomicEClass, source, new String[] { "name", "atomic", "kind", "elementOnly" });
		addAnnotation(getAtomic_EffectiveValue(), source, new String[] { "kind", "element", "name",
				"effectiveValue", "namespace", "##targetNamespace" });
		addAnnotation(getAtomic_InitialValue(), source, new String[] { "kind", "element", "name",
				"initialValue", "namespace", "##targetNamespace" });
		addAnnotation(getAtomic_FixedValue(), source, new String[] { "kind", "element", "name",
				"fixedValue", "namespace", "##targetNamespace" });
		addAnnotation(getAtomic_InputValue(), source, new String[] { "kind", "element", "name",
				"inputValue", "namespace", "##targetNamespace" });
		addAnnotation(getAtomic_OutputValue(), source, new String[] { "kind", "element", "name",
				"outputValue", "namespace", "##targetNamespace" });
		addAnnotation(booleanEClass, source, new String[] { "name", "boolean", "kind", "elementOnly" });
		addAnnotation(getBoolean_Value(), source, new String[] { "kind", "element", "name", "value",
				"namespace", "##targetNamespace" });
		addAnnotation(booleanTypeEDataType, source, new String[] { "name", "booleanType" });
		addAnnotation(containerDataEClass, source, new String[] { "name", "containerData", "kind",
				"elementOnly" });
		// The group entry names the feature map, and each typed reference refers back to it by the
		// same name prefixed with #. Renaming one side without the other breaks the link that
		// makes those lists derived.
		addAnnotation(getContainerData_Elements(), source,
				new String[] { "kind", "group", "name", "elements:7" });
		addAnnotation(getContainerData_String(), source, new String[] { "kind", "element", "name",
				"string", "namespace", "##targetNamespace", "group", "#elements:7" });
		addAnnotation(getContainerData_Number(), source, new String[] { "kind", "element", "name",
				"number", "namespace", "##targetNamespace", "group", "#elements:7" });
		addAnnotation(getContainerData_Boolean(), source, new String[] { "kind", "element", "name",
				"boolean", "namespace", "##targetNamespace", "group", "#elements:7" });
		addAnnotation(getContainerData_Array(), source, new String[] { "kind", "element", "name",
				"array", "namespace", "##targetNamespace", "group", "#elements:7" });
		addAnnotation(getContainerData_Struct(), source, new String[] { "kind", "element", "name",
				"struct", "namespace", "##targetNamespace", "group", "#elements:7" });
		addAnnotation(dataEClass, source, new String[] { "name", "data", "kind", "elementOnly" });
		addAnnotation(getData_AssignationVolatileData(), source, new String[] { "kind", "element", "name",
				"assignationVolatileData", "namespace", "##targetNamespace" });
		addAnnotation(getData_AssignationSuppliesVolatileData(), source, new String[] { "kind", "element",
				"name", "assignationSuppliesVolatileData", "namespace", "##targetNamespace" });
		addAnnotation(getData_BaseType(), source, new String[] { "kind", "attribute", "name", "baseType" });
		addAnnotation(getData_BaseTypeExtension(), source,
				new String[] { "kind", "attribute", "name", "baseTypeExtension" });
		addAnnotation(getData_Empty(), source, new String[] { "kind", "attribute", "name", "empty" });
		addAnnotation(getData_Name(), source, new String[] { "kind", "attribute", "name", "name" });
		addAnnotation(getData_PersistentData(), source,
				new String[] { "kind", "attribute", "name", "persistentData" });
		// An empty name with kind mixed is how ExtendedMetaData recognizes a document root class.
		addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
		// elementWildcard with name :mixed makes this feature map hold the root's mixed content.
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name",
				":mixed" });
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source,
				new String[] { "kind", "attribute", "name", "xmlns:prefix" });
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source,
				new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
		// Declares argument as the global element that documents of this package hold at their
		// root.
		addAnnotation(getDocumentRoot_Argument(), source, new String[] { "kind", "element", "name", "argument",
				"namespace", "##targetNamespace" });
		addAnnotation(numberEClass, source, new String[] { "name", "number", "kind", "elementOnly" });
		addAnnotation(getNumber_Value(), source, new String[] { "kind", "element", "name", "value", "namespace",
				"##targetNamespace" });
		// Unlike the other classes, Parameters has an XML type name that differs from its element
		// name.
		addAnnotation(parametersEClass, source, new String[] { "name", "parameters_._type", "kind",
				"elementOnly" });
		// Parameters uses its own group key, so its typed lists filter the Parameters feature map
		// and not the ContainerData one.
		addAnnotation(getParameters_Parameters(), source, new String[] { "kind", "group", "name", "parameters:0" });
		addAnnotation(
				getParameters_String(),
				source,
				new String[] { "kind", "element", "name", "string", "namespace", "##targetNamespace", "group",
						"#parameters:0" });
		addAnnotation(
				getParameters_Number(),
				source,
				new String[] { "kind", "element", "name", "number", "namespace", "##targetNamespace", "group",
						"#parameters:0" });
		addAnnotation(
				getParameters_Boolean(),
				source,
				new String[] { "kind", "element", "name", "boolean", "namespace", "##targetNamespace", "group",
						"#parameters:0" });
		addAnnotation(
				getParameters_Array(),
				source,
				new String[] { "kind", "element", "name", "array", "namespace", "##targetNamespace", "group",
						"#parameters:0" });
		addAnnotation(
				getParameters_Struct(),
				source,
				new String[] { "kind", "element", "name", "struct", "namespace", "##targetNamespace", "group",
						"#parameters:0" });
		addAnnotation(persistentDataEClass, source, new String[] { "name", "persistentData", "kind",
				"elementOnly" });
		// properties is the only feature that names an explicit namespace instead of
		// ##targetNamespace, matching its type from the properties package.
		addAnnotation(getPersistentData_Properties(), source, new String[] { "kind", "element", "name",
				"properties", "namespace", "http://www.eltator.com/model/xml/properties" });
		addAnnotation(getPersistentData_VolatileData(), source, new String[] { "kind", "element", "name",
				"volatileData", "namespace", "##targetNamespace" });
		addAnnotation(getPersistentData_BaseType(), source, new String[] { "kind", "attribute", "name", "baseType" });
		addAnnotation(getPersistentData_Id(), source, new String[] { "kind", "attribute", "name", "id" });
		addAnnotation(stringEClass, source, new String[] { "name", "string", "kind", "elementOnly" });
		addAnnotation(getString_Value(), source, new String[] { "kind", "element", "name", "value", "namespace",
				"##targetNamespace" });
		// Struct, like Array, gets only a class-level annotation, since it declares no features.
		addAnnotation(structEClass, source, new String[] { "name", "struct", "kind", "elementOnly" });
	}

} // DataPackageImpl
