/*
 * Runs each selected testsuite file directly as a job, after one settings dialog for the whole
 * selection.
 */
package com.eltator.eclipse.runner;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IAction;

/**
 * Class running the testsuite this file is based on.
 */
public class RunTestsuiteAction extends AbstractRunAction {

    /**
     * {@inheritDoc}
     * 
     * @see IActionDelegate#run(IAction)
     */
    @Override
    public void run(final IAction action) {
        final IFile[] files = getFiles();

        if (files == null || files.length <= 0) {
            return;
        }

        final Job[] jobs = new Job[files.length];

        try {
            // Cancelling the settings dialog throws OperationCanceledException, caught below, so
            // no job is scheduled.
            final RunnerInformation information = getDefaultRunnerInformation(files[0].getProject());

            for (int i = 0; i < files.length; i++) {
                // createJob may ask about missing resources and run a temporary copy instead;
                // declining cancels the whole batch before any job starts.
                final Job job = createJob(files[i], information);
                // Several suites run as non-user jobs, so only a single run shows a progress
                // dialog.
                job.setUser(files.length == 1);
                jobs[i] = job;
            }

            for (final Job job : jobs) {
                job.schedule();
            }
        } catch (final OperationCanceledException e) {
            // Cancel operation
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see AbstractRunAction#getFileContentTypeID()
     */
    @Override
    protected String getFileContentTypeID() {
        return EltatorTypeEnum.TESTSUITE.contentTypeID;
    }
}
