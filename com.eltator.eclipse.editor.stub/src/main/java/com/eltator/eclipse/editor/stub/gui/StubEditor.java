package com.eltator.eclipse.editor.stub.gui;

import com.eltator.eclipse.common.editor.EltatorModelEditor;

/**
 * Base of the stub editor, bound to the texts of the stub editor plug-in.
 */
public abstract class StubEditor extends EltatorModelEditor {

	/**
	 * Binds the editor to the stub plug-in's resources.
	 */
	public StubEditor() {
		super(StubEditorPlugin.INSTANCE);
	}

	/**
	 * Looks up a text of the stub plug-in by key.
	 */
	static String getString(String key) {
		return StubEditorPlugin.INSTANCE.getString(key);
	}
}
