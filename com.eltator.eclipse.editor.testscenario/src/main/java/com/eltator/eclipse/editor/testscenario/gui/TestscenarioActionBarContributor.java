package com.eltator.eclipse.editor.testscenario.gui;

import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;

/**
 * Action bar contributor of the testscenario editor: the shared undo/redo/cut/copy/paste/delete actions.
 */
public class TestscenarioActionBarContributor extends EditingDomainActionBarContributor
{
	public TestscenarioActionBarContributor()
	{
		// ADDITIONS_LAST_STYLE places the additions group after the editing actions.
		super(ADDITIONS_LAST_STYLE);
	}
}
