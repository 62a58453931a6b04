package com.eltator.eclipse.runner;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * The Eclipse job for running a testsuite. First It copies the testsuite to the
 * <i>.out</i> folder. Afterwards - depending on what connector is found on the
 * specified connection - the found connector will be called to execute the
 * .out file.
 * 
 * After the connector has finished running, a result file is created.
 */
public class RunTestsuiteJob extends Job
{

    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.runner.RunTestsuiteJob.";

    /**
     * Substitutes are only run through MessageFormat when at least one is given. A key looked up
     * without them is returned as is, so its quotes and braces stay literal. With substitutes,
     * single quotes in the translation must be doubled.
     */
    private static String getClassString(final String key, final Object... substitutes)
    {
        String translated = EltatorRunnerPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
        if (substitutes.length > 0)
        {
            translated = MessageFormat.format(translated, substitutes);
        }
        return translated;
    }

    /**
     * The testsuite to run.
     */
    private final IFile testsuiteFile;

    /**
     * The information to use for running.
     */
    private final RunnerInformation information;

    /**
     * The generated <i>.out</i> file. This is computed when the job was
     * executed. It is used to open the editor.
     */
    private IFile outputFile;

    /**
     * Creates a new instance of this class for the given testsuite and
     * connection.
     * 
     * @param testsuiteFile
     *            The testsuite to execute.
     * @param information
     *            The information to use for the test run.
     */
    public RunTestsuiteJob(final IFile testsuiteFile, final RunnerInformation information)
    {
        // The two empty strings fill placeholders {1} and {2} of "jobname", so they show as
        // nothing instead of as literal braces.
        this(testsuiteFile, information, getClassString("jobname", testsuiteFile.getName(), "", ""));
    }

    /**
     * Creates a new instance of this class for the given testsuite, connection
     * and job name.
     * 
     * @param testsuiteFile
     *            The testsuite to execute.
     * @param information
     *            The runner information for running the testsuite.
     * @param jobName
     *            The job name. Only used within the {@link IProgressMonitor}.
     */
    public RunTestsuiteJob(final IFile testsuiteFile, final RunnerInformation information, final String jobName)
    {
        super(jobName);
        this.testsuiteFile = testsuiteFile;
        this.information = information;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor
     * )
     */
    @Override
    protected IStatus run(final IProgressMonitor monitor)
    {
        // Starts as OK. It is replaced by the warning, error or cancel status when one of those
        // paths is taken.
        IStatus status = new Status(IStatus.OK, "com.eltator.eclipse.runner", getClassString("okstatus"));
        // A null file gives a WARNING status instead of an exception. RunTestsuiteOperation throws
        // IllegalArgumentException for a null file, so this check must stay ahead of its
        // construction.
        if (testsuiteFile != null)
        {
            // The plugin image is cast to URL, so the "TestsuiteModelFile" image entry must be a
            // URL.
            setProperty(IProgressConstants.ICON_PROPERTY,
                        ImageDescriptor.createFromURL((URL) EltatorRunnerPlugin.INSTANCE.getImage("TestsuiteModelFile")));

            final RunTestsuiteOperation operation = new RunTestsuiteOperation(testsuiteFile, information);

            try
            {
                operation.run(monitor);
                // The field is only set after a successful run, so openEditor is only reachable
                // with a completed output file.
                outputFile = operation.getOutputFile();
                // Inside a progress dialog the editor is opened right away. Otherwise the finished
                // job stays in the progress view, and the user opens the editor through its
                // action.
                if (isModal())
                {
                    // run executes on a worker thread, and SWT widgets may only be touched on the
                    // UI thread.
                    Display.getDefault().asyncExec(new Runnable() {

                        @Override
                        public void run()
                        {
                            try
                            {
                                openEditor();
                            }
                            catch (PartInitException ex)
                            {
                                // Runnable.run cannot throw a checked exception, so the failure is
                                // only logged.
                                EltatorSettings.INSTANCE.getLogger().log(ex, this);
                            }
                        }
                    });
                }
                else
                {
                    setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
                    setProperty(IProgressConstants.ACTION_PROPERTY, new Action() {

                        @Override
                        public void run()
                        {
                            try
                            {
                                openEditor();
                            }
                            catch (PartInitException ex)
                            {
                                EltatorSettings.INSTANCE.getLogger().log(ex, this);
                            }
                        }
                    });
                }
            }
            catch (final InvocationTargetException ex)
            {
                // Logged in both modal and non-modal mode, before any dialog is shown.
                EltatorSettings.INSTANCE.getLogger().log(ex, this);
                if (isModal())
                {
                    Display.getDefault().asyncExec(new Runnable() {

                        @Override
                        public void run()
                        {
                            final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                            // With force false, a modal run shows no plain message dialog. A
                            // dialog appears only when the cause carries detailed log messages.
                            showErrorDialog(shell, ex, false);
                        }
                    });
                }
                else
                {
                    setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
                    // Keeps the platform from prompting immediately, so the error is shown only
                    // when the user triggers the action below.
                    setProperty(IProgressConstants.NO_IMMEDIATE_ERROR_PROMPT_PROPERTY, Boolean.TRUE);
                    setProperty(IProgressConstants.KEEPONE_PROPERTY, Boolean.TRUE);
                    setProperty(IProgressConstants.ACTION_PROPERTY, new Action() {

                        @Override
                        public void run()
                        {
                            final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                            // With force true, clicking the action always shows a dialog, either
                            // detailed or plain.
                            showErrorDialog(shell, ex, true);
                        }
                    });
                }
                monitor.setTaskName(getClassString("defaulterrortitle", information.connection.getName()));
                // The cause, not the wrapper, is attached, so the status details show the
                // underlying failure.
                status = new Status(IStatus.ERROR, "com.eltator.eclipse.runner", getErrorMessage(ex), ex.getCause());
            }
            catch (final OperationCanceledException opCanceledException)
            {
                // Cancellation returns CANCEL without logging or showing a dialog.
                status = Status.CANCEL_STATUS;
            }
        }
        else
        {
            EltatorSettings.INSTANCE.getLogger().log("No file was given to run.", LogLevel.WARNING, this);
            status = new Status(IStatus.WARNING, "com.eltator.eclipse.runner", getClassString("nofile"));
        }
        // Only an OK status is logged as success. The warning, error and cancel paths are not.
        if (status.isOK())
        {
            EltatorSettings.INSTANCE.getLogger().log("Testsuite " + testsuiteFile + " run successfully.",
                                                       LogLevel.INFO,
                                                       this);
        }
        return status;
    }

