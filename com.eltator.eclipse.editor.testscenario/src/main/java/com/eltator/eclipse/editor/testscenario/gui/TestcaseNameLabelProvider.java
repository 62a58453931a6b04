/*
 * Labels each element in the dialog's testcase list with the testcase's name.
 */
package com.eltator.eclipse.editor.testscenario.gui;

import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows the testcase names in the list of testcases.
 *
 */
class TestcaseNameLabelProvider extends LabelProvider {
    final EltatorTestscenarioEditor.DeselectableElementDialog dialog;

    TestcaseNameLabelProvider(EltatorTestscenarioEditor.DeselectableElementDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * Each element must be a Testcase, or the cast throws ClassCastException.
     */
    public String getText(Object element) {
        return ((Testcase) element).getName();
    }
}
