/*
 * On every click, copies the checked state of the dialog's deselect button into the dialog's
 * deselect flag and then has the dialog recompute its OK state.
 */
package com.eltator.eclipse.editor.testscenario.gui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Takes over the state of the deselect button into the dialog.
 */
class DeselectButtonListener extends SelectionAdapter {
    final EltatorTestscenarioEditor.DeselectableElementDialog dialog;
    private final Button deselectButton;

    DeselectButtonListener(
    		EltatorTestscenarioEditor.DeselectableElementDialog dialog, Button button) {
        super();
        this.dialog = dialog;
        this.deselectButton = button;
    }

    public void widgetSelected(SelectionEvent e) {
        dialog.deselect = deselectButton.getSelection();
        // This runs after the flag is set, so the OK check sees the new value.
        dialog.updateOKStatus();
    }
}
