/*
 * Drives the licence check through its preference. Each test stores a file path in the preference
 * store, then reads the licence state from the License singleton and, in two tests, the read-only
 * fields of the preference page. The cases are no file, a file holding only a licensee and a key,
 * and a path that does not exist. After each test the path is reset to empty, so the shared
 * singletons carry no state into the next test.
 */
package com.eltator.eclipse.tests.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.license.License;
import com.eltator.eclipse.common.preferences.EltatorPreferencesPage;
import com.eltator.eclipse.common.preferences.EltatorSettings;

public class LicenseTest {

	private static void setLicenseFile(String path) {
		EltatorSettings.INSTANCE.getLicense(); // its preference listener re-reads the licence
		Activator.getPreferenceStore().setValue(EltatorSettings.LICENSE_PROPERTIES_LOCATION, path);
	}

	/**
	 * Walks the controls depth first. A read-only Text adds its text, other Composites are walked
	 * in child order, and all other controls are skipped, so the list follows the order of the
	 * page's children.
	 */
	private static void readOnlyTexts(Control c, List<String> out) {
		if (c instanceof Text && (c.getStyle() & SWT.READ_ONLY) != 0) {
			out.add(((Text) c).getText());
		} else if (c instanceof Composite) {
			for (Control child : ((Composite) c).getChildren()) {
				readOnlyTexts(child, out);
			}
		}
	}

	/** @return licensee, key, valid until, add-ons as the Eltator preference page shows them */
	private static List<String> preferencePage() {
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				"com.eltator.eclipse.common.preferences.EltatorPreferencesPage", null, null);
		// The dialog is non-blocking, so open returns at once and the page's controls can be read
		// while it is shown.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			List<String> texts = new ArrayList<>();
			readOnlyTexts(((EltatorPreferencesPage) dialog.getSelectedPage()).getControl(), texts);
			return texts;
		} finally {
			// Closing in finally keeps the dialog from staying open when reading the page throws.
			dialog.close();
		}
	}

	@AfterEach
	public void reset() {
		setLicenseFile("");
	}

	@Test
	public void preferencePageShowsNoValidLicenceWithoutFile() {
		setLicenseFile("");
		// With no file, all four read-only fields are empty.
		assertEquals(List.of("", "", "", ""), preferencePage());
		assertFalse(License.getInstance().isValid());
	}

	@Test
	public void preferencePageShowsUnverifiableLicenceAsNotValid() throws Exception {
		File file = File.createTempFile("eltator", ".license");
		Files.writeString(file.toPath(), "licensee=ACME\nlicenseKey=AAAA-BBBB\n");
		setLicenseFile(file.getPath());
		// The file gives a licensee and a key, which the page shows, but nothing fills the
		// valid-until or add-on fields.
		assertEquals(List.of("ACME", "AAAA-BBBB", "", ""), preferencePage());
		License license = License.getInstance();
		assertFalse(license.isValid());
		assertTrue(license.daysLeft() < 0);
		assertFalse(license.isOptionExcelIoLicensed() || license.isOptionStubsLicensed());
		assertTrue(license.getLicenseStatus().getMessage().contains(file.getPath()));
		file.delete();
	}

	@Test
	public void missingLicenceFileGivesErrorStatus() {
		// A path that does not exist must give ERROR severity with the path in the message.
		setLicenseFile("/nonexistent/eltator.license");
		IStatus status = License.getInstance().getLicenseStatus();
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(status.getMessage().contains("/nonexistent/eltator.license"));
		assertFalse(License.getInstance().isValid());
	}
}
