package com.eltator.eclipse.editor.result.gui;

import com.eltator.eclipse.common.editor.EltatorModelEditor;

/**
 * Base of the result editor, bound to the texts of the result editor plug-in.
 */
public abstract class ResultEditor extends EltatorModelEditor {

	public ResultEditor() {
		super(ResultEditorPlugin.INSTANCE);
	}

	/**
	 * Formats the plug-in string for key with s1 as its only substitution argument.
	 */
	static String getString(String key, Object s1) {
		return ResultEditorPlugin.INSTANCE.getString(key, new Object[] {s1});
	}

	/** The result editor reloads through its own resource listener. */
	@Override
	protected void handleActivate() {
		// Super is not called, so activation only drops the queued changes and never runs the base
		// editor's own reload.
		changedResources.clear();
	}
}
