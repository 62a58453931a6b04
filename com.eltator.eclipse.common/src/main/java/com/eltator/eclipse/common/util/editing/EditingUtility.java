package com.eltator.eclipse.common.util.editing;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.archive.ArchiveFactory;
import com.eltator.eclipse.core.model.xml.archive.ArchivePackage;
import com.eltator.eclipse.core.model.xml.archive.util.ArchiveResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.provider.DataItemProviderAdapterFactory;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.iface.provider.InterfaceItemProviderAdapterFactory;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUiPackage;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.listructure.DocumentRoot;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.provider.ListructureItemProviderAdapterFactory;
import com.eltator.eclipse.core.model.xml.listructure.util.ListructureResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.properties.provider.PropertiesItemProviderAdapterFactory;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.util.ResultResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubFactory;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;
import com.eltator.eclipse.core.model.xml.stub.provider.StubItemProviderAdapterFactory;
import com.eltator.eclipse.core.model.xml.stub.util.StubResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testcase.provider.TestcaseItemProviderAdapterFactory;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioFactory;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;
import com.eltator.eclipse.core.model.xml.testscenario.provider.TestscenarioItemProviderAdapterFactory;
import com.eltator.eclipse.core.model.xml.testscenario.util.TestscenarioResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuiteFactory;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;
import com.eltator.eclipse.core.model.xml.testsuite.provider.TestsuiteItemProviderAdapterFactory;
import com.eltator.eclipse.core.model.xml.testsuite.util.TestsuiteResourceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * This utility class has functions for loading and saving the various model
 * objects that exist in our project.
 * 
 * @see Eltator
 * 
 */
public class EditingUtility {

	/**
	 * Save options used when going to a file. This one specifies a UTF-8 encoding
	 * and that formatting should be done.
	 * 
	 */
	public static final Map<String, Object> DEFAULT_SAVE_OPTIONS;
	static {
		final Map<String, Object> tempMap = new HashMap<String, Object>();
		tempMap.put(XMLResource.OPTION_ENCODING, "UTF-8");
		tempMap.put(XMLResource.OPTION_FORMATTED, Boolean.TRUE);
		// The map cannot be modified. Callers that need other options must copy it first.
		DEFAULT_SAVE_OPTIONS = Collections.unmodifiableMap(tempMap);
	}

	/**
	 * Keep track of whether we've called prepareEMF().
	 */
	private static boolean emfPrepared = false;

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.util.editing.EditingUtility.";

	/**
	 * The lookup key is the prefix plus partialString, for example "error.checkEditing" becomes
	 * "com.eltator.eclipse.common.util.editing.EditingUtility.error.checkEditing". MessageFormat
	 * runs only when arguments are given, so without arguments quotes and braces come back
	 * unprocessed.
	 */
	private static String getClassString(String partialString, Object... args) {
		String key = TRANSLATION_PREFIX + partialString;
		String translation = Activator.INSTANCE.getString(key);
		if (args.length > 0) {
			translation = MessageFormat.format(translation, args);
		}
		return translation;
	}

