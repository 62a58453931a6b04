/*
 * Move participant for a single file of the moved type. initialize records the file and derives
 * its new location from the move destination. The ID map then holds the file's old and new
 * project-relative paths, URI-encoded, and the depth change is counted from both paths.
 * checkConditions rejects a move to another project or out of the type's top folder.
 */
package com.eltator.eclipse.refactor.move;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.Activator;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ltk.core.refactoring.FileStatusContext;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;

public class EltatorFileMoveParticipant extends AbstractEltatorMoveParticipant {

	// Constant string constants
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.refactor.move.EltatorFileMoveParticipant.";

	private static String getClassString(final String key, final Object... substitutes) {
		String retval = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			retval = MessageFormat.format(retval, substitutes);
		}
		return retval;
	}

	private IFile oldFile;

	private IFile newFile;

	private Map<String, String> replacementMap;

	public EltatorFileMoveParticipant(final EltatorTypeEnum movedType, final EltatorTypeEnum... changingTypes) {
		super(movedType, changingTypes);
	}

	@Override
	protected Map<String, String> getIdReplacementMap() {
		// Built once per initialize, which resets it; both paths are encoded with escaping turned
		// on, so a space, for example, becomes %20 in key and value alike.
		if (this.replacementMap == null) {
			final String oldFileString = URI.encodeOpaquePart(this.oldFile.getProjectRelativePath().toString(), true);
			final String newFileString = URI.encodeOpaquePart(this.newFile.getProjectRelativePath().toString(), true);
			this.replacementMap = Collections.singletonMap(oldFileString, newFileString);
		}
		return this.replacementMap;

	}

	@Override
	protected IFile[] getFiles() {
		return new IFile[] { this.oldFile };
	}

	@Override
	protected boolean initialize(final Object element) {
		// Takes part only when the move updates references and the element is a file whose
		// extension matches the moved type; any other case returns false and keeps this
		// participant out.
		if (this.getArguments().getUpdateReferences() && element instanceof IFile) {
			this.oldFile = (IFile) element;
			if (this.movedType.fileextension.equals(this.oldFile.getFileExtension())) {
				// Clears the map cached for an earlier element so that it is rebuilt for this
				// file.
				this.replacementMap = null;

				final Object destination = this.getArguments().getDestination();
				if (destination instanceof IFolder) {
					// The file keeps its name, so its new location is that name inside the
					// destination.
					this.newFile = ((IFolder) destination).getFile(this.oldFile.getName());
				} else if (destination instanceof IProject) {
					this.newFile = ((IProject) destination).getFile(this.oldFile.getName());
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
		return this.oldFile.getProject();
	}
	
	@Override
	protected int getHierarchyDifference() {
		// Counts the steps from each file up to the project: stub/a.stub counts -2 and
		// stub/sub/a.stub counts +3, a difference of 1, so one ../ is added to each relative path.
		int difference = 0;

		IResource current = this.oldFile;
		while (current.getType() != IResource.PROJECT) {
			current = current.getParent();
			difference--;
		}

		current = this.newFile;
		while (current.getType() != IResource.PROJECT) {
			current = current.getParent();
			difference++;
		}

		return difference;
	}

	@Override
	public RefactoringStatus checkConditions(final IProgressMonitor pm, final CheckConditionsContext context) throws OperationCanceledException {

		if (!this.oldFile.getProject().equals(this.newFile.getProject())) {
			return RefactoringStatus.createFatalErrorStatus(getClassString("error.project"), new FileStatusContext(this.newFile, null));
		}

		// The first segment of the new project-relative path must be the type's folder name, so
		// the file stays inside that top folder.
		if (!this.newFile.getProjectRelativePath().segment(0).equals(this.movedType.foldername)) {
			return RefactoringStatus.createFatalErrorStatus(getClassString("error.folder", this.movedType.foldername), new FileStatusContext(this.newFile, null));
		}

		return new RefactoringStatus();
	}

}
