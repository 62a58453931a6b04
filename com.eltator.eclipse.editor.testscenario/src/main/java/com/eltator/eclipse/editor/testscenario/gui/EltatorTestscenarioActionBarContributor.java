package com.eltator.eclipse.editor.testscenario.gui;

import org.eclipse.jface.action.IMenuManager;

/**
 * Action bar contributor for the testscenario editor that contributes no menu entries.
 */
public class EltatorTestscenarioActionBarContributor extends TestscenarioActionBarContributor {

    /**
     * Does not call super, so no inherited menu entries are added.
     */
    @Override
    public void contributeToMenu(IMenuManager menuManager) {
        // No menu contributions
    }
}
