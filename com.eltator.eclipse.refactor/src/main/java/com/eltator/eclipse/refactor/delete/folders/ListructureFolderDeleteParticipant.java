/*
 * Binds the shared folder delete participant to LISTRUCTURE as its first type, and passes
 * INTERFACE as the only further type.
 */
package com.eltator.eclipse.refactor.delete.folders;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.delete.EltatorFolderDeleteParticipant;

public class ListructureFolderDeleteParticipant extends EltatorFolderDeleteParticipant {
	
	public ListructureFolderDeleteParticipant() {
		super(EltatorTypeEnum.LISTRUCTURE, EltatorTypeEnum.INTERFACE);
	}
	
}
