package com.eltator.eclipse.common.license;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The Eltator licence, read from the properties file named by preference
 * {@link EltatorSettings#LICENSE_PROPERTIES_LOCATION}. Nothing exists to verify
 * a licence key with, so a licence is never valid and no option is licensed.
 */
public final class License {

	/**
	 * Message keys are this prefix plus a short key, e.g. "noFile" or "unreadable".
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.license.License."; //$NON-NLS-1$

	/** Property of the licence file naming the licensee. */
	private static final String LICENSEE = "licensee"; //$NON-NLS-1$

	/** Property of the licence file holding the licence key. */
	private static final String LICENSE_KEY = "licenseKey"; //$NON-NLS-1$

	private static License instance;

	private final Properties properties = new Properties();

	private IStatus status;

	private License() {
		// With no running plugin there is no preference store to read, so the location counts as
		// empty and the status reports that no file is set.
		final String location = Activator.getPlugin() == null ? ""
				: Activator.getPreferenceStore().getString(EltatorSettings.LICENSE_PROPERTIES_LOCATION);
		if (location.trim().isEmpty()) {
			status = error("noFile"); //$NON-NLS-1$
			return;
		}
		// The trimmed path is both tested and opened, so blanks around the preference value do not
		// matter.
		try (InputStream in = new FileInputStream(location.trim())) {
			properties.load(in);
			// Even a file that loads gives an error status, since the key cannot be verified;
			// licensee and key stay readable.
			status = error("notVerifiable", location); //$NON-NLS-1$
		} catch (IOException e) {
			// The message gets the location and the I/O error text as substitutes {0} and {1}.
			status = error("unreadable", location, e.getLocalizedMessage()); //$NON-NLS-1$
		}
	}

	private static IStatus error(final String key, final Object... substitutes) {
		return new Status(IStatus.ERROR, Activator.ID, Eltator.getString(TRANSLATION_PREFIX + key, substitutes));
	}

	/** @return the licence, read from the licence file on first use. */
	public static synchronized License getInstance() {
		// The file is read once, under the class lock, and then reused until refreshLicense() is
		// called.
		if (instance == null) {
			instance = new License();
		}
		return instance;
	}

	/** Drops the cached licence so that the next {@link #getInstance()} reads the file again. */
	public static synchronized void refreshLicense() {
		// A License already handed out keeps its old status and properties.
		instance = null;
	}

	/** @return an error status that says why the licence is not valid. */
	public IStatus getLicenseStatus() {
		return status;
	}

	/** @return always <code>false</code>. */
	public boolean isValid() {
		return false;
	}

	/** @return always negative: no licence is valid. */
	public int daysLeft() {
		return -1;
	}

	/** @return <code>null</code>: there is no verified expiry date. */
	public Date getExpireDate() {
		return null;
	}

	/** @return the licensee named in the licence file, or <code>null</code>. */
	public String getLicensee() {
		return properties.getProperty(LICENSEE);
	}

	/** @return the licence key as written in the licence file, or <code>null</code>. */
	public String getHumanReadableLicenseKey() {
		return properties.getProperty(LICENSE_KEY);
	}

	/** @return always <code>false</code>. */
	public boolean isOptionExcelIoLicensed() {
		return false;
	}

	/** @return always <code>false</code>. */
	public boolean isOptionStubsLicensed() {
		return false;
	}
}
