package com.eltator.eclipse.core.model.xml.testcase;

import com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory
 * @generated
 */
public interface TestcasePackage extends EPackage {
    /**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    String eNAME = "testcase";

    /**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    String eNS_URI = "http://www.eltator.com/model/xml/testcase";

    /**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    String eNS_PREFIX = "testcase";

    /**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    TestcasePackage eINSTANCE = TestcasePackageImpl.init();

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.ArgumentImpl <em>Argument</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.ArgumentImpl
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getArgument()
	 * @generated
	 */
    int ARGUMENT = 0;

    /**
	 * The feature id for the '<em><b>Datas</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int ARGUMENT__DATAS = 0;

    /**
	 * The feature id for the '<em><b>Listructure</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int ARGUMENT__LISTRUCTURE = 1;

    /**
	 * The number of structural features of the '<em>Argument</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int ARGUMENT_FEATURE_COUNT = 2;

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionImpl <em>Checkcondition</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionImpl
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getCheckcondition()
	 * @generated
	 */
    int CHECKCONDITION = 1;

    /**
	 * The feature id for the '<em><b>Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITION__EXPRESSION = 0;

    /**
	 * The feature id for the '<em><b>Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITION__MESSAGE = 1;

    /**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITION__NAME = 2;

    /**
	 * The feature id for the '<em><b>Ref</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITION__REF = 3;

    /**
	 * The feature id for the '<em><b>Persistent Data Reference</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITION__PERSISTENT_DATA_REFERENCE = 4;

    /**
	 * The feature id for the '<em><b>Volatile Data Reference</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITION__VOLATILE_DATA_REFERENCE = 5;

    /**
	 * The number of structural features of the '<em>Checkcondition</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITION_FEATURE_COUNT = 6;

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionsImpl <em>Checkconditions</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionsImpl
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getCheckconditions()
	 * @generated
	 */
    int CHECKCONDITIONS = 2;

    /**
	 * The feature id for the '<em><b>Checkconditions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITIONS__CHECKCONDITIONS = 0;

    /**
	 * The feature id for the '<em><b>Simple Checkconditions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS = 1;

    /**
	 * The feature id for the '<em><b>Complex Checkconditions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS = 2;

    /**
	 * The number of structural features of the '<em>Checkconditions</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int CHECKCONDITIONS_FEATURE_COUNT = 3;

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.ComplexCheckconditionImpl <em>Complex Checkcondition</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.ComplexCheckconditionImpl
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getComplexCheckcondition()
	 * @generated
	 */
    int COMPLEX_CHECKCONDITION = 3;

    /**
	 * The feature id for the '<em><b>Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int COMPLEX_CHECKCONDITION__EXPRESSION = CHECKCONDITION__EXPRESSION;

    /**
	 * The feature id for the '<em><b>Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int COMPLEX_CHECKCONDITION__MESSAGE = CHECKCONDITION__MESSAGE;

    /**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int COMPLEX_CHECKCONDITION__NAME = CHECKCONDITION__NAME;

    /**
	 * The feature id for the '<em><b>Ref</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int COMPLEX_CHECKCONDITION__REF = CHECKCONDITION__REF;

    /**
	 * The feature id for the '<em><b>Persistent Data Reference</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int COMPLEX_CHECKCONDITION__PERSISTENT_DATA_REFERENCE = CHECKCONDITION__PERSISTENT_DATA_REFERENCE;

    /**
	 * The feature id for the '<em><b>Volatile Data Reference</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int COMPLEX_CHECKCONDITION__VOLATILE_DATA_REFERENCE = CHECKCONDITION__VOLATILE_DATA_REFERENCE;

    /**
	 * The number of structural features of the '<em>Complex Checkcondition</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int COMPLEX_CHECKCONDITION_FEATURE_COUNT = CHECKCONDITION_FEATURE_COUNT + 0;

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.DocumentRootImpl <em>Document Root</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.DocumentRootImpl
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getDocumentRoot()
	 * @generated
	 */
    int DOCUMENT_ROOT = 4;

