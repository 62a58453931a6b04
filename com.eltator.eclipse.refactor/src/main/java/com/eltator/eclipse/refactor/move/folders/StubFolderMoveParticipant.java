package com.eltator.eclipse.refactor.move.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.move.EltatorFolderMoveParticipant;

/**
 * 
 * Stub folder move participant.
 * 
 * Updates files that use stubs from this folder on stub folder moves.
 * 
 */
public class StubFolderMoveParticipant extends EltatorFolderMoveParticipant {

	/**
	 * Default constructor.
	 */
	public StubFolderMoveParticipant() {
		// Only testscenario files are passed as referrers of a stub, the same as
		// StubFileMoveParticipant.
		super(EltatorTypeEnum.STUB, EltatorTypeEnum.TESTSCENARIO);
	}
}
