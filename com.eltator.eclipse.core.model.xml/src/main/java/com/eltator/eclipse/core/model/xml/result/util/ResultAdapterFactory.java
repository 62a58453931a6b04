package com.eltator.eclipse.core.model.xml.result.util;

import com.eltator.eclipse.core.model.xml.result.CheckconditionResult;
import com.eltator.eclipse.core.model.xml.result.DocumentRoot;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.core.model.xml.result.ResultContainer;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.TestcaseResult;
import com.eltator.eclipse.core.model.xml.result.TestscenarioResult;
import com.eltator.eclipse.core.model.xml.result.TestsuiteProxy;
import com.eltator.eclipse.core.model.xml.result.TestsuiteResult;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class ResultAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package
	 * 
	 * @generated
	 */
	protected static ResultPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory
	 * 
	 * @generated
	 */
	public ResultAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ResultPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object
	 * 
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods
	 * 
	 * @generated
	 */
	protected ResultSwitch<Adapter> modelSwitch = new ResultSwitch<Adapter>() {
		@Override
		public Adapter caseCheckconditionResult(
				CheckconditionResult object) {
			return createCheckconditionResultAdapter();
		}

		@Override
		public Adapter caseDocumentRoot(DocumentRoot object) {
			return createDocumentRootAdapter();
		}

		@Override
		public Adapter caseResult(Result object) {
			return createResultAdapter();
		}

		@Override
		public Adapter caseResultContainer(ResultContainer object) {
			return createResultContainerAdapter();
		}

		@Override
		public Adapter caseTestcaseResult(TestcaseResult object) {
			return createTestcaseResultAdapter();
		}

		@Override
		public Adapter caseTestscenarioResult(TestscenarioResult object) {
			return createTestscenarioResultAdapter();
		}

		@Override
		public Adapter caseTestsuiteProxy(TestsuiteProxy object) {
			return createTestsuiteProxyAdapter();
		}

		@Override
		public Adapter caseTestsuiteResult(TestsuiteResult object) {
			return createTestsuiteResultAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>
	 * 
	 * @param target
	 *            the object to adapt
	 * @return the adapter for the <code>target</code>
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link CheckconditionResult <em>Checkcondition Result</em>}'
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc --> 
	 * @return the new adapter
	 * @see com.eltator.eclipse.core.model.xml.result.CheckconditionResult
	 */
	public Adapter createCheckconditionResultAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link DocumentRoot <em>Document Root</em>}'
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc --> 
	 * @return the new adapter
	 * @see com.eltator.eclipse.core.model.xml.result.DocumentRoot
	 */
	public Adapter createDocumentRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Result <em>Result</em>}'
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc --> 
	 * @return the new adapter
	 * @see com.eltator.eclipse.core.model.xml.result.Result
	 */
	public Adapter createResultAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ResultContainer <em>Container</em>}
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc --> 
	 * @return the new adapter
	 * @see com.eltator.eclipse.core.model.xml.result.ResultContainer
	 */
	public Adapter createResultContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link TestcaseResult <em>Testcase Result</em>}'
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc --> 
	 * @return the new adapter
	 * @see com.eltator.eclipse.core.model.xml.result.TestcaseResult
	 */
	public Adapter createTestcaseResultAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link TestscenarioResult <em>Testscenario Result</em>}'
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc --> 
	 * @return the new adapter
	 * @see com.eltator.eclipse.core.model.xml.result.TestscenarioResult
	 */
	public Adapter createTestscenarioResultAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link TestsuiteProxy <em>Testsuite Proxy</em>}'
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc --> 
	 * @return the new adapter
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteProxy
	 */
	public Adapter createTestsuiteProxyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link TestsuiteResult <em>Testsuite Result</em>}'
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc --> 
	 * @return the new adapter
	 * @see com.eltator.eclipse.core.model.xml.result.TestsuiteResult
	 */
	public Adapter createTestsuiteResultAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case
	 * <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc --> 
	 * @return the new adapter
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
