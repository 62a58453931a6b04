/*
 * Creates adapters for objects of the test scenario model by dispatching each target through a
 * TestscenarioSwitch to one create method per class. Every create method here returns null, so no
 * adapter is produced until a subclass overrides the one it needs.
 */
package com.eltator.eclipse.core.model.xml.testscenario.util;

import com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testscenario.Testcases;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a <code>createXXX</code> method for each class.
 */
public class TestscenarioAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Shared by all instances and filled by the first constructor call.
	 */
	protected static TestscenarioPackage modelPackage;

	public TestscenarioAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = TestscenarioPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		// Accepts the package itself or any object whose class belongs to it; objects of other
		// packages, including test case objects, are refused.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * A case that returns null falls through to defaultCase, so overriding createEObjectAdapter
	 * supplies an adapter for every class.
	 */
	protected TestscenarioSwitch<Adapter> modelSwitch =
		new TestscenarioSwitch<Adapter>() {
			@Override
			public Adapter caseDocumentRoot(DocumentRoot object) {
				return createDocumentRootAdapter();
			}
			@Override
			public Adapter caseTestcases(Testcases object) {
				return createTestcasesAdapter();
			}
			@Override
			public Adapter caseTestscenario(Testscenario object) {
				return createTestscenarioAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createDocumentRootAdapter() {
		return null;
	}

	public Adapter createTestcasesAdapter() {
		return null;
	}

	public Adapter createTestscenarioAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //TestscenarioAdapterFactory
