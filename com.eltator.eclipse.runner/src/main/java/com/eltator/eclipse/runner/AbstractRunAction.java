package com.eltator.eclipse.runner;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.MissingResourceUtil;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.content.IContentDescription;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Abstract action for running testsuites. Contains all operations for the run,
 * regardless if it is run from a testsuite file itself or from a testscenario
 * file.
 * 
 * @see RunTestsuiteAction
 * @see RunTestscenarioAction
 */
public abstract class AbstractRunAction implements IObjectActionDelegate {

    /** Prefix for translation keys. */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.runner.AbstractRunAction."; //$NON-NLS-1$

    /**
     * String from properties for this class.
     * 
     * @param key
     *            Property key
     * @param substitutes
     *            Value objects to substitute in
     * @return String-value
     */
    protected static String getClassString(final String key, final Object... substitutes) {
        // The key is prefixed with TRANSLATION_PREFIX, so "tempfile" looks up
        // "com.eltator.eclipse.runner.AbstractRunAction.tempfile".
        String ret = EltatorRunnerPlugin.INSTANCE.getString(AbstractRunAction.TRANSLATION_PREFIX + key);
        // MessageFormat runs only when substitutes are given. A string without arguments is
        // returned as is, so its apostrophes and braces are not treated as format syntax.
        if (substitutes.length > 0) {
            ret = MessageFormat.format(ret, substitutes);
        }
        return ret;
    }

    /** The selected file. */
    private IFile[] files;

    /** The currently active part. */
    private IWorkbenchPart part;

