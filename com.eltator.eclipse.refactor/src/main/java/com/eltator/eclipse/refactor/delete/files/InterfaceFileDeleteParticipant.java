package com.eltator.eclipse.refactor.delete.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.delete.EltatorFileDeleteParticipant;

/**
 * Delete the references for deleted interface files.
 * 
 */
public class InterfaceFileDeleteParticipant extends EltatorFileDeleteParticipant {

  /**
   * Create a new participant for the interface type.
   */
  public InterfaceFileDeleteParticipant() {
    // Deleting an interface file searches test scenario and stub files for references.
    super(EltatorTypeEnum.INTERFACE, EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.STUB);
  }
}
