package com.eltator.eclipse.refactor.delete.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.delete.EltatorFileDeleteParticipant;

/**
 * Delete the references for deleted stub files.
 * 
 */
public class StubFileDeleteParticipant extends EltatorFileDeleteParticipant {

  /**
   * Create a new participant for the stub type.
   */
  public StubFileDeleteParticipant() {
    // Deleting a stub file searches test scenario files for references.
    super(EltatorTypeEnum.STUB, EltatorTypeEnum.TESTSCENARIO);
  }
}
