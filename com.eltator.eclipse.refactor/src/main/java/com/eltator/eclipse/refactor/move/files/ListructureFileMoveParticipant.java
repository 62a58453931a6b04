package com.eltator.eclipse.refactor.move.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.move.EltatorFileMoveParticipant;

/**
 * 
 * Listructure file move participant.
 * 
 * Updates files that use this listructure on listructure moves.
 * 
 */
public class ListructureFileMoveParticipant extends EltatorFileMoveParticipant {

	/**
	 * Default constructor.
	 */
	public ListructureFileMoveParticipant() {
		// Only interface files are passed as possible referrers of a listructure. Keep this in
		// step with ListructureFolderMoveParticipant.
		super(EltatorTypeEnum.LISTRUCTURE, EltatorTypeEnum.INTERFACE);
	}

}
