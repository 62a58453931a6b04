/*
 * Binds the common folder rename participant to the stub type, followed by the testscenario type;
 * the base class does all work.
 */
package com.eltator.eclipse.refactor.rename.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.rename.EltatorFolderRenameParticipant;

/** Stub folder rename participant. */
public class StubFolderRenameParticipant extends EltatorFolderRenameParticipant {
	public StubFolderRenameParticipant() {
		super(EltatorTypeEnum.STUB, EltatorTypeEnum.TESTSCENARIO);
	}
}
