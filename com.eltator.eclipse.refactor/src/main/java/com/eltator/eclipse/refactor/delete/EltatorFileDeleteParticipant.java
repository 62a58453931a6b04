package com.eltator.eclipse.refactor.delete;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * Delete the references for deleted eltator files.
 * 
 */
public class EltatorFileDeleteParticipant extends AbstractEltatorDeleteParticipant {

  /**
   * The file being deleted by this participant.
   */
  private IFile file;

  /**
   * Create a new Eltator file delete participant.
   * 
   * @param deletedType the type deleted.
   * @param changingTypes the files type changed.
   */
  public EltatorFileDeleteParticipant(EltatorTypeEnum deletedType, EltatorTypeEnum... changingTypes) {
    super(deletedType, changingTypes);
  }

  @Override
  protected IFile[] getFiles() {
    // The file is null until initialize has been given an IFile.
    return new IFile[] { file };
  }

  @Override
  protected IProject getProject() {
    return file.getProject();
  }

  @Override
  protected boolean initialize(Object element) {
    // The file is stored even when its extension does not match and false is returned.
    if (element instanceof IFile) {
      this.file = (IFile) element;
      // The comparison is case-sensitive; a file without an extension has a null extension and is
      // rejected.
      if (deletedType.fileextension.equals(file.getFileExtension())) {
        return true;
      }
    }
    return false;
  }

}
