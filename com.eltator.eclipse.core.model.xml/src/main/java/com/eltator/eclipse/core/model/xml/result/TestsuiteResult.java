/*
 * Top of the counted result tree: counts and properties for one Testsuite plus its
 * TestscenarioResult list; a Result holds this object.
 */
package com.eltator.eclipse.core.model.xml.result;

import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import org.eclipse.emf.common.util.EList;

public interface TestsuiteResult extends ResultContainer {
    EList<TestscenarioResult> getTestscenarioResults();

    Testsuite getTestsuite();

    void setTestsuite(Testsuite value);
}
