package com.eltator.eclipse.refactor.move.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.move.EltatorFolderMoveParticipant;

/**
 * 
 * Listructure folder move participant.
 * 
 * Updates files that use listructure from this folder on listructure folder moves.
 * 
 */
public class ListructureFolderMoveParticipant extends EltatorFolderMoveParticipant {

	/**
	 * Default constructor.
	 */
	public ListructureFolderMoveParticipant() {
		// Only interface files are passed as possible referrers, the same list as
		// ListructureFileMoveParticipant.
		super(EltatorTypeEnum.LISTRUCTURE, EltatorTypeEnum.INTERFACE);
	}
}
