package com.eltator.eclipse.editor.result.gui;

import org.eclipse.jface.action.IMenuManager;

/**
 * Action bar contributor.
 * 
 */
public class EltatorResultActionBarContributor extends ResultActionBarContributor
{
    /**
     * Constructor.
     */
    public EltatorResultActionBarContributor()
    {
        // do nothing
    }

    /**
     * Empty and never calls super, so this editor adds no entries to the menu bar.
     */
    @Override
    public void contributeToMenu(final IMenuManager menuManager)
    {
        // no menu contributions
    }
}
