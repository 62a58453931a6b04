/*
 * Result of one Testcase: the inherited counts and properties plus a list of CheckconditionResult
 * entries.
 */
package com.eltator.eclipse.core.model.xml.result;

import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import org.eclipse.emf.common.util.EList;

public interface TestcaseResult extends ResultContainer {
    EList<CheckconditionResult> getResults();

    Testcase getTestcase();

    void setTestcase(Testcase value);
}
