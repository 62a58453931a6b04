package com.eltator.eclipse.common.util;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.content.IContentDescription;

/**
 * Collects the files of one Eltator type from the type's folder in Eltator-nature projects, either
 * one chosen project or the whole workspace.
 */
public class EltatorContentGatherer {
	private IProject project;
	private EltatorTypeEnum theType;
	private IWorkspaceRoot workspaceRoot;
	
	protected IWorkspaceRoot getWorkspaceRoot() {
		if (workspaceRoot == null) {
			workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		}
		return workspaceRoot;
	}
	
	/**
	 * Searches for all applicable types. This is limited to the Eltator content types. If the
	 * {@link EltatorContentGatherer#project} value is not null, it is limited to that project.
	 * otherwise, it is not.
	 * @param type the type to search for
	 * @return null for a null type, otherwise an empty list or a list containing the interesting types.
	 */
	public List<IFile> searchType(EltatorTypeEnum type) {
		if (type == null) {
			return null;
		}
		// Kept in a field so the recursion in gatherTypes can read it, so calls on one instance
		// must not overlap.
		theType = type;
		IProject[] projects;
		if (project == null) {
			projects = getWorkspaceRoot().getProjects();
		}
		else {
			projects = new IProject[] { project };
		}
		List<IFile> types = new ArrayList<IFile>();
		for (IProject proj : projects) {
			try {
				if (proj.isAccessible() && Eltator.hasEltatorNature(proj)) {
					IFolder folder = proj.getFolder(theType.foldername);
					if (folder.exists()) {
						gatherTypes(folder, types);
					}
				}
			} catch (CoreException e) {
				// A failure in one project is logged and the loop moves on; files already added
				// from that project stay in the list.
				EltatorSettings.INSTANCE.getLogger().log(e, this);
			}
		}
		return types;
	}
	
	/**
	 * Recursive search for the files that match the content type.
	 */
	private void gatherTypes(IFolder folder, List<IFile> types) throws CoreException {
		for (IResource resource : folder.members()) {
			if (resource.getType() == IResource.FILE) {
				IFile file = (IFile)resource;
				if (file.isAccessible()) {
					// The content type ID, when set, wins over the extension, so the extension is
					// never checked in that case.
					if (theType.contentTypeID != null) {
						IContentDescription desc = file.getContentDescription();
						if (desc != null && desc.getContentType().getId().equals(theType.contentTypeID)) {
							types.add(file);
						}
					}
					else if (theType.fileextension != null) {
						// The call is made on the enum's value because getFileExtension returns
						// null for files without an extension; such files are then skipped.
						if (theType.fileextension.equals(file.getFileExtension())) {
							types.add(file);
						}
					}
					else {
						// Don't know what to check for.
						types.add(file);
					}
				}
			}
			else if (resource.getType() == IResource.FOLDER) {
				IFolder childFolder = (IFolder)resource;
				if (childFolder.exists()) {
					gatherTypes(childFolder, types);
				}
			}
		}
	}
	
	public void setProject(String projectName) {
		// This yields a handle even for a missing project, which searchType then skips as not
		// accessible.
		IProject theProject = getWorkspaceRoot().getProject(projectName);
		setProject(theProject);
	}
	
	/**
	 * Sets the project to limit the search to. If the project is null, all
	 * workspace projects are searched.
	 */
	public void setProject(IProject project) {
		this.project = project;
	}
	
	public IProject getProject() {
		return project;
	}
	
}
