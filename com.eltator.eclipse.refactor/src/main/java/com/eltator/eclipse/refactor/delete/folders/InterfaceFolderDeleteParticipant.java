/*
 * Binds the shared folder delete participant to INTERFACE as its first type, and passes
 * TESTSCENARIO and STUB as the further types.
 */
package com.eltator.eclipse.refactor.delete.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.delete.EltatorFolderDeleteParticipant;

public class InterfaceFolderDeleteParticipant extends EltatorFolderDeleteParticipant {
	
	public InterfaceFolderDeleteParticipant() {
		super(EltatorTypeEnum.INTERFACE, EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.STUB);
	}
	
}
