package com.eltator.eclipse.editor.result.gui;

import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;

/**
 * Action bar contributor of the result editor: the shared undo/redo/cut/copy/paste/delete actions.
 */
public class ResultActionBarContributor extends EditingDomainActionBarContributor
{
	public ResultActionBarContributor()
	{
		// With this style the additions group comes last, after the shared edit actions.
		super(ADDITIONS_LAST_STYLE);
	}
}
