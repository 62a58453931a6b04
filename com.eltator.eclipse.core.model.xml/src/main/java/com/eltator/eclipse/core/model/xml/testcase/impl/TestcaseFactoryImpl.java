package com.eltator.eclipse.core.model.xml.testcase.impl;

import com.eltator.eclipse.core.model.xml.testcase.Argument;
import com.eltator.eclipse.core.model.xml.testcase.AssertEnum;
import com.eltator.eclipse.core.model.xml.testcase.Checkconditions;
import com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testcase.Expectation;
import com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Stubs;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class TestcaseFactoryImpl extends EFactoryImpl implements TestcaseFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static TestcaseFactory init() {
		try {
			TestcaseFactory theTestcaseFactory = (TestcaseFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.eltator.com/model/xml/testcase");
			if (theTestcaseFactory != null) {
				return theTestcaseFactory;
				}
			}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
			}
		return new TestcaseFactoryImpl();
		}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TestcaseFactoryImpl() {
		super();
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createArgument();
			case 2: return createCheckconditions();
			case 3: return createComplexCheckcondition();
			case 4: return createDocumentRoot();
			case 5: return createExpectation();
			case 6: return createSimpleCheckcondition();
			case 7: return createStubs();
			case 8: return createTestcase();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 9:
				return createAssertEnumFromString(eDataType, initialValue);
			case 10:
				return createExpectationTypeEnumFromString(eDataType, initialValue);
			case 11:
				return createAssertEnumObjectFromString(eDataType, initialValue);
			case 12:
				return createExpectationTypeEnumObjectFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 9:
				return convertAssertEnumToString(eDataType, instanceValue);
			case 10:
				return convertExpectationTypeEnumToString(eDataType, instanceValue);
			case 11:
				return convertAssertEnumObjectToString(eDataType, instanceValue);
			case 12:
				return convertExpectationTypeEnumObjectToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Argument createArgument() {
		ArgumentImpl argument = new ArgumentImpl();
		return argument;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Checkconditions createCheckconditions() {
		CheckconditionsImpl checkconditions = new CheckconditionsImpl();
		return checkconditions;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ComplexCheckcondition createComplexCheckcondition() {
		ComplexCheckconditionImpl complexCheckcondition = new ComplexCheckconditionImpl();
		return complexCheckcondition;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Expectation createExpectation() {
		ExpectationImpl expectation = new ExpectationImpl();
		return expectation;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Stubs createStubs() {
		StubsImpl stubs = new StubsImpl();
		return stubs;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SimpleCheckcondition createSimpleCheckcondition() {
		SimpleCheckconditionImpl simpleCheckcondition = new SimpleCheckconditionImpl();
		return simpleCheckcondition;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Testcase createTestcase() {
		TestcaseImpl testcase = new TestcaseImpl();
		return testcase;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AssertEnum createAssertEnumFromString(EDataType eDataType, String initialValue) {
		AssertEnum result = AssertEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertAssertEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExpectationTypeEnum createExpectationTypeEnumFromString(EDataType eDataType, String initialValue) {
		ExpectationTypeEnum result = ExpectationTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertExpectationTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AssertEnum createAssertEnumObjectFromString(EDataType eDataType, String initialValue) {
		return (AssertEnum)createAssertEnumFromString(TestcasePackage.Literals.ASSERT_ENUM, initialValue);
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertAssertEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertAssertEnumToString(TestcasePackage.Literals.ASSERT_ENUM, instanceValue);
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExpectationTypeEnum createExpectationTypeEnumObjectFromString(EDataType eDataType, String initialValue) {
		return (ExpectationTypeEnum)createExpectationTypeEnumFromString(TestcasePackage.Literals.EXPECTATION_TYPE_ENUM, initialValue);
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertExpectationTypeEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertExpectationTypeEnumToString(TestcasePackage.Literals.EXPECTATION_TYPE_ENUM, instanceValue);
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TestcasePackage getTestcasePackage() {
		return (TestcasePackage)getEPackage();
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static TestcasePackage getPackage() {
		return TestcasePackage.eINSTANCE;
		}

	} //TestcaseFactoryImpl
