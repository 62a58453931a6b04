package com.eltator.eclipse.core.model.xml.iface;

import com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.eltator.eclipse.core.model.xml.iface.InterfaceFactory
 * @generated
 */
public interface InterfacePackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "iface";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://www.eltator.com/model/xml/interface";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "interface";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    InterfacePackage eINSTANCE = InterfacePackageImpl.init();

    /**
     * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.iface.impl.ArgumentImpl <em>Argument</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.eltator.eclipse.core.model.xml.iface.impl.ArgumentImpl
     * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl#getArgument()
     * @generated
     */
    int ARGUMENT = 0;

    /**
     * The feature id for the '<em><b>Base Type Extensions</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ARGUMENT__BASE_TYPE_EXTENSIONS = 0;

    /**
     * The feature id for the '<em><b>Properties</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ARGUMENT__PROPERTIES = 1;

    /**
     * The feature id for the '<em><b>Listructure</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ARGUMENT__LISTRUCTURE = 2;

    /**
     * The number of structural features of the '<em>Argument</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ARGUMENT_FEATURE_COUNT = 3;

    /**
     * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.iface.impl.BaseTypeExtensionImpl <em>Base Type Extension</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.eltator.eclipse.core.model.xml.iface.impl.BaseTypeExtensionImpl
     * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl#getBaseTypeExtension()
     * @generated
     */
    int BASE_TYPE_EXTENSION = 1;

    /**
     * The feature id for the '<em><b>Properties</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_TYPE_EXTENSION__PROPERTIES = 0;

    /**
     * The feature id for the '<em><b>Base Type</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_TYPE_EXTENSION__BASE_TYPE = 1;

    /**
     * The number of structural features of the '<em>Base Type Extension</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_TYPE_EXTENSION_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.iface.impl.DocumentRootImpl <em>Document Root</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.eltator.eclipse.core.model.xml.iface.impl.DocumentRootImpl
     * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl#getDocumentRoot()
     * @generated
     */
    int DOCUMENT_ROOT = 2;

    /**
     * The feature id for the '<em><b>Mixed</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DOCUMENT_ROOT__MIXED = 0;

    /**
     * The feature id for the '<em><b>XMNS Prefix Map</b></em>' map.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

    /**
     * The feature id for the '<em><b>XSI Schema Location</b></em>' map.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

    /**
     * The feature id for the '<em><b>Interface</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DOCUMENT_ROOT__INTERFACE = 3;

    /**
     * The number of structural features of the '<em>Document Root</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DOCUMENT_ROOT_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.iface.impl.InterfaceImpl <em>Interface</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfaceImpl
     * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl#getInterface()
     * @generated
     */
    int INTERFACE = 3;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACE__DESCRIPTION = 0;

    /**
     * The feature id for the '<em><b>Arguments</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACE__ARGUMENTS = 1;

    /**
     * The feature id for the '<em><b>Result</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACE__RESULT = 2;

    /**
     * The feature id for the '<em><b>Properties</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACE__PROPERTIES = 3;

    /**
     * The feature id for the '<em><b>Alias</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACE__ALIAS = 4;

    /**
     * The feature id for the '<em><b>Call Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACE__CALL_TYPE = 5;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACE__ID = 6;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACE__NAME = 7;

    /**
     * The feature id for the '<em><b>Target</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACE__TARGET = 8;

    /**
     * The number of structural features of the '<em>Interface</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACE_FEATURE_COUNT = 9;

    /**
     * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.iface.impl.InterfacestructureImpl <em>Structure</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacestructureImpl
     * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl#getInterfacestructure()
     * @generated
     */
    int INTERFACESTRUCTURE = 4;

    /**
     * The feature id for the '<em><b>Elements</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__ELEMENTS = 0;

    /**
     * The feature id for the '<em><b>String</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__STRING = 1;

    /**
     * The feature id for the '<em><b>Number</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__NUMBER = 2;

    /**
     * The feature id for the '<em><b>Boolean</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__BOOLEAN = 3;

    /**
     * The feature id for the '<em><b>Struct</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__STRUCT = 4;

    /**
     * The feature id for the '<em><b>Array</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__ARRAY = 5;

    /**
     * The feature id for the '<em><b>Properties</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__PROPERTIES = 6;

    /**
     * The feature id for the '<em><b>Alias</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__ALIAS = 7;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__ID = 8;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__NAME = 9;

    /**
     * The feature id for the '<em><b>Ref</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE__REF = 10;

    /**
     * The number of structural features of the '<em>Structure</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int INTERFACESTRUCTURE_FEATURE_COUNT = 11;


    /**
     * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.iface.Argument <em>Argument</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Argument</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Argument
     * @generated
     */
    EClass getArgument();

    /**
     * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.iface.Argument#getBaseTypeExtensions <em>Base Type Extensions</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Base Type Extensions</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Argument#getBaseTypeExtensions()
     * @see #getArgument()
     * @generated
     */
    EReference getArgument_BaseTypeExtensions();

    /**
     * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.iface.Argument#getProperties <em>Properties</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Properties</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Argument#getProperties()
     * @see #getArgument()
     * @generated
     */
    EReference getArgument_Properties();

    /**
     * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.iface.Argument#getListructure <em>Listructure</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Listructure</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Argument#getListructure()
     * @see #getArgument()
     * @generated
     */
    EReference getArgument_Listructure();

    /**
     * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension <em>Base Type Extension</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Base Type Extension</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension
     * @generated
     */
    EClass getBaseTypeExtension();

    /**
     * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension#getProperties <em>Properties</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Properties</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension#getProperties()
     * @see #getBaseTypeExtension()
     * @generated
     */
    EReference getBaseTypeExtension_Properties();

    /**
     * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension#getBaseType <em>Base Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Base Type</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension#getBaseType()
     * @see #getBaseTypeExtension()
     * @generated
     */
    EReference getBaseTypeExtension_BaseType();

    /**
     * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.iface.DocumentRoot <em>Document Root</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Document Root</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.DocumentRoot
     * @generated
     */
    EClass getDocumentRoot();

    /**
     * Returns the meta object for the attribute list '{@link com.eltator.eclipse.core.model.xml.iface.DocumentRoot#getMixed <em>Mixed</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute list '<em>Mixed</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.DocumentRoot#getMixed()
     * @see #getDocumentRoot()
     * @generated
     */
    EAttribute getDocumentRoot_Mixed();

    /**
     * Returns the meta object for the map '{@link com.eltator.eclipse.core.model.xml.iface.DocumentRoot#getXMLNSPrefixMap <em>XMNS Prefix Map</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the map '<em>XMNS Prefix Map</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.DocumentRoot#getXMLNSPrefixMap()
     * @see #getDocumentRoot()
     * @generated
     */
    EReference getDocumentRoot_XMLNSPrefixMap();

    /**
     * Returns the meta object for the map '{@link com.eltator.eclipse.core.model.xml.iface.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the map '<em>XSI Schema Location</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.DocumentRoot#getXSISchemaLocation()
     * @see #getDocumentRoot()
     * @generated
     */
    EReference getDocumentRoot_XSISchemaLocation();

    /**
     * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.iface.DocumentRoot#getInterface <em>Interface</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Interface</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.DocumentRoot#getInterface()
     * @see #getDocumentRoot()
     * @generated
     */
    EReference getDocumentRoot_Interface();

    /**
     * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.iface.Interface <em>Interface</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Interface</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interface
     * @generated
     */
    EClass getInterface();

    /**
     * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getArguments <em>Arguments</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Arguments</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interface#getArguments()
     * @see #getInterface()
     * @generated
     */
    EReference getInterface_Arguments();

    /**
     * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getResult <em>Result</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Result</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interface#getResult()
     * @see #getInterface()
     * @generated
     */
    EReference getInterface_Result();

    /**
     * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getProperties <em>Properties</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Properties</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interface#getProperties()
     * @see #getInterface()
     * @generated
     */
    EReference getInterface_Properties();

    /**
     * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getAlias <em>Alias</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Alias</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interface#getAlias()
     * @see #getInterface()
     * @generated
     */
    EAttribute getInterface_Alias();

    /**
     * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getCallType <em>Call Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Call Type</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interface#getCallType()
     * @see #getInterface()
     * @generated
     */
    EAttribute getInterface_CallType();

    /**
     * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getId <em>Id</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Id</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interface#getId()
     * @see #getInterface()
     * @generated
     */
    EAttribute getInterface_Id();

    /**
     * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getDescription <em>Description</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Description</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interface#getDescription()
     * @see #getInterface()
     * @generated
     */
    EAttribute getInterface_Description();

    /**
     * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interface#getName()
     * @see #getInterface()
     * @generated
     */
    EAttribute getInterface_Name();

    /**
     * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.iface.Interface#getTarget <em>Target</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Target</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interface#getTarget()
     * @see #getInterface()
     * @generated
     */
    EAttribute getInterface_Target();

    /**
     * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.iface.Interfacestructure <em>Structure</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Structure</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interfacestructure
     * @generated
     */
    EClass getInterfacestructure();

    /**
     * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.iface.Interfacestructure#getRef <em>Ref</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Ref</em>'.
     * @see com.eltator.eclipse.core.model.xml.iface.Interfacestructure#getRef()
     * @see #getInterfacestructure()
     * @generated
     */
    EReference getInterfacestructure_Ref();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    InterfaceFactory getInterfaceFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each operation of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.iface.impl.ArgumentImpl <em>Argument</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.eltator.eclipse.core.model.xml.iface.impl.ArgumentImpl
         * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl#getArgument()
         * @generated
         */
        EClass ARGUMENT = eINSTANCE.getArgument();

        /**
         * The meta object literal for the '<em><b>Base Type Extensions</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ARGUMENT__BASE_TYPE_EXTENSIONS = eINSTANCE.getArgument_BaseTypeExtensions();

        /**
         * The meta object literal for the '<em><b>Properties</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ARGUMENT__PROPERTIES = eINSTANCE.getArgument_Properties();

        /**
         * The meta object literal for the '<em><b>Listructure</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ARGUMENT__LISTRUCTURE = eINSTANCE.getArgument_Listructure();

        /**
         * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.iface.impl.BaseTypeExtensionImpl <em>Base Type Extension</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.eltator.eclipse.core.model.xml.iface.impl.BaseTypeExtensionImpl
         * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl#getBaseTypeExtension()
         * @generated
         */
        EClass BASE_TYPE_EXTENSION = eINSTANCE.getBaseTypeExtension();

        /**
         * The meta object literal for the '<em><b>Properties</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference BASE_TYPE_EXTENSION__PROPERTIES = eINSTANCE.getBaseTypeExtension_Properties();

        /**
         * The meta object literal for the '<em><b>Base Type</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference BASE_TYPE_EXTENSION__BASE_TYPE = eINSTANCE.getBaseTypeExtension_BaseType();

        /**
         * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.iface.impl.DocumentRootImpl <em>Document Root</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.eltator.eclipse.core.model.xml.iface.impl.DocumentRootImpl
         * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl#getDocumentRoot()
         * @generated
         */
        EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();

        /**
         * The meta object literal for the '<em><b>Mixed</b></em>' attribute list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();

        /**
         * The meta object literal for the '<em><b>XMNS Prefix Map</b></em>' map feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

        /**
         * The meta object literal for the '<em><b>XSI Schema Location</b></em>' map feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = eINSTANCE.getDocumentRoot_XSISchemaLocation();

        /**
         * The meta object literal for the '<em><b>Interface</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference DOCUMENT_ROOT__INTERFACE = eINSTANCE.getDocumentRoot_Interface();

        /**
         * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.iface.impl.InterfaceImpl <em>Interface</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfaceImpl
         * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl#getInterface()
         * @generated
         */
        EClass INTERFACE = eINSTANCE.getInterface();

        /**
         * The meta object literal for the '<em><b>Arguments</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference INTERFACE__ARGUMENTS = eINSTANCE.getInterface_Arguments();

        /**
         * The meta object literal for the '<em><b>Result</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference INTERFACE__RESULT = eINSTANCE.getInterface_Result();

        /**
         * The meta object literal for the '<em><b>Properties</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference INTERFACE__PROPERTIES = eINSTANCE.getInterface_Properties();

        /**
         * The meta object literal for the '<em><b>Alias</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute INTERFACE__ALIAS = eINSTANCE.getInterface_Alias();

        /**
         * The meta object literal for the '<em><b>Call Type</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute INTERFACE__CALL_TYPE = eINSTANCE.getInterface_CallType();

        /**
         * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute INTERFACE__ID = eINSTANCE.getInterface_Id();

        /**
         * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute INTERFACE__DESCRIPTION = eINSTANCE.getInterface_Description();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute INTERFACE__NAME = eINSTANCE.getInterface_Name();

        /**
         * The meta object literal for the '<em><b>Target</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute INTERFACE__TARGET = eINSTANCE.getInterface_Target();

        /**
         * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.iface.impl.InterfacestructureImpl <em>Structure</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacestructureImpl
         * @see com.eltator.eclipse.core.model.xml.iface.impl.InterfacePackageImpl#getInterfacestructure()
         * @generated
         */
        EClass INTERFACESTRUCTURE = eINSTANCE.getInterfacestructure();

        /**
         * The meta object literal for the '<em><b>Ref</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference INTERFACESTRUCTURE__REF = eINSTANCE.getInterfacestructure_Ref();

    }

} // InterfacePackage
