/*
 * Binds the common file rename participant to the stub type, followed by the testscenario type;
 * the base class does all work.
 */
package com.eltator.eclipse.refactor.rename.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.rename.EltatorFileRenameParticipant;

/** Stub file rename participant. */
public class StubFileRenameParticipant extends EltatorFileRenameParticipant {
	public StubFileRenameParticipant() {
		super(EltatorTypeEnum.STUB, EltatorTypeEnum.TESTSCENARIO);
	}
}
