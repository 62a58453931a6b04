package com.eltator.eclipse.refactor.delete;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.refactor.Activator;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.NullChange;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.DeleteParticipant;
import org.eclipse.search.core.text.TextSearchEngine;
import org.eclipse.search.core.text.TextSearchMatchAccess;
import org.eclipse.search.core.text.TextSearchRequestor;
import org.eclipse.search.ui.text.FileTextSearchScope;

/**
 * Delete the references for deleted eltator files.
 * 
 */
public abstract class AbstractEltatorDeleteParticipant extends DeleteParticipant {

  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.refactor.delete.AbstractEltatorDeleteParticipant.";

  /**
   * Resolve a String using the message bundle.
   * 
   * @param key the key to resolve.
   * @param substitutes optional substitutions.
   * @return the resolved String.
   */
  private static String getClassString(String key, Object... substitutes) {
    // The key is prefixed with this class's name, e.g. "referenceLabelSingle" looks up
    // "com.eltator.eclipse.refactor.delete.AbstractEltatorDeleteParticipant.referenceLabelSingle".
    String translation = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
    // MessageFormat runs only when substitutes are given, so a text without arguments is returned
    // unchanged and its quotes are not processed.
    if (substitutes.length > 0) {
      translation = MessageFormat.format(translation, substitutes);
    }
    return translation;
  }

  /**
   * The type of the files deleted by this participant.
   */
  protected final EltatorTypeEnum deletedType;

  /**
   * The types of the files being modified by this participant.
   */
  protected final EltatorTypeEnum[] changingTypes;

  /**
   * Create a new Eltator delete participant.
   * 
   * @param deletedType the type deleted.
   * @param changingTypes the files type changed.
   */
  protected AbstractEltatorDeleteParticipant(EltatorTypeEnum deletedType, EltatorTypeEnum[] changingTypes) {
    this.deletedType = deletedType;
    this.changingTypes = changingTypes;
  }

  @Override
  public String getName() {
    return deletedType.fileextension + " delete participant.";
  }

  @Override
  public RefactoringStatus checkConditions(IProgressMonitor pm, CheckConditionsContext context) throws OperationCanceledException {
    return new RefactoringStatus();
  }

  @Override
  public Change createChange(IProgressMonitor pm) throws CoreException, OperationCanceledException {
    // collect the files referencing the deleted files
    Set<IFile> affected = new HashSet<>();
    // Each changing type is searched separately; the shared set means a file matched by several
    // searches is listed once.
    for (EltatorTypeEnum type : changingTypes) {
      removeReference(type, affected, pm);
    }

    String label;
    // Only a single deleted file is named in the label; several files get the generic text.
    if (getFiles().length == 1) {
      label = getClassString("referenceLabelSingle", getFiles()[0].getFullPath());
    } else {
      label = getClassString("referenceLabelMulti");
    }
    // Null when no file references the deleted files, so this participant adds nothing to the
    // refactoring.
    return wrapIntoCompositeChange(affected, label);
  }

  /**
   * Create a CompositeChange out of all the Changes and return it. A number of affected files, all within the same project that this refactoring participant is processing, will be
   * changed by this code.
   * 
   * @param changes the Changes to deal with.
   * @param label the text to display in the Change pane
   * @return the CompositeChange or <code>null</code> if <code>changes</code> is empty.
   */
  private Change wrapIntoCompositeChange(Set<IFile> changes, String label) {
    if (changes.isEmpty()) {
      return null;
    } else {
      // Each entry only names a referencing file by its full path; a NullChange performs no edit.
      List<NullChange> nullChanges = new ArrayList<>(changes.size());
      for (IFile file : changes) {
        nullChanges.add(new NullChange(file.getFullPath().toString()));
      }
      // HashSet order is arbitrary, so entries are sorted by locale-aware collation to give a
      // stable order in the preview.
      Collections.sort(nullChanges, new Comparator<NullChange>() {

        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(NullChange o1, NullChange o2) {
          return collator.compare(o1.getName(), o2.getName());
        }
      });
      return new CompositeChange(label, nullChanges.toArray(new Change[changes.size()]));
    }
  }

  /**
   * Find the files of a given type that reference the deleted files.
   * 
   * @param type the type of files to check.
   * @param affected any files containing changes being added to.
   * @param monitor the current progress monitor.
   */
  private void removeReference(final EltatorTypeEnum type, final Set<IFile> affected, IProgressMonitor monitor) {

    // get the scope to search
    IResource[] roots = new IResource[] { type.getDefaultFolder(getProject()) };
    // For example, an extension "stub" gives the pattern "*.stub"; only the type's default folder
    // in the deleted files' project is searched.
    String[] fileNamePatterns = new String[] { "*." + type.fileextension };
    // Derived resources are left out of the search.
    FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, fileNamePatterns, false);

    // create a search pattern from the list
    Pattern searchPattern = createSearchPattern();

    // create the requestor to be called on any results.
    TextSearchRequestor requestor = new TextSearchRequestor() {

      @Override
      public boolean acceptPatternMatch(TextSearchMatchAccess matchAccess) throws CoreException {
        affected.add(matchAccess.getFile());
        // One match is enough to mark the file, so returning false skips the rest of that file.
        return false;
      }
    };

    TextSearchEngine.create().search(searchScope, requestor, searchPattern, monitor);
  }

  /**
   * Create a search pattern from the file names.
   * 
   * @return the search pattern.
   */
  private Pattern createSearchPattern() {
    IFile[] files = getFiles();
    StringBuilder builder = new StringBuilder(files.length * 50 + 200);
    for (int i = 0; i < files.length; i++) {
      // The project-relative path is URI-encoded with existing escapes kept, e.g. "my file.stub"
      // becomes "my%20file.stub", to match the form stored in referencing files.
      String fileId = URI.encodeOpaquePart(files[i].getProjectRelativePath().toString(), true);
      if (i != 0) {
        builder.append('|');
      }
      builder.append("(?:");
      // Matches the literal text "id#id", e.g. "x.stub#x.stub"; quoting keeps dots and other regex
      // characters literal.
      builder.append(Pattern.quote(fileId + '#' + fileId));
      builder.append(')');
    }
    // With no files the pattern is empty and matches every searched file.
    return Pattern.compile(builder.toString());
  }

  /**
   * The files being deleted.
   * 
   * @return the files being deleted.
   */
  protected abstract IFile[] getFiles();

  /**
   * All the files deleted are within this project.
   * 
   * @return the project containing the deleted files.
   */
  protected abstract IProject getProject();
}
