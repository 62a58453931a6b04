package com.eltator.eclipse.runner;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.archive.DocumentRoot;
import com.eltator.eclipse.core.model.xml.archive.util.ArchiveBuilder;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.core.model.xml.result.ResultFactory;
import com.eltator.eclipse.reportgenerator.AbstractResultReportGenerator;
import com.eltator.eclipse.reportgenerator.IResultReportGenerator;
import com.eltator.eclipse.resultchecker.JexlResultchecker;
import com.eltator.eclipse.runner.connector.ConnectorExtensionPointInformation;
import com.eltator.eclipse.runner.connector.IConnector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * An operation capable of executing a testsuite.
 */
public class RunTestsuiteOperation implements IRunnableWithProgress
{

    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.runner.RunTestsuiteOperation.";

    /**
     * Unlike the job's helper, this one never formats. Callers apply MessageFormat themselves
     * where needed.
     */
    private static String getClassString(final String key)
    {
        return EltatorRunnerPlugin.getPlugin().getString(TRANSLATION_PREFIX + key);
    }

    /**
     * The testsuite to run. Never null.
     */
    private final IFile testsuiteFile;

    /**
     * The information to use for running. Never null.
     */
    private final RunnerInformation information;

    /**
     * A static format for formatting the archived file timestamp.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss");

    /**
     * The generated <i>.out</i> file. This is computed when the operation was
     * executed. It is used to open the editor.
     */
    private IFile outputFile;

    /**
     * Creates a new instance of this operation for the given testsuite and
     * information.
     * 
     * @param testsuiteFile
     *            The testsuite to run.
     * @param information
     *            The information to use.
     * @throws IllegalArgumentException
     *             if the given testsuiteFile is null or the given information
     *             is null.
     */
    public RunTestsuiteOperation(final IFile testsuiteFile, final RunnerInformation information)
    {
        // The fields are assigned before validation, but the exception prevents an invalid
        // instance from escaping.
        this.testsuiteFile = testsuiteFile;
        this.information = information;
        if (testsuiteFile == null)
        {
            throw new IllegalArgumentException("TestsuiteFile must not be null.");
        }
        if (information == null)
        {
            throw new IllegalArgumentException("Information must not be null.");
        }
    }

    /**
     * Returns the <i>.out</i> file after a testsuite was executed.
     * 
     * @return the outputFile. May be <code>null</code>.
     */
    public IFile getOutputFile()
    {
        return outputFile;
    }

