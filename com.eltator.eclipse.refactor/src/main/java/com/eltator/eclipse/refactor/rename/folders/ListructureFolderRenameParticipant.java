/*
 * Binds the common folder rename participant to the listructure type, followed by the interface
 * type; the base class does all work.
 */
package com.eltator.eclipse.refactor.rename.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.rename.EltatorFolderRenameParticipant;

/** Listructure folder rename participant. */
public class ListructureFolderRenameParticipant extends EltatorFolderRenameParticipant {
	public ListructureFolderRenameParticipant() {
		super(EltatorTypeEnum.LISTRUCTURE, EltatorTypeEnum.INTERFACE);
	}
}
