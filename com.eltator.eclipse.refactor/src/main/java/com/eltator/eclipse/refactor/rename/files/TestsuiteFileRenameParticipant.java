/*
 * Binds the common file rename participant to the testsuite type alone, with no further types; the
 * base class does all work.
 */
package com.eltator.eclipse.refactor.rename.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.rename.EltatorFileRenameParticipant;

/** Testsuite file rename participant. */
public class TestsuiteFileRenameParticipant extends EltatorFileRenameParticipant {
	public TestsuiteFileRenameParticipant() {
		super(EltatorTypeEnum.TESTSUITE);
	}
}
