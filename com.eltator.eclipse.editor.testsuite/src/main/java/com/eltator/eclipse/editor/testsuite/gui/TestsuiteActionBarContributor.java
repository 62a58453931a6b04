package com.eltator.eclipse.editor.testsuite.gui;

import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;

/**
 * Action bar contributor of the testsuite editor: the shared undo/redo/cut/copy/paste/delete actions.
 */
public class TestsuiteActionBarContributor extends EditingDomainActionBarContributor
{
	/**
	 * ADDITIONS_LAST_STYLE puts the additions group after the shared editing actions in the
	 * contributed menus.
	 */
	public TestsuiteActionBarContributor()
	{
		super(ADDITIONS_LAST_STYLE);
	}
}
