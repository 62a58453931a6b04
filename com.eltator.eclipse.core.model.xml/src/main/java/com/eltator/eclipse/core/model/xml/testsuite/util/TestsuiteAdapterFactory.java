/*
 * Creates adapters for testsuite model objects by passing each target through a TestsuiteSwitch to
 * a create method for its class. Every create method here returns null, so a subclass supplies
 * real adapters by overriding them.
 */
package com.eltator.eclipse.core.model.xml.testsuite.util;

import com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a <code>createXXX</code> method for each class.
 */
public class TestsuiteAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static, so all instances share the package set by the first constructor call.
	 */
	protected static TestsuitePackage modelPackage;

	public TestsuiteAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = TestsuitePackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		// Any EObject whose class belongs to this package qualifies; other objects do not.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected TestsuiteSwitch<Adapter> modelSwitch =
		new TestsuiteSwitch<Adapter>() {
			@Override
			public Adapter caseDocumentRoot(DocumentRoot object) {
				return createDocumentRootAdapter();
			}
			@Override
			public Adapter caseTestsuite(Testsuite object) {
				return createTestsuiteAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		// Casts the target to EObject, so a notifier that is not an EObject raises
		// ClassCastException.
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createDocumentRootAdapter() {
		return null;
	}

	public Adapter createTestsuiteAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //TestsuiteAdapterFactory
