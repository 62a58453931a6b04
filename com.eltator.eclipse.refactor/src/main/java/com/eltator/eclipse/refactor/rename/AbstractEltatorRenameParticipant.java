package com.eltator.eclipse.refactor.rename;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.Activator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.TextFileChange;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RenameParticipant;
import org.eclipse.search.core.text.TextSearchEngine;
import org.eclipse.search.core.text.TextSearchMatchAccess;
import org.eclipse.search.core.text.TextSearchRequestor;
import org.eclipse.search.ui.text.FileTextSearchScope;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.ReplaceEdit;
import org.eclipse.text.edits.TextEditGroup;

/**
 * 
 * Abstract rename participant for future interfaces. Used to rename files and folders. Updates
 * references in all files that link to the renamed type.
 * 
 */
public abstract class AbstractEltatorRenameParticipant extends RenameParticipant {

	/**
	 * Every key passed to getClassString is looked up under this prefix, so each one must exist in
	 * the bundle with it.
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.refactor.rename.AbstractEltatorRenameParticipant."; //$NON-NLS-1$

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
			// MessageFormat runs only when substitutes are given, so a plain translation with
			// quotes or braces is returned as written.
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}

	/** Type that is being changed */
	protected final EltatorTypeEnum renamedType;
	/** Types that could reference this type */
	protected final EltatorTypeEnum[] changingTypes;

	/**
	 * Default constructor.
	 */
	protected AbstractEltatorRenameParticipant(final EltatorTypeEnum renamedType,
			final EltatorTypeEnum[] changingTypes) {
		this.renamedType = renamedType;
		// The array is kept as passed and read on every createChange call.
		this.changingTypes = changingTypes;
	}

	/**
	 * 
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameParticipant#getName()
	 */
	@Override
	public String getName() {
		return renamedType.fileextension + " rename participant."; //$NON-NLS-1$
	}

	/**
	 * 
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant#checkConditions(org.eclipse.core.runtime.IProgressMonitor,
	 *      org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext)
	 */
	@Override
	public RefactoringStatus checkConditions(final IProgressMonitor pm, final CheckConditionsContext context)
			throws OperationCanceledException {
		// No checks by default. Subclasses override this to refuse a rename.
		return new RefactoringStatus();
	}

	/**
	 * 
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant#createPreChange(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public Change createPreChange(final IProgressMonitor pm) throws CoreException, OperationCanceledException {
		// update id changes
		return referenceUpdate(new EltatorTypeEnum[] { renamedType }, (IResource[]) getFiles(),
				getClassString("idLabel"), pm); //$NON-NLS-1$
	}

	/**
	 * 
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant#createChange(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public Change createChange(final IProgressMonitor pm) throws CoreException, OperationCanceledException {
		// Null roots make referenceUpdate search each changing type's default folder. The pre
		// change instead searches only the renamed files for their own ids.
		return referenceUpdate(changingTypes, null, getClassString("referenceLabel"), pm); //$NON-NLS-1$
	}

	/**
	 * 
	 * Get a change for a given type change.
	 * 
	 * @param types
	 * @param roots
	 * @param label
	 * @param monitor
	 * @return
	 */
	private Change referenceUpdate(final EltatorTypeEnum[] types, final IResource[] roots, final String label,
			final IProgressMonitor monitor) {
		// create change list
		final List<Change> changes = new ArrayList<Change>(types.length);
		// With roots given, the renamed type is searched instead of the loop type. Callers
		// therefore pass a single type, or the same roots would be searched once per type.
		for (final EltatorTypeEnum type : types) {
			if (roots == null) {
				// static folder search
				final IResource[] defaultRoots = new IResource[] { type.getDefaultFolder(getProject()) };
				// Searches the default folder of each referencing type in the project.
				changes.addAll(getIdChange(type, defaultRoots, monitor));
			} else {
				// dynamic folder search
				changes.addAll(getIdChange(renamedType, roots, monitor));
			}
		}

		if (changes.isEmpty()) {
			// Null tells the refactoring that this participant adds no change.
			return null;
		}

		// All file changes for this pass are grouped under one label in the preview.
		return new CompositeChange(label, changes.toArray(new Change[changes.size()]));
	}

