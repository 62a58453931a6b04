package com.eltator.eclipse.refactor.move.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.move.EltatorFolderMoveParticipant;

/**
 * 
 * Interface folder move participant.
 * 
 * Updates files that use interfaces from this folder on interface folder moves.
 * 
 */
public class InterfaceFolderMoveParticipant extends EltatorFolderMoveParticipant {

	/**
	 * Default constructor.
	 */
	public InterfaceFolderMoveParticipant() {
		// Testscenario and stub files may reference interfaces. Keep this list the same as in
		// InterfaceFileMoveParticipant.
		super(EltatorTypeEnum.INTERFACE, EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.STUB);
	}
}