    /**
     * Creates an archive file out of the given testsuite. The created archive
     * file is stored within the <i>.out</i> folder. The created file is the
     * source for the executing connector.
     * 
     * @throws Exception
     *             if the archive could not be built or saved.
     */
    private void createArchiveFile() throws Exception
    {
        // Requires outputFile to be set already. run assigns it before calling this method.
        final URI outputURI = URI.createPlatformResourceURI(outputFile.getFullPath().toString(), true);
        final URI testsuiteURI = URI.createPlatformResourceURI(testsuiteFile.getFullPath().toString(), true);

        logDebug("Creating archive file (" + outputURI + ") out of testsuite (" + testsuiteURI + ").");

        final ArchiveBuilder archiveBuilder = new ArchiveBuilder(testsuiteURI);
        final Archive archive = archiveBuilder.getArchive();

        /*
         * The runner information needed by the executing connector is stored
         * within the archive's properties.
         */
        final EList<Property> properties = archive.getProperties().getProperties();
        // A local format is created per call. The timestamp uses the default time zone and has no
        // zone suffix.
        final SimpleDateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        properties.add(PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.ARCHIVE_TIMESTAMP,
                                                      iso8601.format(Calendar.getInstance().getTime())));
        properties.add(PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.RUNNER_DATABASE_RESET,
                                                      Boolean.toString(information.databaseReset)));
        properties.add(PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.RUNNER_REPEAT,
                                                      Integer.toString(information.repeat)));
        properties.add(PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.RUNNER_USE_STUBS,
                                                      Boolean.toString(information.useStubs)));
        // Filler is written only when set. The other runner properties are always present, so a
        // repeat of 0 is written as "0".
        if (information.filler != null)
        {
            properties.add(PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.RUNNER_FILLER, information.filler));
        }

        // Overwrites any earlier .out file of the same name.
        archiveBuilder.saveArchive(outputURI);

        logDebug("Archive file (" + outputURI + ") created.");
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core
     * .runtime.IProgressMonitor)
     */
    @Override
    public void run(final IProgressMonitor monitor) throws InvocationTargetException, OperationCanceledException
    {
        // -1 is IProgressMonitor.UNKNOWN, so the ticks given to sub monitors and worked() do not
        // add up to a proportional bar.
        monitor.beginTask(MessageFormat.format(getClassString("monitor.runtestsuite"), testsuiteFile.getName()), -1);

        logDebug("Starting 'run testsuite operation' on testsuite: " + testsuiteFile);
        logDebug("Used operation information: " + information);

        final String version = Eltator.getVersion();
        // Formatted in the default locale for the XML comment, unlike the fixed pattern used for
        // the archive property.
        final String creationTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
                                              .format(Calendar.getInstance().getTime());
        final String comment = MessageFormat.format(Eltator.getGlobalString("xmltimestamp"),
                                                    version,
                                                    creationTime);

        // All output folders belong to the connection's project, which need not be the project
        // that holds the testsuite.
        final IProject project = information.connection.getProject();
        // The base name without extension, e.g. "/p/suites/login.ts" gives "login". It is reused
        // for the .out, result, report and archived files, so testsuites with equal base names
        // share these files.
        final String fileName = testsuiteFile.getFullPath().removeFileExtension().lastSegment();

        final IFolder outputFolder = project.getFolder(EltatorTypeEnum.OUTPUT.foldername);
        // Assigned before the try, so getOutputFile is non-null even when a later step fails.
        outputFile = outputFolder.getFile(fileName + "." + EltatorTypeEnum.OUTPUT.fileextension);

        final IFolder resultsFolder = project.getFolder(EltatorTypeEnum.RESULT.foldername);
        final IFile resultFile = resultsFolder.getFile(fileName + "." + EltatorTypeEnum.RESULT.fileextension);

        final IFolder reportsFolder = project.getFolder(EltatorTypeEnum.REPORT.foldername);
        final IFile reportFile = reportsFolder.getFile(fileName + "." + EltatorTypeEnum.REPORT.fileextension);

        InputStream in = null;
        try
        {
            // The archive must be written before outputFile.getContents() reads it for the
            // connector.
            createArchiveFile();

            final ByteArrayOutputStream out = new ByteArrayOutputStream();

            final ConnectorExtensionPointInformation connectorInformation = ConnectorExtensionPointInformation.getInformation(information.connection.getConnectorId());
            final IConnector connector = connectorInformation.createConnector();
            connector.setRunnerInformation(information);
            logDebug("Running connector: " + connector);
            in = outputFile.getContents();
            connector.run(in, out, new SubProgressMonitor(monitor, 1000));
            logDebug("Finished running connector: " + connector);

            final ResourceSet resourceSet = new ResourceSetImpl();
            final URI archiveURI = URI.createPlatformResourceURI(outputFile.getFullPath().toString(), true);
            final Resource archiveResource = resourceSet.createResource(archiveURI);
            final URI resultURI = URI.createPlatformResourceURI(resultFile.getFullPath().toString(), true);
            final Resource resultResource = resourceSet.createResource(resultURI);

            logDebug("Loading archive.");
            // The connector's output is loaded into the resource whose URI is the .out file, so
            // the save below replaces the .out with the executed archive. get(0) expects at least
            // one root object; empty output fails here and is wrapped below. The version
            // instruction and comment go to mixed-content positions 0 and 1, ahead of the root
            // element.
            archiveResource.load(new ByteArrayInputStream(out.toByteArray()), null);
            final DocumentRoot archiveDoc = (DocumentRoot) archiveResource.getContents().get(0);

            // E.g. <?eltatorVersion x.x.x?>
            FeatureMapUtil.addProcessingInstruction(archiveDoc.getMixed(), 0, "eltatorVersion", version);
            // Comment with version and creation time.
            FeatureMapUtil.addComment(archiveDoc.getMixed(), 1, comment);

            final Archive archive = archiveDoc.getArchive();

            monitor.subTask(getClassString("monitor.result"));
            logDebug("Computing results");

            final Map<String, String> archiveProperties = PropertiesUtils.getPropertiesMap(archive.getProperties());
            // May be null when the archive has no encoding property. It is passed on unchanged.
            final String encoding = archiveProperties.get(PropertiesUtils.PropertyEnum.HEX_ENCODING.getName());

            final Result result = JexlResultchecker.getResult(archive.getTestsuite(), encoding);
            logDebug("Saving archive to: " + archiveURI);
            // The result is attached before saving, so the .out file holds the result as well.
            archive.setResult(result);
            archiveResource.save(EditingUtility.DEFAULT_SAVE_OPTIONS);

            logDebug("Saving result to: " + resultURI);
            // The archive is saved before the same Result is handed to the result document. Keep
            // this order so the .out is written with the result.
            final com.eltator.eclipse.core.model.xml.result.DocumentRoot resultDoc = ResultFactory.eINSTANCE.createDocumentRoot();
            // E.g. <?eltatorVersion x.x.x?>
            FeatureMapUtil.addProcessingInstruction(resultDoc.getMixed(), 0, "eltatorVersion", version);
            // Comment with version and creation time.
            FeatureMapUtil.addComment(resultDoc.getMixed(), 1, comment);
            // The root must be in the resource before save, or nothing is written.
            resultResource.getContents().add(resultDoc);
            resultDoc.setResult(result);
            resultResource.save(EditingUtility.DEFAULT_SAVE_OPTIONS);

            /*
             * Mark the result file as derived.
             */
            resultFile.setDerived(true, new NullProgressMonitor());

            monitor.worked(1);

            createReport(reportFile, result, archiveProperties, monitor);

            // A timestamped copy is made only when the flag is set, and only after the report
            // succeeded.
            if (information.saveSeveralArchives)
            {
                /*
                 * Keep a timestamped copy of the archive.
                 */
                saveSeveralArchives(project, fileName, monitor);
            }
        }
        catch (final OperationCanceledException ex)
        {
            // Cancellation must pass through unwrapped so the job returns CANCEL. This catch must
            // stay before the generic one, because OperationCanceledException is a
            // RuntimeException.
            throw ex;
        }
        catch (final Exception ex)
        {
            // Every other failure, runtime ones included, reaches the caller as an
            // InvocationTargetException with the original as its cause.
            throw new InvocationTargetException(ex, ex.getMessage());
        }
        finally
        {
            // A failed close is only logged, so it cannot replace the outcome or exception of the
            // run.
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (final IOException ex)
            {
                EltatorSettings.INSTANCE.getLogger().log(ex, this);
            }
            // Called on success, failure and cancel alike.
            monitor.done();
            logDebug("Finished testsuite operation for: " + testsuiteFile);
        }
    }

    /**
     * Saves the given output file as archive as specified through the given
     * {@linkplain RunnerInformation#saveSeveralArchives flag}.
     * 
     * @param project
     *            The project within the archive file should be saved.
     * @param fileName
     *            The name of the executed testsuite.
     * @param monitor
     *            The monitor to report any progress.
     * @throws CoreException
     *             if the file could not be copied.
     */
    private void saveSeveralArchives(final IProject project, final String fileName, final IProgressMonitor monitor) throws CoreException
    {
        final IFolder archiveFolder = project.getFolder(EltatorTypeEnum.ARCHIVE.foldername);
        // For "login" this gives "login_" followed by eight date digits, "_" and six time digits.
        // Two runs within the same second map to the same name.
        final String archivedFilename = fileName + "_" + FORMAT.format(new Date());
        final IPath archivedFile = archiveFolder.getFullPath()
                                                .append(archivedFilename)
                                                .addFileExtension(EltatorTypeEnum.ARCHIVE.fileextension);
        logDebug("Saving archive to: " + archivedFile);
        outputFile.copy(archivedFile, true, new SubProgressMonitor(monitor, 10));
    }

    /**
     * Creates the configured report.
     * 
     * @param reportFile
     *            The report file to write in.
     * @param result
     *            The result to use.
     * @param archiveProperties
     *            The necessary archive informations.
     * @param monitor
     *            The monitor to report any progress.
     * @throws CoreException
     *             if any error occurs with the file access.
     * @throws UnsupportedEncodingException
     *             if any error occurs with the encoding of the report.
     */
    private void createReport(final IFile reportFile,
                              final Result result,
                              final Map<String, String> archiveProperties,
                              final IProgressMonitor monitor) throws CoreException, UnsupportedEncodingException
    {
        logDebug("Saving report to: " + reportFile);

        monitor.subTask(getClassString("monitor.createreport"));
        final IResultReportGenerator generator = AbstractResultReportGenerator.getGenerator();
        generator.setResult(result.getTestsuiteResult());
        generator.setArchiveProperties(archiveProperties);
        final String report = generator.generateReport();

        // An existing report is overwritten without keeping local history. A new one is created
        // already marked as derived.
        if (reportFile.exists())
        {
            // The report is always stored as UTF-8 bytes.
            reportFile.setContents(new ByteArrayInputStream(report.getBytes("UTF-8")), true, false, monitor);
        }
        else
        {
            reportFile.create(new ByteArrayInputStream(report.getBytes("UTF-8")), IResource.FORCE | IResource.DERIVED, monitor);
        }
        /*
         * Mark the report file as derived.
         */
        reportFile.setDerived(true, new NullProgressMonitor());
        monitor.worked(1);
    }

    /**
     * Sends the given debug message to the Eltator Logger with log level
     * {@link LogLevel#DEBUG}.
     * 
     * @param debug
     *            The message to log.
     */
    private void logDebug(final String debug)
    {
        EltatorSettings.INSTANCE.getLogger().log(debug, LogLevel.DEBUG, this);
    }
}
