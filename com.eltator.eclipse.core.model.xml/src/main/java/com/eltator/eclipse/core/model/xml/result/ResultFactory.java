/*
 * Creates empty instances of each result model class, one method per class, and gives access to
 * the package that describes them.
 */
package com.eltator.eclipse.core.model.xml.result;

import com.eltator.eclipse.core.model.xml.result.impl.ResultFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Result Model package factory
 */
public interface ResultFactory extends EFactory {
    /**
     * Shared factory instance, set by ResultFactoryImpl.init() when this interface initialises.
     */
    ResultFactory eINSTANCE = ResultFactoryImpl.init();

    CheckconditionResult createCheckconditionResult();

    DocumentRoot createDocumentRoot();

    Result createResult();

    TestcaseResult createTestcaseResult();

    TestscenarioResult createTestscenarioResult();

    TestsuiteProxy createTestsuiteProxy();

    TestsuiteResult createTestsuiteResult();

    ResultPackage getResultPackage();
}
