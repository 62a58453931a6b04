/*
 * Binds the common file rename participant to the interface type, followed by the testscenario and
 * stub types; the base class does all work.
 */
package com.eltator.eclipse.refactor.rename.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.rename.EltatorFileRenameParticipant;

/** Interface file rename participant. */
public class InterfaceFileRenameParticipant extends EltatorFileRenameParticipant {
	public InterfaceFileRenameParticipant() {
		super(EltatorTypeEnum.INTERFACE, EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.STUB);
	}
}
