package com.eltator.eclipse.common.savvytestnature;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

/**
 * Supplies the name, file system location and handle of the project to be created or updated.
 */
public interface IProjectProvider {

  /**
   * Returns the name of the project.
   *
   * @return String - the name of the project.
   */
  String getProjectName();

  /**
   * Returns the location of the project in the file system.
   *
   * @return IPath - the location of the project in the file system.
   */
  IPath getLocationPath();
  /**
   * returns the IProject in this.
   * 
   * @return the project handle
   */
  IProject getProject();

}
