/*
 * Binds the common folder rename participant to the testsuite type alone, with no further types;
 * the base class does all work.
 */
package com.eltator.eclipse.refactor.rename.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.rename.EltatorFolderRenameParticipant;

/** Testsuite folder rename participant. */
public class TestsuiteFolderRenameParticipant extends EltatorFolderRenameParticipant {
	public TestsuiteFolderRenameParticipant() {
		super(EltatorTypeEnum.TESTSUITE);
	}
}