    /**
	 * The feature id for the '<em><b>Mixed</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int DOCUMENT_ROOT__MIXED = 0;

    /**
	 * The feature id for the '<em><b>XMLNS Prefix Map</b></em>' map.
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
	 * The feature id for the '<em><b>Testcase</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int DOCUMENT_ROOT__TESTCASE = 3;

    /**
	 * The number of structural features of the '<em>Document Root</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int DOCUMENT_ROOT_FEATURE_COUNT = 4;

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.ExpectationImpl <em>Expectation</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.ExpectationImpl
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getExpectation()
	 * @generated
	 */
    int EXPECTATION = 5;

    /**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int EXPECTATION__VALUE = 0;

    /**
	 * The feature id for the '<em><b>Assert</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int EXPECTATION__ASSERT = 1;

    /**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int EXPECTATION__TYPE = 2;

    /**
	 * The number of structural features of the '<em>Expectation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int EXPECTATION_FEATURE_COUNT = 3;

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.StubsImpl <em>Stubs</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.StubsImpl
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getStubs()
	 * @generated
	 */
    int STUBS = 7;

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.SimpleCheckconditionImpl <em>Simple Checkcondition</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.SimpleCheckconditionImpl
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getSimpleCheckcondition()
	 * @generated
	 */
    int SIMPLE_CHECKCONDITION = 6;

    /**
	 * The feature id for the '<em><b>Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int SIMPLE_CHECKCONDITION__EXPRESSION = CHECKCONDITION__EXPRESSION;

    /**
	 * The feature id for the '<em><b>Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int SIMPLE_CHECKCONDITION__MESSAGE = CHECKCONDITION__MESSAGE;

    /**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int SIMPLE_CHECKCONDITION__NAME = CHECKCONDITION__NAME;

    /**
	 * The feature id for the '<em><b>Ref</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int SIMPLE_CHECKCONDITION__REF = CHECKCONDITION__REF;

    /**
	 * The feature id for the '<em><b>Persistent Data Reference</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int SIMPLE_CHECKCONDITION__PERSISTENT_DATA_REFERENCE = CHECKCONDITION__PERSISTENT_DATA_REFERENCE;

    /**
	 * The feature id for the '<em><b>Volatile Data Reference</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int SIMPLE_CHECKCONDITION__VOLATILE_DATA_REFERENCE = CHECKCONDITION__VOLATILE_DATA_REFERENCE;

    /**
	 * The feature id for the '<em><b>Expectation</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int SIMPLE_CHECKCONDITION__EXPECTATION = CHECKCONDITION_FEATURE_COUNT + 0;

    /**
	 * The number of structural features of the '<em>Simple Checkcondition</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int SIMPLE_CHECKCONDITION_FEATURE_COUNT = CHECKCONDITION_FEATURE_COUNT + 1;

    /**
	 * The feature id for the '<em><b>Stubs</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int STUBS__STUBS = 0;

    /**
	 * The number of structural features of the '<em>Stubs</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int STUBS_FEATURE_COUNT = 1;

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.TestcaseImpl <em>Testcase</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcaseImpl
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getTestcase()
	 * @generated
	 */
    int TESTCASE = 8;

    /**
	 * The feature id for the '<em><b>Properties</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__PROPERTIES = 0;

    /**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__DESCRIPTION = 1;

    /**
	 * The feature id for the '<em><b>Interface</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__INTERFACE = 2;

    /**
	 * The feature id for the '<em><b>Input</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__INPUT = 3;

    /**
	 * The feature id for the '<em><b>Output</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__OUTPUT = 4;

    /**
	 * The feature id for the '<em><b>Result</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__RESULT = 5;

    /**
	 * The feature id for the '<em><b>Checkconditions</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__CHECKCONDITIONS = 6;

    /**
	 * The feature id for the '<em><b>Stubs</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__STUBS = 7;

    /**
	 * The feature id for the '<em><b>Input UI</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__INPUT_UI = 8;

    /**
	 * The feature id for the '<em><b>Output UI</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__OUTPUT_UI = 9;

    /**
	 * The feature id for the '<em><b>Result UI</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__RESULT_UI = 10;

    /**
	 * The feature id for the '<em><b>Alias</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__ALIAS = 11;

    /**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__ID = 12;

    /**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE__NAME = 13;

    /**
	 * The number of structural features of the '<em>Testcase</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int TESTCASE_FEATURE_COUNT = 14;

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.AssertEnum <em>Assert Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.AssertEnum
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getAssertEnum()
	 * @generated
	 */
    int ASSERT_ENUM = 9;

