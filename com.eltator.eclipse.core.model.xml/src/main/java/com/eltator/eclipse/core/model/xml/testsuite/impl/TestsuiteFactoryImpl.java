/*
 * Creates testsuite model objects, either directly through createDocumentRoot and createTestsuite,
 * or by reflection through create(EClass), which dispatches on the classifier ID. init() returns
 * the factory already registered for the namespace URI when there is one, and otherwise returns a
 * new instance.
 */
package com.eltator.eclipse.core.model.xml.testsuite.impl;

import com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuiteFactory;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class TestsuiteFactoryImpl extends EFactoryImpl implements TestsuiteFactory {
	/**
	 * Returns the registered factory or creates the default one.
	 */
	public static TestsuiteFactory init() {
		try {
			// The cast throws if a different kind of factory is registered for the URI; the catch
			// below logs that failure, and a new factory is returned instead.
			TestsuiteFactory theTestsuiteFactory = (TestsuiteFactory)EPackage.Registry.INSTANCE.getEFactory(TestsuitePackage.eNS_URI);
			if (theTestsuiteFactory != null) {
				return theTestsuiteFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TestsuiteFactoryImpl();
	}

	public TestsuiteFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs come from TestsuitePackage. An ID with no case here, such as one for a
		// class added to the package later, ends in IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case TestsuitePackage.DOCUMENT_ROOT: return createDocumentRoot();
			case TestsuitePackage.TESTSUITE: return createTestsuite();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	@Override
	public Testsuite createTestsuite() {
		TestsuiteImpl testsuite = new TestsuiteImpl();
		return testsuite;
	}

	@Override
	public TestsuitePackage getTestsuitePackage() {
		return (TestsuitePackage)getEPackage();
	}

} //TestsuiteFactoryImpl
