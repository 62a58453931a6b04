/*
 * Command handler that casts the active editor to EltatorResultEditor, asks it to print its
 * result, and returns null.
 */
package com.eltator.eclipse.editor.result.gui;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

public class PrintHandler extends AbstractHandler {

  @Override
  public Object execute(final ExecutionEvent event) throws ExecutionException {
    EltatorResultEditor editor = (EltatorResultEditor) HandlerUtil.getActiveEditor(event);
    editor.printResult();
    return null;
  }

}