    /**
	 * The meta object id for the '{@link com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum <em>Expectation Type Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getExpectationTypeEnum()
	 * @generated
	 */
    int EXPECTATION_TYPE_ENUM = 10;

    /**
	 * The meta object id for the '<em>Assert Enum Object</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.AssertEnum
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getAssertEnumObject()
	 * @generated
	 */
    int ASSERT_ENUM_OBJECT = 11;

    /**
	 * The meta object id for the '<em>Expectation Type Enum Object</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum
	 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getExpectationTypeEnumObject()
	 * @generated
	 */
    int EXPECTATION_TYPE_ENUM_OBJECT = 12;


    /**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.testcase.Argument <em>Argument</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Argument</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Argument
	 * @generated
	 */
    EClass getArgument();

    /**
	 * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.testcase.Argument#getDatas <em>Datas</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Datas</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Argument#getDatas()
	 * @see #getArgument()
	 * @generated
	 */
    EReference getArgument_Datas();

    /**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.testcase.Argument#getListructure <em>Listructure</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Listructure</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Argument#getListructure()
	 * @see #getArgument()
	 * @generated
	 */
    EReference getArgument_Listructure();

    /**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition <em>Checkcondition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Checkcondition</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkcondition
	 * @generated
	 */
    EClass getCheckcondition();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getExpression <em>Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Expression</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getExpression()
	 * @see #getCheckcondition()
	 * @generated
	 */
    EAttribute getCheckcondition_Expression();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getMessage <em>Message</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Message</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getMessage()
	 * @see #getCheckcondition()
	 * @generated
	 */
    EAttribute getCheckcondition_Message();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getName()
	 * @see #getCheckcondition()
	 * @generated
	 */
    EAttribute getCheckcondition_Name();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getRef <em>Ref</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ref</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getRef()
	 * @see #getCheckcondition()
	 * @generated
	 */
    EAttribute getCheckcondition_Ref();

    /**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getPersistentDataReference <em>Persistent Data Reference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Persistent Data Reference</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getPersistentDataReference()
	 * @see #getCheckcondition()
	 * @generated
	 */
    EReference getCheckcondition_PersistentDataReference();

    /**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getVolatileDataReference <em>Volatile Data Reference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Volatile Data Reference</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkcondition#getVolatileDataReference()
	 * @see #getCheckcondition()
	 * @generated
	 */
    EReference getCheckcondition_VolatileDataReference();

    /**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.testcase.Checkconditions <em>Checkconditions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Checkconditions</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkconditions
	 * @generated
	 */
    EClass getCheckconditions();

    /**
	 * Returns the meta object for the attribute list '{@link com.eltator.eclipse.core.model.xml.testcase.Checkconditions#getCheckconditions <em>Checkconditions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Checkconditions</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkconditions#getCheckconditions()
	 * @see #getCheckconditions()
	 * @generated
	 */
    EAttribute getCheckconditions_Checkconditions();

    /**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.testcase.Checkconditions#getSimpleCheckconditions <em>Simple Checkconditions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Simple Checkconditions</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkconditions#getSimpleCheckconditions()
	 * @see #getCheckconditions()
	 * @generated
	 */
    EReference getCheckconditions_SimpleCheckconditions();

    /**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.testcase.Checkconditions#getComplexCheckconditions <em>Complex Checkconditions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Complex Checkconditions</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkconditions#getComplexCheckconditions()
	 * @see #getCheckconditions()
	 * @generated
	 */
    EReference getCheckconditions_ComplexCheckconditions();

    /**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition <em>Complex Checkcondition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Complex Checkcondition</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition
	 * @generated
	 */
    EClass getComplexCheckcondition();

    /**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot <em>Document Root</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Document Root</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.DocumentRoot
	 * @generated
	 */
    EClass getDocumentRoot();

    /**
	 * Returns the meta object for the attribute list '{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getMixed <em>Mixed</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Mixed</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getMixed()
	 * @see #getDocumentRoot()
	 * @generated
	 */
    EAttribute getDocumentRoot_Mixed();

    /**
	 * Returns the meta object for the map '{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>XMLNS Prefix Map</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getXMLNSPrefixMap()
	 * @see #getDocumentRoot()
	 * @generated
	 */
    EReference getDocumentRoot_XMLNSPrefixMap();

