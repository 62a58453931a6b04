/*
 * Builds the Ecore metamodel of WADL at run time and registers it under its namespace URI. The
 * model has nine classes with their attributes and containment references, two enumerations and
 * one union data type. init runs the phases in a fixed order: createPackageContents makes bare
 * classifiers and features identified by ID, then initializePackageContents gives them names,
 * types, bounds and flags and adds enum literals and XML mapping annotations. After that the
 * package is frozen and put into the global registry. Every feature getter reads a class's feature
 * list by position, so the order of creation is what ties each getter to its feature, and boolean
 * flags keep each phase from running twice.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.ApplicationType;
import com.eltator.eclipse.wadl.model.wadl.DocumentRoot;
import com.eltator.eclipse.wadl.model.wadl.HTTPMethods;
import com.eltator.eclipse.wadl.model.wadl.MethodType;
import com.eltator.eclipse.wadl.model.wadl.ParamStyle;
import com.eltator.eclipse.wadl.model.wadl.ParamType;
import com.eltator.eclipse.wadl.model.wadl.RepresentationType;
import com.eltator.eclipse.wadl.model.wadl.RequestType;
import com.eltator.eclipse.wadl.model.wadl.ResourceType;
import com.eltator.eclipse.wadl.model.wadl.ResourcesType;
import com.eltator.eclipse.wadl.model.wadl.ResponseType;
import com.eltator.eclipse.wadl.model.wadl.WadlFactory;
import com.eltator.eclipse.wadl.model.wadl.WadlPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model Package.
 */
public class WadlPackageImpl extends EPackageImpl implements WadlPackage {
	/**
	 * Classifier handles are filled in by createPackageContents. They stay null until then, so the
	 * class getters below return null if called earlier.
	 */
	private EClass documentRootEClass = null;

	private EClass applicationTypeEClass = null;

	private EClass methodTypeEClass = null;

	private EClass paramTypeEClass = null;

	private EClass representationTypeEClass = null;

	private EClass requestTypeEClass = null;

	private EClass resourcesTypeEClass = null;

	private EClass resourceTypeEClass = null;

	private EClass responseTypeEClass = null;

	/**
	 * Holds the two enumerations, whose literals are only added in initializePackageContents.
	 */
	private EEnum httpMethodsEEnum = null;

	private EEnum paramStyleEEnum = null;

	/**
	 * Holds the Method union type. Its instance class is Object because a value is either an
	 * HTTPMethods literal or a String.
	 */
	private EDataType methodEDataType = null;

	/**
	 * The constructor is private, so init is the only way to get an instance. The namespace URI
	 * and the factory passed here are what the registry entry and getWadlFactory later expose.
	 */
	private WadlPackageImpl() {
		super(eNS_URI, WadlFactory.eINSTANCE);
	}

	/**
	 * The flag is static, so once any call to init has set it, every later call skips building and
	 * asks the registry instead.
	 */
	private static boolean isInited = false;

	public static WadlPackage init() {
		// Repeat calls return whatever the registry holds for the URI rather than a field. After a
		// normal first run, that entry is the package built then.
		if (isInited) return (WadlPackage)EPackage.Registry.INSTANCE.getEPackage(WadlPackage.eNS_URI);

		// Obtain or create package
		WadlPackageImpl theWadlPackage = (WadlPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof WadlPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new WadlPackageImpl());

		// The flag is set before the contents are built, so an init call reached again while
		// building returns the registry entry instead of starting a second build.
		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theWadlPackage.createPackageContents();

		// Initialize created meta-data
		theWadlPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theWadlPackage.freeze();
		// The package is registered only after freezing, so this call publishes it in its final,
		// read-only form.
		EPackage.Registry.INSTANCE.put(eNS_URI, theWadlPackage);
		return theWadlPackage;
	}

	@Override
	public EClass getDocumentRoot() {
		// Returns the shell created for DOCUMENT_ROOT, or null before createPackageContents has
		// run.
		return documentRootEClass;
	}