    /**
     * {@inheritDoc}
     * 
     * @see IObjectActionDelegate#selectionChanged(IAction, ISelection)
     */
    @Override
    public void selectionChanged(final IAction action, final ISelection selection) {
        // Clears the previous selection first, so an empty or non-structured selection leaves no
        // files to run.
        setFiles();
        if (selection.isEmpty() || !(selection instanceof IStructuredSelection)) {
            return;
        }

        IProject project = null;
        final ArrayList<IFile> files = new ArrayList<IFile>();
        Iterator<?> it = ((IStructuredSelection) selection).iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj instanceof IFile) {
                try {
                    IFile selFile = (IFile) obj;
                    // The first selected IFile fixes the project, even if its content type does
                    // not match. Later files from other projects are skipped, so every file runs
                    // under one project's settings.
                    if (project == null) {
                        project = selFile.getProject();
                    }

                    // The content description can be null when no type is known, and such files
                    // are skipped. A CoreException is logged and only that file is skipped.
                    final IContentDescription contentDescription = selFile.getContentDescription();
                    if (null != contentDescription
                            && getFileContentTypeID().equals(contentDescription.getContentType().getId())
                            && project.equals(selFile.getProject())) {
                        files.add(selFile);
                    }
                } catch (final CoreException e) {
                    EltatorSettings.INSTANCE.getLogger().log(e, this);
                }
            }
        }

        setFiles(files.toArray(new IFile[files.size()]));
    }

    /**
     * {@inheritDoc}
     * 
     * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
     */
    @Override
    public void setActivePart(final IAction action, final IWorkbenchPart targetPart) {
        setPart(targetPart);
    }

    /**
     * Create Job with the given Testsuite and the runner information.
     * 
     * @param suiteFile
     *            Testsuite-File
     * @param information
     *            Run-Informations
     * @return Job
     * @throws OperationCanceledException
     *             if operation was cancelled.
     */
    protected Job createJob(final IFile suiteFile, final RunnerInformation information)
            throws OperationCanceledException {
        IFile testsuiteFile = suiteFile;
        // A suite with missing resources runs from a pruned temporary copy. If the user declines,
        // an OperationCanceledException propagates to the caller.
        if (needsTemporaryFile(testsuiteFile)) {
            testsuiteFile = createTemporaryTestsuiteFile(testsuiteFile);
        }

        final RunTestsuiteJob job = new RunTestsuiteJob(testsuiteFile, information);
        // A LONG, user-visible job. RunTestsuiteAction overrides setUser when several files run at
        // once.
        job.setPriority(Job.LONG);
        job.setUser(true);
        return job;
    }

    /**
     * Return default information for run operation.
     * 
     * @param project
     *            Project to use for configuring the run
     * @return Informations for run.
     * @throws OperationCanceledException
     *             if operation was cancelled.
     */
    protected RunnerInformation getDefaultRunnerInformation(final IProject project)
            throws OperationCanceledException {
        final RunnerInformation information = new RunnerInformation();
        try {
            // Preference failures are only logged, and the dialog still opens with whatever was
            // loaded.
            information.loadFromProjectPreferences(project);
        } catch (final CoreException e) {
            EltatorSettings.INSTANCE.getLogger().log(e, this);
        } catch (final BackingStoreException e) {
            EltatorSettings.INSTANCE.getLogger().log(e, this);
        }

        // Requires setActivePart to have been called, because the dialog uses the part's shell.
        final RunnerSettingsDialog dialog = new RunnerSettingsDialog(part.getSite().getShell(), project);
        dialog.setInformation(information);

        final int ret = dialog.open();
        if (ret == Window.OK) {
            return dialog.getInformation();
        }

        // Closing or cancelling the dialog aborts the whole run rather than returning null.
        throw new OperationCanceledException();
    }

    /**
     * Whether the given file needs a temporary file as there are missing files.
     * 
     * @param suiteFile
     *            File to check
     * @return Whether file needs temporary.
     */
    private boolean needsTemporaryFile(final IFile suiteFile) {
        // Loaded without an editing domain, only to check for missing resources.
        final Testsuite testsuite = EditingUtility.loadTestsuite(suiteFile, null);
        final Map<EObject, EltatorTypeEnum> missingResources = MissingResourceUtil
                .checkMissingResourcesForTestsuite(testsuite);
        if (missingResources.isEmpty()) {
            return false;
        }

        final String missingResourcesString = MissingResourceUtil.buildMissingResourcesString(
                missingResources, "\n"); //$NON-NLS-1$
        // Declining the confirmation cancels the run instead of returning false.
        if (!MessageDialog.openConfirm(getPart().getSite().getShell(),
                getClassString("missingresourcestitle"), //$NON-NLS-1$
                getClassString("missingresourcesmessage", missingResourcesString))) { //$NON-NLS-1$
            throw new OperationCanceledException();
        }

        return true;
    }

    /**
     * Create a temporary testsuite file, containing only existing testscenarios.
     * 
     * @param suiteFile
     *            Original Testsuite-File
     * @return Temporary file
     * @throws OperationCanceledException
     *             if operation cancelled.
     */
    private IFile createTemporaryTestsuiteFile(final IFile suiteFile) {
        // A fresh editing domain is used. The pruned model is written only to the temporary file,
        // never back to suiteFile.
        final EditingDomain editingDomain = EditingUtility.createDefaultEditingDomain();

        final Testsuite testsuite = EditingUtility.loadTestsuite(suiteFile, editingDomain);

        final Iterator<Testscenario> testscenarios = testsuite.getTestscenarios().iterator();
        while (testscenarios.hasNext()) {
            final Testscenario testscenario = testscenarios.next();
            // Proxies are unresolved scenario references. They are dropped together with scenarios
            // that have missing resources. Iterator.remove avoids a
            // ConcurrentModificationException.
            if (testscenario.eIsProxy()
                    || !MissingResourceUtil.checkMissingResourcesForTestscenario(testscenario).isEmpty()) {
                testscenarios.remove();
            }
        }

        // If nothing runnable remains, an error is shown and the run is cancelled.
        if (testsuite.getTestscenarios().isEmpty()) {

            MessageDialog.openError(getPart().getSite().getShell(), Eltator.getGlobalString("error"), //$NON-NLS-1$
                    getClassString("error.notestscenarios")); //$NON-NLS-1$
            throw new OperationCanceledException();
        }

        try {
            // IOException and CoreException are handled the same way: logged, shown, then the run
            // is cancelled.
            final IFile tempFile = EditingUtility.getTemporaryFile(suiteFile.getName(), suiteFile.getProject());
            EditingUtility.createTestsuite(tempFile, testsuite, editingDomain);
            return tempFile;
        } catch (final IOException e) {
            EltatorSettings.INSTANCE.getLogger().log(e, this);
            MessageDialog.openError(getPart().getSite().getShell(), Eltator.getGlobalString("error"), //$NON-NLS-1$
                    getClassString("tempfile")); //$NON-NLS-1$
            throw new OperationCanceledException();
        } catch (final CoreException e) {
            EltatorSettings.INSTANCE.getLogger().log(e, this);
            MessageDialog.openError(getPart().getSite().getShell(), Eltator.getGlobalString("error"), //$NON-NLS-1$
                    getClassString("tempfile")); //$NON-NLS-1$
            throw new OperationCanceledException();
        }
    }

    /**
     * Append a job to delete a file, after the wait-job is completed.
     * 
     * @param waitJob
     *            Job to wait for
     * @param file
     *            File to delete
     */
    protected void appendDeleteJob(final IFile file, final Job waitJob) {
        // A null file or job makes this a no-op.
        if (file == null || waitJob == null) {
            return;
        }

        final Job job = new Job(getClassString("deletetempjobname")) { //$NON-NLS-1$

            @Override
            protected IStatus run(final IProgressMonitor monitor) {
                try {
                    // The file may already be gone, and deleting only accessible files avoids a
                    // CoreException.
                    if (file.isAccessible()) {
                        file.delete(true, monitor);
                    }

                    if (monitor.isCanceled()) {
                        return Status.CANCEL_STATUS;
                    }

                    return Status.OK_STATUS;
                } catch (final CoreException e) {
                    return new Status(IStatus.ERROR, "com.eltator.eclipse.runner", e.getLocalizedMessage(), e); //$NON-NLS-1$
                }
            }
        };
        job.setPriority(Job.SHORT);
        job.setSystem(true);
        // The delete rule serialises this job with other workspace changes to the same file.
        job.setRule(ResourcesPlugin.getWorkspace().getRuleFactory().deleteRule(file));
        // done fires for any result, including cancel and error, so the temporary file is deleted
        // either way.
        waitJob.addJobChangeListener(new JobChangeAdapter() {

            @Override
            public void done(final IJobChangeEvent event) {
                job.schedule();
            }
        });
    }

    /**
     * Return the Content-Type accepted by this button.
     * 
     * @return Content-Type ID.
     */
    protected abstract String getFileContentTypeID();

    /**
     * Set the files to this button.
     * 
     * @param files
     *            Files
     */
    public void setFiles(final IFile... files) {
        // Called with no arguments, this stores an empty array, not null.
        this.files = files;
    }

    /**
     * Return files from this task.
     * 
     * @return Files from this button.
     */
    public IFile[] getFiles() {
        return files;
    }

    /**
     * Set the active part.
     * 
     * @param part
     *            Actual part
     */
    public void setPart(final IWorkbenchPart part) {
        this.part = part;
    }

    /**
     * Return the active part.
     * 
     * @return Actual part
     */
    public IWorkbenchPart getPart() {
        return part;
    }
}
