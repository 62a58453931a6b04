/*
 * Turns a file or folder move in the workspace into text edits that keep stored IDs and relative
 * paths valid. Before the move, createPreChange rewrites the moved files themselves: old IDs
 * become new ones, and relative ../ prefixes grow or shrink by the change in folder depth. After
 * the move, createChange rewrites IDs in the files of each changing type under that type's default
 * folder. Subclasses supply the old-to-new ID map, the moved files, the project and the depth
 * change. Within one call, a per-file map is shared by all searches, so every edit for a file
 * lands in one TextFileChange.
 */
package com.eltator.eclipse.refactor.move;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.Activator;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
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
import org.eclipse.ltk.core.refactoring.TextChange;
import org.eclipse.ltk.core.refactoring.TextFileChange;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.MoveParticipant;
import org.eclipse.search.core.text.TextSearchEngine;
import org.eclipse.search.core.text.TextSearchMatchAccess;
import org.eclipse.search.core.text.TextSearchRequestor;
import org.eclipse.search.ui.text.FileTextSearchScope;
import org.eclipse.text.edits.DeleteEdit;
import org.eclipse.text.edits.InsertEdit;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.ReplaceEdit;
import org.eclipse.text.edits.TextEditGroup;

public abstract class AbstractEltatorMoveParticipant extends MoveParticipant {
	
	// Constant string constants
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.refactor.move.AbstractEltatorMoveParticipant.";