    /**
	 * Returns the meta object for the map '{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>XSI Schema Location</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getXSISchemaLocation()
	 * @see #getDocumentRoot()
	 * @generated
	 */
    EReference getDocumentRoot_XSISchemaLocation();

    /**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getTestcase <em>Testcase</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Testcase</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.DocumentRoot#getTestcase()
	 * @see #getDocumentRoot()
	 * @generated
	 */
    EReference getDocumentRoot_Testcase();

    /**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation <em>Expectation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Expectation</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Expectation
	 * @generated
	 */
    EClass getExpectation();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Expectation#getValue()
	 * @see #getExpectation()
	 * @generated
	 */
    EAttribute getExpectation_Value();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getAssert <em>Assert</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Assert</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Expectation#getAssert()
	 * @see #getExpectation()
	 * @generated
	 */
    EAttribute getExpectation_Assert();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Expectation#getType()
	 * @see #getExpectation()
	 * @generated
	 */
    EAttribute getExpectation_Type();

    /**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.testcase.Stubs <em>Stubs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Stubs</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Stubs
	 * @generated
	 */
    EClass getStubs();

    /**
	 * Returns the meta object for the containment reference list '{@link com.eltator.eclipse.core.model.xml.testcase.Stubs#getStubs <em>Stubs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Stubs</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Stubs#getStubs()
	 * @see #getStubs()
	 * @generated
	 */
    EReference getStubs_Stubs();

    /**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition <em>Simple Checkcondition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Simple Checkcondition</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition
	 * @generated
	 */
    EClass getSimpleCheckcondition();

    /**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition#getExpectation <em>Expectation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Expectation</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition#getExpectation()
	 * @see #getSimpleCheckcondition()
	 * @generated
	 */
    EReference getSimpleCheckcondition_Expectation();

    /**
	 * Returns the meta object for class '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase <em>Testcase</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Testcase</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase
	 * @generated
	 */
    EClass getTestcase();

    /**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getProperties <em>Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Properties</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getProperties()
	 * @see #getTestcase()
	 * @generated
	 */
    EReference getTestcase_Properties();

    /**
	 * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getInterface <em>Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Interface</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getInterface()
	 * @see #getTestcase()
	 * @generated
	 */
    EReference getTestcase_Interface();

    /**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getInput <em>Input</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Input</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getInput()
	 * @see #getTestcase()
	 * @generated
	 */
    EReference getTestcase_Input();

    /**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getOutput <em>Output</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Output</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getOutput()
	 * @see #getTestcase()
	 * @generated
	 */
    EReference getTestcase_Output();

    /**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getResult <em>Result</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Result</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getResult()
	 * @see #getTestcase()
	 * @generated
	 */
    EReference getTestcase_Result();

    /**
	 * Returns the meta object for the containment reference '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getCheckconditions <em>Checkconditions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Checkconditions</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getCheckconditions()
	 * @see #getTestcase()
	 * @generated
	 */
    EReference getTestcase_Checkconditions();

    /**
	 * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getStubs <em>Stubs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Stubs</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getStubs()
	 * @see #getTestcase()
	 * @generated
	 */
    EReference getTestcase_Stubs();

    /**
	 * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getInputUi <em>Input Ui</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Input Ui</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getInputUi()
	 * @see #getTestcase()
	 * @generated
	 */
    EReference getTestcase_InputUi();

    /**
	 * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getOutputUi <em>Output Ui</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Output Ui</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getOutputUi()
	 * @see #getTestcase()
	 * @generated
	 */
    EReference getTestcase_OutputUi();

    /**
	 * Returns the meta object for the reference '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getResultUi <em>Result Ui</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Result Ui</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getResultUi()
	 * @see #getTestcase()
	 * @generated
	 */
    EReference getTestcase_ResultUi();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getAlias <em>Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Alias</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getAlias()
	 * @see #getTestcase()
	 * @generated
	 */
    EAttribute getTestcase_Alias();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getId()
	 * @see #getTestcase()
	 * @generated
	 */
    EAttribute getTestcase_Id();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getDescription()
	 * @see #getTestcase()
	 * @generated
	 */
    EAttribute getTestcase_Description();

    /**
	 * Returns the meta object for the attribute '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase#getName()
	 * @see #getTestcase()
	 * @generated
	 */
    EAttribute getTestcase_Name();

