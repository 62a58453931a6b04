/*
 * Holds what the WADL import gathers for one HTTP method and turns it into an Interface model. The
 * visitor fills the public fields and the four part objects (target, input, response, output).
 * createInterface then resolves each needed part to a Listructure through handleInfo and passes
 * them in a fixed order to InterfaceUtils.fillInterface. It then uses each part's position in that
 * list to pick the matching Argument and add usage-target properties, plus media-type properties
 * for input and output. So the argument order must follow the listructure order.
 */
package com.eltator.eclipse.wadl.wizard;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.listructure.util.ListructureUtils;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils.PropertyEnum;
import com.eltator.eclipse.remote.rest.RestConnector.PropertyArgumentUsageTarget;
import com.eltator.eclipse.remote.rest.RestConnector.PropertyDataUsageTarget;
import com.eltator.eclipse.wadl.WadlPlugin;
import com.eltator.eclipse.wadl.model.wadl.HTTPMethods;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Clustered information for import.
 */
public class ImportInfo {

	/**
	 * JSON media type.
	 */
	public static final String MEDIA_TYPE_JSON = "application/json";

	/**
	 * Plain text media type.
	 */
	public static final String MEDIA_TYPE_TEXT = "text/plain";

	/** The prefix for class strings */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.wadl.wizard.ImportInfo."; //$NON-NLS-1$

	/**
	 * WADL method ID.
	 */
	public String methodId;

	/**
	 * WADL method type.
	 */
	public HTTPMethods methodType;

	/**
	 * Base path from resources of the WADL.
	 */
	public String basePath;

	/**
	 * Relative path within the WADL.
	 */
	public String relativePath;

	/** The Interface file used to generate new Interfaces */
	public IFile interfaceFile;

	/**
	 * Property to share Listructure information.
	 */
	public static class DefaultInfo {

		/**
		 * Indicator if the Listructure is needed.
		 */
		public boolean needed;

		/**
		 * Listructure file with parameters.
		 */
		public IFile parametersFile;

		/**
		 * Indicator to create the Listructure.
		 */
		public boolean create;

		/**
		 * The shared Listructure.
		 */
		public Listructure listructure;

		/** The accessible String representation */
		@Override
		public String toString() {
			// Used in handleInfo's debug log and in the message of its IllegalArgumentException.
			return this.getClass().getSimpleName() + " [needed=" + needed //$NON-NLS-1$
					+ ", parametersFile=" + parametersFile + ", create=" + create //$NON-NLS-1$ //$NON-NLS-2$
					+ ", listructure=" + listructure + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		}

	}

	/**
	 * Property to share information for a Target.
	 */
	public static class TargetInfo extends DefaultInfo {
	}

	/**
	 * Property to share information for a Response.
	 */
	public static class ResponseInfo extends DefaultInfo {
	}

	/**
	 * Property to share information for an Input.
	 */
	public static class InputInfo extends DefaultInfo {

		/**
		 * Media type for the input.
		 */
		public String mediaType;

	}

	/**
	 * Property to share information for an output.
	 */
	public static class OutputInfo extends DefaultInfo {

		/**
		 * Media type for the output.
		 */
		public String mediaType;

	}

