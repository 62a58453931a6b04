/*
 * Builds and registers the Ecore metadata for the listructure XML model: the classes BaseType,
 * AtomicType, ContainerType and their concrete subtypes, the Listructure and DocumentRoot classes,
 * the UsageType enum and its object wrapper. The static init() is the entry point and runs the
 * steps in a fixed order: it obtains or creates the singleton, loads the dependent properties and
 * XML type packages, creates the bare metadata objects, wires types, bounds, defaults and
 * ExtendedMetaData annotations, freezes the package and registers it. The feature getters read
 * fixed positions in each class's feature list, so they depend on the append order used in
 * createPackageContents. Three guard flags keep each phase from running twice.
 */
package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.ContainerType;
import com.eltator.eclipse.core.model.xml.listructure.DocumentRoot;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;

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
public class ListructurePackageImpl extends EPackageImpl implements ListructurePackage
{
  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.ArrayType <em>Array Type</em>}' class.
   * @see com.eltator.eclipse.core.model.xml.listructure.ArrayType
   */
  private EClass arrayTypeEClass = null;

  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.AtomicType <em>Atomic Type</em>}' class.
   * @see com.eltator.eclipse.core.model.xml.listructure.AtomicType
   */
  private EClass atomicTypeEClass = null;

  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.BaseType <em>Base Type</em>}' class.
   * @see com.eltator.eclipse.core.model.xml.listructure.BaseType
   */
  private EClass baseTypeEClass = null;

  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.BooleanType <em>Boolean Type</em>}' class.
   * @see com.eltator.eclipse.core.model.xml.listructure.BooleanType
   */
  private EClass booleanTypeEClass = null;

  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.ContainerType <em>Container Type</em>}' class.
   * @see com.eltator.eclipse.core.model.xml.listructure.ContainerType
   */
  private EClass containerTypeEClass = null;

  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.Listructure <em>Listructure</em>}' class.
   * @see com.eltator.eclipse.core.model.xml.listructure.Listructure
   */
  private EClass listructureEClass = null;

  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.DocumentRoot <em>Document Root</em>}' class.
   * @see com.eltator.eclipse.core.model.xml.listructure.DocumentRoot
   */
  private EClass documentRootEClass = null;

  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.NumberType <em>Number Type</em>}' class.
   * @see com.eltator.eclipse.core.model.xml.listructure.NumberType
   */
  private EClass numberTypeEClass = null;

  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.StringType <em>String Type</em>}' class.
   * @see com.eltator.eclipse.core.model.xml.listructure.StringType
   */
  private EClass stringTypeEClass = null;

  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.StructType <em>Struct Type</em>}' class.
   * @see com.eltator.eclipse.core.model.xml.listructure.StructType
   */
  private EClass structTypeEClass = null;

  /**
   * The metadata object for the '{@link com.eltator.eclipse.core.model.xml.listructure.UsageType <em>Usage Type</em>}' enum.
   * @see com.eltator.eclipse.core.model.xml.listructure.UsageType
   */
  private EEnum usageTypeEEnum = null;

  /**
   * The metadata object for the '<em>Usage Type Object</em>' data type.
   * @see com.eltator.eclipse.core.model.xml.listructure.UsageType
   */
  private EDataType usageTypeObjectEDataType = null;

  /**
   * Creates an instance of the model <b>Package</b>, registered with
   * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
   * package URI value.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see com.eltator.eclipse.core.model.xml.listructure.ListructurePackage#eNS_URI
   * @see #init()
   */
  private ListructurePackageImpl()
  {
    // Passes the namespace URI and the factory singleton to EPackageImpl; the constructor is
    // private, so init() is the only way in and the single instance stays unique.
    super(eNS_URI, ListructureFactory.eINSTANCE);
  }

  /**
   * Flag to track initialization.
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
   * @see #eNS_URI
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static ListructurePackage init()
  {
    // The static flag short-circuits repeat calls, and they return whatever the global registry
    // holds under eNS_URI rather than building a second package.
    if (isInited) return (ListructurePackage)EPackage.Registry.INSTANCE.getEPackage(ListructurePackage.eNS_URI);

    // Obtain or create package
    ListructurePackageImpl theListructurePackage = (ListructurePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ListructurePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ListructurePackageImpl());

    // The flag is raised before the dependent packages are touched, so a call back into init()
    // while they initialize takes the early-return branch instead of recursing into a fresh build.
    isInited = true;

    // Initialize simple dependencies
    PropertiesPackage.eINSTANCE.eClass();
    // Calling eClass() on each dependency singleton forces that package to load and initialize, so
    // the registry lookups in initializePackageContents find both packages already present.
    XMLTypePackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theListructurePackage.createPackageContents();

    // Initialize created meta-data
    theListructurePackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theListructurePackage.freeze();
    // Registration comes only after freeze(), so the instance later handed out by the early-return
    // branch is always fully built.
    EPackage.Registry.INSTANCE.put(eNS_URI, theListructurePackage);
    // The caller gets the concrete package typed as the ListructurePackage interface.
    return theListructurePackage;
  }

  /**
   * These EClass getters return the fields filled by createPackageContents; before that has run
   * they return null.
   */
  @Override
  public EClass getArrayType()
  {
    return arrayTypeEClass;
  }

  @Override
  public EClass getAtomicType()
  {
    return atomicTypeEClass;
  }

  @Override
  public EClass getBaseType()
  {
    return baseTypeEClass;
  }

  /**
   * Feature getters fetch by position in the class's feature list. Index 0 is the properties
   * reference because createPackageContents appends it first for BaseType; reordering the create
   * calls shifts every index read here.
   */
  @Override
  public EReference getBaseType_Properties()
  {
    return (EReference)baseTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getBaseType_Alias()
  {
    // BaseType positions 1 to 7 follow the attribute create calls in order: alias, hidden, id,
    // initial, length, name, usage.
    return (EAttribute)baseTypeEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getBaseType_Hidden()
  {
    return (EAttribute)baseTypeEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getBaseType_Id()
  {
    return (EAttribute)baseTypeEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getBaseType_Initial()
  {
    return (EAttribute)baseTypeEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EAttribute getBaseType_Length()
  {
    return (EAttribute)baseTypeEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EAttribute getBaseType_Name()
  {
    return (EAttribute)baseTypeEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EAttribute getBaseType_Usage()
  {
    return (EAttribute)baseTypeEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EClass getBooleanType()
  {
    return booleanTypeEClass;
  }

  @Override
  public EClass getContainerType()
  {
    return containerTypeEClass;
  }

  /**
   * For ContainerType, position 0 is the elements feature map and positions 1 to 5 are the string,
   * number, boolean, struct and array references, in the order they are created.
   */
  @Override
  public EAttribute getContainerType_Elements()
  {
    return (EAttribute)containerTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getContainerType_String()
  {
    return (EReference)containerTypeEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EReference getContainerType_Number()
  {
    return (EReference)containerTypeEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EReference getContainerType_Boolean()
  {
    return (EReference)containerTypeEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EReference getContainerType_Struct()
  {
    return (EReference)containerTypeEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EReference getContainerType_Array()
  {
    return (EReference)containerTypeEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EClass getListructure()
  {
    return listructureEClass;
  }

  /**
   * Listructure has ten features: the elements map at 0, the five child references at 1 to 5, then
   * properties, alias, id and name at 6 to 9.
   */
  @Override
  public EAttribute getListructure_Elements()
  {
    return (EAttribute)listructureEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getListructure_String()
  {
    return (EReference)listructureEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EReference getListructure_Number()
  {
    return (EReference)listructureEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EReference getListructure_Boolean()
  {
    return (EReference)listructureEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EReference getListructure_Struct()
  {
    return (EReference)listructureEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EReference getListructure_Array()
  {
    return (EReference)listructureEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EReference getListructure_Properties()
  {
    return (EReference)listructureEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EAttribute getListructure_Alias()
  {
    return (EAttribute)listructureEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EAttribute getListructure_Id()
  {
    return (EAttribute)listructureEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EAttribute getListructure_Name()
  {
    return (EAttribute)listructureEClass.getEStructuralFeatures().get(9);
  }

  @Override
  public EClass getDocumentRoot()
  {
    return documentRootEClass;
  }

  /**
   * DocumentRoot positions 0 to 3 are the mixed map, the xmlns prefix map, the schema location map
   * and the listructure reference, matching their creation order.
   */
  @Override
  public EAttribute getDocumentRoot_Mixed()
  {
    return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getDocumentRoot_XMLNSPrefixMap()
  {
    return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EReference getDocumentRoot_XSISchemaLocation()
  {
    return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EReference getDocumentRoot_Listructure()
  {
    return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EClass getNumberType()
  {
    return numberTypeEClass;
  }

  @Override
  public EClass getStringType()
  {
    return stringTypeEClass;
  }

  @Override
  public EClass getStructType()
  {
    return structTypeEClass;
  }

  @Override
  public EEnum getUsageType()
  {
    return usageTypeEEnum;
  }

  @Override
  public EDataType getUsageTypeObject()
  {
    return usageTypeObjectEDataType;
  }

  /**
   * The factory passed to the constructor is stored as the package's EFactory instance, so this
   * cast returns that same ListructureFactory singleton.
   */
  @Override
  public ListructureFactory getListructureFactory()
  {
    // Read back through the EPackageImpl base rather than a field of this class.
    return (ListructureFactory)getEFactoryInstance();
  }

  /**
   * Flag to track if the whole class has been created
   */
  private boolean isCreated = false;

  /**
   * Creates all of the EClasses, EReferences, and EAttributes in the model.
   */
  public void createPackageContents()
  {
    // The instance flag makes the method idempotent; a second call leaves the existing metadata
    // objects untouched.
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    arrayTypeEClass = createEClass(ARRAY_TYPE);

    // createEClass builds an empty class under the given classifier ID; names, supertypes and
    // bounds are added later in initializePackageContents.
    atomicTypeEClass = createEClass(ATOMIC_TYPE);

    // Each createEReference or createEAttribute call appends to this class's feature list, so the
    // order of the eight calls below fixes the indices the getters read.
    baseTypeEClass = createEClass(BASE_TYPE);
    createEReference(baseTypeEClass, BASE_TYPE__PROPERTIES);
    createEAttribute(baseTypeEClass, BASE_TYPE__ALIAS);
    createEAttribute(baseTypeEClass, BASE_TYPE__HIDDEN);
    createEAttribute(baseTypeEClass, BASE_TYPE__ID);
    createEAttribute(baseTypeEClass, BASE_TYPE__INITIAL);
    createEAttribute(baseTypeEClass, BASE_TYPE__LENGTH);
    createEAttribute(baseTypeEClass, BASE_TYPE__NAME);
    createEAttribute(baseTypeEClass, BASE_TYPE__USAGE);

    booleanTypeEClass = createEClass(BOOLEAN_TYPE);

    // ContainerType gets the feature-map attribute first, then the five child references that the
    // annotations later tie to it.
    containerTypeEClass = createEClass(CONTAINER_TYPE);
    createEAttribute(containerTypeEClass, CONTAINER_TYPE__ELEMENTS);
    createEReference(containerTypeEClass, CONTAINER_TYPE__STRING);
    createEReference(containerTypeEClass, CONTAINER_TYPE__NUMBER);
    createEReference(containerTypeEClass, CONTAINER_TYPE__BOOLEAN);
    createEReference(containerTypeEClass, CONTAINER_TYPE__STRUCT);
    createEReference(containerTypeEClass, CONTAINER_TYPE__ARRAY);

    // DocumentRoot carries the standard mixed, xmlns and schemaLocation features plus one
    // reference to the top-level listructure element.
    documentRootEClass = createEClass(DOCUMENT_ROOT);
    createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
    createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
    createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
    createEReference(documentRootEClass, DOCUMENT_ROOT__LISTRUCTURE);

    // Listructure repeats ContainerType's six child features but adds its own properties, alias,
    // id and name rather than inheriting them, since initializePackageContents gives it no
    // supertype.
    listructureEClass = createEClass(LISTRUCTURE);
    createEAttribute(listructureEClass, LISTRUCTURE__ELEMENTS);
    createEReference(listructureEClass, LISTRUCTURE__STRING);
    createEReference(listructureEClass, LISTRUCTURE__NUMBER);
    createEReference(listructureEClass, LISTRUCTURE__BOOLEAN);
    createEReference(listructureEClass, LISTRUCTURE__STRUCT);
    createEReference(listructureEClass, LISTRUCTURE__ARRAY);
    createEReference(listructureEClass, LISTRUCTURE__PROPERTIES);
    createEAttribute(listructureEClass, LISTRUCTURE__ALIAS);
    createEAttribute(listructureEClass, LISTRUCTURE__ID);
    createEAttribute(listructureEClass, LISTRUCTURE__NAME);

    // NumberType, StringType and StructType declare no features of their own; all of theirs come
    // from supertypes.
    numberTypeEClass = createEClass(NUMBER_TYPE);

    stringTypeEClass = createEClass(STRING_TYPE);

    structTypeEClass = createEClass(STRUCT_TYPE);

    // Create enums
    usageTypeEEnum = createEEnum(USAGE_TYPE);

    // Create data types
    usageTypeObjectEDataType = createEDataType(USAGE_TYPE_OBJECT);
  }

  /**
   * Flag to track if the whole class has been initialized
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no effect on any invocation but its first.
   */
  public void initializePackageContents()
  {
    // Same run-once guard as createPackageContents, kept in a separate flag so the two phases can
    // be checked on their own.
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName(eNAME);
    // The name, prefix and URI set here are what resources use to match XML namespaces to this
    // package.
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Obtain other dependent packages
    PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage(PropertiesPackage.eNS_URI);
    // Both lookups rely on init() having already loaded these packages; the properties package
    // supplies the Properties type and the XML type package supplies String, Boolean, ID and
    // Integer.
    XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

    // Add supertypes to classes
    arrayTypeEClass.getESuperTypes().add(this.getContainerType());
    // The hierarchy built here runs BaseType to AtomicType to BooleanType, NumberType and
    // StringType, and BaseType to ContainerType to ArrayType and StructType, so every atomic and
    // container type inherits BaseType's eight features.
    atomicTypeEClass.getESuperTypes().add(this.getBaseType());
    booleanTypeEClass.getESuperTypes().add(this.getAtomicType());
    containerTypeEClass.getESuperTypes().add(this.getBaseType());
    numberTypeEClass.getESuperTypes().add(this.getAtomicType());
    stringTypeEClass.getESuperTypes().add(this.getAtomicType());
    structTypeEClass.getESuperTypes().add(this.getContainerType());

    // Initialize classes and features; add operations and parameters
    initEClass(arrayTypeEClass, ArrayType.class, "ArrayType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    // AtomicType, BaseType and ContainerType are marked abstract, so EMF treats them as not
    // instantiable; only their leaf subtypes can be created.
    initEClass(atomicTypeEClass, AtomicType.class, "AtomicType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(baseTypeEClass, BaseType.class, "BaseType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // properties is a containment reference with bounds 0 to 1, so a BaseType owns at most one
    // Properties object and removing the BaseType removes it too.
    initEReference(getBaseType_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, BaseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getBaseType_Alias(), theXMLTypePackage.getString(), "alias", null, 0, 1, BaseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // hidden defaults to "false" and is unsettable, so isSet can tell an explicit false apart from
    // the default.
    initEAttribute(getBaseType_Hidden(), theXMLTypePackage.getBoolean(), "hidden", "false", 0, 1, BaseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // id has lower bound 1 and is flagged IS_ID, making it a required attribute that serves as the
    // object's identifier within its resource.
    initEAttribute(getBaseType_Id(), theXMLTypePackage.getID(), "id", null, 1, 1, BaseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getBaseType_Initial(), theXMLTypePackage.getString(), "initial", null, 0, 1, BaseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // length uses the XML integer type, not a Java int, so an absent value stays null.
    initEAttribute(getBaseType_Length(), theXMLTypePackage.getInteger(), "length", null, 0, 1, BaseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getBaseType_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, BaseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // usage takes its type from this package's UsageType enum, defaults to "inout" and is
    // unsettable like hidden.
    initEAttribute(getBaseType_Usage(), this.getUsageType(), "usage", "inout", 0, 1, BaseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(booleanTypeEClass, BooleanType.class, "BooleanType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(containerTypeEClass, ContainerType.class, "ContainerType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // elements is a feature map with upper bound -1, meaning unbounded, and non-unique, so it
    // keeps the mixed sequence of child elements in document order.
    initEAttribute(getContainerType_Elements(), ecorePackage.getEFeatureMapEntry(), "elements", null, 0, -1, ContainerType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The five child references are transient, volatile and derived: they hold no storage of their
    // own and act as typed views into the elements feature map, which their group annotations
    // name.
    initEReference(getContainerType_String(), this.getStringType(), null, "string", null, 0, -1, ContainerType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEReference(getContainerType_Number(), this.getNumberType(), null, "number", null, 0, -1, ContainerType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEReference(getContainerType_Boolean(), this.getBooleanType(), null, "boolean", null, 0, -1, ContainerType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEReference(getContainerType_Struct(), this.getStructType(), null, "struct", null, 0, -1, ContainerType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEReference(getContainerType_Array(), this.getArrayType(), null, "array", null, 0, -1, ContainerType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

    initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // mixed is the usual document-root feature map; the null container class means DocumentRoot
    // has no interface method backing it.
    initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The xmlns prefix map and schema location are transient string-to-string maps, so they are
    // filled while a document is read and are not saved as ordinary features.
    initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Upper bound -2 is EMF's unspecified multiplicity; listructure is volatile and derived, so it
    // is read through the mixed map rather than stored.
    initEReference(getDocumentRoot_Listructure(), this.getListructure(), null, "listructure", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

    initEClass(listructureEClass, Listructure.class, "Listructure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getListructure_Elements(), ecorePackage.getEFeatureMapEntry(), "elements", null, 0, -1, Listructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getListructure_String(), this.getStringType(), null, "string", null, 0, -1, Listructure.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEReference(getListructure_Number(), this.getNumberType(), null, "number", null, 0, -1, Listructure.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEReference(getListructure_Boolean(), this.getBooleanType(), null, "boolean", null, 0, -1, Listructure.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEReference(getListructure_Struct(), this.getStructType(), null, "struct", null, 0, -1, Listructure.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEReference(getListructure_Array(), this.getArrayType(), null, "array", null, 0, -1, Listructure.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    // Unlike BaseType's optional properties, Listructure's properties reference has bounds 1 to 1,
    // so a valid Listructure must own exactly one.
    initEReference(getListructure_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 1, 1, Listructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getListructure_Alias(), theXMLTypePackage.getString(), "alias", null, 0, 1, Listructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Listructure's id is required and acts as an ID attribute, matching BaseType's id.
    initEAttribute(getListructure_Id(), theXMLTypePackage.getID(), "id", null, 1, 1, Listructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Listructure's name is transient, volatile, derived and not changeable, so through the model
    // it is a read-only computed value with no setter.
    initEAttribute(getListructure_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Listructure.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

    initEClass(numberTypeEClass, NumberType.class, "NumberType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(stringTypeEClass, StringType.class, "StringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(structTypeEClass, StructType.class, "StructType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    // Initialize enums and add enum literals
    initEEnum(usageTypeEEnum, UsageType.class, "UsageType");
    // The five literals are added in this order, which sets their order in the enum's literal
    // list; their values come from the UsageType class.
    addEEnumLiteral(usageTypeEEnum, UsageType.IN);
    addEEnumLiteral(usageTypeEEnum, UsageType.OUT);
    addEEnumLiteral(usageTypeEEnum, UsageType.INOUT);
    addEEnumLiteral(usageTypeEEnum, UsageType.FIX);
    addEEnumLiteral(usageTypeEEnum, UsageType.NONE);

    // Initialize data types
    initEDataType(usageTypeObjectEDataType, UsageType.class, "UsageTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource(eNS_URI);

    // Create annotations
    // http:///org/eclipse/emf/ecore/util/ExtendedMetaData
    createExtendedMetaDataAnnotations();
  }

  /**
   * Adds the ExtendedMetaData annotations that map the model to its XML schema.
   */
  protected void createExtendedMetaDataAnnotations()
  {
    // Every annotation below uses this single ExtendedMetaData source key, and EMF's XML handling
    // reads that key to map features to XML names and kinds.
    String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";	
    // Type annotations give the XML type name, and the kind "elementOnly" marks content made only
    // of child elements, with no text between them.
    addAnnotation
      (arrayTypeEClass, 
       source, 
       new String[] 
       {
       "name", "arrayType",
       "kind", "elementOnly"
       });	
    addAnnotation
      (atomicTypeEClass, 
       source, 
       new String[] 
       {
       "name", "atomicType",
       "kind", "elementOnly"
       });	
    addAnnotation
      (baseTypeEClass, 
       source, 
       new String[] 
       {
       "name", "baseType",
       "kind", "elementOnly"
       });	
    // properties is mapped to an element in the properties package's namespace, not this one, so
    // readers must expect it qualified with that namespace.
    addAnnotation
      (getBaseType_Properties(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "properties",
       "namespace", "http://www.eltator.com/model/xml/properties"
       });	
    // alias, hidden, id, initial, length, name and usage below all map to XML attributes of the
    // same name.
    addAnnotation
      (getBaseType_Alias(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "alias"
       });	
    addAnnotation
      (getBaseType_Hidden(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "hidden"
       });	
    addAnnotation
      (getBaseType_Id(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "id"
       });	
    addAnnotation
      (getBaseType_Initial(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "initial"
       });	
    addAnnotation
      (getBaseType_Length(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "length"
       });	
    addAnnotation
      (getBaseType_Name(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "name"
       });	
    addAnnotation
      (getBaseType_Usage(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "usage"
       });	
    addAnnotation
      (booleanTypeEClass, 
       source, 
       new String[] 
       {
       "name", "booleanType",
       "kind", "elementOnly"
       });	
    addAnnotation
      (containerTypeEClass, 
       source, 
       new String[] 
       {
       "name", "containerType",
       "kind", "elementOnly"
       });	
    // The kind "group" marks elements as the feature map that holds a choice of child elements;
    // the annotated name is what the child annotations point at.
    addAnnotation
      (getContainerType_Elements(), 
       source, 
       new String[] 
       {
       "kind", "group",
       "name", "elements:8"
       });	
    // The group value is the group name prefixed with "#", which ties this element to the elements
    // feature map, so a string child is stored as an entry there.
    addAnnotation
      (getContainerType_String(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "string",
       "namespace", "##targetNamespace",
       "group", "#elements:8"
       });	
    addAnnotation
      (getContainerType_Number(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "number",
       "namespace", "##targetNamespace",
       "group", "#elements:8"
       });	
    addAnnotation
      (getContainerType_Boolean(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "boolean",
       "namespace", "##targetNamespace",
       "group", "#elements:8"
       });	
    addAnnotation
      (getContainerType_Struct(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "struct",
       "namespace", "##targetNamespace",
       "group", "#elements:8"
       });	
    addAnnotation
      (getContainerType_Array(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "array",
       "namespace", "##targetNamespace",
       "group", "#elements:8"
       });	
    // The empty name and the kind "mixed" mark DocumentRoot as the document-level holder for the
    // top-level element, not a named XML type.
    addAnnotation
      (documentRootEClass, 
       source, 
       new String[] 
       {
       "name", "",
       "kind", "mixed"
       });	
    // mixed is an element wildcard, so it captures all content at document level, including the
    // listructure element.
    addAnnotation
      (getDocumentRoot_Mixed(), 
       source, 
       new String[] 
       {
       "kind", "elementWildcard",
       "name", ":mixed"
       });	
    // The xmlns prefix map and schema location map onto the namespace declarations and
    // xsi:schemaLocation attributes of the root element.
    addAnnotation
      (getDocumentRoot_XMLNSPrefixMap(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "xmlns:prefix"
       });	
    addAnnotation
      (getDocumentRoot_XSISchemaLocation(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "xsi:schemaLocation"
       });	
    // listructure is the single top-level element this model declares, in the package's own target
    // namespace.
    addAnnotation
      (getDocumentRoot_Listructure(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "listructure",
       "namespace", "##targetNamespace"
       });	
    // Listructure's XML type is named listructure, the same name as the top-level element that
    // DocumentRoot maps.
    addAnnotation
      (listructureEClass, 
       source, 
       new String[] 
       {
       "name", "listructure",
       "kind", "elementOnly"
       });	
    // Listructure has its own group name, separate from ContainerType's, so its five child
    // references point at this map and not at the inherited one.
    addAnnotation
      (getListructure_Elements(), 
       source, 
       new String[] 
       {
       "kind", "group",
       "name", "elements:0"
       });	
    // Each Listructure child reference names the Listructure group, so string, number, boolean,
    // struct and array children at top level are all kept in one ordered sequence.
    addAnnotation
      (getListructure_String(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "string",
       "namespace", "##targetNamespace",
       "group", "#elements:0"
       });	
    addAnnotation
      (getListructure_Number(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "number",
       "namespace", "##targetNamespace",
       "group", "#elements:0"
       });	
    addAnnotation
      (getListructure_Boolean(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "boolean",
       "namespace", "##targetNamespace",
       "group", "#elements:0"
       });	
    addAnnotation
      (getListructure_Struct(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "struct",
       "namespace", "##targetNamespace",
       "group", "#elements:0"
       });	
    addAnnotation
      (getListructure_Array(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "array",
       "namespace", "##targetNamespace",
       "group", "#elements:0"
       });	
    // As with BaseType, the Listructure properties element is qualified with the properties
    // package namespace.
    addAnnotation
      (getListructure_Properties(), 
       source, 
       new String[] 
       {
       "kind", "element",
       "name", "properties",
       "namespace", "http://www.eltator.com/model/xml/properties"
       });	
    addAnnotation
      (getListructure_Alias(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "alias"
       });	
    addAnnotation
      (getListructure_Id(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "id"
       });	
    // name is mapped to an XML attribute even though the model treats it as derived and read-only.
    addAnnotation
      (getListructure_Name(), 
       source, 
       new String[] 
       {
       "kind", "attribute",
       "name", "name"
       });	
    addAnnotation
      (numberTypeEClass, 
       source, 
       new String[] 
       {
       "name", "numberType",
       "kind", "elementOnly"
       });	
    addAnnotation
      (stringTypeEClass, 
       source, 
       new String[] 
       {
       "name", "stringType",
       "kind", "elementOnly"
       });	
    addAnnotation
      (structTypeEClass, 
       source, 
       new String[] 
       {
       "name", "structType",
       "kind", "elementOnly"
       });	
    // The enum's XML type name must match the baseType given for the object data type below, or
    // the two mappings would not line up.
    addAnnotation
      (usageTypeEEnum, 
       source, 
       new String[] 
       {
       "name", "usage_._type"
       });	
    // UsageTypeObject is a data type built on the same UsageType class and declared with the
    // enum's XML type as its baseType, giving an object form of the enum alongside the enum
    // itself.
    addAnnotation
      (usageTypeObjectEDataType, 
       source, 
       new String[] 
       {
       "name", "usage_._type:Object",
       "baseType", "usage_._type"
       });
  }

} //ListructurePackageImpl
