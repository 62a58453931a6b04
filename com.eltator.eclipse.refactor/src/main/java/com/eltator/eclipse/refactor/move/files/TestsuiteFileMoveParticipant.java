package com.eltator.eclipse.refactor.move.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.move.EltatorFileMoveParticipant;

/**
 * 
 * Testsuite file move participant.
 * 
 * No files need to be updated on testsuite moves.
 * 
 */
public class TestsuiteFileMoveParticipant extends EltatorFileMoveParticipant {

	/**
	 * Default constructor.
	 */
	public TestsuiteFileMoveParticipant() {
		// No referencing types are passed, so no other file type is listed for update.
		super(EltatorTypeEnum.TESTSUITE);
	}

}