    /**
	 * Returns the meta object for enum '{@link com.eltator.eclipse.core.model.xml.testcase.AssertEnum <em>Assert Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Assert Enum</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.AssertEnum
	 * @generated
	 */
    EEnum getAssertEnum();

    /**
	 * Returns the meta object for enum '{@link com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum <em>Expectation Type Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Expectation Type Enum</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum
	 * @generated
	 */
    EEnum getExpectationTypeEnum();

    /**
	 * Returns the meta object for data type '{@link com.eltator.eclipse.core.model.xml.testcase.AssertEnum <em>Assert Enum Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Assert Enum Object</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.AssertEnum
	 * @generated
	 */
    EDataType getAssertEnumObject();

    /**
	 * Returns the meta object for data type '{@link com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum <em>Expectation Type Enum Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Expectation Type Enum Object</em>'.
	 * @see com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum
	 * @generated
	 */
    EDataType getExpectationTypeEnumObject();

    /**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
    TestcaseFactory getTestcaseFactory();

    /**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
    interface Literals {
        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.ArgumentImpl <em>Argument</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.ArgumentImpl
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getArgument()
		 * @generated
		 */
        EClass ARGUMENT = eINSTANCE.getArgument();

        /**
		 * The meta object literal for the '<em><b>Datas</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference ARGUMENT__DATAS = eINSTANCE.getArgument_Datas();

        /**
		 * The meta object literal for the '<em><b>Listructure</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference ARGUMENT__LISTRUCTURE = eINSTANCE.getArgument_Listructure();

        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionImpl <em>Checkcondition</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionImpl
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getCheckcondition()
		 * @generated
		 */
        EClass CHECKCONDITION = eINSTANCE.getCheckcondition();

        /**
		 * The meta object literal for the '<em><b>Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute CHECKCONDITION__EXPRESSION = eINSTANCE.getCheckcondition_Expression();

        /**
		 * The meta object literal for the '<em><b>Message</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute CHECKCONDITION__MESSAGE = eINSTANCE.getCheckcondition_Message();

        /**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute CHECKCONDITION__NAME = eINSTANCE.getCheckcondition_Name();

        /**
		 * The meta object literal for the '<em><b>Ref</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute CHECKCONDITION__REF = eINSTANCE.getCheckcondition_Ref();

        /**
		 * The meta object literal for the '<em><b>Persistent Data Reference</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference CHECKCONDITION__PERSISTENT_DATA_REFERENCE = eINSTANCE.getCheckcondition_PersistentDataReference();

        /**
		 * The meta object literal for the '<em><b>Volatile Data Reference</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference CHECKCONDITION__VOLATILE_DATA_REFERENCE = eINSTANCE.getCheckcondition_VolatileDataReference();

        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionsImpl <em>Checkconditions</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.CheckconditionsImpl
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getCheckconditions()
		 * @generated
		 */
        EClass CHECKCONDITIONS = eINSTANCE.getCheckconditions();

        /**
		 * The meta object literal for the '<em><b>Checkconditions</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute CHECKCONDITIONS__CHECKCONDITIONS = eINSTANCE.getCheckconditions_Checkconditions();

        /**
		 * The meta object literal for the '<em><b>Simple Checkconditions</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS = eINSTANCE.getCheckconditions_SimpleCheckconditions();

        /**
		 * The meta object literal for the '<em><b>Complex Checkconditions</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS = eINSTANCE.getCheckconditions_ComplexCheckconditions();

        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.ComplexCheckconditionImpl <em>Complex Checkcondition</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.ComplexCheckconditionImpl
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getComplexCheckcondition()
		 * @generated
		 */
        EClass COMPLEX_CHECKCONDITION = eINSTANCE.getComplexCheckcondition();

        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.DocumentRootImpl <em>Document Root</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.DocumentRootImpl
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getDocumentRoot()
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
		 * The meta object literal for the '<em><b>XMLNS Prefix Map</b></em>' map feature.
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
		 * The meta object literal for the '<em><b>Testcase</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference DOCUMENT_ROOT__TESTCASE = eINSTANCE.getDocumentRoot_Testcase();

        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.ExpectationImpl <em>Expectation</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.ExpectationImpl
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getExpectation()
		 * @generated
		 */
        EClass EXPECTATION = eINSTANCE.getExpectation();