	/**
	 * Initializes the model packages and registers the resource factories for the
	 * file extensions and content types. The work is only done on the first call.
	 */
	public static final void prepareEMF() {

		/* Only need to call this once. */
		if (emfPrepared) {
			return;
		} else {
			// The flag is set before any registration runs. If a step below throws, later calls
			// return here and do not retry.
			emfPrepared = true;
		}

		/* Initialize each package */
		PropertiesPackage.eINSTANCE.eClass();
		// Touching eINSTANCE and calling eClass() forces each package to initialize and register
		// itself, so documents of every type can be parsed before any editor opens.
		DataPackage.eINSTANCE.eClass();
		ListructurePackage.eINSTANCE.eClass();
		InterfacePackage.eINSTANCE.eClass();
		InterfaceUiPackage.eINSTANCE.eClass();
		StubPackage.eINSTANCE.eClass();
		TestcasePackage.eINSTANCE.eClass();
		TestscenarioPackage.eINSTANCE.eClass();
		TestsuitePackage.eINSTANCE.eClass();
		ResultPackage.eINSTANCE.eClass();
		ArchivePackage.eINSTANCE.eClass();

		/* Handle file extensions */
		Map<String, Object> extMap = Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap();
		// These go into the global registry. They affect every resource set that falls back to it,
		// and a later put for the same extension replaces the factory.
		extMap.put(EltatorTypeEnum.LISTRUCTURE.fileextension, new ListructureResourceFactoryImpl());
		extMap.put(EltatorTypeEnum.INTERFACE.fileextension, new InterfaceResourceFactoryImpl());
		extMap.put(EltatorTypeEnum.STUB.fileextension, new StubResourceFactoryImpl());
		extMap.put(EltatorTypeEnum.TESTSCENARIO.fileextension, new TestscenarioResourceFactoryImpl());
		extMap.put(EltatorTypeEnum.TESTSUITE.fileextension, new TestsuiteResourceFactoryImpl());
		extMap.put(EltatorTypeEnum.ARCHIVE.fileextension, new ArchiveResourceFactoryImpl());
		extMap.put(EltatorTypeEnum.RESULT.fileextension, new ResultResourceFactoryImpl());

		/* Handle content types */
		Map<String, Object> contentMap = Resource.Factory.Registry.INSTANCE.getContentTypeToFactoryMap();
		// The extension map must be filled first. The content-type entries reuse the same factory
		// instances, so both lookup paths resolve to one factory per type.
		contentMap.put(EltatorTypeEnum.LISTRUCTURE.contentTypeID,
				extMap.get(EltatorTypeEnum.LISTRUCTURE.fileextension));
		contentMap.put(EltatorTypeEnum.INTERFACE.contentTypeID,
				extMap.get(EltatorTypeEnum.INTERFACE.fileextension));
		contentMap.put(EltatorTypeEnum.STUB.contentTypeID,
				extMap.get(EltatorTypeEnum.STUB.fileextension));
		contentMap.put(EltatorTypeEnum.TESTSCENARIO.contentTypeID,
				extMap.get(EltatorTypeEnum.TESTSCENARIO.fileextension));
		contentMap.put(EltatorTypeEnum.TESTSUITE.contentTypeID,
				extMap.get(EltatorTypeEnum.TESTSUITE.fileextension));
		contentMap.put(EltatorTypeEnum.ARCHIVE.contentTypeID,
				extMap.get(EltatorTypeEnum.ARCHIVE.fileextension));
		contentMap.put(EltatorTypeEnum.RESULT.contentTypeID,
				extMap.get(EltatorTypeEnum.RESULT.fileextension));

	}

	/**
	 * Creates an AdapterFactoryEditingDomain instance for this application.
	 * 
	 * @return an AdapterFactoryEditingDomain instance for this application.
	 */
	public static final AdapterFactoryEditingDomain createDefaultEditingDomain() {
		// Each call builds a new adapter factory and command stack, so separate domains never
		// share undo history.
		final AdapterFactory factory = createDefaultAdapterFactory();
		final BasicCommandStack commandStack = new BasicCommandStack();
		// A non-null resource-to-read-only map makes the domain work out and cache read-only state
		// per resource.
		return new AdapterFactoryEditingDomain(factory, commandStack, new HashMap<Resource, Boolean>());
	}

	/**
	 * Creates AdapterFactory instances for this application.
	 * 
	 * @return AdapterFactory instances for this application.
	 */
	public static final AdapterFactory createDefaultAdapterFactory() {
		// Backing the composed factory with the global descriptor registry lets it find registered
		// adapter factories for types not added below.
		final ComposedAdapterFactory factory = new ComposedAdapterFactory(
				ComposedAdapterFactory.Descriptor.Registry.INSTANCE);

		factory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		factory.addAdapterFactory(new TestsuiteItemProviderAdapterFactory());
		factory.addAdapterFactory(new TestscenarioItemProviderAdapterFactory());
		factory.addAdapterFactory(new TestcaseItemProviderAdapterFactory());
		factory.addAdapterFactory(new StubItemProviderAdapterFactory());
		factory.addAdapterFactory(new InterfaceItemProviderAdapterFactory());
		factory.addAdapterFactory(new ListructureItemProviderAdapterFactory());
		factory.addAdapterFactory(new DataItemProviderAdapterFactory());
		factory.addAdapterFactory(new PropertiesItemProviderAdapterFactory());
		// The reflective factory is added last so it acts as the catch-all for any EObject the
		// earlier factories do not adapt.
		factory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());

