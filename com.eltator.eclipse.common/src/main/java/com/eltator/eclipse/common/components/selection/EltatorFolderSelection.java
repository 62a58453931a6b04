/*
 * Workspace tree selection for folders: files are filtered out of the tree, and the typed getters
 * return only folders from the selection.
 */
package com.eltator.eclipse.common.components.selection;

import java.util.Arrays;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;

public class EltatorFolderSelection extends AbstractEltatorSelection {

	public EltatorFolderSelection() {}

	public IFolder getSelectedFolder() {
		return (IFolder) this.getSelectedResource(IResource.FOLDER);
	}

	public IFolder[] getSelectedFiles() {
		final IResource[] resources = this.getSelectedResources(IResource.FOLDER);
		return Arrays.copyOf(resources, resources.length, IFolder[].class);
	}

	@Override
	protected boolean select(final IResource element) {
		// Projects and type-accepted non-file resources stay visible, so projects remain the route
		// to their folders.
		if (super.select(element)) {
			// exclude files
			if (element.getType() != IResource.FILE) {
				return true;
			}
			return false;
		}
		return false;
	}

}
