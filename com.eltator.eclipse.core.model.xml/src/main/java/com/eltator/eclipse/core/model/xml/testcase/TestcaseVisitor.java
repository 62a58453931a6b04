/*
 * Callback contract for processing one Testcase object per call.
 */
package com.eltator.eclipse.core.model.xml.testcase;

public interface TestcaseVisitor {

    /**
     * Any checked exception may escape, so callers must catch or declare it.
     */
    void visit(Testcase testcase) throws Exception;

}
