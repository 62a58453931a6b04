package com.eltator.eclipse.refactor.delete.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.delete.EltatorFileDeleteParticipant;

/**
 * Delete the references for deleted Listructure files.
 * 
 */
public class ListructureFileDeleteParticipant extends EltatorFileDeleteParticipant {

  /**
   * Create a new participant for the listructure type.
   */
  public ListructureFileDeleteParticipant() {
    // Deleting a listructure file searches interface files for references.
    super(EltatorTypeEnum.LISTRUCTURE, EltatorTypeEnum.INTERFACE);
  }
}
