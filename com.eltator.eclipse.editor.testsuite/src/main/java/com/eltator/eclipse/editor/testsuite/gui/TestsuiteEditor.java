package com.eltator.eclipse.editor.testsuite.gui;

import com.eltator.eclipse.common.editor.EltatorModelEditor;

/**
 * Base of the test suite editor, bound to the texts of the test suite editor plug-in.
 */
public abstract class TestsuiteEditor extends EltatorModelEditor {

	public TestsuiteEditor() {
		super(TestsuiteEditorPlugin.INSTANCE);
	}

	/**
	 * Package-private text lookup by key through the plug-in, used by the wizard to read its page
	 * texts.
	 */
	static String getString(String key) {
		return TestsuiteEditorPlugin.INSTANCE.getString(key);
	}
}
