package com.eltator.eclipse.refactor.move.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.move.EltatorFolderMoveParticipant;

/**
 * 
 * Testscenario folder move participant.
 * 
 * Updates files that use testscenarios from this folder on testscenario folder moves.
 * 
 */
public class TestscenarioFolderMoveParticipant extends EltatorFolderMoveParticipant {

	/**
	 * Default constructor.
	 */
	public TestscenarioFolderMoveParticipant() {
		// Only testsuite files are passed as referrers, matching TestscenarioFileMoveParticipant,
		// so both moves update the same files.
		super(EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.TESTSUITE);
	}
}
