package com.eltator.eclipse.common.savvytestnature;

import org.eclipse.core.resources.IProject;

/**
 * This interface is for the Eltator wizardpage, which gets notified about
 * changes of the selected project and the Eltator name.
 *
 */
public interface IEltatorWizardPage {
  /**
   * Update the Eltator wizardpage for the selected project.
   *
   * @param project
   *          The Eclipse project.
   */
  void updateProject(IProject project);

  /**
   * Update the Eltator wizardpage for the new name of the Eltator.
   *
   * @param name
   *          The Eltator name.
   */
  void updateName(String name);
}
