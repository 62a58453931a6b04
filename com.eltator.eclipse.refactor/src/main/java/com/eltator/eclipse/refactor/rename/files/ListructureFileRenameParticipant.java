/*
 * Binds the common file rename participant to the listructure type, followed by the interface
 * type; all renaming behaviour comes from the base class.
 */
package com.eltator.eclipse.refactor.rename.files;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.rename.EltatorFileRenameParticipant;

/** Listructure file rename participant. */
public class ListructureFileRenameParticipant extends EltatorFileRenameParticipant {
	public ListructureFileRenameParticipant() {
		super(EltatorTypeEnum.LISTRUCTURE, EltatorTypeEnum.INTERFACE);
	}
}