	/**
	 * Reads a localized string under this class's key prefix; MessageFormat runs only when
	 * substitutes are given, so a text without arguments is returned as stored, with its quotes
	 * and braces untouched.
	 */
	private static String getClassString(final String key, final Object... substitutes) {
		String retval = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			retval = MessageFormat.format(retval, substitutes);
		}
		return retval;
	}

	/**
	 * Type whose files are moved; its file extension selects which of the moved files get their
	 * IDs rewritten before the move.
	 */
	protected final EltatorTypeEnum movedType;

	/**
	 * Types whose files may refer to the moved resources; after the move, each type's default
	 * folder is searched for old IDs.
	 */
	protected final EltatorTypeEnum[] changingTypes;

	protected AbstractEltatorMoveParticipant(final EltatorTypeEnum movedType, final EltatorTypeEnum[] changingTypes) {
		super();
		this.movedType = movedType;
		this.changingTypes = changingTypes;
	}

	@Override
	public String getName() {
		return this.movedType.fileextension + " move participant.";
	}

	@Override
	public RefactoringStatus checkConditions(final IProgressMonitor pm, final CheckConditionsContext context) throws OperationCanceledException {
		// Accepts every move; subclasses override this with their own project and folder checks.
		return new RefactoringStatus();
	}

	@Override
	public Change createPreChange(final IProgressMonitor pm) throws CoreException, OperationCanceledException {

		// Both passes below share this map, so a moved file hit by both an ID match and a ../
		// match gets both edits in a single TextFileChange.
		final Map<IFile, TextFileChange> changes = new HashMap<>();

		// Update IDs to reflect new location
		this.updateIds(this.movedType, this.getFiles(), changes, pm);

		// Update relative path depths
		this.updateHierarchy(this.getFiles(), changes, pm);

		return this.wrapIntoCompositeChange(changes, getClassString("internalLabel"));
	}

	@Override
	public Change createChange(final IProgressMonitor pm) throws CoreException, OperationCanceledException {

		final Map<IFile, TextFileChange> changes = new HashMap<>();

		// Update IDs in references to the moved file
		for (final EltatorTypeEnum type : this.changingTypes) {
			// Only the type's default folder in the project is searched, so referencing files
			// stored elsewhere are left as they are.
			final IResource[] defaultRoots = new IResource[] { type.getDefaultFolder(this.getProject()) };
			this.updateIds(type, defaultRoots, changes, pm);
		}

		return this.wrapIntoCompositeChange(changes, getClassString("referenceLabel"));
	}

	private Change wrapIntoCompositeChange(final Map<IFile, TextFileChange> changes, final String label) {
		// Returning null tells the refactoring that this participant has nothing to contribute.
		if (changes.isEmpty()) {
			return null;
		}
		// Drop changes that already belong to another change
		final Iterator<TextFileChange> iter = changes.values().iterator();
		while (iter.hasNext()) {
			final TextFileChange next = iter.next();
			// A change with a parent came from getTextChange and is already part of the
			// refactoring; the new edits went into it in place, and a change cannot sit under two
			// parents.
			if (next.getParent() != null) {
				iter.remove();
			}
		}
		// Return composite change
		return new CompositeChange(label, changes.values().toArray(new Change[changes.size()]));
	}

	/**
	 * Searches the roots, derived resources excluded, for files ending in the type's extension,
	 * and replaces each occurrence of an old ID with its new ID. The pattern is an alternation of
	 * quoted keys, so each match text is itself a key and the lookup finds its replacement; with
	 * {stub/a.stub -> stub/sub/a.stub}, every stub/a.stub in those files is rewritten.
	 */
	private void updateIds(final EltatorTypeEnum type, final IResource[] roots, final Map<IFile, TextFileChange> changes, final IProgressMonitor monitor) {

		final String[] patterns = new String[] { "*." + type.fileextension };
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, patterns, false);

		final Map<String, String> replacementMap = this.getIdReplacementMap();
		final Pattern searchPattern = this.createSearchPattern(replacementMap.keySet());

		final TextSearchRequestor requestor = new TextFileChangeRequestor(changes) {
			@Override
			protected boolean handleChange(final TextFileChange change, final TextSearchMatchAccess matchAccess) {
				final String matchString = matchAccess.getFileContent(matchAccess.getMatchOffset(), matchAccess.getMatchLength());
				final String replacementString = replacementMap.get(matchString);
				final ReplaceEdit edit = new ReplaceEdit(matchAccess.getMatchOffset(), matchAccess.getMatchLength(), replacementString);
				change.addEdit(edit);
				change.addTextEditGroup(new TextEditGroup(getClassString("updateLabel"), edit));
				return true;
			}
		};
		TextSearchEngine.create().search(searchScope, requestor, searchPattern, monitor);

	}

	/**
	 * Shifts relative paths in the given files by the change in folder depth, searching files of
	 * any name with derived resources excluded. The lookahead rejects a ../ that is followed by
	 * another dot, so only the last ../ of a run matches and each relative path is edited once.
	 */
	private void updateHierarchy(final IFile[] files, final Map<IFile, TextFileChange> changes, final IProgressMonitor monitor) {

		// Calculate change in relative path length
		final int difference = this.getHierarchyDifference();
		// When both ends sit at the same depth, relative paths stay valid and nothing is searched.
		if (difference == 0) {
			return;
		}

		final String[] patterns = new String[] { "*" };
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(files, patterns, false);

		if (difference > 0) {
			// Add extra ../ segments
			final Pattern searchPattern = Pattern.compile("\\.\\.\\/(?!\\.)");

			final StringBuilder builder = new StringBuilder(3 * difference);
			for (int i = 0; i < difference; i++) {
				builder.append("../");
			}
			final String insert = builder.toString();

			final TextSearchRequestor requestor = new TextFileChangeRequestor(changes) {
				@Override
				protected boolean handleChange(final TextFileChange change, final TextSearchMatchAccess matchAccess) {
					final InsertEdit edit = new InsertEdit(matchAccess.getMatchOffset(), insert);
					change.addEdit(edit);
					change.addTextEditGroup(new TextEditGroup(getClassString("updateLabel"), edit));
					return true;
				}
			};
			TextSearchEngine.create().search(searchScope, requestor, searchPattern, monitor);
		} else {
			// Remove ../ segments
			final StringBuilder builder = new StringBuilder(6 * -difference + 10);
			for (int i = 0; i > difference; i--) {
				builder.append("\\.\\.\\/");
			}
			builder.append("(?!\\.)");
			final Pattern searchPattern = Pattern.compile(builder.toString());

			final TextSearchRequestor requestor = new TextFileChangeRequestor(changes) {
				@Override
				protected boolean handleChange(final TextFileChange change, final TextSearchMatchAccess matchAccess) {
					final DeleteEdit edit = new DeleteEdit(matchAccess.getMatchOffset(), matchAccess.getMatchLength());
					change.addEdit(edit);
					change.addTextEditGroup(new TextEditGroup(getClassString("updateLabel"), edit));
					return true;
				}
			};
			TextSearchEngine.create().search(searchScope, requestor, searchPattern, monitor);
		}
	}

	/**
	 * Quotes each ID so that dots and slashes match literally, then joins the quoted IDs into one
	 * alternation of groups; for keys a and b the pattern is (\Qa\E)|(\Qb\E).
	 */
	private Pattern createSearchPattern(final Collection<String> searchFor) {
		final StringBuilder builder = new StringBuilder(searchFor.size() * 50);
		final Iterator<String> iter = searchFor.iterator();
		while (iter.hasNext()) {
			final String regex = iter.next();
			builder.append('(');
			builder.append(Pattern.quote(regex));
			builder.append(')');
			if (iter.hasNext()) {
				builder.append('|');
			}
		}
		return Pattern.compile(builder.toString());
	}

	/**
	 * @return a Map which in the key contains old IDs and in the value
	 *         contains the new ID
	 */
	protected abstract Map<String, String> getIdReplacementMap();

	/**
	 * @return The moved files.
	 */
	protected abstract IFile[] getFiles();

	protected abstract IProject getProject();

	/**
	 * @return the difference in project relative path length between source
	 *         location and destination location.
	 */
	protected abstract int getHierarchyDifference();

	/**
	 * Search callback that finds or creates the TextFileChange for each matched file and hands it
	 * to handleChange, which adds the edit for the match.
	 */
	private abstract class TextFileChangeRequestor extends TextSearchRequestor {

		private final Map<IFile, TextFileChange> changes;

		private TextFileChangeRequestor(final Map<IFile, TextFileChange> changes) {
			super();
			this.changes = changes;
		}

		@Override
		public boolean acceptPatternMatch(final TextSearchMatchAccess matchAccess) throws CoreException {
			final IFile file = matchAccess.getFile();
			// The first match in a file decides its change. A change already registered with the
			// refactoring for that file is reused, so edits from other participants stay together;
			// otherwise a new change gets an empty MultiTextEdit root to collect the edits.
			TextFileChange change = this.changes.get(file);
			if (change == null) {
				final TextChange previousChanges = AbstractEltatorMoveParticipant.this.getTextChange(file);
				if (previousChanges == null) {
					change = new TextFileChange(file.getName(), file);
					change.setEdit(new MultiTextEdit());
				} else if (previousChanges instanceof TextFileChange) {
					change = (TextFileChange) previousChanges;
				} else {
					EltatorSettings.INSTANCE.getLogger().log(
							"Unknown change type ("
									+ previousChanges.getClass().getSimpleName()
									+ ") to handle for file: " + file,
							LogLevel.WARNING,
							this);
					// Returning false stops this search from reporting further matches in the
					// file; because nothing is put into the map, the file gets no edits from this
					// search.
					return false;
				}
				this.changes.put(file, change);
			}
			return this.handleChange(change, matchAccess);
		}

		/**
		 * Adds the edit for one match to the change; returning true lets the search keep reporting
		 * matches in the same file.
		 */
		protected abstract boolean handleChange(final TextFileChange change, final TextSearchMatchAccess matchAccess);

	}

}
