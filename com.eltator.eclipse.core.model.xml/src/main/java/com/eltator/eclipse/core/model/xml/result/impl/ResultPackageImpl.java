package com.eltator.eclipse.core.model.xml.result.impl;

import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.result.CheckconditionResult;
import com.eltator.eclipse.core.model.xml.result.DocumentRoot;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.core.model.xml.result.ResultContainer;
import com.eltator.eclipse.core.model.xml.result.ResultEnum;
import com.eltator.eclipse.core.model.xml.result.ResultFactory;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.TestcaseResult;
import com.eltator.eclipse.core.model.xml.result.TestscenarioResult;
import com.eltator.eclipse.core.model.xml.result.TestsuiteProxy;
import com.eltator.eclipse.core.model.xml.result.TestsuiteResult;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Package</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ResultPackageImpl extends EPackageImpl implements ResultPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.CheckconditionResult
	 * @generated
	 */
	private EClass checkconditionResultEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * <!-- begin-model-doc -->
	 * <p>
	 * DocumentRoot is used by EMF when generating XML; 
	 * it allows that elements of a model, which are not directly contained in other model elements, 
	 * find their container elements.
	 * </p>
	 * <!-- end-model-doc -->
	 * @see com.eltator.eclipse.core.model.xml.result.DocumentRoot
	 * @generated
	 */
	private EClass documentRootEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.Result
	 * @generated
	 */
	private EClass resultEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.ResultContainer
	 * @generated
	 */
	private EClass resultContainerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestcaseResult
	 * @generated
	 */
	private EClass testcaseResultEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestscenarioResult
	 * @generated
	 */
	private EClass testscenarioResultEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteProxy
	 * @generated
	 */
	private EClass testsuiteProxyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteResult
	 * @generated
	 */
	private EClass testsuiteResultEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EEnum corresponds to the content of the resource, as well as to the XSD simple type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.ResultEnum
	 * @generated
	 */
	private EEnum resultEnumEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EDataType corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.ResultEnum
	 * @generated
	 */
	private EDataType resultEnumObjectEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private ResultPackageImpl() {
		super("http://www.eltator.com/model/xml/result", ResultFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ResultPackage init() {
		if (isInited) return (ResultPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/result");

		// Obtain or create and register package
		ResultPackageImpl theResultPackage = (ResultPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.eltator.com/model/xml/result") instanceof ResultPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.eltator.com/model/xml/result") : new ResultPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		TestsuitePackage.eINSTANCE.eClass();
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theResultPackage.createPackageContents();

		// Initialize created meta-data
		theResultPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theResultPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.eltator.com/model/xml/result", theResultPackage);
		return theResultPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.CheckconditionResult
	 * @generated
	 */
	@Override
	public EClass getCheckconditionResult() {
		return checkconditionResultEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD element reference
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.CheckconditionResult
	 * @generated
	 */
	@Override
	public EReference getCheckconditionResult_Checkcondition() {
		return (EReference)checkconditionResultEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD attribute
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.CheckconditionResult
	 * @generated
	 */
	@Override
	public EAttribute getCheckconditionResult_Expression() {
		return (EAttribute)checkconditionResultEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD attribute
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.CheckconditionResult
	 * @generated
	 */
	@Override
	public EAttribute getCheckconditionResult_Message() {
		return (EAttribute)checkconditionResultEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD attribute
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.CheckconditionResult
	 * @generated
	 */
	@Override
	public EAttribute getCheckconditionResult_Name() {
		return (EAttribute)checkconditionResultEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD attribute
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.CheckconditionResult
	 * @generated
	 */
	@Override
	public EAttribute getCheckconditionResult_Result() {
		return (EAttribute)checkconditionResultEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * <!-- begin-model-doc -->
	 * <p>
	 * DocumentRoot is used by EMF when generating XML; 
	 * it allows that elements of a model, which are not directly contained in other model elements, 
	 * find their container elements.
	 * </p>
	 * <!-- end-model-doc -->
	 * @see com.eltator.eclipse.core.model.xml.result.DocumentRoot
	 * @generated
	 */
	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.result.DocumentRoot
	 * @generated
	 */
	@Override
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.result.DocumentRoot
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.result.DocumentRoot
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.result.DocumentRoot
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_Result() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.Result
	 * @generated
	 */
	@Override
	public EClass getResult() {
		return resultEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD element reference
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.Result
	 * @generated
	 */
	@Override
	public EReference getResult_TestsuiteResult() {
		return (EReference)resultEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD element reference
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.Result
	 * @generated
	 */
	@Override
	public EReference getResult_Properties() {
		return (EReference)resultEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.ResultContainer
	 * @generated
	 */
	@Override
	public EClass getResultContainer() {
		return resultContainerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD element reference
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.ResultContainer
	 * @generated
	 */
	@Override
	public EReference getResultContainer_Properties() {
		return (EReference)resultContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD attribute
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.ResultContainer
	 * @generated
	 */
	@Override
	public EAttribute getResultContainer_ErrorCount() {
		return (EAttribute)resultContainerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD attribute
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.ResultContainer
	 * @generated
	 */
	@Override
	public EAttribute getResultContainer_FailureCount() {
		return (EAttribute)resultContainerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD attribute
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.ResultContainer
	 * @generated
	 */
	@Override
	public EAttribute getResultContainer_TestCount() {
		return (EAttribute)resultContainerEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestcaseResult
	 * @generated
	 */
	@Override
	public EClass getTestcaseResult() {
		return testcaseResultEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD element reference
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestcaseResult
	 * @generated
	 */
	@Override
	public EReference getTestcaseResult_Results() {
		return (EReference)testcaseResultEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD attribute
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestcaseResult
	 * @generated
	 */
	@Override
	public EReference getTestcaseResult_Testcase() {
		return (EReference)testcaseResultEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestscenarioResult
	 * @generated
	 */
	@Override
	public EClass getTestscenarioResult() {
		return testscenarioResultEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD element reference
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestscenarioResult
	 * @generated
	 */
	@Override
	public EReference getTestscenarioResult_TestcaseResults() {
		return (EReference)testscenarioResultEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD attribute
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestscenarioResult
	 * @generated
	 */
	@Override
	public EReference getTestscenarioResult_Testscenario() {
		return (EReference)testscenarioResultEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteProxy
	 * @generated
	 */
	@Override
	public EClass getTestsuiteProxy() {
		return testsuiteProxyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD group
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteProxy
	 * @generated
	 */
	@Override
	public EAttribute getTestsuiteProxy_Testsuite() {
		return (EAttribute)testsuiteProxyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD element reference
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteProxy
	 * @generated
	 */
	@Override
	public EReference getTestsuiteProxy_Testsuitedef() {
		return (EReference)testsuiteProxyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD element reference
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteProxy
	 * @generated
	 */
	@Override
	public EReference getTestsuiteProxy_Testsuiteref() {
		return (EReference)testsuiteProxyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EClass corresponds to the content of the resource, as well as to the XSD type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteResult
	 * @generated
	 */
	@Override
	public EClass getTestsuiteResult() {
		return testsuiteResultEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD element reference
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteResult
	 * @generated
	 */
	@Override
	public EReference getTestsuiteResult_TestscenarioResults() {
		return (EReference)testsuiteResultEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This corresponds to the content of an XSD attribute
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteResult
	 * @generated
	 */
	@Override
	public EReference getTestsuiteResult_Testsuite() {
		return (EReference)testsuiteResultEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EEnum corresponds to the content of the resource, as well as to the XSD simple type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.ResultEnum
	 * @generated
	 */
	@Override
	public EEnum getResultEnum() {
		return resultEnumEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * This EDataType corresponds to the content of the resource, as well as to the XSD simple type of the same name
	 * </p>
	 * @see com.eltator.eclipse.core.model.xml.result.ResultEnum
	 * @generated
	 */
	@Override
	public EDataType getResultEnumObject() {
		return resultEnumObjectEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResultFactory getResultFactory() {
		return (ResultFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features; subclasses of ResultContainer start their own feature ids after its 4 inherited ones
		checkconditionResultEClass = createEClass(0);
		createEReference(checkconditionResultEClass, 0);
		createEAttribute(checkconditionResultEClass, 1);
		createEAttribute(checkconditionResultEClass, 2);
		createEAttribute(checkconditionResultEClass, 3);
		createEAttribute(checkconditionResultEClass, 4);

		documentRootEClass = createEClass(1);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);

		resultEClass = createEClass(2);
		createEReference(resultEClass, 0);
		createEReference(resultEClass, 1);

		resultContainerEClass = createEClass(3);
		createEReference(resultContainerEClass, 0);
		createEAttribute(resultContainerEClass, 1);
		createEAttribute(resultContainerEClass, 2);
		createEAttribute(resultContainerEClass, 3);

		testcaseResultEClass = createEClass(4);
		createEReference(testcaseResultEClass, 4);
		createEReference(testcaseResultEClass, 5);

		testscenarioResultEClass = createEClass(5);
		createEReference(testscenarioResultEClass, 4);
		createEReference(testscenarioResultEClass, 5);

		testsuiteProxyEClass = createEClass(6);
		createEAttribute(testsuiteProxyEClass, 0);
		createEReference(testsuiteProxyEClass, 1);
		createEReference(testsuiteProxyEClass, 2);

		testsuiteResultEClass = createEClass(7);
		createEReference(testsuiteResultEClass, 4);
		createEReference(testsuiteResultEClass, 5);

		// Create enums
		resultEnumEEnum = createEEnum(8);

		// Create data types
		resultEnumObjectEDataType = createEDataType(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("result");
		setNsPrefix("result");
		setNsURI("http://www.eltator.com/model/xml/result");

		// Obtain other dependent packages
		TestcasePackage theTestcasePackage = (TestcasePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/testcase");
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
		PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/properties");
		TestscenarioPackage theTestscenarioPackage = (TestscenarioPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/testscenario");
		TestsuitePackage theTestsuitePackage = (TestsuitePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/testsuite");

		// Add supertypes to classes
		testcaseResultEClass.getESuperTypes().add(this.getResultContainer());
		testscenarioResultEClass.getESuperTypes().add(this.getResultContainer());
		testsuiteResultEClass.getESuperTypes().add(this.getResultContainer());

		// Initialize classes, features, and operations; add parameters
		initEClass(checkconditionResultEClass, CheckconditionResult.class, "CheckconditionResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCheckconditionResult_Checkcondition(), theTestcasePackage.getCheckcondition(), null, "checkcondition", null, 0, 1, CheckconditionResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCheckconditionResult_Expression(), theXMLTypePackage.getString(), "expression", null, 0, 1, CheckconditionResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCheckconditionResult_Message(), theXMLTypePackage.getString(), "message", null, 0, 1, CheckconditionResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCheckconditionResult_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, CheckconditionResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCheckconditionResult_Result(), this.getResultEnum(), "result", null, 0, 1, CheckconditionResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Result(), this.getResult(), null, "result", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(resultEClass, Result.class, "Result", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getResult_TestsuiteResult(), this.getTestsuiteResult(), null, "testsuiteResult", null, 1, 1, Result.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getResult_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, Result.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(resultContainerEClass, ResultContainer.class, "ResultContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getResultContainer_Properties(), thePropertiesPackage.getProperties(), null, "properties", null, 0, 1, ResultContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResultContainer_ErrorCount(), theXMLTypePackage.getInt(), "errorCount", null, 0, 1, ResultContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResultContainer_FailureCount(), theXMLTypePackage.getInt(), "failureCount", null, 0, 1, ResultContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResultContainer_TestCount(), theXMLTypePackage.getInt(), "testCount", null, 0, 1, ResultContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(testcaseResultEClass, TestcaseResult.class, "TestcaseResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTestcaseResult_Results(), this.getCheckconditionResult(), null, "results", null, 0, -1, TestcaseResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestcaseResult_Testcase(), theTestcasePackage.getTestcase(), null, "testcase", null, 0, 1, TestcaseResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(testscenarioResultEClass, TestscenarioResult.class, "TestscenarioResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTestscenarioResult_TestcaseResults(), this.getTestcaseResult(), null, "testcaseResults", null, 1, -1, TestscenarioResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestscenarioResult_Testscenario(), theTestscenarioPackage.getTestscenario(), null, "testscenario", null, 0, 1, TestscenarioResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(testsuiteProxyEClass, TestsuiteProxy.class, "TestsuiteProxy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTestsuiteProxy_Testsuite(), ecorePackage.getEFeatureMapEntry(), "testsuite", null, 0, -1, TestsuiteProxy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestsuiteProxy_Testsuitedef(), theTestsuitePackage.getTestsuite(), null, "testsuitedef", null, 0, 1, TestsuiteProxy.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getTestsuiteProxy_Testsuiteref(), theTestsuitePackage.getTestsuite(), null, "testsuiteref", null, 0, 1, TestsuiteProxy.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(testsuiteResultEClass, TestsuiteResult.class, "TestsuiteResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTestsuiteResult_TestscenarioResults(), this.getTestscenarioResult(), null, "testscenarioResults", null, 1, -1, TestsuiteResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTestsuiteResult_Testsuite(), theTestsuitePackage.getTestsuite(), null, "testsuite", null, 0, 1, TestsuiteResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(resultEnumEEnum, ResultEnum.class, "ResultEnum");
		addEEnumLiteral(resultEnumEEnum, ResultEnum.SUCCESS);
		addEEnumLiteral(resultEnumEEnum, ResultEnum.FAILURE);
		addEEnumLiteral(resultEnumEEnum, ResultEnum.ERROR);

		// Initialize data types
		initEDataType(resultEnumObjectEDataType, ResultEnum.class, "ResultEnumObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.eltator.com/model/xml/result");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";		
		addAnnotation
		  (checkconditionResultEClass, 
		   source, 
		   new String[] {
			 "name", "checkconditionResult",
			 "kind", "empty"
		   });		
		addAnnotation
		  (getCheckconditionResult_Checkcondition(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "checkcondition"
		   });		
		addAnnotation
		  (getCheckconditionResult_Expression(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "expression"
		   });		
		addAnnotation
		  (getCheckconditionResult_Message(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "message"
		   });		
		addAnnotation
		  (getCheckconditionResult_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });		
		addAnnotation
		  (getCheckconditionResult_Result(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "result"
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
		  (getDocumentRoot_Result(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "result",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (resultEClass, 
		   source, 
		   new String[] {
			 "name", "result",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getResult_TestsuiteResult(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "testsuite",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getResult_Properties(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "properties",
			 "namespace", "http://www.eltator.com/model/xml/properties"
		   });		
		addAnnotation
		  (resultContainerEClass, 
		   source, 
		   new String[] {
			 "name", "resultContainer",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getResultContainer_Properties(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "properties",
			 "namespace", "http://www.eltator.com/model/xml/properties"
		   });		
		addAnnotation
		  (getResultContainer_ErrorCount(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "errorCount"
		   });		
		addAnnotation
		  (getResultContainer_FailureCount(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "failureCount"
		   });		
		addAnnotation
		  (getResultContainer_TestCount(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "testCount"
		   });		
		addAnnotation
		  (resultEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "resultEnum"
		   });		
		addAnnotation
		  (resultEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "resultEnum:Object",
			 "baseType", "resultEnum"
		   });		
		addAnnotation
		  (testcaseResultEClass, 
		   source, 
		   new String[] {
			 "name", "testcaseResult",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getTestcaseResult_Results(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "results",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getTestcaseResult_Testcase(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "testcase"
		   });		
		addAnnotation
		  (testscenarioResultEClass, 
		   source, 
		   new String[] {
			 "name", "testscenarioResult",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getTestscenarioResult_TestcaseResults(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "testcases",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getTestscenarioResult_Testscenario(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "testscenario"
		   });		
		addAnnotation
		  (testsuiteProxyEClass, 
		   source, 
		   new String[] {
			 "name", "testsuite",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getTestsuiteProxy_Testsuite(), 
		   source, 
		   new String[] {
			 "kind", "group",
			 "name", "testsuite:0"
		   });		
		addAnnotation
		  (getTestsuiteProxy_Testsuitedef(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "testsuite",
			 "namespace", "http://www.eltator.com/model/xml/testsuite",
			 "group", "#testsuite:0"
		   });		
		addAnnotation
		  (getTestsuiteProxy_Testsuiteref(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "testsuite",
			 "namespace", "##targetNamespace",
			 "group", "#testsuite:0"
		   });		
		addAnnotation
		  (testsuiteResultEClass, 
		   source, 
		   new String[] {
			 "name", "testsuiteResult",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getTestsuiteResult_TestscenarioResults(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "testscenarios",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getTestsuiteResult_Testsuite(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "testsuite"
		   });
	}

} //ResultPackageImpl
