/*
 * Handles renaming a single file of the renamed type and rewrites the path strings that point to
 * it. When references are to be updated, initialize accepts a file only if its extension matches
 * the renamed type. It records the old file and derives the new file in the same parent folder,
 * then clears the cached map. getIdReplacementMap turns both project-relative paths into one
 * old-to-new pair, which the base class uses to search the renamed file itself and the default
 * folders of the changing types. initialize must run before any other method, because each of them
 * dereferences oldFile or newFile.
 */
package com.eltator.eclipse.refactor.rename;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.Activator;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ltk.core.refactoring.FileStatusContext;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;

/**
 * 
 * Rename participant for future interfaces. Used for file renames.
 * 
 */
public class EltatorFileRenameParticipant extends AbstractEltatorRenameParticipant {

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.refactor.rename.EltatorFileRenameParticipant."; //$NON-NLS-1$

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

	/**
	 * Set by initialize; getFiles and getProject fail with a null pointer until it is set.
	 */
	private IFile oldFile;
	/**
	 * Sibling of oldFile with the new name; only its path and extension are read, so it need not
	 * exist yet.
	 */
	private IFile newFile;
	/**
	 * Cached by getIdReplacementMap; a null value forces it to be rebuilt.
	 */
	private Map<String, String> replacementMap;

	/**
	 * Default constructor.
	 * 
	 * @param renamedType
	 * @param changingTypes
	 */
	public EltatorFileRenameParticipant(final EltatorTypeEnum renamedType, final EltatorTypeEnum... changingTypes) {
		super(renamedType, changingTypes);
	}

	/**
	 * 
	 * @see com.eltator.eclipse.refactor.rename.AbstractEltatorRenameParticipant#getIdReplacementMap()
	 */
	@Override
	protected Map<String, String> getIdReplacementMap() {
		if (replacementMap == null) {
			// Opaque-part encoding makes the search key the escaped form of the path, so a space
			// in the path, for example, becomes %20.
			final String oldFileString = URI.encodeOpaquePart(oldFile.getProjectRelativePath().toString(), true);
			final String newFileString = URI.encodeOpaquePart(newFile.getProjectRelativePath().toString(), true);
			// One entry, so the base class builds a search pattern with a single alternative.
			replacementMap = Collections.singletonMap(oldFileString, newFileString);
		}
		return replacementMap;
	}

	/**
	 * 
	 * @see com.eltator.eclipse.refactor.rename.AbstractEltatorRenameParticipant#getFiles()
	 */
	@Override
	protected IFile[] getFiles() {
		// The pre-change searches only the renamed file itself for its own path.
		return new IFile[] { oldFile };
	}

	/**
	 * 
	 * @see com.eltator.eclipse.refactor.rename.AbstractEltatorRenameParticipant#getProject()
	 */
	@Override
	protected IProject getProject() {
		return oldFile.getProject();
	}

	/**
	 * 
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameParticipant#initialize(java.lang.Object)
	 */
	@Override
	protected boolean initialize(final Object element) {
		// update refactoring selected
		if (getArguments().getUpdateReferences() && (element instanceof IFile)) {
			oldFile = (IFile) element;
			// matches file extension
			if (renamedType.fileextension.equals(oldFile.getFileExtension())) {
				// find new name and location
				newFile = oldFile.getParent().getFile(new Path(getArguments().getNewName()));
				// resets cached values
				replacementMap = null;
				// Returning true enlists this participant in the rename.
				return true;
			}
		}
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
		// Renaming to a name with a different extension, such as changing only the suffix, is
		// rejected as fatal, and the message names the required extension.
		if (!renamedType.fileextension.equals(newFile.getFileExtension())) {
			// no similar extension, cannot rename
			return RefactoringStatus.createFatalErrorStatus(
					getClassString("error.fileending", renamedType.fileextension), new FileStatusContext(newFile, null)); //$NON-NLS-1$
		}

		return new RefactoringStatus();
	}

}
