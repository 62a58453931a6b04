package com.eltator.eclipse.refactor.move.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.move.EltatorFileMoveParticipant;

/**
 * 
 * Stub file move participant.
 * 
 * Updates files that use this stub on stub moves.
 * 
 */
public class StubFileMoveParticipant extends EltatorFileMoveParticipant {

	/**
	 * Default constructor.
	 */
	public StubFileMoveParticipant() {
		// Only testscenario files are passed as referrers of a stub, the same list as
		// StubFolderMoveParticipant.
		super(EltatorTypeEnum.STUB, EltatorTypeEnum.TESTSCENARIO);
	}

}
