/*
 * Stores the suite result and archive properties that a concrete generator reads in
 * generateReport, and picks the generator configured in the preferences.
 */
package com.eltator.eclipse.reportgenerator;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.core.model.xml.result.TestsuiteResult;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Base of the report generators: holds the result and the archive properties.
 */
public abstract class AbstractResultReportGenerator implements IResultReportGenerator {

	private TestsuiteResult result;

	private Map<String, String> archiveProperties;

	/**
	 * Returns the generator the preferences name, or the default generator.
	 */
	public static IResultReportGenerator getGenerator() {
		// Scans the contributions to the report generator extension point for the id stored in the
		// preferences and instantiates the class attribute of the first match. A match that fails
		// to instantiate is logged and the scan continues.
		String id = EltatorSettings.INSTANCE.getReportGeneratorId();
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(Eltator.REPORT_GENERATOR_EXTENSION_POINT_ID)) {
			if (element.getAttribute("id").equals(id)) {
				try {
					return (IResultReportGenerator) element.createExecutableExtension("class");
				} catch (CoreException e) {
					EltatorSettings.INSTANCE.getLogger().log(e, AbstractResultReportGenerator.class);
				}
			}
		}
		// Reached when no contribution matches or every matching one failed.
		return new DefaultResultReportGenerator();
	}

	public TestsuiteResult getResult() {
		return result;
	}

	@Override
	public void setResult(TestsuiteResult result) {
		this.result = result;
	}

	public Map<String, String> getArchiveProperties() {
		return archiveProperties;
	}

	@Override
	public void setArchiveProperties(Map<String, String> archiveProperties) {
		this.archiveProperties = archiveProperties;
	}
}
