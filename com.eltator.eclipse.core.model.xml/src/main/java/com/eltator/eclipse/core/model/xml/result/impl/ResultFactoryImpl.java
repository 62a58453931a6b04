/*
 * Builds objects for the result model. init returns the factory registered for the package's
 * namespace in the global EPackage registry, or a new instance if none is registered. create maps
 * an EClass to a concrete implementation by classifier ID, and the string conversion methods turn
 * ResultEnum values to and from text. A classifier outside the handled set is rejected with
 * IllegalArgumentException.
 */
package com.eltator.eclipse.core.model.xml.result.impl;

import com.eltator.eclipse.core.model.xml.result.CheckconditionResult;
import com.eltator.eclipse.core.model.xml.result.DocumentRoot;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.core.model.xml.result.ResultEnum;
import com.eltator.eclipse.core.model.xml.result.ResultFactory;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.TestcaseResult;
import com.eltator.eclipse.core.model.xml.result.TestscenarioResult;
import com.eltator.eclipse.core.model.xml.result.TestsuiteProxy;
import com.eltator.eclipse.core.model.xml.result.TestsuiteResult;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ResultFactoryImpl extends EFactoryImpl implements ResultFactory {
	/**
	 * A registered factory is preferred so that all callers share it. If the lookup throws, for
	 * instance because the registered object is not a ResultFactory, the error is logged and a
	 * fresh factory is returned instead of failing.
	 */
	public static ResultFactory init() {
		try {
			ResultFactory theResultFactory = (ResultFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.eltator.com/model/xml/result");
			if (theResultFactory != null) {
				return theResultFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ResultFactoryImpl();
	}

	public ResultFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The result container, whose implementation is abstract, has no case here, so its EClass
		// falls into default and gets the exception.
		switch (eClass.getClassifierID()) {
			case ResultPackage.CHECKCONDITION_RESULT: return createCheckconditionResult();
			case ResultPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case ResultPackage.RESULT: return createResult();
			case ResultPackage.TESTCASE_RESULT: return createTestcaseResult();
			case ResultPackage.TESTSCENARIO_RESULT: return createTestscenarioResult();
			case ResultPackage.TESTSUITE_PROXY: return createTestsuiteProxy();
			case ResultPackage.TESTSUITE_RESULT: return createTestsuiteResult();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// The enum and its object form share one parser, so both accept the same text.
		switch (eDataType.getClassifierID()) {
			case ResultPackage.RESULT_ENUM:
			case ResultPackage.RESULT_ENUM_OBJECT:
				return createResultEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ResultPackage.RESULT_ENUM:
			case ResultPackage.RESULT_ENUM_OBJECT:
				// Null converts to null; any other value uses its own toString, so the enum
				// decides the text.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public CheckconditionResult createCheckconditionResult() {
		return new CheckconditionResultImpl();
	}

	@Override
	public DocumentRoot createDocumentRoot() {
		return new DocumentRootImpl();
	}

	@Override
	public Result createResult() {
		return new ResultImpl();
	}

	@Override
	public TestcaseResult createTestcaseResult() {
		return new TestcaseResultImpl();
	}

	@Override
	public TestscenarioResult createTestscenarioResult() {
		return new TestscenarioResultImpl();
	}

	@Override
	public TestsuiteProxy createTestsuiteProxy() {
		return new TestsuiteProxyImpl();
	}

	@Override
	public TestsuiteResult createTestsuiteResult() {
		return new TestsuiteResultImpl();
	}

	private ResultEnum createResultEnumFromString(EDataType eDataType, String initialValue) {
		ResultEnum result = ResultEnum.get(initialValue);
		// ResultEnum.get returns null for text it does not know, and that null is turned into an
		// exception naming the bad value and the data type.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public ResultPackage getResultPackage() {
		return (ResultPackage)getEPackage();
	}

} //ResultFactoryImpl
