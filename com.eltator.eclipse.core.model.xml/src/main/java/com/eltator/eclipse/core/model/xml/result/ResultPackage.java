/*
 * Describes the result metamodel to EMF: numeric IDs for each classifier and feature, accessors
 * returning their EClass, EAttribute, EReference, EEnum and EDataType objects, and Literals
 * holding those objects as constants. Each feature ID is the feature's position within its class,
 * and each _FEATURE_COUNT is one past the last ID. Classes extending ResultContainer reuse its
 * feature IDs 0 to 3 and number their own features after them.
 */
package com.eltator.eclipse.core.model.xml.result;

import com.eltator.eclipse.core.model.xml.result.impl.ResultPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ResultPackage extends EPackage {
    String eNAME = "result";
    /**
     * Result XML is read and written under this namespace URI, and EMF registers the package by
     * it, so existing documents resolve only while it stays unchanged.
     */
    String eNS_URI = "http://www.eltator.com/model/xml/result";
    String eNS_PREFIX = "result";
    /**
     * Singleton built by ResultPackageImpl.init() during interface initialisation; Literals reads
     * it, so the first use of any literal triggers this call.
     */
    ResultPackage eINSTANCE = ResultPackageImpl.init();
    /**
     * CheckconditionResult is classifier ID 0; its five features take IDs 0 to 4, so its feature
     * count is 5.
     */
    int CHECKCONDITION_RESULT = 0;
    int CHECKCONDITION_RESULT__CHECKCONDITION = 0;
    int CHECKCONDITION_RESULT__EXPRESSION = 1;
    int CHECKCONDITION_RESULT__MESSAGE = 2;
    int CHECKCONDITION_RESULT__NAME = 3;
    int CHECKCONDITION_RESULT__RESULT = 4;
    int CHECKCONDITION_RESULT_FEATURE_COUNT = 5;
    /**
     * Document root features follow the EMF XML root pattern: mixed content, namespace prefix map
     * and schemaLocation map come first, then the single result element at ID 3.
     */
    int DOCUMENT_ROOT = 1;
    int DOCUMENT_ROOT__MIXED = 0;
    int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
    int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
    int DOCUMENT_ROOT__RESULT = 3;
    int DOCUMENT_ROOT_FEATURE_COUNT = 4;
    int RESULT = 2;
    int RESULT__TESTSUITE_RESULT = 0;
    int RESULT__PROPERTIES = 1;
    int RESULT_FEATURE_COUNT = 2;
    /**
     * ResultContainer's four features, properties and the three counts, form the prefix inherited
     * by the three result classes below, so these IDs must stay identical across all of them.
     */
    int RESULT_CONTAINER = 3;
    int RESULT_CONTAINER__PROPERTIES = 0;
    int RESULT_CONTAINER__ERROR_COUNT = 1;
    int RESULT_CONTAINER__FAILURE_COUNT = 2;
    int RESULT_CONTAINER__TEST_COUNT = 3;
    int RESULT_CONTAINER_FEATURE_COUNT = 4;
    /**
     * Worked example: TestcaseResult inherits IDs 0 to 3, so its results list takes 4 and its
     * testcase reference 5, giving a feature count of 6; TestscenarioResult and TestsuiteResult
     * use the same layout.
     */
    int TESTCASE_RESULT = 4;
    int TESTCASE_RESULT__PROPERTIES = 0;
    int TESTCASE_RESULT__ERROR_COUNT = 1;
    int TESTCASE_RESULT__FAILURE_COUNT = 2;
    int TESTCASE_RESULT__TEST_COUNT = 3;
    int TESTCASE_RESULT__RESULTS = 4;
    int TESTCASE_RESULT__TESTCASE = 5;
    int TESTCASE_RESULT_FEATURE_COUNT = 6;
    int TESTSCENARIO_RESULT = 5;
    int TESTSCENARIO_RESULT__PROPERTIES = 0;
    int TESTSCENARIO_RESULT__ERROR_COUNT = 1;
    int TESTSCENARIO_RESULT__FAILURE_COUNT = 2;
    int TESTSCENARIO_RESULT__TEST_COUNT = 3;
    int TESTSCENARIO_RESULT__TESTCASE_RESULTS = 4;
    int TESTSCENARIO_RESULT__TESTSCENARIO = 5;
    int TESTSCENARIO_RESULT_FEATURE_COUNT = 6;
    /**
     * TestsuiteProxy does not extend ResultContainer, so its numbering restarts at 0 with the
     * testsuite feature map.
     */
    int TESTSUITE_PROXY = 6;
    int TESTSUITE_PROXY__TESTSUITE = 0;
    int TESTSUITE_PROXY__TESTSUITEDEF = 1;
    int TESTSUITE_PROXY__TESTSUITEREF = 2;
    int TESTSUITE_PROXY_FEATURE_COUNT = 3;
    int TESTSUITE_RESULT = 7;
    int TESTSUITE_RESULT__PROPERTIES = 0;
    int TESTSUITE_RESULT__ERROR_COUNT = 1;
    int TESTSUITE_RESULT__FAILURE_COUNT = 2;
    int TESTSUITE_RESULT__TEST_COUNT = 3;
    int TESTSUITE_RESULT__TESTSCENARIO_RESULTS = 4;
    int TESTSUITE_RESULT__TESTSUITE = 5;
    int TESTSUITE_RESULT_FEATURE_COUNT = 6;
    /**
     * The enum and its object data type take classifier IDs 8 and 9, after the eight classes
     * numbered 0 to 7; they are data types, so no feature IDs follow them.
     */
    int RESULT_ENUM = 8;
    int RESULT_ENUM_OBJECT = 9;

    /**
     * Each get<Class> returns that class's EClass and each get<Class>_<Feature> returns the
     * feature's EAttribute or EReference; attributes hold plain values while references point at
     * other model objects.
     */
    EClass getCheckconditionResult();

    EReference getCheckconditionResult_Checkcondition();

    EAttribute getCheckconditionResult_Expression();

    EAttribute getCheckconditionResult_Message();

    EAttribute getCheckconditionResult_Name();

    EAttribute getCheckconditionResult_Result();

    EClass getDocumentRoot();

    EAttribute getDocumentRoot_Mixed();

    EReference getDocumentRoot_XMLNSPrefixMap();

    EReference getDocumentRoot_XSISchemaLocation();

    EReference getDocumentRoot_Result();

    EClass getResult();

    EReference getResult_TestsuiteResult();

    EReference getResult_Properties();

    EClass getResultContainer();

    EReference getResultContainer_Properties();

    EAttribute getResultContainer_ErrorCount();

    EAttribute getResultContainer_FailureCount();

    EAttribute getResultContainer_TestCount();

    EClass getTestcaseResult();

    EReference getTestcaseResult_Results();

    EReference getTestcaseResult_Testcase();

    EClass getTestscenarioResult();

    EReference getTestscenarioResult_TestcaseResults();

    EReference getTestscenarioResult_Testscenario();

    EClass getTestsuiteProxy();

    EAttribute getTestsuiteProxy_Testsuite();

    EReference getTestsuiteProxy_Testsuitedef();

    EReference getTestsuiteProxy_Testsuiteref();

    EClass getTestsuiteResult();

    EReference getTestsuiteResult_TestscenarioResults();

    EReference getTestsuiteResult_Testsuite();

    /**
     * getResultEnum returns the EEnum for ResultEnum, the type of CheckconditionResult's result
     * attribute; getResultEnumObject returns the data type under classifier ID 9.
     */
    EEnum getResultEnum();

    EDataType getResultEnumObject();

    /**
     * Returns the factory that creates instances of this package's classes.
     */
    ResultFactory getResultFactory();

    /**
     * Constants for each classifier and feature object, fetched through eINSTANCE when Literals is
     * first used, so code can write Literals.TESTCASE_RESULT__RESULTS instead of calling the
     * accessor.
     */
    interface Literals {
        EClass CHECKCONDITION_RESULT = ResultPackage.eINSTANCE.getCheckconditionResult();
        EReference CHECKCONDITION_RESULT__CHECKCONDITION = ResultPackage.eINSTANCE.getCheckconditionResult_Checkcondition();
        EAttribute CHECKCONDITION_RESULT__EXPRESSION = ResultPackage.eINSTANCE.getCheckconditionResult_Expression();
        EAttribute CHECKCONDITION_RESULT__MESSAGE = ResultPackage.eINSTANCE.getCheckconditionResult_Message();
        EAttribute CHECKCONDITION_RESULT__NAME = ResultPackage.eINSTANCE.getCheckconditionResult_Name();
        EAttribute CHECKCONDITION_RESULT__RESULT = ResultPackage.eINSTANCE.getCheckconditionResult_Result();
        EClass DOCUMENT_ROOT = ResultPackage.eINSTANCE.getDocumentRoot();
        EAttribute DOCUMENT_ROOT__MIXED = ResultPackage.eINSTANCE.getDocumentRoot_Mixed();
        EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = ResultPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
        EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = ResultPackage.eINSTANCE.getDocumentRoot_XSISchemaLocation();
        EReference DOCUMENT_ROOT__RESULT = ResultPackage.eINSTANCE.getDocumentRoot_Result();
        EClass RESULT = ResultPackage.eINSTANCE.getResult();
        EReference RESULT__TESTSUITE_RESULT = ResultPackage.eINSTANCE.getResult_TestsuiteResult();
        EReference RESULT__PROPERTIES = ResultPackage.eINSTANCE.getResult_Properties();
        EClass RESULT_CONTAINER = ResultPackage.eINSTANCE.getResultContainer();
        EReference RESULT_CONTAINER__PROPERTIES = ResultPackage.eINSTANCE.getResultContainer_Properties();
        EAttribute RESULT_CONTAINER__ERROR_COUNT = ResultPackage.eINSTANCE.getResultContainer_ErrorCount();
        EAttribute RESULT_CONTAINER__FAILURE_COUNT = ResultPackage.eINSTANCE.getResultContainer_FailureCount();
        EAttribute RESULT_CONTAINER__TEST_COUNT = ResultPackage.eINSTANCE.getResultContainer_TestCount();
        EClass TESTCASE_RESULT = ResultPackage.eINSTANCE.getTestcaseResult();
        EReference TESTCASE_RESULT__RESULTS = ResultPackage.eINSTANCE.getTestcaseResult_Results();
        EReference TESTCASE_RESULT__TESTCASE = ResultPackage.eINSTANCE.getTestcaseResult_Testcase();
        EClass TESTSCENARIO_RESULT = ResultPackage.eINSTANCE.getTestscenarioResult();
        EReference TESTSCENARIO_RESULT__TESTCASE_RESULTS = ResultPackage.eINSTANCE.getTestscenarioResult_TestcaseResults();
        EReference TESTSCENARIO_RESULT__TESTSCENARIO = ResultPackage.eINSTANCE.getTestscenarioResult_Testscenario();
        EClass TESTSUITE_PROXY = ResultPackage.eINSTANCE.getTestsuiteProxy();
        EAttribute TESTSUITE_PROXY__TESTSUITE = ResultPackage.eINSTANCE.getTestsuiteProxy_Testsuite();
        EReference TESTSUITE_PROXY__TESTSUITEDEF = ResultPackage.eINSTANCE.getTestsuiteProxy_Testsuitedef();
        EReference TESTSUITE_PROXY__TESTSUITEREF = ResultPackage.eINSTANCE.getTestsuiteProxy_Testsuiteref();
        EClass TESTSUITE_RESULT = ResultPackage.eINSTANCE.getTestsuiteResult();
        EReference TESTSUITE_RESULT__TESTSCENARIO_RESULTS = ResultPackage.eINSTANCE.getTestsuiteResult_TestscenarioResults();
        EReference TESTSUITE_RESULT__TESTSUITE = ResultPackage.eINSTANCE.getTestsuiteResult_Testsuite();
        EEnum RESULT_ENUM = ResultPackage.eINSTANCE.getResultEnum();
        EDataType RESULT_ENUM_OBJECT = ResultPackage.eINSTANCE.getResultEnumObject();
    }
}