		return factory;

	}

	/**
	 * Loads a Listructure from a file.
	 * 
	 * @param listructureFile
	 *            The IFile to be loaded
	 * @param editingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @return The Listructure loaded from listructureFile.
	 */
	public static Listructure loadListructure(final IFile listructureFile, final EditingDomain editingDomain) {

		/* Load from the file */
		final DocumentRoot documentRoot = loadFromFile(listructureFile, editingDomain, DocumentRoot.class);

		/* Get the contents. */
		return documentRoot.getListructure();

	}

	/**
	 * Loads an Interface from a file.
	 * 
	 * @param interfaceFile
	 *            The IFile to be loaded
	 * @param editingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @return The Interface loaded from interfaceFile.
	 */
	public static Interface loadInterface(final IFile interfaceFile, final EditingDomain editingDomain) {

		/* Load from the file */
		final com.eltator.eclipse.core.model.xml.iface.DocumentRoot documentRoot = loadFromFile(interfaceFile,
				editingDomain, com.eltator.eclipse.core.model.xml.iface.DocumentRoot.class);

		/* Get the contents. */
		return documentRoot.getInterface();

	}

	/**
	 * Loads a Testcase from a file.
	 * 
	 * @param testcaseFile
	 *            The IFile to be loaded
	 * @param editingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @return The Testcase loaded from testcaseFile.
	 */
	public static Testcase loadTestcase(final IFile testcaseFile, final EditingDomain editingDomain) {

		/* Load from the file */
		final com.eltator.eclipse.core.model.xml.testcase.DocumentRoot documentRoot = loadFromFile(testcaseFile,
				editingDomain, com.eltator.eclipse.core.model.xml.testcase.DocumentRoot.class);

		/* Get the contents. */
		return documentRoot.getTestcase();

	}

	/**
	 * Loads a Stub from a file.
	 * 
	 * @param stubFile
	 *            The IFile to be loaded
	 * @param editingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @return The Stub loaded from stubFile.
	 */
	public static Stub loadStub(final IFile stubFile, final EditingDomain editingDomain) {

		/* Load from the file */
		final com.eltator.eclipse.core.model.xml.stub.DocumentRoot documentRoot = loadFromFile(stubFile,
				editingDomain, com.eltator.eclipse.core.model.xml.stub.DocumentRoot.class);

		/* Get the contents. */
		return documentRoot.getStub();

	}

	/**
	 * Loads a Testscenario from a file.
	 * 
	 * @param testscenarioFile
	 *            The IFile to be loaded
	 * @param editingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @return The Testscenario loaded from testscenarioFile.
	 */
	public static Testscenario loadTestscenario(final IFile testscenarioFile, final EditingDomain editingDomain) {

		/* Load from the file */
		final com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot documentRoot = loadFromFile(
				testscenarioFile, editingDomain,
				com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot.class);

		/* Get the contents. */
		return documentRoot.getTestscenario();

	}

	/**
	 * Loads a Testsuite from a file.
	 * 
	 * @param testsuiteFile
	 *            The IFile to be loaded
	 * @param editingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @return The Testsuite loaded from testsuiteFile.
	 */
	public static Testsuite loadTestsuite(final IFile testsuiteFile, final EditingDomain editingDomain) {

		/* Load from the file */
		final com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot documentRoot = loadFromFile(testsuiteFile,
				editingDomain, com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot.class);

		/* Get the contents. */
		return documentRoot.getTestsuite();

	}

	/**
	 * Loads an Archive from a file.
	 * 
	 * @param archiveFile
	 *            The IFile to be loaded
	 * @param editingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @return The Archive loaded from archiveFile.
	 */
	public static Archive loadArchive(final IFile archiveFile, final EditingDomain editingDomain) {

		/* Load from the file */
		final com.eltator.eclipse.core.model.xml.archive.DocumentRoot documentRoot = loadFromFile(archiveFile,
				editingDomain, com.eltator.eclipse.core.model.xml.archive.DocumentRoot.class);

		/* Get the contents. */
		return documentRoot.getArchive();

	}

	/**
	 * All loading is done in the same way, so this is called by all the loading
	 * methods.
	 * 
	 * @param file
	 *            The file to be loaded.
	 * @param editingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @param documentRootClass
	 *            This is the expected Java class of the DocumentRoot that is
	 *            returned from the file load.
	 * @param <T>
	 *            This is a Java generic that matches documentRootClass.
	 * @return The created DocumentRoot.
	 * @throws IllegalArgumentException
	 *             If something other than the expected class is loaded.
	 */
	private static <T> T loadFromFile(final IFile file, final EditingDomain editingDomain,
			final Class<T> documentRootClass) {

		final EditingDomain currentDomain;
		// With no domain given, a new domain is created for this load only. The loaded resource is
		// then not shared with any open editor's resource set.
		if (editingDomain == null) {
			currentDomain = createDefaultEditingDomain();
		} else {
			currentDomain = editingDomain;
		}

		// The path is percent-encoded, so "/proj/a b.x" becomes "platform:/resource/proj/a%20b.x".
		final URI filePathURI = URI.createPlatformResourceURI(file.getFullPath().toString(), true);
		// In a reused domain, a resource already in the set is returned as it is, without
		// rereading the file. A load failure surfaces as an unchecked exception.
		final Resource resource = currentDomain.getResourceSet().getResource(filePathURI, true);

		// Only the first root is examined. An empty resource throws IndexOutOfBoundsException here
		// instead of the IllegalArgumentException below.
		final Object potentialDocumentRoot = resource.getContents().get(0);

		if (!documentRootClass.isInstance(potentialDocumentRoot)) {
			throw new IllegalArgumentException(
					"The model loaded from the file " + file.getFullPath().toString()
							+ " is not of the expected type. Model type loaded: "
							+ potentialDocumentRoot.getClass().getCanonicalName());
		}

		// This cast cannot fail after the isInstance check.
		return documentRootClass.cast(potentialDocumentRoot);
	}

	/**
	 * Creates and saves the given Listructure instance into the given file. Creates
	 * and saves a Listructure into the listructure file.
	 * 
	 * @param listructureFile
	 *            The empty file that will be the saved Listructure.
	 * @param listructure
	 *            The Listructure instance to be saved.
	 * @param currentEditingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @throws IOException
	 *             If there is a problem saving.
	 */
	public static void createListructure(final IFile listructureFile, final Listructure listructure,
			final EditingDomain currentEditingDomain) throws IOException {

		/* Make the DocumentRoot */
		final DocumentRoot documentRoot = ListructureFactory.eINSTANCE.createDocumentRoot();
		documentRoot.setListructure(listructure);
		// The root element is already in the mixed map at this point, so the entries inserted at
		// indexes 0 and 1 are written before it.
		addCreationInformation(documentRoot.getMixed());

		// Whatever the file held is replaced by this document.
		saveToFile(listructureFile, documentRoot, currentEditingDomain);

	}

	/**
	 * Creates and saves the given Interface instance into the given file. Creates
	 * and saves an Interface into the interface file.
	 * 
	 * @param interfaceFile
	 *            The empty file that will be the saved Interface.
	 * @param iface
	 *            The Interface instance to be saved.
	 * @param currentEditingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @throws IOException
	 *             If there is a problem saving.
	 */
	public static void createInterface(final IFile interfaceFile, final Interface iface,
			final EditingDomain currentEditingDomain) throws IOException {

		/* Make the DocumentRoot */
		final com.eltator.eclipse.core.model.xml.iface.DocumentRoot documentRoot = InterfaceFactory.eINSTANCE
				.createDocumentRoot();
		documentRoot.setInterface(iface);
		addCreationInformation(documentRoot.getMixed());

		saveToFile(interfaceFile, documentRoot, currentEditingDomain);

	}

	/**
	 * Creates and saves the given Stub instance into the given file. Creates and
	 * saves a Stub into the stub file.
	 * 
	 * @param stubFile
	 *            The empty file that will be the saved Stub.
	 * @param stub
	 *            The Stub instance to be saved.
	 * @param currentEditingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @throws IOException
	 *             If there is a problem saving.
	 */
	public static void createStub(final IFile stubFile, final Stub stub, final EditingDomain currentEditingDomain)
			throws IOException {

		/* Make the DocumentRoot */
		final com.eltator.eclipse.core.model.xml.stub.DocumentRoot documentRoot = StubFactory.eINSTANCE
				.createDocumentRoot();
		documentRoot.setStub(stub);
		addCreationInformation(documentRoot.getMixed());

		saveToFile(stubFile, documentRoot, currentEditingDomain);

	}

	/**
	 * Creates and saves the given Testscenario instance into the given file. Creates
	 * and saves a Testscenario into the testscenario file.
	 * 
	 * @param testscenarioFile
	 *            The empty file that will be the saved Testscenario.
	 * @param testscenario
	 *            The Testscenario instance to be saved.
	 * @param currentEditingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @throws IOException
	 *             If there is a problem saving.
	 */
	public static void createTestscenario(final IFile testscenarioFile, final Testscenario testscenario,
			final EditingDomain currentEditingDomain) throws IOException {

		/* Make the DocumentRoot */
		final com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot documentRoot = TestscenarioFactory.eINSTANCE
				.createDocumentRoot();
		documentRoot.setTestscenario(testscenario);
		addCreationInformation(documentRoot.getMixed());

		saveToFile(testscenarioFile, documentRoot, currentEditingDomain);

	}

	/**
	 * Creates and saves the given Testsuite instance into the given file. Creates
	 * and saves a Testsuite into the testsuite file.
	 * 
	 * @param testsuiteFile
	 *            The empty file that will be the saved Testsuite.
	 * @param testsuite
	 *            The Testsuite instance to be saved.
	 * @param currentEditingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @throws IOException
	 *             If there is a problem saving.
	 */
	public static void createTestsuite(final IFile testsuiteFile, final Testsuite testsuite,
			final EditingDomain currentEditingDomain) throws IOException {

		/* Make the DocumentRoot */
		final com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot documentRoot = TestsuiteFactory.eINSTANCE
				.createDocumentRoot();
		documentRoot.setTestsuite(testsuite);
		addCreationInformation(documentRoot.getMixed());

		saveToFile(testsuiteFile, documentRoot, currentEditingDomain);

	}

	/**
	 * Creates and saves the given Archive instance into the given file. Creates and
	 * saves an Archive into the archive file.
	 * 
	 * @param archiveFile
	 *            The empty file that will be the saved Archive.
	 * @param archive
	 *            The Archive instance to be saved.
	 * @param currentEditingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @throws IOException
	 *             If there is a problem saving.
	 */
	public static void createArchive(final IFile archiveFile, final Archive archive,
			final EditingDomain currentEditingDomain) throws IOException {

		/* Make the DocumentRoot */
		final com.eltator.eclipse.core.model.xml.archive.DocumentRoot documentRoot = ArchiveFactory.eINSTANCE
				.createDocumentRoot();
		documentRoot.setArchive(archive);
		addCreationInformation(documentRoot.getMixed());

		saveToFile(archiveFile, documentRoot, currentEditingDomain);

	}

	/**
	 * Any model objects are written out in the same way, so this is the method used
	 * to write out the documentRoot of the object.
	 * 
	 * @param file
	 *            This is the file to which the model will be saved.
	 * @param contents
	 *            This is the content object that will be saved.
	 * @param currentEditingDomain
	 *            An EditingDomain to use to get the ResourceSet if desired.
	 * @throws IOException
	 *             If there is a problem saving.
	 */
	private static void saveToFile(final IFile file, final EObject contents, final EditingDomain currentEditingDomain)
			throws IOException {

		final EditingDomain activeEditingDomain;

		if (currentEditingDomain == null) {
			activeEditingDomain = createDefaultEditingDomain();
		} else {
			activeEditingDomain = currentEditingDomain;
		}

		/* Create the Save request for the modified file */
		final URI filenameURI = URI.createPlatformResourceURI(file.getFullPath().toString(), true);

		// createResource does not read the file, so the resource starts empty and holds only the
		// given contents when saved.
		final Resource loadedResource = activeEditingDomain.getResourceSet().createResource(filenameURI);
		loadedResource.getContents().add(contents);
		// UTF-8 and formatting come from DEFAULT_SAVE_OPTIONS. IOException from the save goes to
		// the caller unchanged.
		loadedResource.save(DEFAULT_SAVE_OPTIONS);

	}

	/**
	 * This method is used for saving mixed text information into a file.
	 * 
	 * @param mixed
	 *            The FeatureMap of the mixed text so far.
	 */
	public static void addCreationInformation(final FeatureMap mixed) {

		/* Get the Eltator version */
		final String eltatorVersion = Eltator.getVersion();

		/* Get the timestamp. */
		final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
		// Both date and time use the default locale and time zone, so the comment text differs
		// between machines.
		final String timestamp = dateFormat.format(Calendar.getInstance().getTime());

		/* Create the comment */
		final String comment = MessageFormat.format(Eltator.getGlobalString("xmltimestamp"), eltatorVersion,
				timestamp);

		/* Create all parts of the comment. */
		FeatureMapUtil.addProcessingInstruction(mixed, 0, "eltatorVersion", eltatorVersion);
		// The processing instruction takes index 0 and the comment index 1. Both go ahead of
		// whatever the map already held, in that order.
		FeatureMapUtil.addComment(mixed, 1, comment);

	}

	/**
	 * This gets a temporary file in the temp folder of the indicated project. This
	 * file can be used for staging things to be written out to file.
	 * 
	 * If the file doesn't exist, this will make an empty file so that it can be
	 * loaded.
	 * 
	 * The file we get from this method will have "setDerived(true)" called on it.
	 * 
	 * @param filename
	 *            The filename.
	 * @param project
	 *            The project to search
	 * @return The temporary file.
	 * @throws CoreException
	 *             If it can't get or create the requested file.
	 */
	public static IFile getTemporaryFile(final String filename, final IProject project) throws CoreException {
		// The TEMP folder must already exist. Otherwise creating the file fails with
		// CoreException. Creation is not forced, so it also fails if the workspace is out of sync
		// with the file system.
		final IFile file = project.getFolder(EltatorTypeEnum.TEMP.foldername).getFile(filename);

		/* Make an empty file if it doesn't exist */
		if (!file.exists()) {

			/* Create an empty stream for the file */
			final InputStream emptyStream = new ByteArrayInputStream(new byte[0]);

			/* Create the file. */
			file.create(emptyStream, false, null);

			/* Refresh the file */
			file.refreshLocal(IResource.DEPTH_ZERO, null);

		}

		/* Mark the file as derived */
		file.setDerived(true, new NullProgressMonitor());

		// The file is marked derived on every call, including when it already existed.
		return file;

	}

	/**
	 * This method is used for getting the id that goes into a model object for a
	 * given IFile. It takes the project-relative path and encodes it to avoid some
	 * bad characters.
	 * 
	 * @param file
	 *            The IFile to be encoded.
	 * @return The id to be put in the object.
	 */
	public static String getIdForFile(final IFile file) {

		/* We can't do anything with a null file. */
		if (file == null) {
			// A null file gives a null id rather than an exception.
			return null;
		}

		// The project-relative path is escaped for use as an opaque URI part, so "tests/my case.x"
		// becomes "tests/my%20case.x".
		return URI.encodeOpaquePart(file.getProjectRelativePath().toString(), true);

	}

	/**
	 * Checks whether the file needs to be checked for editing, and if so, does the
	 * check. If the file is null, an error status is returned. If the file is
	 * read-only, the workspace validates the edit.
	 * 
	 * @param file
	 *            The IFile instance to be checked for edit.
	 * @param shell
	 *            The Shell used to display the problem if editing fails. Can be
	 *            null.
	 * @return An IStatus detailing the results of the edit check, or null if the
	 *         file isn't read-only.
	 */
	public static IStatus checkEditing(final IFile file, final Shell shell) {

		/* Only do work if we ever actually have a file. */
		IStatus status = null;
		// A null file yields an ERROR status, while a writable file yields null. A null return
		// therefore means no check was needed, not that the check failed.
		if (file == null) {
			status = new Status(IStatus.ERROR, "com.eltator.eclipse.common",
					getClassString("error.checkEditingNull"));
		} else if (file.isReadOnly()) {
			// With no shell, VALIDATE_PROMPT is passed as the context, so validation may still
			// prompt without a parent window.
			status = ResourcesPlugin.getWorkspace().validateEdit(new IFile[] { file},
					(shell != null) ? shell : IWorkspace.VALIDATE_PROMPT);
		}

		/* If there is a Shell, tell the user that something went wrong. */
		if (shell != null && status != null && !status.isOK()
				&& status.getSeverity() != IStatus.CANCEL) {
			// Problems are reported only when a shell is given, and a cancel is never logged or
			// shown. Warnings are logged but only ERROR opens a dialog. A null file reaches this
			// point too, and then null is formatted into the message.
			EltatorSettings.INSTANCE.getLogger().log(status, EditingUtility.class);
			if (status.getSeverity() == IStatus.ERROR) {
				MessageDialog.openError(shell, Eltator.getGlobalString("error"),
						getClassString("error.checkEditing", file, status.getMessage()));
			}
		}

		/* Return the status given to us. */
		return status;

	}

	/**
	 * Hidden constructor.
	 */
	private EditingUtility() {
		/* Don't allow instantiations. */
	}

}
