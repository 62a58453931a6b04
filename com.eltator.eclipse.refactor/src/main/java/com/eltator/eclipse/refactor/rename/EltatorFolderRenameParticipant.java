package com.eltator.eclipse.refactor.rename;

import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.Activator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;

/**
 * 
 * Rename participant for future interfaces. Used for folder renames.
 * 
 */
public class EltatorFolderRenameParticipant extends AbstractEltatorRenameParticipant {

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.refactor.rename.EltatorFolderRenameParticipant."; //$NON-NLS-1$

	/**
	 * Get a translated string in this class.
	 * 
	 * @param key
	 * @param substitutes
	 * @return
	 */
	private static String getClassString(final String key, final Object... substitutes) {
		// get the translation
		String translation = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);

		// check for replacements
		if (substitutes.length > 0) {
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}

	private IFolder oldFolder;
	private IFolder newFolder;
	private Map<String, String> replacementMap;
	/**
	 * Cached files of the renamed type under oldFolder, gathered recursively.
	 */
	private IFile[] renamedFiles;

	public EltatorFolderRenameParticipant(final EltatorTypeEnum renamedType, final EltatorTypeEnum... changingTypes) {
		super(renamedType, changingTypes);
	}

	/**
	 * 
	 * @see com.eltator.eclipse.refactor.rename.AbstractEltatorRenameParticipant#getIdReplacementMap()
	 */
	@Override
	protected Map<String, String> getIdReplacementMap() {
		// Built once per initialize, with one entry for each file of the renamed type in the
		// folder.
		if (replacementMap == null) {
			replacementMap = new HashMap<String, String>();
			// map the old to the new url first part
			final String oldFolderString = oldFolder.getProjectRelativePath().toString();
			final String newFolderString = newFolder.getProjectRelativePath().toString();

			// now generate replacments for each file in the folder
			for (final IFile file : getFiles()) {
				final String oldFileString = file.getProjectRelativePath().toString();
				// replace folder with new folder in the url
				final String newFileString = URI.encodeOpaquePart(oldFileString.replace(oldFolderString, newFolderString),
						true);
				// The key is encoded the same way as the value, so the search matches the encoded
				// form.
				replacementMap.put(URI.encodeOpaquePart(oldFileString, true), newFileString);
			}
		}
		return replacementMap;
	}

	/**
	 * 
	 * @see com.eltator.eclipse.refactor.rename.AbstractEltatorRenameParticipant#getFiles()
	 */
	@Override
	protected IFile[] getFiles() {
		// Gathered once. On a CoreException the error is logged and an empty array is returned
		// without caching, so a later call tries again.
		if (renamedFiles == null) {
			try {
				final List<IFile> gatherFiles = gatherFiles(oldFolder);
				renamedFiles = gatherFiles.toArray(new IFile[gatherFiles.size()]);
			} catch (final CoreException e) {
				EltatorSettings.INSTANCE.getLogger().log(e, this);
				return new IFile[0];
			}
		}

		return renamedFiles;
	}

	/**
	 * 
	 * @see com.eltator.eclipse.refactor.rename.AbstractEltatorRenameParticipant#getProject()
	 */
	@Override
	protected IProject getProject() {
		// The same project as the folder. checkConditions and the default-folder search rely on
		// it.
		return oldFolder.getProject();
	}

	/**
	 * 
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameParticipant#initialize(java.lang.Object)
	 */
	@Override
	protected boolean initialize(final Object element) {
		// update refactoring selected
		if (getArguments().getUpdateReferences() && (element instanceof IFolder)) {
			// The participant joins only when reference updating is requested and the element is a
			// folder.
			oldFolder = (IFolder) element;
			// matches root folder
			if (renamedType.foldername.equals(oldFolder.getProjectRelativePath().segment(0))) {
				// find new name and location
				newFolder = oldFolder.getParent().getFolder(new Path(getArguments().getNewName()));
				// resets cached values
				replacementMap = null;
				// Both caches are cleared so nothing from an earlier element is reused.
				renamedFiles = null;
				return true;
			}
		}
		// Folders outside the renamed type's root folder are not handled.
		return false;
	}

	/**
	 * 
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant#checkConditions(org.eclipse.core.runtime.IProgressMonitor,
	 *      org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext)
	 */
	@Override
	public RefactoringStatus checkConditions(final IProgressMonitor pm, final CheckConditionsContext context)
			throws OperationCanceledException {
		// The type's root folder itself may not be renamed. initialize only accepts folders whose
		// first path segment is that root.
		if (getProject().getFolder(renamedType.foldername).equals(oldFolder)) {
			return RefactoringStatus.createFatalErrorStatus(getClassString("error.folder", renamedType.foldername), null); //$NON-NLS-1$
		}
		return new RefactoringStatus();
	}

	/**
	 * 
	 * Recursively gather all files of the renamed type.
	 * 
	 * @param folder
	 * @return recursively all files
	 * @throws CoreException
	 */
	private List<IFile> gatherFiles(final IFolder folder) throws CoreException {
		// members() can throw a CoreException, which getFiles catches and logs.
		final IResource[] members = folder.members();
		final List<IFile> files = new ArrayList<IFile>(members.length);
		for (final IResource member : members) {
			// Only files with the renamed type's extension are collected. Other files are skipped,
			// and subfolders are searched to any depth.
			if (member.getType() == IResource.FILE && renamedType.fileextension.equals(member.getFileExtension())) {
				// if file with correct extension
				files.add((IFile) member);
			} else if (member.getType() == IResource.FOLDER) {
				// folders gather recursively
				files.addAll(gatherFiles((IFolder) member));
			}
		}
		return files;
	}

}
