/*
 * Binds the shared folder delete participant to TESTSCENARIO as its first type, and passes
 * TESTSUITE as the only further type.
 */
package com.eltator.eclipse.refactor.delete.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.delete.EltatorFolderDeleteParticipant;

public class TestscenarioFolderDeleteParticipant extends EltatorFolderDeleteParticipant {
	
	public TestscenarioFolderDeleteParticipant() {
		super(EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.TESTSUITE);
	}
	
}
