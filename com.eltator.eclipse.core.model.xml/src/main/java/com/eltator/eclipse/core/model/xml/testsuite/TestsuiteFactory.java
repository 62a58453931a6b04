/*
 * Declares how callers create the two testsuite model classes and holds one shared factory, which
 * TestsuiteFactoryImpl.init() supplies the first time the interface is used.
 */
package com.eltator.eclipse.core.model.xml.testsuite;

import com.eltator.eclipse.core.model.xml.testsuite.impl.TestsuiteFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 */
public interface TestsuiteFactory extends EFactory {
	TestsuiteFactory eINSTANCE = TestsuiteFactoryImpl.init();

	DocumentRoot createDocumentRoot();

	Testsuite createTestsuite();

	TestsuitePackage getTestsuitePackage();

} //TestsuiteFactory
