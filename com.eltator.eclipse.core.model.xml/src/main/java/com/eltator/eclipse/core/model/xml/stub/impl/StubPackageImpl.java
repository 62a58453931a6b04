package com.eltator.eclipse.core.model.xml.stub.impl;

import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.stub.Argument;
import com.eltator.eclipse.core.model.xml.stub.DocumentRoot;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubFactory;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class StubPackageImpl extends EPackageImpl implements StubPackage {
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.eltator.eclipse.core.model.xml.stub.StubPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private StubPackageImpl() {
		super("http://www.eltator.com/model/xml/stub", StubFactory.eINSTANCE);
	}

	/**
	 * Whether {@link #init()} has already run.
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc --> This method is used to initialize
	 * {@link StubPackage#eINSTANCE} when that field is accessed. Clients should
	 * not invoke it directly. Instead, they should simply access that field to
	 * obtain the package. <!-- end-user-doc -->
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static StubPackage init() 
	{
		if (isInited) return (StubPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/stub");

		// Obtain or create and register package
		StubPackageImpl theStubPackage = (StubPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.eltator.com/model/xml/stub") instanceof StubPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.eltator.com/model/xml/stub") : new StubPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		DataPackage.eINSTANCE.eClass();
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theStubPackage.createPackageContents();

		// Initialize created meta-data
		theStubPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theStubPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.eltator.com/model/xml/stub", theStubPackage);
		return theStubPackage;
	}

	/**
	 * The cached metaobject for Argument
	 * @generated
	 */
	private EClass argumentEClass = null;

	/**
	 * The cached metaobject for DocumentRoot
	 * @generated
	 */
	private EClass documentRootEClass = null;

	/**
	 * The cached metaobject for Stub
	 * @generated
	 */
	private EClass stubEClass = null;

	/**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.stub.Argument <em>Argument</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Argument
	 * @generated
	 */
	public EClass getArgument() 
	{
		return argumentEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.Argument#getDatas <em>Datas</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Argument#getDatas()
	 * @see #getArgument()
	 * @generated
	 */
	public EReference getArgument_Datas() 
	{
		return (EReference)argumentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.stub.Argument#getListructure <em>Listructure</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Argument#getListructure()
	 * @see #getArgument()
	 * @generated
	 */
	public EReference getArgument_Listructure() 
	{
		return (EReference)argumentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot <em>Document Root</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot
	 * @generated
	 */
	public EClass getDocumentRoot() 
	{
		return documentRootEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getMixed <em>Mixed</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getMixed()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EAttribute getDocumentRoot_Mixed() 
	{
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the map '{@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getXMLNSPrefixMap()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EReference getDocumentRoot_XMLNSPrefixMap() 
	{
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the map '{@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getXSISchemaLocation()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EReference getDocumentRoot_XSISchemaLocation() 
	{
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getStub <em>Stub</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getStub()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EReference getDocumentRoot_Stub() 
	{
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.stub.Stub <em>Stub</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub
	 * @generated
	 */
	public EClass getStub() 
	{
		return stubEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getProperties <em>Properties</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getProperties()
	 * @see #getStub()
	 * @generated
	 */
	public EReference getStub_Properties() 
	{
		return (EReference)stubEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getDescription()
	 * @see #getStub()
	 * @generated
	 */
	public EAttribute getStub_Description() 
	{
		return (EAttribute)stubEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getInterface <em>Interface</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getInterface()
	 * @see #getStub()
	 * @generated
	 */
	public EReference getStub_Interface() 
	{
		return (EReference)stubEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getOutput <em>Output</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getOutput()
	 * @see #getStub()
	 * @generated
	 */
	public EReference getStub_Output() 
	{
		return (EReference)stubEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getResult <em>Result</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getResult()
	 * @see #getStub()
	 * @generated
	 */
	public EReference getStub_Result() 
	{
		return (EReference)stubEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getOutputUi <em>Output Ui</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getOutputUi()
	 * @see #getStub()
	 * @generated
	 */
	public EReference getStub_OutputUi() 
	{
		return (EReference)stubEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getResultUi <em>Result Ui</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getResultUi()
	 * @see #getStub()
	 * @generated
	 */
	public EReference getStub_ResultUi() 
	{
		return (EReference)stubEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getAlias <em>Alias</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getAlias()
	 * @see #getStub()
	 * @generated
	 */
	public EAttribute getStub_Alias() 
	{
		return (EAttribute)stubEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getId <em>Id</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getId()
	 * @see #getStub()
	 * @generated
	 */
	public EAttribute getStub_Id() 
	{
		return (EAttribute)stubEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getName()
	 * @see #getStub()
	 * @generated
	 */
	public EAttribute getStub_Name() 
	{
		return (EAttribute)stubEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	public StubFactory getStubFactory() 
	{
		return (StubFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> This method is guarded to have no affect on any
	 * invocation but its first. <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() 
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		argumentEClass = createEClass(0);
		createEReference(argumentEClass, 0);
		createEReference(argumentEClass, 1);

		documentRootEClass = createEClass(1);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);

		stubEClass = createEClass(2);
		createEReference(stubEClass, 0);
		createEAttribute(stubEClass, 1);
		createEReference(stubEClass, 2);
		createEReference(stubEClass, 3);
		createEReference(stubEClass, 4);
		createEReference(stubEClass, 5);
		createEReference(stubEClass, 6);
		createEAttribute(stubEClass, 7);
		createEAttribute(stubEClass, 8);
		createEAttribute(stubEClass, 9);
	}

	/**
	 * <!-- begin-user-doc --> This method is guarded to have no affect on any
	 * invocation but its first. <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() 
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("stub");
		setNsPrefix("stub");
		setNsURI("http://www.eltator.com/model/xml/stub");

		// Obtain other dependent packages
		DataPackage theDataPackage = (DataPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/data");
		ListructurePackage theListructurePackage = (ListructurePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/listructure");
		PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/properties");
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
		InterfacePackage theInterfacePackage = (InterfacePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/interface");

		// Initialize classes and features; add operations and parameters
		initEClass(argumentEClass, Argument.class, "Argument", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getArgument_Datas(), theDataPackage.getPersistentData(), null, "datas", null, 1, -1, Argument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArgument_Listructure(), theListructurePackage.getListructure(), null, "listructure", null, 1, 1, Argument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Stub(), this.getStub(), null, "stub", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(stubEClass, Stub.class, "Stub", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStub_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, Stub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStub_Description(), theXMLTypePackage.getString(), "description", null, 1, 1, Stub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStub_Interface(), theInterfacePackage.getInterface(), null, "interface", null, 1, 1, Stub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStub_Output(), this.getArgument(), null, "output", null, 1, -1, Stub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStub_Result(), this.getArgument(), null, "result", null, 0, 1, Stub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStub_OutputUi(), theDataPackage.getArgument(), null, "outputUi", null, 1, -1, Stub.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getStub_ResultUi(), theDataPackage.getArgument(), null, "resultUi", null, 0, 1, Stub.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getStub_Alias(), theXMLTypePackage.getString(), "alias", null, 0, 1, Stub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStub_Id(), theXMLTypePackage.getID(), "id", null, 0, 1, Stub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStub_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Stub.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.eltator.com/model/xml/stub");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() 
	{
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
		  (getDocumentRoot_Stub(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "stub",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (stubEClass, 
		   source, 
		   new String[] {
			 "name", "stub",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getStub_Properties(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "properties",
			 "namespace", "http://www.eltator.com/model/xml/properties"
		   });	
		addAnnotation
		  (getStub_Description(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "description",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getStub_Interface(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "interface",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getStub_Output(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "output",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getStub_Result(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "result",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getStub_OutputUi(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "outputUi",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getStub_ResultUi(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "resultUi",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getStub_Alias(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "alias"
		   });	
		addAnnotation
		  (getStub_Id(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "id"
		   });	
		addAnnotation
		  (getStub_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
	}

} // StubPackageImpl
