/*
 * Workspace tree selection limited to projects: only projects that pass the base nature and
 * restriction checks appear, and the typed getters return projects only.
 */
package com.eltator.eclipse.common.components.selection;

import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

public class EltatorProjectSelection extends AbstractEltatorSelection {

	public EltatorProjectSelection() {}

	public IProject getSelectedFolder() {
		return (IProject) this.getSelectedResource(IResource.PROJECT);
	}

	public IProject[] getSelectedFiles() {
		final IResource[] resources = this.getSelectedResources(IResource.PROJECT);
		return Arrays.copyOf(resources, resources.length, IProject[].class);
	}

	@Override
	protected boolean select(final IResource element) {
		// Every non-project is dropped here, so no folders or files appear beneath the projects.
		if (super.select(element)) {
			// double-check that the resource is of the correct type
			if (element.getType() == IResource.PROJECT) {
				return true;
			}
			return false;
		}
		return false;
	}

}
