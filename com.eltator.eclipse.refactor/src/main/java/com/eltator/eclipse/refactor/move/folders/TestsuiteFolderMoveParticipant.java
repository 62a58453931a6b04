package com.eltator.eclipse.refactor.move.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.move.EltatorFolderMoveParticipant;

/**
 * 
 * Testsuite folder move participant.
 * 
 * No files need updating on testsuite folder moves.
 * 
 */
public class TestsuiteFolderMoveParticipant extends EltatorFolderMoveParticipant {

	/**
	 * Default constructor.
	 */
	public TestsuiteFolderMoveParticipant() {
		// No referencing types are passed, the same as TestsuiteFileMoveParticipant.
		super(EltatorTypeEnum.TESTSUITE);
	}
}
