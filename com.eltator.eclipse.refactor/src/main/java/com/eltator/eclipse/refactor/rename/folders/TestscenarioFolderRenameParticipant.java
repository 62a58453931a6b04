/*
 * Binds the common folder rename participant to the testscenario type, followed by the testsuite
 * type; the base class does all work.
 */
package com.eltator.eclipse.refactor.rename.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.rename.EltatorFolderRenameParticipant;

/** Testscenario folder rename participant. */
public class TestscenarioFolderRenameParticipant extends EltatorFolderRenameParticipant {
	public TestscenarioFolderRenameParticipant() {
		super(EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.TESTSUITE);
	}
}
