/*
 * Builds and registers the Ecore metamodel for interface descriptions: five classes (Argument,
 * BaseTypeExtension, DocumentRoot, Interface, Interfacestructure) with their features, types,
 * multiplicities and XML mapping. The static init method runs everything in a fixed order. It
 * reuses or constructs the single instance, makes the dependent packages available, creates empty
 * class and feature objects, fills in their types and flags, freezes the package, then registers
 * it under the namespace URI. Feature getters read each class's feature list by position, so they
 * depend on the creation order used in createPackageContents. Types from the structure, properties
 * and XML type packages are fetched from the global registry during initialisation.
 */
package com.eltator.eclipse.core.model.xml.iface.impl;

import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.DocumentRoot;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.iface.Interfacestructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class InterfacePackageImpl extends EPackageImpl implements InterfacePackage {
	/**
	 * Metaclass for Argument; null until createPackageContents runs and not replaced afterwards,
	 * and every Argument feature getter reads through it, so calling those getters earlier throws
	 * a NullPointerException.
	 */
	private EClass argumentEClass = null;

	private EClass baseTypeExtensionEClass = null;

	private EClass documentRootEClass = null;

	private EClass interfaceEClass = null;

	/**
	 * Metaclass for Interfacestructure; initializePackageContents later gives it the structure
	 * package's Listructure class as supertype.
	 */
	private EClass interfacestructureEClass = null;

	/**
	 * Only init constructs instances; the namespace URI and the interface factory singleton go to
	 * EPackageImpl so the package knows its identity and which factory creates its objects.
	 */
	private InterfacePackageImpl() {
		super(eNS_URI, InterfaceFactory.eINSTANCE);
	}

	/**
	 * Static, so it covers every call to init within the class loader; once true, init never
	 * builds the package again.
	 */
	private static boolean isInited = false;

	public static InterfacePackage init() {
		// Repeated calls skip all construction and return whatever the global registry holds for
		// eNS_URI at that moment.
		if (isInited) return (InterfacePackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Obtain or create and register package
		InterfacePackageImpl theInterfacePackage = (InterfacePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof InterfacePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new InterfacePackageImpl());

		// Set before the dependencies are touched, so a call to init reached while they initialise
		// returns early instead of starting a second build.
		isInited = true;

		// Initialize simple dependencies (Listructure initializes Properties)
		ListructurePackage.eINSTANCE.eClass();
		// Touching each dependency's eINSTANCE forces its static initialisation, so those packages
		// are built before initializePackageContents looks them up in the registry.
		XMLTypePackage.eINSTANCE.eClass();

		// The order is required: creation makes the bare class and feature objects, initialisation
		// then types and links them, and freeze is called only once the contents are complete.
		theInterfacePackage.createPackageContents();
		theInterfacePackage.initializePackageContents();
		theInterfacePackage.freeze();

		// Registering last means the registry maps eNS_URI to the fully built package; later
		// lookups, including the early return at the top of init, get this instance.
		EPackage.Registry.INSTANCE.put(eNS_URI, theInterfacePackage);
		return theInterfacePackage;
	}

	public EClass getArgument() {
		return argumentEClass;
	}

	/**
	 * Features are fetched by position in the class's own feature list: 0, 1 and 2 follow the
	 * order of the createEReference calls for argumentEClass, so reordering those calls changes
	 * which feature each getter returns, and the cast fails if an attribute lands at that
	 * position.
	 */
	public EReference getArgument_BaseTypeExtensions() {
		return (EReference)argumentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getArgument_Properties() {
		return (EReference)argumentEClass.getEStructuralFeatures().get(1);
	}

	public EReference getArgument_Listructure() {
		return (EReference)argumentEClass.getEStructuralFeatures().get(2);
	}

	public EClass getBaseTypeExtension() {
		return baseTypeExtensionEClass;
	}

	public EReference getBaseTypeExtension_Properties() {
		return (EReference)baseTypeExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getBaseTypeExtension_BaseType() {
		return (EReference)baseTypeExtensionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Position 0 is the document root's only attribute, created first with createEAttribute, hence
	 * the EAttribute cast; positions 1 to 3 are references.
	 */
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDocumentRoot_Interface() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	public EClass getInterface() {
		return interfaceEClass;
	}

	/**
	 * Unlike the other classes, the Interface getters index with the package's feature-id
	 * constants; each constant must equal that feature's position in the creation sequence for
	 * interfaceEClass, where description comes first and target last.
	 */
	public EAttribute getInterface_Description() {
		return (EAttribute)interfaceEClass.getEStructuralFeatures().get(INTERFACE__DESCRIPTION);
	}

	public EReference getInterface_Arguments() {
		return (EReference)interfaceEClass.getEStructuralFeatures().get(INTERFACE__ARGUMENTS);
	}

	public EReference getInterface_Result() {
		return (EReference)interfaceEClass.getEStructuralFeatures().get(INTERFACE__RESULT);
	}

	public EReference getInterface_Properties() {
		return (EReference)interfaceEClass.getEStructuralFeatures().get(INTERFACE__PROPERTIES);
	}

	public EAttribute getInterface_Alias() {
		return (EAttribute)interfaceEClass.getEStructuralFeatures().get(INTERFACE__ALIAS);
	}

	public EAttribute getInterface_CallType() {
		return (EAttribute)interfaceEClass.getEStructuralFeatures().get(INTERFACE__CALL_TYPE);
	}

	public EAttribute getInterface_Id() {
		return (EAttribute)interfaceEClass.getEStructuralFeatures().get(INTERFACE__ID);
	}

	public EAttribute getInterface_Name() {
		return (EAttribute)interfaceEClass.getEStructuralFeatures().get(INTERFACE__NAME);
	}

	public EAttribute getInterface_Target() {
		return (EAttribute)interfaceEClass.getEStructuralFeatures().get(INTERFACE__TARGET);
	}

	public EClass getInterfacestructure() {
		return interfacestructureEClass;
	}

	public EReference getInterfacestructure_Ref() {
		return (EReference)interfacestructureEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The factory is the one passed to the constructor, InterfaceFactory.eINSTANCE, which is why
	 * the cast holds.
	 */
	public InterfaceFactory getInterfaceFactory() {
		return (InterfaceFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so a second call does not create a second set of class objects
	 * and overwrite the fields.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// The id constants become classifier and feature ids, and each created feature is appended
		// to its class's feature list in call order, which is the order the positional getters
		// rely on.
		argumentEClass = createEClass(ARGUMENT);
		createEReference(argumentEClass, ARGUMENT__BASE_TYPE_EXTENSIONS);
		createEReference(argumentEClass, ARGUMENT__PROPERTIES);
		createEReference(argumentEClass, ARGUMENT__LISTRUCTURE);

		baseTypeExtensionEClass = createEClass(BASE_TYPE_EXTENSION);
		createEReference(baseTypeExtensionEClass, BASE_TYPE_EXTENSION__PROPERTIES);
		createEReference(baseTypeExtensionEClass, BASE_TYPE_EXTENSION__BASE_TYPE);

		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__INTERFACE);

		interfaceEClass = createEClass(INTERFACE);
		createEAttribute(interfaceEClass, INTERFACE__DESCRIPTION);
		createEReference(interfaceEClass, INTERFACE__ARGUMENTS);
		createEReference(interfaceEClass, INTERFACE__RESULT);
		createEReference(interfaceEClass, INTERFACE__PROPERTIES);
		createEAttribute(interfaceEClass, INTERFACE__ALIAS);
		createEAttribute(interfaceEClass, INTERFACE__CALL_TYPE);
		createEAttribute(interfaceEClass, INTERFACE__ID);
		createEAttribute(interfaceEClass, INTERFACE__NAME);
		createEAttribute(interfaceEClass, INTERFACE__TARGET);

		interfacestructureEClass = createEClass(INTERFACESTRUCTURE);
		createEReference(interfacestructureEClass, INTERFACESTRUCTURE__REF);
	}

	/**
	 * Guards initializePackageContents the same way; the second and later calls return at once.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// These lookups rely on the packages already being registered, which init arranges first;
		// a package missing from the registry yields null here and a NullPointerException on first
		// use below.
		ListructurePackage theListructurePackage = (ListructurePackage)EPackage.Registry.INSTANCE.getEPackage(ListructurePackage.eNS_URI);
		PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage(PropertiesPackage.eNS_URI);
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Gives Interfacestructure the Listructure class as supertype, so its instances carry all
		// Listructure features ahead of their own ref; this is why InterfacestructureImpl extends
		// ListructureImpl and InterfaceSwitch falls back to caseListructure.
		interfacestructureEClass.getESuperTypes().add(theListructurePackage.getListructure());

		initEClass(argumentEClass, Argument.class, "Argument", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 means unbounded and lower bound 0 allows an empty list; composite, so the
		// extensions are contained in the argument.
		initEReference(getArgument_BaseTypeExtensions(), this.getBaseTypeExtension(), null, "baseTypeExtensions", null, 0, -1, Argument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArgument_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, Argument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1 makes listructure required; it is a plain reference, not containment, and
		// with proxy resolution enabled a target that is still a proxy is resolved when the
		// feature is read.
		initEReference(getArgument_Listructure(), theListructurePackage.getListructure(), null, "listructure", null, 1, 1, Argument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(baseTypeExtensionEClass, BaseTypeExtension.class, "BaseTypeExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBaseTypeExtension_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, BaseTypeExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// baseType is likewise a required non-containment reference, typed with the structure
		// package's BaseType so any of its subtypes can be the target.
		initEReference(getBaseTypeExtension_BaseType(), theListructurePackage.getBaseType(), null, "baseType", null, 1, 1, BaseTypeExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// mixed holds feature-map entries with no upper bound and is not unique, so the same entry
		// may appear more than once.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient: the namespace prefix map and the schema location map below are not saved as
		// ordinary features.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -2 is Ecore's unspecified multiplicity; transient, volatile and derived, so
		// the document root keeps no stored value for interface and nothing is saved for it
		// directly.
		initEReference(getDocumentRoot_Interface(), this.getInterface(), null, "interface", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(interfaceEClass, Interface.class, "Interface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// description has lower bound 1, so a valid Interface needs one; it uses the XML type
		// package's string type.
		initEAttribute(getInterface_Description(), theXMLTypePackage.getString(), "description", null, 1, 1, Interface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInterface_Arguments(), this.getArgument(), null, "arguments", null, 0, -1, Interface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// result reuses Argument as its type but is a single optional contained value, while
		// arguments is an unbounded list.
		initEReference(getInterface_Result(), this.getArgument(), null, "result", null, 0, 1, Interface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInterface_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, Interface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterface_Alias(), theXMLTypePackage.getString(), "alias", null, 0, 1, Interface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterface_CallType(), theXMLTypePackage.getString(), "callType", null, 0, 1, Interface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// id is the only attribute of this class flagged as ID and uses the XML ID type, which
		// marks it as the identifying value of an Interface.
		initEAttribute(getInterface_Id(), theXMLTypePackage.getID(), "id", null, 0, 1, Interface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// name is not changeable, and is transient, volatile and derived: its value is computed
		// rather than stored or saved.
		initEAttribute(getInterface_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Interface.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterface_Target(), theXMLTypePackage.getString(), "target", null, 0, 1, Interface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(interfacestructureEClass, Interfacestructure.class, "Interfacestructure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ref is an optional cross-reference to a Listructure, resolved from a proxy on access;
		// InterfacestructureImpl.getRef performs that resolution.
		initEReference(getInterfacestructure_Ref(), theListructurePackage.getListructure(), null, "ref", null, 0, 1, Interfacestructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Places the package in a resource under its namespace URI, so references to its classes
		// can be written as URIs.
		createResource(eNS_URI);

		// Annotations are added after every feature has been created and typed; they attach the
		// XML names used when reading and writing documents.
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Each annotation is a flat array of key/value pairs under the ExtendedMetaData source, which
	 * EMF's XML handling reads to map classes and features to XML: kind says element or attribute,
	 * name gives the XML name, and the namespace ##targetNamespace puts an element in this
	 * package's namespace.
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation(argumentEClass, source, new String[] { "name", "argument", "kind", "elementOnly" });
		addAnnotation(getArgument_BaseTypeExtensions(), source, new String[] { "kind", "element", "name", "baseTypeExtension", "namespace", "##targetNamespace" });
		// The properties child element is qualified with the properties package's namespace, not
		// this one.
		addAnnotation(getArgument_Properties(), source, new String[] { "kind", "element", "name", "properties", "namespace", PropertiesPackage.eNS_URI });
		// listructure is written as an XML attribute rather than a child element, as fits a
		// non-containment reference.
		addAnnotation(getArgument_Listructure(), source, new String[] { "kind", "attribute", "name", "listructure" });
		addAnnotation(baseTypeExtensionEClass, source, new String[] { "name", "baseTypeExtension", "kind", "elementOnly" });
		addAnnotation(getBaseTypeExtension_Properties(), source, new String[] { "kind", "element", "name", "properties", "namespace", PropertiesPackage.eNS_URI });
		addAnnotation(getBaseTypeExtension_BaseType(), source, new String[] { "kind", "attribute", "name", "baseType" });
		addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
		// The document root is mixed and its mixed feature is an element wildcard, so it can hold
		// any top-level element together with text.
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" });
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] { "kind", "attribute", "name", "xmlns:prefix" });
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
		addAnnotation(getDocumentRoot_Interface(), source, new String[] { "kind", "element", "name", "interface", "namespace", "##targetNamespace" });
		addAnnotation(interfaceEClass, source, new String[] { "name", "interface", "kind", "elementOnly" });
		addAnnotation(getInterface_Description(), source, new String[] { "kind", "element", "name", "description", "namespace", "##targetNamespace" });
		// The list feature arguments is written as repeated elements named argument, one per
		// entry.
		addAnnotation(getInterface_Arguments(), source, new String[] { "kind", "element", "name", "argument", "namespace", "##targetNamespace" });
		addAnnotation(getInterface_Result(), source, new String[] { "kind", "element", "name", "result", "namespace", "##targetNamespace" });
		addAnnotation(getInterface_Properties(), source, new String[] { "kind", "element", "name", "properties", "namespace", PropertiesPackage.eNS_URI });
		addAnnotation(getInterface_Alias(), source, new String[] { "kind", "attribute", "name", "alias" });
		addAnnotation(getInterface_CallType(), source, new String[] { "kind", "attribute", "name", "callType" });
		addAnnotation(getInterface_Id(), source, new String[] { "kind", "attribute", "name", "id" });
		addAnnotation(getInterface_Name(), source, new String[] { "kind", "attribute", "name", "name" });
		addAnnotation(getInterface_Target(), source, new String[] { "kind", "attribute", "name", "target" });
		addAnnotation(interfacestructureEClass, source, new String[] { "name", "interfacestructure", "kind", "elementOnly" });
		addAnnotation(getInterfacestructure_Ref(), source, new String[] { "kind", "attribute", "name", "ref" });
	}

} // InterfacePackageImpl
