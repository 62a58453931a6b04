package com.eltator.eclipse.editor.testsuite.gui;

import org.eclipse.jface.action.IMenuManager;

/**
 * This is the action bar contributor for the testsuite editor.
 * This class allows for the customization of the toolbar and
 * menu bar elements for this editor.
 *
 */
public class EltatorTestsuiteActionBarContributor
extends TestsuiteActionBarContributor
{

	/**
	 * Creates an instance of EltatorTestsuiteActionBarContributor.
	 */
	public EltatorTestsuiteActionBarContributor ()
	{
		// Only the menu contribution differs from the superclass. Everything else, including
		// construction, is inherited.
		super();
	}

	/**
	 * Overrides the method in the superclass. This method
	 * overrides how the menu manager (the top menu bar) will get
	 * any extras menus that are to be added to it. For the
	 * testsuite editor there are no additional menus.
	 * <p>
	 * @param menuManager The non-null menu manager that represents
	 *					  the menu manager in the top menu bar.
	 */
	public void contributeToMenu (IMenuManager menuManager)
	{
		// do nothing
	}
}
