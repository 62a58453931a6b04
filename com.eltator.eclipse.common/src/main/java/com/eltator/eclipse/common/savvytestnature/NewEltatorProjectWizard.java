/*
 * Wizard that collects a project name and location on one standard new-project page and, on
 * Finish, runs a workspace operation that creates the project if it does not exist yet and adds
 * the Eltator natures. addPages builds the page and a provider that reads it, so addPages must run
 * before performFinish. init and setInitializationData only store their arguments; the stored
 * configuration element is used after creation to update the perspective.
 */
package com.eltator.eclipse.common.savvytestnature;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.Eltator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

/**
 * A Eltator project creation wizard. Creates the project and adds the
 * Eltator natures to it.
 *
 */
public class NewEltatorProjectWizard extends Wizard implements INewWizard, IExecutableExtension {
  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.savvytestnature.NewEltatorProjectWizard."; //$NON-NLS-1$

  private WizardNewProjectCreationPage mainPage;

  private IProjectProvider projectProvider;

  private IWorkbench workbench;

  private IStructuredSelection selection;

  private IConfigurationElement configElement;

  @Override
  public void addPages() {
    this.mainPage = new WizardNewProjectCreationPage("page1"); //$NON-NLS-1$

    this.mainPage.setTitle(Eltator.getString(TRANSLATION_PREFIX + "title")); //$NON-NLS-1$
    this.mainPage.setDescription(Eltator.getString(TRANSLATION_PREFIX + "description")); //$NON-NLS-1$
    this.mainPage.setInitialProjectName(Eltator.getString(TRANSLATION_PREFIX + "initialProjectName")); //$NON-NLS-1$

    addPage(this.mainPage);

    // Each provider method asks mainPage when called, so the operation gets the name, handle and
    // location the user entered when Finish was pressed, not the values from when the page was
    // built.
    this.projectProvider = new IProjectProvider() {

      @Override
      public String getProjectName() {
        return NewEltatorProjectWizard.this.mainPage.getProjectName();
      }

      @Override
      public IProject getProject() {
        return NewEltatorProjectWizard.this.mainPage.getProjectHandle();
      }

      @Override
      public IPath getLocationPath() {
        return NewEltatorProjectWizard.this.mainPage.getLocationPath();
      }

    };
  }

  @Override
  public boolean performFinish() {
    try {
      final boolean forkFinish = false;
      final boolean performCancel = true;
      // With fork false the operation runs in the UI thread; the cancel flag lets the user cancel
      // it from the progress monitor.
      getContainer().run(forkFinish, performCancel, new NewEltatorProjectCreationOperation(this.projectProvider));
      // Uses the configuration element stored by setInitializationData, so the perspective update
      // follows this wizard's extension declaration.
      BasicNewProjectResourceWizard.updatePerspective(this.configElement);
    } catch (Exception e) {
      Activator.getPlugin().log(e);
      return false;
    }

    return true;
  }

  public IStructuredSelection getSelection() {
    return this.selection;
  }

  public IWorkbench getWorkbench() {
    return this.workbench;
  }

  @Override
  public void init(final IWorkbench workbench, final IStructuredSelection selection) {
    this.workbench = workbench;
    this.selection = selection;
  }

  @Override
  public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
    // propertyName and data are ignored; only the element is needed later for the perspective
    // update.
    this.configElement = config;
  }

}