    /**
     * Opens the created <i>.out</i> file in the result editor of the active
     * workbench window.
     * 
     * @throws PartInitException
     *             if an error occurs while opening the file.
     */
    private void openEditor() throws PartInitException
    {
        // Logged before the null check, so a missing output file still appears in the debug log.
        EltatorSettings.INSTANCE.getLogger().log("Opening result editor on file: " + outputFile, LogLevel.DEBUG, this);

        if (outputFile != null)
        {
            final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            // With no active workbench window, nothing is opened and no error is raised.
            if (window != null)
            {
                window.getActivePage().openEditor(new FileEditorInput(outputFile),
                                                  "com.eltator.eclipse.editor.result.EltatorResultEditorID");
            }
        }
    }

    /**
     * Shows the error dialog.
     * 
     * @param parentShell
     *            The parent shell. May be null.
     * @param ex
     *            The exception to show.
     * @param force
     *            <code>true</code> if the
     *            {@link MessageDialog#openError(Shell, String, String)} should
     *            be shown. if <code>false</code> the given exception will be
     *            checked, if it is a {@link EltatorRunnerException} and if
     *            such a detailed error exists, this is shown. Otherweise
     *            nothing happens.
     */
    private void showErrorDialog(final Shell parentShell, final InvocationTargetException ex, final boolean force)
    {
        final String msg = getErrorMessage(ex);
        // The detailed dialog is used only when the cause is an EltatorRunnerException with a
        // non-empty message list. Otherwise a dialog appears only when force is set.
        if (ex.getCause() instanceof EltatorRunnerException)
        {
            final List<EltatorRunnerException.LogMessage> messages = ((EltatorRunnerException) ex.getCause()).getLogMessages();
            if (messages != null && !messages.isEmpty())
            {
                final String connectionName = information.connection.getName();
                LogMessageDialog.open(parentShell,
                                      getClassString("defaulterrortitle", connectionName),
                                      getClassString("defaulterrormessage", connectionName, ex.getCause()
                                                                                              .getLocalizedMessage()),
                                      messages);
            }
            else if (force)
            {
                showDefaultErrorDialog(parentShell, msg);
            }
        }
        else if (force)
        {
            showDefaultErrorDialog(parentShell, msg);
        }
    }

    /**
     * Shows the default SWT error dialog of the {@link MessageDialog}.
     * 
     * @param parentShell
     *            The parent shell. May be null.
     * @param msg
     *            The message to show.
     */
    private void showDefaultErrorDialog(final Shell parentShell, final String msg)
    {
        // The dialog gets a PRIMARY_MODAL shell of its own. A null or disposed parent falls back
        // to a top-level shell on the default display.
        Shell shell = null;
        if (parentShell == null || parentShell.isDisposed())
        {
            shell = new Shell(Display.getDefault(), SWT.PRIMARY_MODAL);
        }
        else
        {
            shell = new Shell(parentShell, parentShell.getStyle() | SWT.PRIMARY_MODAL);
        }
        final String connectionName = information.connection.getName();
        MessageDialog.openError(shell, getClassString("defaulterrortitle", connectionName), msg);
    }

    /**
     * Creates a simple error message for the given
     * {@link InvocationTargetException}. The message contains the name of the
     * given connection and the exceptions cause message.
     * 
     * @param ex
     *            The exception to create the message of.
     * @return The created message.
     */
    private String getErrorMessage(final InvocationTargetException ex)
    {
        final String connectionName = information.connection.getName();
        // The cause must be non-null. The operation always wraps a real exception.
        return getClassString("defaulterrormessage", connectionName, ex.getCause().getLocalizedMessage());
    }

    /**
     * Checks if this job is running as modal job within a dialog.
     * 
     * @return <code>true</code> if this job is running modal (within a dialog).
     *         <code>false</code> otherwise.
     */
    private boolean isModal()
    {
        // The property is absent unless the job runs in a dialog, so null counts as non-modal.
        final Boolean isModal = (Boolean) getProperty(IProgressConstants.PROPERTY_IN_DIALOG);
        if (isModal == null)
        {
            return false;
        }
        return isModal.booleanValue();
    }
}
