package com.eltator.eclipse.editor.testscenario.migration;

import com.eltator.eclipse.common.util.ScrollableDialog;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.swt.widgets.Shell;

/**
 * The Class TestscenarioElementMigrationDialog provides a dialog to
 * decide whether to perform the translation in such a manner.<br>
 */
public class TestscenarioElementMigrationDialog extends ScrollableDialog {

	/**
	 * the plugin string prefix for this class.<br>
	 */
	private static final String	TRANSLATION_PREFIX	= "com.eltator.eclipse.editor.testscenario.migration.TestscenarioElementMigrationDialog.";

	/**
	 * the retrieve function for the class strings.<br>
	 * 
	 * @param key
	 *            the key to the TRANSLATION_PREFIX affirmed string.
	 * 
	 * @return the class String.
	 */
	private static final String getClassString(final String key) {
		return TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
	}

	/**
	 * the prepares the message for display to the user by
	 * the information of the input test case migration.<br>
	 * 
	 * @param tem
	 *            the test case migration to take information from.
	 * 
	 * @return the String to display.
	 */
	private static String prepareMessage(final TestscenarioElementMigration tem) {
		// This is a copy, so removing migrated keys leaves the migration info untouched; what
		// remains are unused elements that no migration covers.
		final HashSet<PersistentData> unused = new HashSet<PersistentData>(tem.getElementMigrationInfo().unusedElements);
		// Capacity guess of 120 chars per entry, e.g. 5 entries reserve 600.
		final StringBuilder builder = new StringBuilder(tem.migrationMap.size() * 120);
		String pattern = getClassString("message.migration");
		for (final Map.Entry<PersistentData, String> entry : tem.migrationMap.entrySet()) {
			builder.append(MessageFormat.format(pattern, entry.getKey().getId(), entry.getValue()));
			unused.remove(entry.getKey());
		}
		String migrationString = builder.toString();
		// An empty list is replaced by the "message.empty" text so the body never shows a blank
		// section.
		if (migrationString.length() == 0) migrationString = getClassString("message.empty");
		// Reuses the builder for the unused list, whose HashSet order is unspecified.
		builder.setLength(0);
		pattern = getClassString("message.unused");
		for (final PersistentData pd : unused) {
			builder.append(MessageFormat.format(pattern, pd.getId()));
		}
		String unusedString = builder.toString();
		if (unusedString.length() == 0) unusedString = getClassString("message.empty");
		// Body pattern takes {0} migrations and {1} unused elements.
		return MessageFormat.format(getClassString("message.body"), migrationString, unusedString);
	}

	/**
	 * the instantiates a new testscenario migration dialog.<br>
	 * 
	 * @param parentShell
	 *            the parent shell.
	 * @param tem
	 *            the migration map instance.
	 */
	public TestscenarioElementMigrationDialog(final Shell parentShell, final TestscenarioElementMigration tem) {
		// prepareMessage must be static because it runs inside the super constructor call, before
		// this instance exists.
		super(parentShell, getClassString("title"), getClassString("messageShort"), prepareMessage(tem), 1);
	}

}