	/** Helper method to retrieve a string from the plug-ins translation files */
	private static String getClassString(String key, Object... substitutes) {
		// The key is scoped to this class, so "methodDescription" is looked up as
		// TRANSLATION_PREFIX followed by "methodDescription".
		String translation = WadlPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
		// MessageFormat runs only when substitutes are given, so a text fetched without arguments
		// comes back unchanged, with any braces or apostrophes left as written.
		if (substitutes.length > 0) {
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}

	/**
	 * Target resource.
	 */
	public final TargetInfo targetInfo = new TargetInfo();

	/**
	 * Response resource.
	 */
	public final ResponseInfo responseInfo = new ResponseInfo();

	/**
	 * Input resource.
	 */
	public final InputInfo inputInfo = new InputInfo();

	/**
	 * Output resource.
	 */
	public final OutputInfo outputInfo = new OutputInfo();

	/** Gets the description of this WADL method */
	public String getMethodDescription() {
		// Substitutes fill the placeholders in order: {0} method id, {1} relative path, {2} HTTP
		// method.
		return getClassString("methodDescription", methodId, relativePath, methodType); //$NON-NLS-1$
	}

	/** Handle method to manage Listructures */
	private int handleInfo(DefaultInfo info, List<Listructure> listructures, UsageType usage,
			EditingDomain editingDomain) {
		EltatorSettings.INSTANCE.getLogger().log("Handling info: " + info, LogLevel.DEBUG, this); //$NON-NLS-1$

		// Returns the position this part's Listructure takes in listructures, or -1 when the part
		// is not needed and nothing is appended. For example, with only target and response
		// needed, target gets 0 and response gets 1.
		int index = -1;
		if (info.needed) {
			index = listructures.size();

			// When an existing file is used, the cached model is reused only if its id matches the
			// id derived from parametersFile. Otherwise it is reloaded, so picking another file
			// replaces a stale model.
			if (!info.create) {
				if (info.listructure == null //
						|| !EditingUtility.getIdForFile(info.parametersFile).equals(info.listructure.getId())) {

					EltatorSettings.INSTANCE.getLogger().log("Loading listructure from file: " + info.parametersFile,
							LogLevel.DEBUG, this);
					info.listructure = EditingUtility.loadListructure(info.parametersFile, editingDomain);
					// Usage is set only on a freshly loaded model; a cached one keeps the usage it
					// already has.
					ListructureUtils.setUsage(info.listructure, usage);
					EltatorSettings.INSTANCE.getLogger()
							.log("Listructure succesfully loaded. Loaded listructure: " + info.listructure,
									LogLevel.DEBUG, this);
				}
			} else {
				// In create mode the model must already be built, as the visitor does for
				// plain-text parts. A JSON part has none, so create mode fails here instead of
				// appending null.
				if (info.listructure == null) {
					throw new IllegalArgumentException(
							"No listructure is given for info: " + info);
				}
			}

			listructures.add(info.listructure);
		}

		return index;
	}

	/**
	 * Creates an interface.
	 */
	public Interface createInterface() {
		List<Listructure> listructures = new ArrayList<>(3);
		// The call order target, input, response, output fixes the indices. The null editing
		// domain is passed on to loadListructure.
		int targetIndex = handleInfo(targetInfo, listructures, UsageType.IN, null);
		int inputIndex = handleInfo(inputInfo, listructures, UsageType.IN, null);
		int responseIndex = handleInfo(responseInfo, listructures, UsageType.OUT, null);
		int outputIndex = handleInfo(outputInfo, listructures, UsageType.OUT, null);

		EltatorSettings.INSTANCE.getLogger().log("Generating interface.", LogLevel.DEBUG, this);

		Interface iface = InterfaceFactory.eINSTANCE.createInterface();
		iface.setTarget(relativePath);
		// methodType must be set before this call, since getLiteral is invoked on it directly.
		iface.setCallType(methodType.getLiteral());

		// Without an interface file the new Interface keeps whatever id the factory gives it.
		if (interfaceFile != null) {
			iface.setId(EditingUtility.getIdForFile(interfaceFile));
		}

		// Everything after this assumes argument i was built from listructures.get(i), which is
		// why the handleInfo indices address getArguments().
		InterfaceUtils.fillInterface(iface, listructures, null);

		if (targetIndex != -1) {
			EltatorSettings.INSTANCE.getLogger()
					.log("Adding target information to interface argument: " + targetIndex, LogLevel.DEBUG, this); //$NON-NLS-1$

			// The argument as a whole is marked as target. Its base type extensions are then
			// tagged one by one below.
			Argument argument = iface.getArguments().get(targetIndex);

			// Add target
			Property targetProperty = PropertiesUtils.createProperty(PropertyEnum.USAGE_TARGET,
					PropertyArgumentUsageTarget.TARGET.name());
			argument.getProperties().getProperties().add(targetProperty);

			for (BaseTypeExtension bte : argument.getBaseTypeExtensions()) {
				BaseType bt = bte.getBaseType();

				// The id prefix is compared against the enum names, the same names the visitor
				// gives the HEADER, PATH and QUERY structs. The first match wins, and other ids
				// get no property.
				if (bt.getId().startsWith(PropertyDataUsageTarget.HEADER.name())) {
					Property property = PropertiesUtils.createProperty(PropertyEnum.USAGE_TARGET,
							PropertyDataUsageTarget.HEADER.name());
					bte.getProperties().getProperties().add(property);

				} else if (bt.getId().startsWith(PropertyDataUsageTarget.PATH.name())) {
					Property property = PropertiesUtils.createProperty(PropertyEnum.USAGE_TARGET,
							PropertyDataUsageTarget.PATH.name());
					bte.getProperties().getProperties().add(property);

				} else if (bt.getId().startsWith(PropertyDataUsageTarget.QUERY.name())) {
					Property property = PropertiesUtils.createProperty(PropertyEnum.USAGE_TARGET,
							PropertyDataUsageTarget.QUERY.name());
					bte.getProperties().getProperties().add(property);
				}
			}
		}

		if (inputIndex != -1) {
			EltatorSettings.INSTANCE.getLogger().log("Adding input information to interface argument: " + inputIndex,
					LogLevel.DEBUG, this); //$NON-NLS-1$

			Argument argument = iface.getArguments().get(inputIndex);

			Property usageTargetProperty = PropertiesUtils.createProperty(PropertyEnum.USAGE_TARGET,
					PropertyArgumentUsageTarget.INPUT.name());
			// The media type comes from the request representation the visitor chose, either JSON
			// or plain text.
			Property mediaTypeProperty = PropertiesUtils.createProperty(PropertyEnum.MEDIA_TYPE, inputInfo.mediaType);

			EList<Property> properties = argument.getProperties().getProperties();
			properties.add(usageTargetProperty);
			properties.add(mediaTypeProperty);
		}

		if (responseIndex != -1) {
			EltatorSettings.INSTANCE.getLogger().log("Adding response information to interface argument: " //$NON-NLS-1$
					+ responseIndex, LogLevel.DEBUG, this);

			// The response argument gets only a usage target; unlike output it carries no media
			// type.
			Argument argument = iface.getArguments().get(responseIndex);

			Property usageTargetProperty = PropertiesUtils.createProperty(PropertyEnum.USAGE_TARGET,
					PropertyArgumentUsageTarget.RESPONSE.name());
			EList<Property> properties = argument.getProperties().getProperties();
			properties.add(usageTargetProperty);
		}

		if (outputIndex != -1) {
			EltatorSettings.INSTANCE.getLogger().log("Adding output information to interface argument: " + outputIndex, //$NON-NLS-1$
					LogLevel.DEBUG, this);

			Argument argument = iface.getArguments().get(outputIndex);

			Property usageTargetProperty = PropertiesUtils.createProperty(PropertyEnum.USAGE_TARGET,
					PropertyArgumentUsageTarget.OUTPUT.name());
			// Output is tagged like input, with its own media type from the chosen response
			// representation.
			Property mediaTypeProperty = PropertiesUtils.createProperty(PropertyEnum.MEDIA_TYPE, outputInfo.mediaType);

			EList<Property> properties = argument.getProperties().getProperties();
			properties.add(usageTargetProperty);
			properties.add(mediaTypeProperty);
		}

		return iface;
	}

	@Override
	public String toString() {
		// Renders as "methodId (methodType; relativePath)".
		return methodId + " (" + methodType + "; " + relativePath + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

}
