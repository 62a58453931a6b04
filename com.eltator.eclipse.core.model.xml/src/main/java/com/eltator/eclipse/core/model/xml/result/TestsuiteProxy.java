/*
 * Stands for a Testsuite through two references, testsuitedef and testsuiteref, alongside a
 * FeatureMap named testsuite, the EMF form for a group of element entries.
 */
package com.eltator.eclipse.core.model.xml.result;

import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface TestsuiteProxy extends EObject {
    FeatureMap getTestsuite();

    Testsuite getTestsuitedef();

    void setTestsuitedef(Testsuite value);

    Testsuite getTestsuiteref();

    void setTestsuiteref(Testsuite value);
}
