package com.eltator.eclipse.refactor.move.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.move.EltatorFileMoveParticipant;

/**
 * 
 * Testscenario file move participant.
 * 
 * Updates files that use this testscenario on testscenario moves.
 * 
 */
public class TestscenarioFileMoveParticipant extends EltatorFileMoveParticipant {

	/**
	 * Default constructor.
	 */
	public TestscenarioFileMoveParticipant() {
		// Only testsuite files are passed as referrers of a testscenario, the same as
		// TestscenarioFolderMoveParticipant.
		super(EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.TESTSUITE);
	}

}
