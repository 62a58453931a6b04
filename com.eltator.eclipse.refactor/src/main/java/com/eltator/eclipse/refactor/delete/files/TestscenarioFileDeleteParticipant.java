package com.eltator.eclipse.refactor.delete.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.delete.EltatorFileDeleteParticipant;

/**
 * Delete the references for deleted testscenario files.
 * 
 */
public class TestscenarioFileDeleteParticipant extends EltatorFileDeleteParticipant {

  /**
   * Create a new participant for the testscenario type.
   */
  public TestscenarioFileDeleteParticipant() {
    // Deleting a test scenario file searches test suite files for references.
    super(EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.TESTSUITE);
  }
}
