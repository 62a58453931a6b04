/*
 * Binds the common file rename participant to the testscenario type, followed by the testsuite
 * type; the base class does all work.
 */
package com.eltator.eclipse.refactor.rename.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.rename.EltatorFileRenameParticipant;

/** Testscenario file rename participant. */
public class TestscenarioFileRenameParticipant extends EltatorFileRenameParticipant {
	public TestscenarioFileRenameParticipant() {
		super(EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.TESTSUITE);
	}
}
