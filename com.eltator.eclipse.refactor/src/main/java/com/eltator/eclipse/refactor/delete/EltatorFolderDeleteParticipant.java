package com.eltator.eclipse.refactor.delete;

import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.Activator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;

/**
 * Delete the references for deleted eltator files.
 * 
 */
public class EltatorFolderDeleteParticipant extends AbstractEltatorDeleteParticipant {

  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.refactor.delete.EltatorFolderDeleteParticipant.";

  /**
   * Resolve a String using the message bundle.
   * 
   * @param key the key to resolve.
   * @param substitutes optional substitutions.
   * @return the resolved String.
   */
  private static String getClassString(String key, Object... substitutes) {
    String translation = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
    if (substitutes.length > 0) {
      translation = MessageFormat.format(translation, substitutes);
    }
    return translation;
  }

  /**
   * The folder being deleted by this participant.
   */
  private IFolder folder;

  /**
   * The deleted files from this folder.
   */
  private IFile[] deletedFiles;

  /**
   * Create a new Eltator Folder delete participant.
   * 
   * @param deletedType the type deleted.
   * @param changingTypes the files type changed.
   */
  public EltatorFolderDeleteParticipant(EltatorTypeEnum deletedType, EltatorTypeEnum... changingTypes) {
    super(deletedType, changingTypes);
  }

  @Override
  protected IFile[] getFiles() {
    // Computed once and cached, so later calls return the same array.
    if (deletedFiles == null) {
      try {
        List<IFile> gatherFiles = gatherFiles(folder);
        deletedFiles = gatherFiles.toArray(new IFile[gatherFiles.size()]);
      } catch (CoreException e) {
        EltatorSettings.INSTANCE.getLogger().log(e, this);
        // On failure the error is logged and an empty array is returned without caching, so the
        // next call gathers again.
        return new IFile[0];
      }
    }
    return deletedFiles;
  }

  @Override
  protected IProject getProject() {
    return folder.getProject();
  }

  @Override
  protected boolean initialize(Object element) {
    if (element instanceof IFolder) {
      this.folder = (IFolder) element;
      // Accepts only folders whose first project-relative segment is the type's folder name,
      // meaning that top folder itself or any folder below it.
      if (deletedType.foldername.equals(folder.getProjectRelativePath().segment(0))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public RefactoringStatus checkConditions(IProgressMonitor pm, CheckConditionsContext context) throws OperationCanceledException {
    // Deleting the type's top-level folder directly under the project is a fatal error; nested
    // folders, even with the same name, pass.
    if (folder.getProjectRelativePath().lastSegment().equals(deletedType.foldername) && folder.getParent().getType() == IResource.PROJECT) {
      return RefactoringStatus.createFatalErrorStatus(getClassString("error.folder"), null);
    }
    return new RefactoringStatus();
  }

  /**
   * Get the files from this folder. This method is recursive.
   * 
   * @param folder the folder to start in.
   * @return all the files contained within this folder.
   * @throws CoreException if a problem is encountered in the IFolder API.
   */
  private List<IFile> gatherFiles(IFolder folder) throws CoreException {
    // Throws CoreException if the folder does not exist or its project is closed.
    IResource[] members = folder.members();
    List<IFile> files = new ArrayList<>(members.length);
    for (IResource member : members) {
      // Only files with the deleted type's extension are collected; a file without an extension
      // has a null extension and is skipped.
      if (member.getType() == IResource.FILE && deletedType.fileextension.equals(member.getFileExtension())) {
        files.add((IFile) member);
      } else if (member.getType() == IResource.FOLDER) {
        // Recursion depth follows the folder nesting depth.
        files.addAll(gatherFiles((IFolder) member));
      }
    }
    return files;
  }
}
