package com.eltator.eclipse.core.model.xml.stub;

import com.eltator.eclipse.core.model.xml.stub.impl.StubPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface StubPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "stub";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http://www.eltator.com/model/xml/stub";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "stub";

	/**
	 * The singleton instance of the package. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	StubPackage eINSTANCE = StubPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.stub.impl.ArgumentImpl
	 * <em>Argument</em>}' class. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see com.eltator.eclipse.core.model.xml.stub.impl.ArgumentImpl
	 * @see com.eltator.eclipse.core.model.xml.stub.impl.StubPackageImpl#getArgument()
	 * @generated
	 */
	int ARGUMENT = 0;

	/**
	 * The feature id for the '<em><b>Datas</b></em>' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARGUMENT__DATAS = 0;

	/**
	 * The feature id for the '<em><b>Listructure</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARGUMENT__LISTRUCTURE = 1;

	/**
	 * The number of structural features of the '<em>Argument</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARGUMENT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.stub.impl.DocumentRootImpl
	 * <em>Document Root</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.eltator.eclipse.core.model.xml.stub.impl.DocumentRootImpl
	 * @see com.eltator.eclipse.core.model.xml.stub.impl.StubPackageImpl#getDocumentRoot()
	 * @generated
	 */
	int DOCUMENT_ROOT = 1;

	/**
	 * The feature id for the '<em><b>Mixed</b></em>' attribute list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_ROOT__MIXED = 0;

	/**
	 * The feature id for the '<em><b>XMLNS Prefix Map</b></em>' map. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

	/**
	 * The feature id for the '<em><b>XSI Schema Location</b></em>' map. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

	/**
	 * The feature id for the '<em><b>Stub</b></em>' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_ROOT__STUB = 3;

	/**
	 * The number of structural features of the '<em>Document Root</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_ROOT_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl
	 * <em>Stub</em>}' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.eltator.eclipse.core.model.xml.stub.impl.StubImpl
	 * @see com.eltator.eclipse.core.model.xml.stub.impl.StubPackageImpl#getStub()
	 * @generated
	 */
	int STUB = 2;

	/**
	 * The feature id for the '<em><b>Properties</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB__PROPERTIES = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB__DESCRIPTION = 1;

	/**
	 * The feature id for the '<em><b>Interface</b></em>' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB__INTERFACE = 2;

	/**
	 * The feature id for the '<em><b>Output</b></em>' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB__OUTPUT = 3;

	/**
	 * The feature id for the '<em><b>Result</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB__RESULT = 4;

	/**
	 * The feature id for the '<em><b>Output UI</b></em>' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB__OUTPUT_UI = 5;

	/**
	 * The feature id for the '<em><b>Result UI</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB__RESULT_UI = 6;

	/**
	 * The feature id for the '<em><b>Alias</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB__ALIAS = 7;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB__ID = 8;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB__NAME = 9;

	/**
	 * The number of structural features of the '<em>Stub</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STUB_FEATURE_COUNT = 10;

	/**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.stub.Argument
	 * <em>Argument</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Argument</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Argument
	 * @generated
	 */
	EClass getArgument();

	/**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.stub.Argument#getDatas <em>Datas</em>}'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Datas</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Argument#getDatas()
	 * @see #getArgument()
	 * @generated
	 */
	EReference getArgument_Datas();

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.Argument#getListructure <em>Listructure</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Listructure</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Argument#getListructure()
	 * @see #getArgument()
	 * @generated
	 */
	EReference getArgument_Listructure();

	/**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot
	 * <em>Document Root</em>}'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Document Root</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot
	 * @generated
	 */
	EClass getDocumentRoot();

	/**
	 * Returns the meta object for the attribute list '
	 * {@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getMixed <em>Mixed</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute list '<em>Mixed</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getMixed()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	EAttribute getDocumentRoot_Mixed();

	/**
	 * Returns the meta object for the map '
	 * {@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the map '<em>XMLNS Prefix Map</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getXMLNSPrefixMap()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	EReference getDocumentRoot_XMLNSPrefixMap();

	/**
	 * Returns the meta object for the map '
	 * {@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the map '<em>XSI Schema Location</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getXSISchemaLocation()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	EReference getDocumentRoot_XSISchemaLocation();

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getStub <em>Stub</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Stub</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot#getStub()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	EReference getDocumentRoot_Stub();

	/**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.stub.Stub <em>Stub</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Stub</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub
	 * @generated
	 */
	EClass getStub();

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getProperties <em>Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Properties</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getProperties()
	 * @see #getStub()
	 * @generated
	 */
	EReference getStub_Properties();

	/**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getDescription()
	 * @see #getStub()
	 * @generated
	 */
	EAttribute getStub_Description();

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getInterface <em>Interface</em>}'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Interface</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getInterface()
	 * @see #getStub()
	 * @generated
	 */
	EReference getStub_Interface();

	/**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getOutput <em>Output</em>}'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Output</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getOutput()
	 * @see #getStub()
	 * @generated
	 */
	EReference getStub_Output();

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getResult <em>Result</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Result</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getResult()
	 * @see #getStub()
	 * @generated
	 */
	EReference getStub_Result();

	/**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getOutputUi <em>Output UI</em>}'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Output UI</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getOutputUi()
	 * @see #getStub()
	 * @generated
	 */
	EReference getStub_OutputUi();

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getResultUi <em>Result UI</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Result UI</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getResultUi()
	 * @see #getStub()
	 * @generated
	 */
	EReference getStub_ResultUi();

	/**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getAlias <em>Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Alias</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getAlias()
	 * @see #getStub()
	 * @generated
	 */
	EAttribute getStub_Alias();

	/**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getId <em>Id</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getId()
	 * @see #getStub()
	 * @generated
	 */
	EAttribute getStub_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.stub.Stub#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.eltator.eclipse.core.model.xml.stub.Stub#getName()
	 * @see #getStub()
	 * @generated
	 */
	EAttribute getStub_Name();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	StubFactory getStubFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public interface Literals {
		/**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.stub.impl.ArgumentImpl
		 * <em>Argument</em>}' class. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.eltator.eclipse.core.model.xml.stub.impl.ArgumentImpl
		 * @see com.eltator.eclipse.core.model.xml.stub.impl.StubPackageImpl#getArgument()
		 * @generated
		 */
		EClass ARGUMENT = eINSTANCE.getArgument();

		/**
		 * The meta object literal for the '<em><b>Datas</b></em>' containment reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference ARGUMENT__DATAS = eINSTANCE.getArgument_Datas();

		/**
		 * The meta object literal for the '<em><b>Listructure</b></em>' containment reference feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference ARGUMENT__LISTRUCTURE = eINSTANCE.getArgument_Listructure();

		/**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.stub.impl.DocumentRootImpl
		 * <em>Document Root</em>}' class. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.eltator.eclipse.core.model.xml.stub.impl.DocumentRootImpl
		 * @see com.eltator.eclipse.core.model.xml.stub.impl.StubPackageImpl#getDocumentRoot()
		 * @generated
		 */
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();

		/**
		 * The meta object literal for the '<em><b>Mixed</b></em>' attribute list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();

		/**
		 * The meta object literal for the '<em><b>XMLNS Prefix Map</b></em>' map feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

		/**
		 * The meta object literal for the '<em><b>XSI Schema Location</b></em>' map feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = eINSTANCE.getDocumentRoot_XSISchemaLocation();

		/**
		 * The meta object literal for the '<em><b>Stub</b></em>' containment reference feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @generated
		 */
		EReference DOCUMENT_ROOT__STUB = eINSTANCE.getDocumentRoot_Stub();

		/**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl
		 * <em>Stub</em>}' class. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @see com.eltator.eclipse.core.model.xml.stub.impl.StubImpl
		 * @see com.eltator.eclipse.core.model.xml.stub.impl.StubPackageImpl#getStub()
		 * @generated
		 */
		EClass STUB = eINSTANCE.getStub();

		/**
		 * The meta object literal for the '<em><b>Properties</b></em>' containment reference feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference STUB__PROPERTIES = eINSTANCE.getStub_Properties();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute STUB__DESCRIPTION = eINSTANCE.getStub_Description();

		/**
		 * The meta object literal for the '<em><b>Interface</b></em>' containment reference feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference STUB__INTERFACE = eINSTANCE.getStub_Interface();

		/**
		 * The meta object literal for the '<em><b>Output</b></em>' containment reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference STUB__OUTPUT = eINSTANCE.getStub_Output();

		/**
		 * The meta object literal for the '<em><b>Result</b></em>' containment reference feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference STUB__RESULT = eINSTANCE.getStub_Result();

		/**
		 * The meta object literal for the '<em><b>Output UI</b></em>' containment reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference STUB__OUTPUT_UI = eINSTANCE.getStub_OutputUi();

		/**
		 * The meta object literal for the '<em><b>Result UI</b></em>' containment reference feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference STUB__RESULT_UI = eINSTANCE.getStub_ResultUi();

		/**
		 * The meta object literal for the '<em><b>Alias</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute STUB__ALIAS = eINSTANCE.getStub_Alias();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute STUB__ID = eINSTANCE.getStub_Id();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute STUB__NAME = eINSTANCE.getStub_Name();

	}

} // StubPackage
