/*
 * Runs selected files as temporary testsuites: a subclass turns each file into a Testsuite, and
 * run writes it to a temporary file and wraps it in a job. All jobs are scheduled only after every
 * file has been prepared. One settings dialog serves the whole batch, and a cancel at any point
 * deletes the temporary files written so far. The editing domain is created lazily and shared by
 * all createTestsuite calls of one action instance.
 */
package com.eltator.eclipse.runner;

import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Class running a temporary copy of a testsuite containing the given file(s).
 * 
 */
public abstract class AbstractRunTestsuiteWrapperAction extends AbstractRunAction {

    /** Prefix for translation keys. */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.runner.AbstractRunTestsuiteWrapperAction."; //$NON-NLS-1$

    /**
     * String from properties for this class.
     * 
     * @param key
     *            Property key
     * @return String-value
     */
    private static String getClassString(final String key) {
        return EltatorRunnerPlugin.getPlugin().getString(AbstractRunTestsuiteWrapperAction.TRANSLATION_PREFIX + key);
    }

    /** Editing domain for this action. */
    private EditingDomain editingDomain;

    /**
     * {@inheritDoc}
     * 
     * @see IActionDelegate#run(IAction)
     */
    @Override
    public void run(final IAction action) {
        try {
            final IFile[] files = getFiles();

            // Nothing is selected before the first selection change, or when no selected file
            // matched the content type.
            if (files == null || files.length <= 0) {
                return;
            }

            final Job[] jobs = new Job[files.length];
            final IFile[] temporaryFiles = new IFile[files.length];

            try {
                // One settings dialog covers all files. selectionChanged keeps only files of the
                // first file's project, so files[0] stands for all of them. Cancelling the dialog
                // throws OperationCanceledException.
                final RunnerInformation information = getDefaultRunnerInformation(files[0].getProject());

                for (int i = 0; i < files.length; i++) {
                    final Testsuite testsuite = createTestsuite(files[i]);
                    // A null testsuite leaves null slots in jobs and temporaryFiles, and both
                    // later loops skip them.
                    if (testsuite == null) {
                        continue;
                    }

                    // Example: a testsuite named Login becomes Login followed by a dot and the
                    // testsuite file extension.
                    final IFile temporaryFile = EditingUtility
                            .getTemporaryFile(
                                    testsuite.getName() + "." + EltatorTypeEnum.TESTSUITE.fileextension, files[i].getProject()); //$NON-NLS-1$
                    temporaryFiles[i] = temporaryFile;
                    EditingUtility.createTestsuite(temporaryFile, testsuite, getEditingDomain());
                    // createJob may ask about missing resources and write a further temporary
                    // copy; declining throws OperationCanceledException.
                    final Job job = createJob(temporaryFile, information);
                    if (information.cleanUp) {
                        appendDeleteJob(temporaryFile, job);
                    }
                    // Only a single run is a user job, so with several files the jobs do not each
                    // show their own progress dialog.
                    job.setUser(files.length == 1);
                    jobs[i] = job;
                }

                // Because scheduling happens after the loop, a cancel during preparation starts no
                // job.
                for (final Job job : jobs) {
                    if (job != null) {
                        job.schedule();
                    }
                }
            } catch (final OperationCanceledException e) {
                // Only files written by this run are removed; a delete failure reaches the outer
                // catch.
                for (final IFile file : temporaryFiles) {
                    if (file != null && file.exists()) {
                        file.delete(true, null);
                    }
                }
            }
        } catch (final Exception e) {
            EltatorSettings.INSTANCE.getLogger().log(e, this);

            if (getPart() != null) {
                MessageDialog.openError(getPart().getSite().getShell(),
                        getClassString("errortitle"), //$NON-NLS-1$
                        e.getLocalizedMessage());
            }
        }
    }

    /**
     * Create a testsuite from the file.
     * 
     * @param iFile
     *            File representing Testsuite
     * @return Created Testsuite
     * @throws Exception
     *             if operation failed.
     */
    protected abstract Testsuite createTestsuite(final IFile iFile) throws Exception;

    /**
     * Return Editing-Domain for this Action.
     * 
     * @return Editing Domain
     */
    public EditingDomain getEditingDomain() {
        if (editingDomain == null) {
            editingDomain = EditingUtility.createDefaultEditingDomain();
        }

        return editingDomain;
    }
}