	@Override
	public EAttribute getDocumentRoot_Mixed() {
		// Features are fetched by index in the class's feature list. Index 0 is the first feature
		// created for this class in createPackageContents, here mixed, and the prefix map, schema
		// location and application follow at 1 to 3. Reordering the creation calls shifts these
		// indices.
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
	public EReference getDocumentRoot_Application() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getApplicationType() {
		return applicationTypeEClass;
	}

	@Override
	public EReference getApplicationType_Resources() {
		// ApplicationType has a single feature, so resources sits at index 0.
		return (EReference)applicationTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMethodType() {
		return methodTypeEClass;
	}

	@Override
	public EReference getMethodType_Request() {
		// Request, response, id and name are at indices 0 to 3, matching the order in which
		// createPackageContents adds them. The cast throws ClassCastException if an attribute and
		// a reference swap places there.
		return (EReference)methodTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMethodType_Response() {
		return (EReference)methodTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMethodType_Id() {
		return (EAttribute)methodTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getMethodType_Name() {
		return (EAttribute)methodTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getParamType() {
		return paramTypeEClass;
	}

	@Override
	public EAttribute getParamType_Name() {
		// Name, style, type and default are all attributes, at indices 0 to 3.
		return (EAttribute)paramTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getParamType_Style() {
		return (EAttribute)paramTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getParamType_Type() {
		return (EAttribute)paramTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getParamType_Default() {
		return (EAttribute)paramTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getRepresentationType() {
		return representationTypeEClass;
	}

	@Override
	public EAttribute getRepresentationType_MediaType() {
		return (EAttribute)representationTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRequestType() {
		return requestTypeEClass;
	}

	@Override
	public EReference getRequestType_Param() {
		// Param is at index 0 and representation at index 1, and both are references.
		return (EReference)requestTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRequestType_Representation() {
		return (EReference)requestTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getResourcesType() {
		return resourcesTypeEClass;
	}

	@Override
	public EReference getResourcesType_Resource() {
		// The resource reference is created before the base attribute, so resource is index 0 and
		// base is index 1.
		return (EReference)resourcesTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getResourcesType_Base() {
		return (EAttribute)resourcesTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getResourceType() {
		return resourceTypeEClass;
	}

	@Override
	public EReference getResourceType_Param() {
		// The param, method and resource references come first at indices 0 to 2, and path follows
		// at index 3.
		return (EReference)resourceTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getResourceType_Method() {
		return (EReference)resourceTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getResourceType_Resource() {
		return (EReference)resourceTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getResourceType_Path() {
		return (EAttribute)resourceTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getResponseType() {
		return responseTypeEClass;
	}

	@Override
	public EReference getResponseType_Representation() {
		// Representation is the only feature of ResponseType.
		return (EReference)responseTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getHTTPMethods() {
		return httpMethodsEEnum;
	}

	@Override
	public EEnum getParamStyle() {
		return paramStyleEEnum;
	}

	@Override
	public EDataType getMethod() {
		// Returns null until createPackageContents has created the Method data type.
		return methodEDataType;
	}

	@Override
	public WadlFactory getWadlFactory() {
		// Returns the factory handed to the constructor, cast to its WADL interface.
		return (WadlFactory)getEFactoryInstance();
	}

	/**
	 * This guard is per instance, so a second call to createPackageContents on the same package
	 * does nothing.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the classifiers and features as bare shells identified by the ID constants. Names,
	 * types and bounds are only set in initializePackageContents, which needs these shells to
	 * exist.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		documentRootEClass = createEClass(DOCUMENT_ROOT);
		// The order of these calls within a class fixes the list positions that the feature
		// getters read.
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__APPLICATION);

		applicationTypeEClass = createEClass(APPLICATION_TYPE);
		createEReference(applicationTypeEClass, APPLICATION_TYPE__RESOURCES);

		methodTypeEClass = createEClass(METHOD_TYPE);
		createEReference(methodTypeEClass, METHOD_TYPE__REQUEST);
		createEReference(methodTypeEClass, METHOD_TYPE__RESPONSE);
		createEAttribute(methodTypeEClass, METHOD_TYPE__ID);
		createEAttribute(methodTypeEClass, METHOD_TYPE__NAME);

		paramTypeEClass = createEClass(PARAM_TYPE);
		createEAttribute(paramTypeEClass, PARAM_TYPE__NAME);
		createEAttribute(paramTypeEClass, PARAM_TYPE__STYLE);
		createEAttribute(paramTypeEClass, PARAM_TYPE__TYPE);
		createEAttribute(paramTypeEClass, PARAM_TYPE__DEFAULT);

		representationTypeEClass = createEClass(REPRESENTATION_TYPE);
		createEAttribute(representationTypeEClass, REPRESENTATION_TYPE__MEDIA_TYPE);

		requestTypeEClass = createEClass(REQUEST_TYPE);
		createEReference(requestTypeEClass, REQUEST_TYPE__PARAM);
		createEReference(requestTypeEClass, REQUEST_TYPE__REPRESENTATION);

		resourcesTypeEClass = createEClass(RESOURCES_TYPE);
		createEReference(resourcesTypeEClass, RESOURCES_TYPE__RESOURCE);
		createEAttribute(resourcesTypeEClass, RESOURCES_TYPE__BASE);

		resourceTypeEClass = createEClass(RESOURCE_TYPE);
		createEReference(resourceTypeEClass, RESOURCE_TYPE__PARAM);
		createEReference(resourceTypeEClass, RESOURCE_TYPE__METHOD);
		createEReference(resourceTypeEClass, RESOURCE_TYPE__RESOURCE);
		createEAttribute(resourceTypeEClass, RESOURCE_TYPE__PATH);

		responseTypeEClass = createEClass(RESPONSE_TYPE);
		createEReference(responseTypeEClass, RESPONSE_TYPE__REPRESENTATION);

		// Create enums
		httpMethodsEEnum = createEEnum(HTTP_METHODS);
		// The enums and the data type are created after all classes. Their ID constants are the
		// same ones the factory switches on in createFromString and convertToString.
		paramStyleEEnum = createEEnum(PARAM_STYLE);

		// Create data types
		methodEDataType = createEDataType(METHOD);
	}

	/**
	 * This guard is also per instance, so repeated calls leave the second phase's results
	 * unchanged.
	 */
	private boolean isInitialized = false;

	/**
	 * Must run after createPackageContents. Every feature getter used here reads the lists that
	 * phase filled, and an empty list would make them throw IndexOutOfBoundsException.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		// The namespace URI set here is the same eNS_URI the package is registered under in init.
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An upper bound of -1 means unbounded. The mixed feature map is ordered and not unique,
		// so repeated entries are kept in sequence.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Namespace prefix declarations are held as string-to-string map entries. They are marked
		// transient, so they are not saved as ordinary content.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// -2 is Ecore's unspecified multiplicity. Because the application reference is transient,
		// volatile and derived, it has no stored value of its own and is not saved separately.
		initEReference(getDocumentRoot_Application(), this.getApplicationType(), null, "application", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(applicationTypeEClass, ApplicationType.class, "ApplicationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A composite reference makes its targets children of the owner, and resources may occur
		// any number of times.
		initEReference(getApplicationType_Resources(), this.getResourcesType(), null, "resources", null, 0, -1, ApplicationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(methodTypeEClass, MethodType.class, "MethodType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A method has at most one request but may have any number of responses.
		initEReference(getMethodType_Request(), this.getRequestType(), null, "request", null, 0, 1, MethodType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMethodType_Response(), this.getResponseType(), null, "response", null, 0, -1, MethodType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed with the XML ID type and flagged as an ID, so a method can be found by its id
		// within its resource.
		initEAttribute(getMethodType_Id(), theXMLTypePackage.getID(), "id", null, 0, 1, MethodType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed with the Method union, so loading converts the text through the factory's
		// createMethodFromString. The resulting value is either an HTTPMethods literal or a
		// String.
		initEAttribute(getMethodType_Name(), this.getMethod(), "name", null, 0, 1, MethodType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(paramTypeEClass, ParamType.class, "ParamType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getParamType_Name(), theXMLTypePackage.getNMTOKEN(), "name", null, 0, 1, ParamType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed with the ParamStyle enumeration, so text that matches no style literal is rejected
		// by the factory's strict parser.
		initEAttribute(getParamType_Style(), this.getParamStyle(), "style", null, 0, 1, ParamType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A QName whose default value literal is "xs:string", which is used when the attribute is
		// absent.
		initEAttribute(getParamType_Type(), theXMLTypePackage.getQName(), "type", "xs:string", 0, 1, ParamType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParamType_Default(), theXMLTypePackage.getString(), "default", null, 0, 1, ParamType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(representationTypeEClass, RepresentationType.class, "RepresentationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRepresentationType_MediaType(), theXMLTypePackage.getString(), "mediaType", null, 0, 1, RepresentationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(requestTypeEClass, RequestType.class, "RequestType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRequestType_Param(), this.getParamType(), null, "param", null, 0, -1, RequestType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRequestType_Representation(), this.getRepresentationType(), null, "representation", null, 0, -1, RequestType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(resourcesTypeEClass, ResourcesType.class, "ResourcesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A lower bound of 1 means a resources element is expected to hold at least one resource,
		// a bound that EMF validation reports on.
		initEReference(getResourcesType_Resource(), this.getResourceType(), null, "resource", null, 1, -1, ResourcesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The base address is typed as an XML anyURI.
		initEAttribute(getResourcesType_Base(), theXMLTypePackage.getAnyURI(), "base", null, 0, 1, ResourcesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(resourceTypeEClass, ResourceType.class, "ResourceType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getResourceType_Param(), this.getParamType(), null, "param", null, 0, -1, ResourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getResourceType_Method(), this.getMethodType(), null, "method", null, 0, -1, ResourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A resource contains resources of its own class, so the model forms a tree of nested
		// resources of any depth.
		initEReference(getResourceType_Resource(), this.getResourceType(), null, "resource", null, 0, -1, ResourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResourceType_Path(), theXMLTypePackage.getString(), "path", null, 0, 1, ResourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(responseTypeEClass, ResponseType.class, "ResponseType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getResponseType_Representation(), this.getRepresentationType(), null, "representation", null, 0, -1, ResponseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(httpMethodsEEnum, HTTPMethods.class, "HTTPMethods");
		// Literals are added in this order, which becomes their order in the enumeration's literal
		// list.
		addEEnumLiteral(httpMethodsEEnum, HTTPMethods.GET);
		addEEnumLiteral(httpMethodsEEnum, HTTPMethods.POST);
		addEEnumLiteral(httpMethodsEEnum, HTTPMethods.PUT);
		addEEnumLiteral(httpMethodsEEnum, HTTPMethods.HEAD);
		addEEnumLiteral(httpMethodsEEnum, HTTPMethods.DELETE);

		initEEnum(paramStyleEEnum, ParamStyle.class, "ParamStyle");
		// The ParamStyle literals follow the same rule, keeping this order in their list.
		addEEnumLiteral(paramStyleEEnum, ParamStyle.PLAIN);
		addEEnumLiteral(paramStyleEEnum, ParamStyle.QUERY);
		addEEnumLiteral(paramStyleEEnum, ParamStyle.MATRIX);
		addEEnumLiteral(paramStyleEEnum, ParamStyle.HEADER);
		addEEnumLiteral(paramStyleEEnum, ParamStyle.TEMPLATE);

		// Initialize data types
		initEDataType(methodEDataType, Object.class, "Method", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Maps the model to the WADL 2009 element and attribute names.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// This source key marks the annotations as ExtendedMetaData. XML resources read them when
		// the extended metadata load option is on, which the resource factory of this model sets.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// Each array lists keys and values alternately, for example the key kind followed by its
		// value mixed.
		addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
		// Class annotations give the XML type name and content kind. Feature annotations say
		// whether the feature is an element or an attribute and give its XML name.
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" });
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] { "kind", "attribute", "name", "xmlns:prefix" });
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
		// "##targetNamespace" places the element in the package's own namespace rather than in no
		// namespace.
		addAnnotation(getDocumentRoot_Application(), source, new String[] { "kind", "element", "name", "application", "namespace", "##targetNamespace" });
		// elementOnly declares content made of child elements without text between them.
		addAnnotation(applicationTypeEClass, source, new String[] { "name", "application_._type", "kind", "elementOnly" });
		addAnnotation(getApplicationType_Resources(), source, new String[] { "kind", "element", "name", "resources", "namespace", "##targetNamespace" });
		addAnnotation(methodTypeEClass, source, new String[] { "name", "method_._type", "kind", "elementOnly" });
		addAnnotation(getMethodType_Request(), source, new String[] { "kind", "element", "name", "request", "namespace", "##targetNamespace" });
		addAnnotation(getMethodType_Response(), source, new String[] { "kind", "element", "name", "response", "namespace", "##targetNamespace" });
		// Attribute annotations carry no namespace entry, so attributes are matched unqualified.
		addAnnotation(getMethodType_Id(), source, new String[] { "kind", "attribute", "name", "id" });
		addAnnotation(getMethodType_Name(), source, new String[] { "kind", "attribute", "name", "name" });
		addAnnotation(paramTypeEClass, source, new String[] { "name", "param_._type", "kind", "elementOnly" });
		addAnnotation(getParamType_Name(), source, new String[] { "kind", "attribute", "name", "name" });
		addAnnotation(getParamType_Style(), source, new String[] { "kind", "attribute", "name", "style" });
		addAnnotation(getParamType_Type(), source, new String[] { "kind", "attribute", "name", "type" });
		addAnnotation(getParamType_Default(), source, new String[] { "kind", "attribute", "name", "default" });
		addAnnotation(representationTypeEClass, source, new String[] { "name", "representation_._type", "kind", "elementOnly" });
		addAnnotation(getRepresentationType_MediaType(), source, new String[] { "kind", "attribute", "name", "mediaType" });
		addAnnotation(requestTypeEClass, source, new String[] { "name", "request_._type", "kind", "elementOnly" });
		addAnnotation(getRequestType_Param(), source, new String[] { "kind", "element", "name", "param", "namespace", "##targetNamespace" });
		addAnnotation(getRequestType_Representation(), source, new String[] { "kind", "element", "name", "representation", "namespace", "##targetNamespace" });
		addAnnotation(resourcesTypeEClass, source, new String[] { "name", "resources_._type", "kind", "elementOnly" });
		// The XML element name resource is used both here and on ResourceType, and each is mapped
		// to its own feature.
		addAnnotation(getResourcesType_Resource(), source, new String[] { "kind", "element", "name", "resource", "namespace", "##targetNamespace" });
		addAnnotation(getResourcesType_Base(), source, new String[] { "kind", "attribute", "name", "base" });
		addAnnotation(resourceTypeEClass, source, new String[] { "name", "resource_._type", "kind", "elementOnly" });
		addAnnotation(getResourceType_Param(), source, new String[] { "kind", "element", "name", "param", "namespace", "##targetNamespace" });
		addAnnotation(getResourceType_Method(), source, new String[] { "kind", "element", "name", "method", "namespace", "##targetNamespace" });
		addAnnotation(getResourceType_Resource(), source, new String[] { "kind", "element", "name", "resource", "namespace", "##targetNamespace" });
		addAnnotation(getResourceType_Path(), source, new String[] { "kind", "attribute", "name", "path" });
		addAnnotation(responseTypeEClass, source, new String[] { "name", "response_._type", "kind", "elementOnly" });
		addAnnotation(getResponseType_Representation(), source, new String[] { "kind", "element", "name", "representation", "namespace", "##targetNamespace" });
		addAnnotation(httpMethodsEEnum, source, new String[] { "name", "HTTPMethods" });
		addAnnotation(paramStyleEEnum, source, new String[] { "name", "ParamStyle" });
		// memberTypes names the union's members, HTTPMethods first and then the XMLType NMTOKEN.
		// This matches the factory, which tries an enumeration literal before keeping the raw
		// token.
		addAnnotation(methodEDataType, source, new String[] { "name", "Method", "memberTypes", "HTTPMethods http://www.eclipse.org/emf/2003/XMLType#NMTOKEN" });
	}

} //WadlPackageImpl
