/*
 * When a testcase is picked in the dialog, stores it as the dialog's input testcase and shows that
 * testcase's input UI in the dialog's tree viewer.
 */
package com.eltator.eclipse.editor.testscenario.gui;

import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Shows the input of the selected testcase in the dialog's tree.
 */
class TestcaseInputSelectionListener implements ISelectionChangedListener {
    final EltatorTestscenarioEditor.DeselectableElementDialog dialog;

    TestcaseInputSelectionListener(EltatorTestscenarioEditor.DeselectableElementDialog dialog) {
        this.dialog = dialog;
    }

    public void selectionChanged(SelectionChangedEvent event) {
        // Only the first selected element is used, and it must be a Testcase.
        dialog.inputTestcase = (Testcase) ((IStructuredSelection) event.getSelection()).getFirstElement();
        dialog.getTreeViewer().setInput(dialog.inputTestcase.getInputUi());
    }
}
