/*
 * Handles a command by stepping the active getting-started view's browser back one page; whether
 * the step happened is ignored.
 */
package com.eltator.eclipse.help.handlers;

import com.eltator.eclipse.help.views.EltatorGettingStartedView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

public class BackwardHandler extends AbstractHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // Throws ClassCastException when any other part is active.
    EltatorGettingStartedView view = (EltatorGettingStartedView) HandlerUtil.getActivePart(event);
    view.backward();
    
    return null;
  }
}
