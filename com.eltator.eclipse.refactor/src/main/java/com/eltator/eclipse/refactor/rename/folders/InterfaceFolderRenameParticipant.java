/*
 * Binds the common folder rename participant to the interface type, followed by the testscenario
 * and stub types; the base class does all work.
 */
package com.eltator.eclipse.refactor.rename.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.rename.EltatorFolderRenameParticipant;

/** Interface folder rename participant. */
public class InterfaceFolderRenameParticipant extends EltatorFolderRenameParticipant {
	public InterfaceFolderRenameParticipant() {
		super(EltatorTypeEnum.INTERFACE, EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.STUB);
	}
}