        /**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute EXPECTATION__VALUE = eINSTANCE.getExpectation_Value();

        /**
		 * The meta object literal for the '<em><b>Assert</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute EXPECTATION__ASSERT = eINSTANCE.getExpectation_Assert();

        /**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute EXPECTATION__TYPE = eINSTANCE.getExpectation_Type();

        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.StubsImpl <em>Stubs</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.StubsImpl
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getStubs()
		 * @generated
		 */
        EClass STUBS = eINSTANCE.getStubs();

        /**
		 * The meta object literal for the '<em><b>Stubs</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference STUBS__STUBS = eINSTANCE.getStubs_Stubs();

        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.SimpleCheckconditionImpl <em>Simple Checkcondition</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.SimpleCheckconditionImpl
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getSimpleCheckcondition()
		 * @generated
		 */
        EClass SIMPLE_CHECKCONDITION = eINSTANCE.getSimpleCheckcondition();

        /**
		 * The meta object literal for the '<em><b>Expectation</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference SIMPLE_CHECKCONDITION__EXPECTATION = eINSTANCE.getSimpleCheckcondition_Expectation();

        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.impl.TestcaseImpl <em>Testcase</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcaseImpl
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getTestcase()
		 * @generated
		 */
        EClass TESTCASE = eINSTANCE.getTestcase();

        /**
		 * The meta object literal for the '<em><b>Properties</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference TESTCASE__PROPERTIES = eINSTANCE.getTestcase_Properties();

        /**
		 * The meta object literal for the '<em><b>Interface</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference TESTCASE__INTERFACE = eINSTANCE.getTestcase_Interface();

        /**
		 * The meta object literal for the '<em><b>Input</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference TESTCASE__INPUT = eINSTANCE.getTestcase_Input();

        /**
		 * The meta object literal for the '<em><b>Output</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference TESTCASE__OUTPUT = eINSTANCE.getTestcase_Output();

        /**
		 * The meta object literal for the '<em><b>Result</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference TESTCASE__RESULT = eINSTANCE.getTestcase_Result();

        /**
		 * The meta object literal for the '<em><b>Checkconditions</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference TESTCASE__CHECKCONDITIONS = eINSTANCE.getTestcase_Checkconditions();

        /**
		 * The meta object literal for the '<em><b>Stubs</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference TESTCASE__STUBS = eINSTANCE.getTestcase_Stubs();

        /**
		 * The meta object literal for the '<em><b>Input UI</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference TESTCASE__INPUT_UI = eINSTANCE.getTestcase_InputUi();

        /**
		 * The meta object literal for the '<em><b>Output UI</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference TESTCASE__OUTPUT_UI = eINSTANCE.getTestcase_OutputUi();

        /**
		 * The meta object literal for the '<em><b>Result UI</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference TESTCASE__RESULT_UI = eINSTANCE.getTestcase_ResultUi();

        /**
		 * The meta object literal for the '<em><b>Alias</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute TESTCASE__ALIAS = eINSTANCE.getTestcase_Alias();

        /**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute TESTCASE__ID = eINSTANCE.getTestcase_Id();

        /**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute TESTCASE__DESCRIPTION = eINSTANCE.getTestcase_Description();

        /**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute TESTCASE__NAME = eINSTANCE.getTestcase_Name();

        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.AssertEnum <em>Assert Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.AssertEnum
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getAssertEnum()
		 * @generated
		 */
        EEnum ASSERT_ENUM = eINSTANCE.getAssertEnum();

        /**
		 * The meta object literal for the '{@link com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum <em>Expectation Type Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getExpectationTypeEnum()
		 * @generated
		 */
        EEnum EXPECTATION_TYPE_ENUM = eINSTANCE.getExpectationTypeEnum();

        /**
		 * The meta object literal for the '<em>Assert Enum Object</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.AssertEnum
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getAssertEnumObject()
		 * @generated
		 */
        EDataType ASSERT_ENUM_OBJECT = eINSTANCE.getAssertEnumObject();

        /**
		 * The meta object literal for the '<em>Expectation Type Enum Object</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum
		 * @see com.eltator.eclipse.core.model.xml.testcase.impl.TestcasePackageImpl#getExpectationTypeEnumObject()
		 * @generated
		 */
        EDataType EXPECTATION_TYPE_ENUM_OBJECT = eINSTANCE.getExpectationTypeEnumObject();

    }

} // TestcasePackage
