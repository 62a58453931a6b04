/*
 * Move participant for a folder inside the moved type's top folder. initialize records the folder
 * and its new location under the destination. The ID map replaces the old folder path prefix with
 * the new one. The moved files are the files with the type's extension found anywhere below the
 * old folder. Depth change and the project and folder checks work as for single files, but are
 * counted on the folders.
 */
package com.eltator.eclipse.refactor.move;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.Activator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;

public class EltatorFolderMoveParticipant extends AbstractEltatorMoveParticipant {

	// Constant string constants
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.refactor.move.EltatorFolderMoveParticipant.";

	private static String getClassString(final String key, final Object... substitutes) {
		String retval = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			retval = MessageFormat.format(retval, substitutes);
		}
		return retval;
	}

	private IFolder oldFolder;

	private IFolder newFolder;

	private Map<String, String> replacementMap;
	
	private IFile[] renamedFiles;

	public EltatorFolderMoveParticipant(final EltatorTypeEnum movedType, final EltatorTypeEnum... changingTypes) {
		super(movedType, changingTypes);
	}

	@Override
	protected Map<String, String> getIdReplacementMap() {
		if (this.replacementMap == null) {
			// The trailing slash makes the key a path prefix: stub/old/ matches inside
			// stub/old/a.stub but not inside stub/older/a.stub, and the match becomes stub/new/
			// with the rest of the ID kept.
			final String oldFileString = URI.encodeOpaquePart(this.oldFolder.getProjectRelativePath().toString() + "/", true);
			final String newFileString = URI.encodeOpaquePart(this.newFolder.getProjectRelativePath().toString() + "/", true);
			this.replacementMap = Collections.singletonMap(oldFileString, newFileString);
		}
		return this.replacementMap;

	}

	@Override
	protected IFile[] getFiles() {
		// Collected once per initialize; on a CoreException the error is logged and an empty array
		// is returned without caching, so a later call tries again.
		if (this.renamedFiles == null) {
			try {
				final List<IFile> gatherFiles = this.gatherFiles(this.oldFolder);
				this.renamedFiles = gatherFiles.toArray(new IFile[gatherFiles.size()]);
			} catch (final CoreException e) {
				EltatorSettings.INSTANCE.getLogger().log(e, this);
				// Return empty
				return new IFile[] {};
			}
		}
		return this.renamedFiles;
	}

	@Override
	protected boolean initialize(final Object element) {
		// Takes part only when references are updated and the folder's first project-relative
		// segment is the moved type's folder name; the top folder itself also passes this test.
		if (this.getArguments().getUpdateReferences() && element instanceof IFolder) {
			this.oldFolder = (IFolder) element;
			if (this.movedType.foldername.equals(this.oldFolder.getProjectRelativePath().segment(0))) {
				// Both caches belong to the previous element, so they are cleared here and rebuilt
				// lazily for this one.
				this.replacementMap = null;
				this.renamedFiles = null;

				final Object destination = this.getArguments().getDestination();
				if (destination instanceof IFolder) {
					this.newFolder = ((IFolder) destination).getFolder(this.oldFolder.getName());
				} else if (destination instanceof IProject) {
					this.newFolder = ((IProject) destination).getFolder(this.oldFolder.getName());
				} else {
					EltatorSettings.INSTANCE.getLogger().log("Unknown move destination: " + destination, LogLevel.WARNING, this);
					return false;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected IProject getProject() {
		return this.oldFolder.getProject();
	}
	
	@Override
	protected int getHierarchyDifference() {
		int difference = 0;

		// Every file below the folder shifts by the same depth, so counting on the folders is
		// enough: moving stub/old to stub/x/old gives -2 + 3 = 1.
		IResource current = this.oldFolder;
		while (current.getType() != IResource.PROJECT) {
			current = current.getParent();
			difference--;
		}

		current = this.newFolder;
		while (current.getType() != IResource.PROJECT) {
			current = current.getParent();
			difference++;
		}

		return difference;
	}

	@Override
	public RefactoringStatus checkConditions(final IProgressMonitor pm, final CheckConditionsContext context) throws OperationCanceledException {

		if (!this.oldFolder.getProject().equals(this.newFolder.getProject())) {
			// Unlike the single-file participant, these errors carry no status context.
			return RefactoringStatus.createFatalErrorStatus(getClassString("error.project"), null);
		}

		if (!this.newFolder.getProjectRelativePath().segment(0).equals(this.movedType.foldername)) {
			return RefactoringStatus.createFatalErrorStatus(getClassString("error.folder", this.movedType.foldername), null);
		}

		return new RefactoringStatus();
	}
	
	/**
	 * Walks the folder depth first, keeping files with the moved type's extension and descending
	 * into every subfolder; a CoreException from members() ends the whole walk.
	 */
	private List<IFile> gatherFiles(final IFolder folder) throws CoreException {

		final IResource[] members = folder.members();
		final List<IFile> files = new ArrayList<>(members.length);
		for (final IResource member : members) {
			if (member.getType() == IResource.FILE
					&& this.movedType.fileextension.equals(member.getFileExtension())) {
				files.add((IFile) member);
			} else if (member.getType() == IResource.FOLDER) {
				files.addAll(this.gatherFiles((IFolder) member));
			}
		}

		return files;
	}

}
