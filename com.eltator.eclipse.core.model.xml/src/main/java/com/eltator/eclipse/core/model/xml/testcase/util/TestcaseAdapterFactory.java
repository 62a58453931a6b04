package com.eltator.eclipse.core.model.xml.testcase.util;

import com.eltator.eclipse.core.model.xml.testcase.Argument;
import com.eltator.eclipse.core.model.xml.testcase.Checkcondition;
import com.eltator.eclipse.core.model.xml.testcase.Checkconditions;
import com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testcase.Expectation;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Stubs;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.eltator.eclipse.core.model.xml.testcase.TestcasePackage
 * @generated
 */
public class TestcaseAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static TestcasePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TestcaseAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = TestcasePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TestcaseSwitch<Adapter> modelSwitch =
		new TestcaseSwitch<Adapter>() {
			@Override
			public Adapter caseArgument(Argument object) {
				return createArgumentAdapter();
			}
			@Override
			public Adapter caseCheckcondition(Checkcondition object) {
				return createCheckconditionAdapter();
			}
			@Override
			public Adapter caseCheckconditions(Checkconditions object) {
				return createCheckconditionsAdapter();
			}
			@Override
			public Adapter caseComplexCheckcondition(ComplexCheckcondition object) {
				return createComplexCheckconditionAdapter();
			}
			@Override
			public Adapter caseDocumentRoot(DocumentRoot object) {
				return createDocumentRootAdapter();
			}
			@Override
			public Adapter caseExpectation(Expectation object) {
				return createExpectationAdapter();
			}
			@Override
			public Adapter caseSimpleCheckcondition(SimpleCheckcondition object) {
				return createSimpleCheckconditionAdapter();
			}
			@Override
			public Adapter caseStubs(Stubs object) {
				return createStubsAdapter();
			}
			@Override
			public Adapter caseTestcase(Testcase object) {
				return createTestcaseAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.testcase.Argument <em>Argument</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Argument
	 * @generated
	 */
	public Adapter createArgumentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.testcase.Checkcondition <em>Checkcondition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkcondition
	 * @generated
	 */
	public Adapter createCheckconditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.testcase.Checkconditions <em>Checkconditions</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Checkconditions
	 * @generated
	 */
	public Adapter createCheckconditionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition <em>Complex Checkcondition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition
	 * @generated
	 */
	public Adapter createComplexCheckconditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.testcase.DocumentRoot <em>Document Root</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.testcase.DocumentRoot
	 * @generated
	 */
	public Adapter createDocumentRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.testcase.Expectation <em>Expectation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Expectation
	 * @generated
	 */
	public Adapter createExpectationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.testcase.Stubs <em>Stubs</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Stubs
	 * @generated
	 */
	public Adapter createStubsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition <em>Simple Checkcondition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition
	 * @generated
	 */
	public Adapter createSimpleCheckconditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.testcase.Testcase <em>Testcase</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.testcase.Testcase
	 * @generated
	 */
	public Adapter createTestcaseAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //TestcaseAdapterFactory
