/*
 * Binds the shared folder delete participant to STUB as its first type, and passes TESTSCENARIO as
 * the only further type.
 */
package com.eltator.eclipse.refactor.delete.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.delete.EltatorFolderDeleteParticipant;

public class StubFolderDeleteParticipant extends EltatorFolderDeleteParticipant {
	
	public StubFolderDeleteParticipant() {
		super(EltatorTypeEnum.STUB, EltatorTypeEnum.TESTSCENARIO);
	}
	
}
