package com.eltator.eclipse.editor.testscenario.gui;

import com.eltator.eclipse.common.editor.EltatorModelEditor;

/**
 * Base of the test scenario editor, bound to the texts of the test scenario editor plug-in.
 */
public abstract class TestscenarioEditor extends EltatorModelEditor {

	public TestscenarioEditor() {
		super(TestscenarioEditorPlugin.INSTANCE);
	}

	/**
	 * Looks up the key unchanged, without the class prefix that TestcaseComponent adds.
	 */
	static String getString(String key) {
		return TestscenarioEditorPlugin.INSTANCE.getString(key);
	}
}
