package com.eltator.eclipse.refactor.move.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.move.EltatorFileMoveParticipant;

/**
 * 
 * Interface file move participant.
 * 
 * Updates files that use this interface on interface moves.
 * 
 */
public class InterfaceFileMoveParticipant extends EltatorFileMoveParticipant {

	/**
	 * Default constructor.
	 */
	public InterfaceFileMoveParticipant() {
		// Testscenario and stub files are passed as the types that may reference an interface.
		// Keep this list the same as in InterfaceFolderMoveParticipant.
		super(EltatorTypeEnum.INTERFACE, EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.STUB);
	}
}
