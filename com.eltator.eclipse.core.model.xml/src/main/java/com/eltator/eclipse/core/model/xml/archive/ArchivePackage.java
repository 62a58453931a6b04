package com.eltator.eclipse.core.model.xml.archive;

import com.eltator.eclipse.core.model.xml.archive.impl.ArchivePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.eltator.eclipse.core.model.xml.archive.ArchiveFactory
 * @generated
 */
public interface ArchivePackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "archive";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http://www.eltator.com/model/xml/archive";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "archive";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	ArchivePackage eINSTANCE = ArchivePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl <em>Archive</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl
	 * @see com.eltator.eclipse.core.model.xml.archive.impl.ArchivePackageImpl#getArchive()
	 * @generated
	 */
	int ARCHIVE = 0;

	/**
	 * The feature id for the '<em><b>Listructures</b></em>' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARCHIVE__LISTRUCTURES = 0;

	/**
	 * The feature id for the '<em><b>Interfaces</b></em>' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARCHIVE__INTERFACES = 1;

	/**
	 * The feature id for the '<em><b>Stubs</b></em>' containment reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARCHIVE__STUBS = 2;

	/**
	 * The feature id for the '<em><b>Testcases</b></em>' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARCHIVE__TESTCASES = 3;

	/**
	 * The feature id for the '<em><b>Testscenarios</b></em>' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARCHIVE__TESTSCENARIOS = 4;

	/**
	 * The feature id for the '<em><b>Testsuite</b></em>' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARCHIVE__TESTSUITE = 5;

	/**
	 * The feature id for the '<em><b>Result</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARCHIVE__RESULT = 6;

	/**
	 * The feature id for the '<em><b>Properties</b></em>' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARCHIVE__PROPERTIES = 7;

	/**
	 * The number of structural features of the '<em>Archive</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int ARCHIVE_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.archive.impl.DocumentRootImpl <em>Document Root</em>}'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.eltator.eclipse.core.model.xml.archive.impl.DocumentRootImpl
	 * @see com.eltator.eclipse.core.model.xml.archive.impl.ArchivePackageImpl#getDocumentRoot()
	 * @generated
	 */
	int DOCUMENT_ROOT = 1;

	/**
	 * The feature id for the '<em><b>Mixed</b></em>' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_ROOT__MIXED = 0;

	/**
	 * The feature id for the '<em><b>XMLNS Prefix Map</b></em>' map. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

	/**
	 * The feature id for the '<em><b>XSI Schema Location</b></em>' map. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

	/**
	 * The feature id for the '<em><b>Archive</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_ROOT__ARCHIVE = 3;

	/**
	 * The number of structural features of the '<em>Document Root</em>' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_ROOT_FEATURE_COUNT = 4;

	/**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.archive.Archive <em>Archive</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Archive</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.Archive
	 * @generated
	 */
	EClass getArchive();

	/**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getListructures
	 * <em>Listructures</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Listructures</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.Archive#getListructures()
	 * @see #getArchive()
	 * @generated
	 */
	EReference getArchive_Listructures();

	/**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getInterfaces
	 * <em>Interfaces</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Interfaces</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.Archive#getInterfaces()
	 * @see #getArchive()
	 * @generated
	 */
	EReference getArchive_Interfaces();

	/**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getTestcases
	 * <em>Testcases</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Testcases</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.Archive#getTestcases()
	 * @see #getArchive()
	 * @generated
	 */
	EReference getArchive_Testcases();

	/**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getTestscenarios
	 * <em>Testscenarios</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Testscenarios</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.Archive#getTestscenarios()
	 * @see #getArchive()
	 * @generated
	 */
	EReference getArchive_Testscenarios();

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getTestsuite
	 * <em>Testsuite</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Testsuite</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.Archive#getTestsuite()
	 * @see #getArchive()
	 * @generated
	 */
	EReference getArchive_Testsuite();

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getResult
	 * <em>Result</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Result</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.Archive#getResult()
	 * @see #getArchive()
	 * @generated
	 */
	EReference getArchive_Result();

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getProperties
	 * <em>Properties</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Properties</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.Archive#getProperties()
	 * @see #getArchive()
	 * @generated
	 */
	EReference getArchive_Properties();

	/**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.archive.Archive#getStubs
	 * <em>Stubs</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Stubs</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.Archive#getStubs()
	 * @see #getArchive()
	 * @generated
	 */
	EReference getArchive_Stubs();

	/**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.archive.DocumentRoot <em>Document Root</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Document Root</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.DocumentRoot
	 * @generated
	 */
	EClass getDocumentRoot();

	/**
	 * Returns the meta object for the attribute list '{@link com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getMixed <em>Mixed</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute list '<em>Mixed</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getMixed()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	EAttribute getDocumentRoot_Mixed();

	/**
	 * Returns the meta object for the map '{@link com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getXMLNSPrefixMap <em>XMLNS
	 * Prefix Map</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the map '<em>XMLNS Prefix Map</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getXMLNSPrefixMap()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	EReference getDocumentRoot_XMLNSPrefixMap();

	/**
	 * Returns the meta object for the map '{@link com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getXSISchemaLocation <em>XSI
	 * Schema Location</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the map '<em>XSI Schema Location</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getXSISchemaLocation()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	EReference getDocumentRoot_XSISchemaLocation();

	/**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getArchive
	 * <em>Archive</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Archive</em>'.
	 * @see com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getArchive()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	EReference getDocumentRoot_Archive();

	/**
	 * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ArchiveFactory getArchiveFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each operation of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl <em>Archive</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl
		 * @see com.eltator.eclipse.core.model.xml.archive.impl.ArchivePackageImpl#getArchive()
		 * @generated
		 */
		EClass ARCHIVE = eINSTANCE.getArchive();

		/**
		 * The meta object literal for the '<em><b>Listructures</b></em>' containment reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference ARCHIVE__LISTRUCTURES = eINSTANCE.getArchive_Listructures();

		/**
		 * The meta object literal for the '<em><b>Interfaces</b></em>' containment reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference ARCHIVE__INTERFACES = eINSTANCE.getArchive_Interfaces();

		/**
		 * The meta object literal for the '<em><b>Testcases</b></em>' containment reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference ARCHIVE__TESTCASES = eINSTANCE.getArchive_Testcases();

		/**
		 * The meta object literal for the '<em><b>Testscenarios</b></em>' containment reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference ARCHIVE__TESTSCENARIOS = eINSTANCE.getArchive_Testscenarios();

		/**
		 * The meta object literal for the '<em><b>Testsuite</b></em>' containment reference feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference ARCHIVE__TESTSUITE = eINSTANCE.getArchive_Testsuite();

		/**
		 * The meta object literal for the '<em><b>Result</b></em>' containment reference feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference ARCHIVE__RESULT = eINSTANCE.getArchive_Result();

		/**
		 * The meta object literal for the '<em><b>Properties</b></em>' containment reference feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference ARCHIVE__PROPERTIES = eINSTANCE.getArchive_Properties();

		/**
		 * The meta object literal for the '<em><b>Stubs</b></em>' containment reference list feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference ARCHIVE__STUBS = eINSTANCE.getArchive_Stubs();

		/**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.archive.impl.DocumentRootImpl <em>Document
		 * Root</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.eltator.eclipse.core.model.xml.archive.impl.DocumentRootImpl
		 * @see com.eltator.eclipse.core.model.xml.archive.impl.ArchivePackageImpl#getDocumentRoot()
		 * @generated
		 */
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();

		/**
		 * The meta object literal for the '<em><b>Mixed</b></em>' attribute list feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();

		/**
		 * The meta object literal for the '<em><b>XMLNS Prefix Map</b></em>' map feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @generated
		 */
		EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

		/**
		 * The meta object literal for the '<em><b>XSI Schema Location</b></em>' map feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @generated
		 */
		EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = eINSTANCE.getDocumentRoot_XSISchemaLocation();

		/**
		 * The meta object literal for the '<em><b>Archive</b></em>' containment reference feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference DOCUMENT_ROOT__ARCHIVE = eINSTANCE.getDocumentRoot_Archive();

	}

} // ArchivePackage
