package com.eltator.eclipse.common.savvytestnature;

import com.eltator.eclipse.common.Eltator;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Creates the project if needed and ensures both the Eltator common and REST natures are present.
 */
public class NewEltatorProjectCreationOperation extends WorkspaceModifyOperation {
  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.savvytestnature.NewEltatorProjectCreationOperation."; //$NON-NLS-1$

  private static String getClassString(final String key) {
    return Eltator.getString(TRANSLATION_PREFIX + key);
  }

  /**
   * Utility method to create a project.
   *
   * @param project
   *          The project to be created
   * @param location
   *          The location of the project
   * @param monitor
   *          The progress monitor, must be non-null
   * @throws org.eclipse.core.runtime.CoreException
   *           if an error occurs
   */
  public static void createProject(final IProject project, final IPath location, final IProgressMonitor monitor) throws CoreException {
    // A location equal to the workspace location means the default location, so no description is
    // needed. Any other value, including null, goes into a description.
    if (!Platform.getLocation().equals(location)) {
      final IProjectDescription desc = project.getWorkspace().newProjectDescription(project.getName());
      desc.setLocation(location);
      project.create(desc, monitor);
    } else {
      project.create(monitor);
    }
  }

  private final IProjectProvider projectProvider;

  public NewEltatorProjectCreationOperation(IProjectProvider descriptionProvider) {
    this.projectProvider = descriptionProvider;
  }

  /**
   * This implementation will create a Eltator project in the workspace.
   *
   * @param monitor
   *          the progress monitor to use to display progress and field
   *          user request to cancel
   *
   * @exception CoreException
   *              if the operation fails
   * @exception InterruptedException
   *              if the operation is canceled
   */
  @Override
  protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException {
    // The whole operation counts as one unit of work.
    monitor.beginTask(getClassString("monitor"), 1); //$NON-NLS-1$
    createProject(monitor);
    monitor.worked(1);
    monitor.done();
  }

  /**
   * Creates a Eltator project.
   *
   * @param monitor
   *          the progress monitor
   * @throws CoreException
   *           if creation fails
   * @return the Eltator project
   */
  private IProject createProject(final IProgressMonitor monitor) throws CoreException  {
    final IProject project = this.projectProvider.getProject();
    // An existing project is not recreated, reopened or given a new charset; only the missing
    // natures are added.
    if (!project.exists()) {
      createProject(project, this.projectProvider.getLocationPath(), monitor);
      project.open(monitor);
      // UTF-8 is set as the default charset for newly created projects only.
      project.setDefaultCharset("UTF-8", monitor); //$NON-NLS-1$
    }
    // Each nature is added only when absent, so running the operation again on the same project
    // adds nothing twice.
    if (!Eltator.hasEltatorNature(project)) {
      // Add the Eltator common project nature.
      EltatorProjectNature.addNatureToProject(project, "com.eltator.eclipse.common.EltatorProjectNature", monitor); //$NON-NLS-1$
    }
    if (!EltatorProjectNature.hasNature(project, "com.eltator.eclipse.remote.rest.EltatorRestProjectNature")) { //$NON-NLS-1$
      // Add the Eltator REST project nature.
      EltatorProjectNature.addNatureToProject(project, "com.eltator.eclipse.remote.rest.EltatorRestProjectNature", monitor); //$NON-NLS-1$
    }

    return project;
  }

}
