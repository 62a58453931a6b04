/*
 * Result of one Testscenario: the inherited counts and properties plus its TestcaseResult list,
 * the level between suite and test case.
 */
package com.eltator.eclipse.core.model.xml.result;

import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;

import org.eclipse.emf.common.util.EList;

public interface TestscenarioResult extends ResultContainer {
    EList<TestcaseResult> getTestcaseResults();

    Testscenario getTestscenario();

    void setTestscenario(Testscenario value);
}