	/**
	 * 
	 * Gather the changes of a single id change.
	 * 
	 * @param type
	 * @param roots
	 * @param monitor
	 * @return
	 */
	private List<Change> getIdChange(final EltatorTypeEnum type, final IResource[] roots,
			final IProgressMonitor monitor) {

		// define the replacements to be done
		final Map<String, String> replacementMap = getIdReplacementMap();

		// create search scope
		final String[] fileNamePatterns = { "*." + type.fileextension }; //$NON-NLS-1$
		// false leaves derived resources out of the search.
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, fileNamePatterns, false);
		// create search patter for name matching
		final Pattern searchPattern = createSearchPattern(replacementMap.keySet());

		// create change list
		final Map<IFile, TextFileChange> changes = new HashMap<IFile, TextFileChange>();

		// search requestor creating changes
		final TextSearchRequestor requestor = new TextSearchRequestor() {

			/**
			 * 
			 * @see org.eclipse.search.core.text.TextSearchRequestor#acceptPatternMatch(org.eclipse.search.core.text.TextSearchMatchAccess)
			 */
			@Override
			public boolean acceptPatternMatch(final TextSearchMatchAccess matchAccess) throws CoreException {

				// get corresponding text change
				final IFile file = matchAccess.getFile();
				// All matches in one file go into a single TextFileChange, so its edits share one
				// root.
				TextFileChange change = changes.get(file);
				if (change == null) {
					// A file that already has a text change in this refactoring is left alone.
					// Returning false skips its remaining matches.
					if (getTextChange(file) != null) {
						// already in pre change
						return false;
					}

					change = new TextFileChange(file.getName(), file);
					// A MultiTextEdit root is needed so that addEdit can add several ReplaceEdits
					// to the same file.
					change.setEdit(new MultiTextEdit());
					changes.put(file, change);
				}

				// get replacement
				final String replacementString = replacementMap.get(matchAccess.getFileContent(matchAccess.getMatchOffset(),
						matchAccess.getMatchLength()));
				// create replacement edit on the change
				final ReplaceEdit edit = new ReplaceEdit(matchAccess.getMatchOffset(), matchAccess.getMatchLength(),
						replacementString);

				// The matched text is always a map key, because the pattern holds exactly the
				// quoted keys. The lookup above therefore finds a replacement.
				change.addEdit(edit);
				// Each edit gets its own group, so every replaced id shows separately in the
				// preview.
				change.addTextEditGroup(new TextEditGroup(getClassString("updateLabel"), edit)); //$NON-NLS-1$
				// true keeps reporting further matches in the same file.
				return true;
			}
		};

		// search for ste
		TextSearchEngine.create().search(searchScope, requestor, searchPattern, monitor);

		// return textfilechanges
		return new ArrayList<Change>(changes.values());
	}

	/**
	 * Create a search pattern.
	 * 
	 * @param searchFor
	 * @return
	 */
	private Pattern createSearchPattern(final Collection<String> searchFor) {
		// Fifty characters per key is only a sizing hint for the builder.
		final StringBuilder builder = new StringBuilder(searchFor.size() * 50);

		// Builds a literal alternation. The keys "a.b" and "c" give (\Qa.b\E)|(\Qc\E), so the dots
		// in a path match only dots.
		for (final Iterator<String> iter = searchFor.iterator(); iter.hasNext();) {
			builder.append('(');
			builder.append(Pattern.quote(iter.next()));
			builder.append(')');
			if (iter.hasNext()) {
				builder.append('|');
			}
		}
		return Pattern.compile(builder.toString());
	}

	/**
	 * Get the id's that should be replaced.
	 * 
	 * @return map with fill replacements
	 */
	protected abstract Map<String, String> getIdReplacementMap();

	/**
	 * @return the renamed files
	 */
	protected abstract IFile[] getFiles();

	/**
	 * @return the related project
	 */
	protected abstract IProject getProject();

}
