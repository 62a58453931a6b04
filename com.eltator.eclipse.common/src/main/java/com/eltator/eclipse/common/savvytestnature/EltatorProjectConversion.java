/*
 * Converts each selected project that lacks the Eltator nature by adding that nature and rewriting
 * its model files through Eclipse refactoring changes. For every project the encoding is read or
 * asked for first, then six category steps each run regex text searches over one type's default
 * folder and collect edits in a per-file map of TextFileChange objects holding a MultiTextEdit, so
 * several searches on one file merge into a single change. The categories are wrapped into one
 * CompositeChange, validated and performed, after which JCL files are moved and the editor nature
 * is dropped. The workbench supplies the selection and part through selectionChanged and
 * setActivePart before run uses them, and cancellation anywhere removes the nature again before
 * unwinding.
 */
package com.eltator.eclipse.common.savvytestnature;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.PerformChangeOperation;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.TextFileChange;
import org.eclipse.ltk.ui.refactoring.RefactoringUI;
import org.eclipse.search.core.text.TextSearchEngine;
import org.eclipse.search.core.text.TextSearchMatchAccess;
import org.eclipse.search.core.text.TextSearchRequestor;
import org.eclipse.search.ui.text.FileTextSearchScope;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.text.edits.DeleteEdit;
import org.eclipse.text.edits.InsertEdit;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.ReplaceEdit;
import org.eclipse.text.edits.TextEditGroup;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Conversion of a standard project into a Eltator project. This is done
 * using refactoring support.
 */
public class EltatorProjectConversion implements IObjectActionDelegate {

	/**
	 * Tick budget of one conversion step. A project is sized in run as 8*210+60 = 1740 ticks: 10
	 * for adding the nature, 6*210 for the category steps, 20+20 for validation, 210 for
	 * performing, 210 for JCL and 10 for the editor nature (10+1260+40+210+210+10 = 1740).
	 */
	private static final int HANDLE_MONITOR_TICKS = 210;

	/**
	 * Last selection reported by the workbench; run reads it without a null check, so
	 * selectionChanged must have been called first.
	 */
	private ISelection sel;
	/**
	 * Active part whose site shell parents every dialog here; set by setActivePart before run or
	 * getEncoding can use it.
	 */
	private IWorkbenchPart part;
	
	/**
	 * Keys are the fully qualified class name followed by a dot, so getClassString("success")
	 * looks up "<class name>.success".
	 */
	private static final String TRANSLATION_PREFIX = EltatorProjectConversion.class.getName()+".";
	
	/**
	 * Retrieves a translated string for this class' resource bundle.
	 * @param key
	 * @param substitutes  to replace '{0}', '{1}', etc...
	 * @return  internationalized string
	 */
	protected static String getClassString(String key, Object... substitutes) {
		// The prefixed key is resolved through the plug-in activator's resource lookup.
		String translation = Activator.INSTANCE.getString(TRANSLATION_PREFIX+key);
		// Formatting runs only when arguments are given, so a translation used without arguments
		// is returned verbatim and its quotes or braces are not treated as MessageFormat syntax.
		if (substitutes.length > 0) {
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}
	
	public EltatorProjectConversion() {
		// empty
	}

	@Override
	public void run(IAction action) {
		// Only a non-empty structured selection starts work; elements of it that are not projects
		// are skipped further down.
		if (!sel.isEmpty() && sel instanceof IStructuredSelection) {
			final IStructuredSelection selection = (IStructuredSelection) sel;

			// The progress dialog belongs to the part's shell; its own shell is later used to
			// reach the UI thread from the worker.
			final ProgressMonitorDialog dialog = new ProgressMonitorDialog(part.getSite().getShell());
			
			try {
				// Forked (first true) and cancelable (second true): the runnable runs outside the
				// UI thread, which is why every dialog inside it goes through syncExec.
				dialog.run(true, true, new IRunnableWithProgress() {					
					@Override
					public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						// Total work is the per-project budget times the selection size, e.g. two
						// selected elements give 2*1740 = 3480 ticks; skipped elements never
						// consume theirs, and monitor.done closes the rest.
						monitor.beginTask(getClassString("monitor.begin"), selection.size()*(8*HANDLE_MONITOR_TICKS+60));
						Iterator<?> iter = selection.iterator();
						while (iter.hasNext()) {
							final Object obj = iter.next();
							if (obj instanceof IProject) {
								final IProject project = (IProject) obj;
								
								// Projects that already have the Eltator nature are left
								// untouched.
								if (!Eltator.hasEltatorNature(project)) {							
									monitor.setTaskName(getClassString("monitor.beginProject", project.getName()));
									// Stays null until the change is handed to a
									// PerformChangeOperation; the catch and finally blocks use
									// that to decide rollback and disposal.
									PerformChangeOperation operation = null;
									List<Change> changes = new ArrayList<Change>();	
									try {
										// The encoding is fetched before the nature is added. If
										// the user cancels the encoding dialog,
										// OperationCanceledException lands in the catch below,
										// checkCancel finds the monitor not cancelled, and the
										// loop just moves on to the next project with nothing
										// changed.
										String encoding = getEncoding(project);
										checkCancel(monitor, project);
										
										// Add the nature first
										EltatorProjectNature.addNatureToProject(project, "com.eltator.eclipse.common.EltatorProjectNature", new SubProgressMonitor(monitor, 10));	
										// From here on, a cancel must undo the nature just added,
										// which checkCancel does before throwing.
										checkCancel(monitor, project);
	
										// Fills the list with up to six category changes,
										// consuming 6*210 ticks whether or not any category
										// produced edits.
										createChanges(changes, project, encoding, monitor);
										checkCancel(monitor, project);
										
										// Collect all changes
										if (!changes.isEmpty()) {
											// Categories that produced no edits were left out of
											// the list, so the composite holds only real work.
											final CompositeChange change = new CompositeChange("Project conversion: "+project.getName(), changes.toArray(new Change[changes.size()]));
											// Records the state of the affected files so that
											// isValid can judge whether the prepared edits still
											// fit them.
											change.initializeValidationData(new SubProgressMonitor(monitor, 20));
											final RefactoringStatus status = change.isValid(new SubProgressMonitor(monitor, 20));
											// The worker thread cannot open dialogs itself; this
											// shell's display is used to run them on the UI
											// thread.
											final Shell shell = dialog.getShell();
											if (status.isOK()) {
												// From this point the operation owns the change; the
												// finally block disposes it only if it was never
												// executed.
												operation = new PerformChangeOperation(change);
												operation.run(new SubProgressMonitor(monitor, HANDLE_MONITOR_TICKS));
												// syncExec blocks the worker until the user closes
												// the success dialog.
												shell.getDisplay().syncExec(new Runnable() {
													@Override
													public void run() {
														MessageDialog.openInformation(part.getSite().getShell(), getClassString("success"), getClassString("successMessage"));
													}
													
												});
											} else {
												// Remove Eltator nature again
												EltatorProjectNature.removeNatureFromProject(project, "com.eltator.eclipse.common.EltatorProjectNature", new SubProgressMonitor(monitor, 10));																					
												// Builds a status from each leaf change's worst
												// problem so the dialog shows which file failed
												// validation.
												shell.getDisplay().syncExec(new Runnable() {
													@Override
													public void run() {
														// A fresh status is collected from the leaf changes
														// rather than reusing the composite's combined
														// status.
														RefactoringStatus errorStatus = new RefactoringStatus();
														createErrorStatus(change, errorStatus);
														Dialog errorDialog = RefactoringUI.createRefactoringStatusDialog(errorStatus, shell, Eltator.getGlobalString("error"), false);
														errorDialog.open();
													}
												});
												// Lands in the OperationCanceledException catch
												// below; the monitor is not cancelled, so processing
												// continues with the next selected project after the
												// error dialog.
												throw new OperationCanceledException();
											}	
										} else {
											// Skip the ticks of validation and execution
											monitor.worked(HANDLE_MONITOR_TICKS+40);
										}
																					
										// Handle JCL										
										handleJCL(project, new SubProgressMonitor(monitor, HANDLE_MONITOR_TICKS));
										
										// Remove the editor nature, if existing
										if (EltatorProjectNature.hasNature(project, "com.eltator.eclipse.core.editor.EltatorProjectNature")) {
											// Removing the older editor nature only after the
											// conversion succeeded keeps the project usable if an
											// earlier step fails.
											EltatorProjectNature.removeNatureFromProject(project, "com.eltator.eclipse.core.editor.EltatorProjectNature", new SubProgressMonitor(monitor, 10));																					
										} else {
											// Keeps the tick count aligned with the 1740-tick
											// budget when there is nothing to remove.
											monitor.worked(10);
										}
										
									} catch (OperationCanceledException e) {
										// Re-throws if the monitor was cancelled
										checkCancel(monitor, project);
									} catch (CoreException e) {
										// The nature is rolled back only while the file edits have
										// not been applied; once the change executed, the files
										// are already rewritten and the nature stays.
										if ((operation == null || !operation.changeExecuted()) && EltatorProjectNature.hasNature(project, "com.eltator.eclipse.common.EltatorProjectNature")) {
											try {
												// A null progress monitor is used because the outer
												// monitor may be in an unknown state after the
												// failure.
												EltatorProjectNature.removeNatureFromProject(project, "com.eltator.eclipse.common.EltatorProjectNature", new NullProgressMonitor());
											} catch (CoreException f) {
												// A failed rollback is only logged, so the original
												// CoreException is still the one reported.
												EltatorSettings.INSTANCE.getLogger().log(f, this);
											}
										}
										// Wrapping lets dialog.run carry the failure out of the
										// worker thread; it stops the loop and is shown by the
										// catch below.
										throw new InvocationTargetException(e);
									} finally {
										// Ownership rule: before a PerformChangeOperation exists
										// the list owns its changes; afterwards only an unexecuted
										// change is disposed here.
										if (operation == null) {
											// Dispose the changes only if they are not owned by the operation
											for (Change change : changes) {
												change.dispose();
											}
										} else if (!operation.changeExecuted()) {
											operation.getChange().dispose();
										}
									}
								}
							}
						}
						// Also covers the budget of projects that were skipped or left early.
						monitor.done();						
					}
				});
			} catch (InvocationTargetException e) {
				// The failure is logged in full before a single message is picked for the user.
				EltatorSettings.INSTANCE.getLogger().log(e, this);
				// InvocationTargetException created from a cause carries no message of its own, so
				// the cause chain is walked until a localized message is found, e.g. wrapper
				// (null) then CoreException "Did not find name attribute..." yields the latter.
				Throwable cause = e;
				String errorMessage = cause.getLocalizedMessage();
				while (errorMessage == null && cause.getCause() != null) {
					cause = cause.getCause();
					errorMessage = cause.getLocalizedMessage();
				}
				// The found message is substituted into the class's "error" text as argument {0}.
				MessageDialog.openError(dialog.getShell(), Eltator.getGlobalString("error"), getClassString("error", errorMessage));
			} catch (InterruptedException e) {
				// empty, just cancel
			}

		}
	}

	/**
	 * Each category gets its own 210-tick sub-monitor and its own per-file map; a category with no
	 * matching edits returns null and is dropped by addIfNotNull. The cancel check after each step
	 * stops the conversion between categories, never in the middle of one.
	 */
	private void createChanges(final List<Change> changes, final IProject project, String encoding, IProgressMonitor monitor) throws CoreException {
		// Listructure
		addIfNotNull(handleListructure(project, new SubProgressMonitor(monitor, HANDLE_MONITOR_TICKS)), changes);
		checkCancel(monitor, project);
		// Interface
		addIfNotNull(handleInterface(project, new SubProgressMonitor(monitor, HANDLE_MONITOR_TICKS)), changes);
		checkCancel(monitor, project);
		// Stub
		addIfNotNull(handleStub(project, new SubProgressMonitor(monitor, HANDLE_MONITOR_TICKS)), changes);
		checkCancel(monitor, project);
		// Testscenario
		addIfNotNull(handleTestscenario(project, new SubProgressMonitor(monitor, HANDLE_MONITOR_TICKS)), changes);
		checkCancel(monitor, project);
		// Testsuite
		addIfNotNull(handleTestsuite(project, new SubProgressMonitor(monitor, HANDLE_MONITOR_TICKS)), changes);
		checkCancel(monitor, project);
		// Archive
		addIfNotNull(handleArchive(project, encoding, new SubProgressMonitor(monitor, HANDLE_MONITOR_TICKS)), changes);
		checkCancel(monitor, project);
	}
	
	/**
	 * Recurses through composites and, for each leaf change, re-validates it and adds only its
	 * highest-severity entry. A CoreException during validation becomes a FATAL entry carrying the
	 * exception message, so a leaf that cannot be checked still shows up in the dialog.
	 */
	private void createErrorStatus(Change change, RefactoringStatus composedStatus) {
		if (change instanceof CompositeChange) {
			for (Change c : ((CompositeChange) change).getChildren()) {
				createErrorStatus(c, composedStatus);
			}
		} else {
			try {
				// Leaf validation runs with a null monitor because this is called from inside
				// syncExec on the UI thread, outside the progress dialog's monitor.
				RefactoringStatus status = change.isValid(new NullProgressMonitor());
				if (!status.isOK()) {
					composedStatus.addEntry(status.getEntryWithHighestSeverity());
				}
			} catch (CoreException e) {
				EltatorSettings.INSTANCE.getLogger().log(e, this);
				composedStatus.addEntry(RefactoringStatus.FATAL, e.getMessage(), null, null, -1);
			}
		}
	}

	/**
	 * Returns the charset stored as the project's persistent property "eltator"/"charset"; only
	 * when it is absent is the user asked. Any dialog outcome without a charset ends in
	 * OperationCanceledException, which run treats as "skip this project".
	 */
	private String getEncoding(IProject project) throws CoreException {
		String encoding = project.getPersistentProperty(new QualifiedName("eltator", "charset"));

		if (encoding != null) {
			return encoding;
		} else {
			EltatorSettings.INSTANCE.getLogger().log("No encoding found in project "+project.getName()+".", LogLevel.WARNING, this);
		}
		
		// One-element array because the anonymous classes below may only capture final locals but
		// must hand a value back to this thread.
		final String[] encodingArray = new String[1];
		
		// This method is called from the forked worker thread, so the dialog is built and opened
		// on the display thread; syncExec waits until it is closed.
		part.getSite().getShell().getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				TitleAreaDialog dialog = new TitleAreaDialog(part.getSite().getShell()) {
					@Override
					public void create() {
						super.create();
						setTitle(getClassString("encoding"));
						setMessage(getClassString("encodingMessage", project.getName()));
					}

					@Override
					protected Control createDialogArea(org.eclipse.swt.widgets.Composite parent) {
						Composite body = (Composite) super.createDialogArea(parent);
						// Read-only drop-down, so only one of the listed charset names can be
						// chosen.
						ComboViewer viewer = new ComboViewer(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
						viewer.setContentProvider(ArrayContentProvider.getInstance());
						viewer.setLabelProvider(new LabelProvider());
						// Offers every charset name the running JVM supports.
						viewer.setInput(Charset.availableCharsets().keySet());
						viewer.addSelectionChangedListener(new ISelectionChangedListener() {							
							@Override
							public void selectionChanged(SelectionChangedEvent event) {
								// Each selection change overwrites the shared result slot with the
								// chosen charset name.
								encodingArray[0] = (String)((IStructuredSelection)event.getSelection()).getFirstElement();
							}
						});
						// The preselection goes through the listener added above, so pressing OK
						// without touching the combo yields "UTF-8".
						viewer.setSelection(new StructuredSelection(Charset.forName("UTF-8").name()));
						viewer.getControl().setLayoutData(GridDataCreator.horizontalFill());
						
						return body;
					}
				};
				
				// Any result other than OK clears the slot, which turns into
				// OperationCanceledException below.
				if (dialog.open() != Window.OK) {
					// Cancelled by the user
					encodingArray[0] = null;
				}
			}
		});
		
		if (encodingArray[0] != null) {
			return encodingArray[0];
		} else {
			throw new OperationCanceledException();
		}
	}

	/**
	 * Moves every top-level project file with the JCL extension into the JCL type's default
	 * folder. This runs after the composite change, as a direct resource move, so it is not part
	 * of the refactoring change that was validated.
	 */
	private void handleJCL(IProject project, IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("", HANDLE_MONITOR_TICKS);
		
		final IFolder jclFolder = EltatorTypeEnum.JCL.getDefaultFolder(project);
		
		final IResource[] members = project.members();
		// Ticks are split evenly by integer division over the project's top-level members, e.g. 4
		// members give 52 ticks each (208 in total); done() accounts for the remainder.
		final int ticks = HANDLE_MONITOR_TICKS/members.length;
		// Members are examined one level deep only; files in subfolders are not moved.
		for (IResource resource : members) {
			if (resource.getType() == IResource.FILE && 
					EltatorTypeEnum.JCL.fileextension.equals(resource.getFileExtension())) {
				// Move it
				resource.move(jclFolder.getFullPath().addTrailingSeparator().append(resource.getName()), true, new SubProgressMonitor(monitor, ticks));
			} else {
				// Nothing to do...
				monitor.worked(ticks);
			}
		}
		
		monitor.done();
	}

	/**
	 * Three 70-tick steps fill one shared per-file map: an id is inserted right after the root tag
	 * name, the name attribute is removed later in the same tag, and duplicated id prefixes are
	 * shortened. Because all three land in the same MultiTextEdit of a file, their regions must
	 * not overlap.
	 */
	private Change handleListructure(IProject project, IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("", HANDLE_MONITOR_TICKS);
		
		Map<IFile, TextFileChange> changes = new HashMap<IFile, TextFileChange>();
		handleIdInsert(project, EltatorTypeEnum.LISTRUCTURE, "<listructure:listructure", changes, new SubProgressMonitor(monitor, 70));
		handleNameRemoval(project, EltatorTypeEnum.LISTRUCTURE, "<listructure:listructure", changes, new SubProgressMonitor(monitor, 70));
		handleListructureDataIdAdjustment(project, changes, new SubProgressMonitor(monitor, 70));
		
		monitor.done();
		
		// Returns null when no listructure file needed any edit.
		return wrapIntoCompositeChange(changes.values(), "Listructure updates");
	}

	/**
	 * Four 52-tick steps (208 of the 210 ticks): root id insert, name removal, listructure
	 * references turned into ids, and baseType id shortening, all merged per file.
	 */
	private Change handleInterface(IProject project, IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("", HANDLE_MONITOR_TICKS);
		
		Map<IFile, TextFileChange> changes = new HashMap<IFile, TextFileChange>();
		handleIdInsert(project, EltatorTypeEnum.INTERFACE, "<interface:interface", changes, new SubProgressMonitor(monitor, 52));
		handleNameRemoval(project, EltatorTypeEnum.INTERFACE, "<interface:interface", changes, new SubProgressMonitor(monitor, 52));		
		// References to listructures sit inside the listructure attribute of interface arguments,
		// delimited by the opening quote and the closing quote plus '>'.
		handleNameToIdReference(project, EltatorTypeEnum.INTERFACE, EltatorTypeEnum.LISTRUCTURE.foldername, "<interface:argument listructure=\"", "\">", changes, new SubProgressMonitor(monitor, 52));
		handleBaseTypeIdAdjustment(project, EltatorTypeEnum.INTERFACE, "<interface:baseTypeExtension", "baseType", changes, new SubProgressMonitor(monitor, 52));
		
		monitor.done();
		
		return wrapIntoCompositeChange(changes.values(), "Interface updates");
	}

	/**
	 * Five 42-tick steps (210 ticks): root id insert, name removal, listructure and interface
	 * references rewritten to ids, and baseType id shortening.
	 */
	private Change handleStub(IProject project, IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("", HANDLE_MONITOR_TICKS);
		
		Map<IFile, TextFileChange> changes = new HashMap<IFile, TextFileChange>();
		handleIdInsert(project, EltatorTypeEnum.STUB, "<stub:stub", changes, new SubProgressMonitor(monitor, 42));
		handleNameRemoval(project, EltatorTypeEnum.STUB, "<stub:stub", changes, new SubProgressMonitor(monitor, 42));
		handleNameToIdReference(project, EltatorTypeEnum.STUB, EltatorTypeEnum.LISTRUCTURE.foldername, "<stub:output listructure=\"", "\">", changes, new SubProgressMonitor(monitor, 42));
		handleNameToIdReference(project, EltatorTypeEnum.STUB, EltatorTypeEnum.INTERFACE.foldername, "<stub:interface>", "</stub:interface>", changes, new SubProgressMonitor(monitor, 42));
		handleBaseTypeIdAdjustment(project, EltatorTypeEnum.STUB, "<stub:data", "baseType", changes, new SubProgressMonitor(monitor, 42));
		
		monitor.done();
		
		return wrapIntoCompositeChange(changes.values(), "Stub updates");
	}

	/**
	 * Seven 30-tick steps (210 ticks); besides the root tag, each testcase element is given its
	 * own id built from the file path and the testcase name.
	 */
	private Change handleTestscenario(IProject project, IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("", HANDLE_MONITOR_TICKS);
		
		Map<IFile, TextFileChange> changes = new HashMap<IFile, TextFileChange>();
		handleIdInsert(project, EltatorTypeEnum.TESTSCENARIO, "<testscenario:testscenario", changes, new SubProgressMonitor(monitor, 30));
		handleNameRemoval(project, EltatorTypeEnum.TESTSCENARIO, "<testscenario:testscenario", changes, new SubProgressMonitor(monitor, 30));
		handleNameToIdReference(project, EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.LISTRUCTURE.foldername, "<testcase:input listructure=\"", "\">", changes, new SubProgressMonitor(monitor, 30));
		handleNameToIdReference(project, EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.INTERFACE.foldername, "<testcase:interface>", "</testcase:interface>", changes, new SubProgressMonitor(monitor, 30));
		handleNameToIdReference(project, EltatorTypeEnum.TESTSCENARIO, EltatorTypeEnum.STUB.foldername, "<testcase:stub>", "</testcase:stub>", changes, new SubProgressMonitor(monitor, 30));
		handleBaseTypeIdAdjustment(project, EltatorTypeEnum.TESTSCENARIO, "<testcase:data", "baseType", changes, new SubProgressMonitor(monitor, 30));
		handleTestcase(project, changes, new SubProgressMonitor(monitor, 30));
		
		monitor.done();
		
		return wrapIntoCompositeChange(changes.values(), "Testscenario updates");
	}

	/**
	 * Three 70-tick steps: root id insert, name removal, and test scenario references rewritten to
	 * ids.
	 */
	private Change handleTestsuite(IProject project, IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("", HANDLE_MONITOR_TICKS);
		
		Map<IFile, TextFileChange> changes = new HashMap<IFile, TextFileChange>();
		handleIdInsert(project, EltatorTypeEnum.TESTSUITE, "<testsuite:testsuite", changes, new SubProgressMonitor(monitor, 70));
		handleNameRemoval(project, EltatorTypeEnum.TESTSUITE, "<testsuite:testsuite", changes, new SubProgressMonitor(monitor, 70));
		handleNameToIdReference(project, EltatorTypeEnum.TESTSUITE, EltatorTypeEnum.TESTSCENARIO.foldername, "<testsuite:testscenario>", "</testsuite:testscenario>", changes, new SubProgressMonitor(monitor, 70));
		
		monitor.done();
		
		return wrapIntoCompositeChange(changes.values(), "Testsuite updates");
	}

	/**
	 * Both archive steps share one map, so a file in the archive or output folders ends up with a
	 * single change holding both the name-to-id replacements and the properties insert.
	 */
	private Change handleArchive(IProject project, String encoding, IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("", HANDLE_MONITOR_TICKS);
		
		Map<IFile, TextFileChange> changes = new HashMap<IFile, TextFileChange>();
		// Each archive step gets half of the 210-tick budget (105 ticks).
		handleArchive(project, changes, new SubProgressMonitor(monitor, HANDLE_MONITOR_TICKS/2));
		handleHexEncodingInsert(project, encoding, changes, new SubProgressMonitor(monitor, HANDLE_MONITOR_TICKS/2));
		
		monitor.done();
		
		return wrapIntoCompositeChange(changes.values(), "Archive updates");
	}
	
	/**
	 * In archive and output files, renames the name attribute of the listed start tags to id. The
	 * search pattern "." reports every non-empty file, and the requestor returns false after its
	 * first match so each file is handled once by scanning its whole content with a second regex.
	 */
	private void handleArchive(IProject project, final Map<IFile, TextFileChange> changesMap, IProgressMonitor monitor) throws CoreException {
		final IResource[] roots = new IResource[] { 
				EltatorTypeEnum.ARCHIVE.getDefaultFolder(project),
				EltatorTypeEnum.OUTPUT.getDefaultFolder(project)};
		final String[] fileNamePatterns = new String[] {"*."+EltatorTypeEnum.ARCHIVE.fileextension, "*."+EltatorTypeEnum.OUTPUT.fileextension};
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, fileNamePatterns, false);
		// Matches any single character, so files are reported merely for having content; empty
		// files get no change.
		final Pattern searchPattern = Pattern.compile(".");
		
		final TextSearchRequestor requestor = new TextSearchRequestor() {
			public boolean acceptPatternMatch(TextSearchMatchAccess matchAccess) throws CoreException {
				final IFile file = matchAccess.getFile();
				TextFileChange change = changesMap.get(file);
				if (change == null) {
					change = new TextFileChange(file.getName(), file);
					change.setEdit(new MultiTextEdit());
					changesMap.put(file, change);
				}
				
				// The whole file is fetched so every tag in it can be found in one pass,
				// independent of the engine's match position.
				String fileContent = matchAccess.getFileContent(0, matchAccess.getFileContentLength());
				final Matcher matcher = getPattern().matcher(fileContent);
				while (matcher.find()) {
					// Group 1 is the word "name" itself, so only those four characters are
					// replaced and the value stays, e.g. name="Foo" becomes id="Foo".
					int offset = matcher.start(1);
					ReplaceEdit edit = new ReplaceEdit(offset, 4, "id");  // 4 is the length of "name"
					change.addEdit(edit);
				}				
				// false stops the engine from reporting the rest of this file's characters, which
				// the matcher loop above already covered.
				return false;
			}
			
			// Alternation of the quoted start tags followed by the shortest run of characters up
			// to the first name=" on the same line, since '.' does not cross line breaks.
			private Pattern getPattern() {
				StringBuilder builder = new StringBuilder(1000);
				builder.append("(?:").append(Pattern.quote("<listructure:listructure"));
				builder.append("|").append(Pattern.quote("<interface:interface"));
				builder.append("|").append(Pattern.quote("<testscenario:testscenario"));
				builder.append("|").append(Pattern.quote("<testscenario:testcase"));
				builder.append("|").append(Pattern.quote("<testsuite:testsuite"));
				builder.append("|").append(Pattern.quote("<stub:stub"));
				builder.append(")");
				builder.append(".*?(name)=\"");
				return Pattern.compile(builder.toString());
			}
		};

		search(searchScope, requestor, searchPattern, monitor);
	}

	/**
	 * Inserts a properties block holding the chosen encoding as the hexEncoding property directly
	 * before the first closing archive tag of each archive or output file. Returning false limits
	 * it to one insertion per file.
	 */
	private void handleHexEncodingInsert(IProject project, final String encoding, final Map<IFile, TextFileChange> changesMap, IProgressMonitor monitor) throws CoreException {
		final IResource[] roots = new IResource[] { 
				EltatorTypeEnum.ARCHIVE.getDefaultFolder(project),
				EltatorTypeEnum.OUTPUT.getDefaultFolder(project)};
		final String[] fileNamePatterns = new String[] {"*."+EltatorTypeEnum.ARCHIVE.fileextension, "*."+EltatorTypeEnum.OUTPUT.fileextension};
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, fileNamePatterns, false);
		final Pattern searchPattern = Pattern.compile(Pattern.quote("</archive:archive>"));
		
		final TextSearchRequestor requestor = new TextSearchRequestor() {
			public boolean acceptPatternMatch(TextSearchMatchAccess matchAccess) throws CoreException {
				final IFile file = matchAccess.getFile();
				TextFileChange change = changesMap.get(file);
				if (change == null) {
					change = new TextFileChange(file.getName(), file);
					change.setEdit(new MultiTextEdit());
					changesMap.put(file, change);
				}
				
				StringBuilder builder = new StringBuilder(200);
				builder.append("  <properties:properties>\n");
				builder.append("    <properties:property name=\"hexEncoding\" type=\"string\">").append(encoding).append("</properties:property>\n");
				builder.append("  </properties:properties>\n");
				// The insertion offset is the start of the closing tag, so the block becomes the
				// last child of the archive element.
				InsertEdit edit = new InsertEdit(matchAccess.getMatchOffset(), builder.toString());
				change.addEdit(edit);
				
				return false;
			}	
		};

		search(searchScope, requestor, searchPattern, monitor);
	}
	
	/**
	 * Shortens listructure ids whose first two dot-separated parts are equal by deleting the first
	 * part and its dot. Every matching tag in a file is handled, since the requestor returns true.
	 */
	private void handleListructureDataIdAdjustment(IProject project, final Map<IFile, TextFileChange> changesMap, IProgressMonitor monitor) throws CoreException {
		final IResource[] roots = new IResource[] { 
				EltatorTypeEnum.LISTRUCTURE.getDefaultFolder(project)};
		final String[] fileNamePatterns = new String[] {"*."+EltatorTypeEnum.LISTRUCTURE.fileextension};
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, fileNamePatterns, false);
		// The lazy parts keep each match within one line and end it at the first closing quote of
		// the id value.
		final Pattern searchPattern = Pattern.compile(Pattern.quote("<listructure:")+".*? id=\".+?\"");
		
		final TextSearchRequestor requestor = new TextSearchRequestor() {
			public boolean acceptPatternMatch(TextSearchMatchAccess matchAccess) throws CoreException {
				final IFile file = matchAccess.getFile();
				
				String matchedString = matchAccess.getFileContent(matchAccess.getMatchOffset(), matchAccess.getMatchLength());
				// The id value starts 5 characters after the last space-id-quote sequence; the
				// final character of the match is the closing quote and is cut off.
				int index = matchedString.lastIndexOf(" id=\"");
				String id = matchedString.substring(index+5, matchedString.length()-1);
				
				// Example: "Person.Person.name" has its first dot at 6, giving "Person" and
				// "Person"; they are equal, so "Person." (firstDot+1 = 7 characters) is deleted
				// and "Person.name" remains, while "Person.Address.x" stays unchanged.
				int firstDot = id.indexOf('.');
				
				// If there is no dot in the id attribute, we do not care anymore
				if (firstDot == -1) {
					// true keeps the search going through the rest of the file.
					return true;
				}

				String firstPart = id.substring(0, firstDot);
				String secondPart = id.substring(firstDot+1);
				// And again, get only until a dot
				int secondDot = secondPart.indexOf('.');
				if (secondDot != -1) {
					secondPart = secondPart.substring(0, secondDot);
				}
				
				if (!firstPart.equals(secondPart)) {
					return true;
				}
				
				TextFileChange change = changesMap.get(file);
				if (change == null) {
					change = new TextFileChange(file.getName(), file);
					change.setEdit(new MultiTextEdit());
					changesMap.put(file, change);
				}
				
				// The file offset of the id value is the match start plus index plus 5; the
				// deletion covers the first part and its dot.
				DeleteEdit edit = new DeleteEdit(matchAccess.getMatchOffset()+index+5, firstDot+1);
				change.addEdit(edit);
				change.addTextEditGroup(new TextEditGroup("Adjust id", edit));
				
				return true;
			}	
		};

		search(searchScope, requestor, searchPattern, monitor);
	}

	
	/**
	 * Same shortening as for listructure ids, but the id is the part of the given attribute after
	 * the last '#', e.g. baseType="file#Person.Person.name" loses "Person." and becomes
	 * "file#Person.name". Values without '#' or without a dot are left alone.
	 */
	private void handleBaseTypeIdAdjustment(IProject project, final EltatorTypeEnum type, String lineStart, final String attributeName, final Map<IFile, TextFileChange> changesMap, IProgressMonitor monitor) throws CoreException {
		final IResource[] roots = new IResource[] { 
				type.getDefaultFolder(project)};
		final String[] fileNamePatterns = new String[] {"*."+type.fileextension};
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, fileNamePatterns, false);
		final Pattern searchPattern = Pattern.compile(Pattern.quote(lineStart)+".*? "+attributeName+"=\".+?\"");
		
		final TextSearchRequestor requestor = new TextSearchRequestor() {
			public boolean acceptPatternMatch(TextSearchMatchAccess matchAccess) throws CoreException {
				final IFile file = matchAccess.getFile();
				
				String matchedString = matchAccess.getFileContent(matchAccess.getMatchOffset(), matchAccess.getMatchLength());
				// The last '#' in the matched text marks where the id starts; the closing quote at
				// the end of the match is excluded below.
				int index = matchedString.lastIndexOf('#');
				
				if (index == -1) {
					return true;
				}
				
				String id = matchedString.substring(index+1, matchedString.length()-1);
				
				int firstDot = id.indexOf('.');
				
				// If there is no dot in the id attribute, we do not care anymore
				if (firstDot == -1) {
					return true;
				}

				String firstPart = id.substring(0, firstDot);
				String secondPart = id.substring(firstDot+1);
				// And again, get only until a dot
				int secondDot = secondPart.indexOf('.');
				if (secondDot != -1) {
					secondPart = secondPart.substring(0, secondDot);
				}
				
				if (!firstPart.equals(secondPart)) {
					return true;
				}
				
				TextFileChange change = changesMap.get(file);
				if (change == null) {
					change = new TextFileChange(file.getName(), file);
					change.setEdit(new MultiTextEdit());
					changesMap.put(file, change);
				}
				
				// Offset of the id is the match start plus the position right after '#'.
				DeleteEdit edit = new DeleteEdit(matchAccess.getMatchOffset()+index+1, firstDot+1);
				change.addEdit(edit);
				change.addTextEditGroup(new TextEditGroup("Adjust id", edit));
				
				return true;
			}	
		};

		search(searchScope, requestor, searchPattern, monitor);
	}
	
	/**
	 * Deletes the name attribute, together with its leading space, from the tag starting with the
	 * given prefix. The match ends on the closing quote of the name value, so the deletion runs
	 * from the attribute's space to the match end, e.g. ' name="Foo"' is removed from '<stub:stub
	 * name="Foo">'.
	 */
	private void handleNameRemoval(IProject project, final EltatorTypeEnum type, String prefix, final Map<IFile, TextFileChange> changesMap, IProgressMonitor monitor) throws CoreException {
		final IResource[] roots = new IResource[] { 
				type.getDefaultFolder(project)};
		final String[] fileNamePatterns = new String[] {"*."+type.fileextension};
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, fileNamePatterns, false);
		final Pattern searchPattern = Pattern.compile(Pattern.quote(prefix)+".*? name=\".*?\"");
		
		final TextSearchRequestor requestor = new TextSearchRequestor() {
			public boolean acceptPatternMatch(TextSearchMatchAccess matchAccess) throws CoreException {
				final IFile file = matchAccess.getFile();
				
				String matchedString = matchAccess.getFileContent(matchAccess.getMatchOffset(), matchAccess.getMatchLength());
				// The lazy match stops at the first name attribute, whose position within the
				// match is taken as the deletion start.
				int index = matchedString.lastIndexOf(" name=\"");

				TextFileChange change = changesMap.get(file);
				if (change == null) {
					change = new TextFileChange(file.getName(), file);
					change.setEdit(new MultiTextEdit());
					changesMap.put(file, change);
				}
				// Length matchLength - index covers exactly from the space before name to the
				// closing quote of its value.
				DeleteEdit edit = new DeleteEdit(matchAccess.getMatchOffset()+index, matchAccess.getMatchLength()-index);
				change.addEdit(edit);
				change.addTextEditGroup(new TextEditGroup("Remove name", edit));
				
				return true;
			}	
		};

		search(searchScope, requestor, searchPattern, monitor);
	}
	
	/**
	 * Rewrites references between prefix and suffix so that the part after '#' becomes the
	 * URI-decoded path starting at the referenced type's folder. Example with rootFolder "dir":
	 * "../dir/My%20A.x#A" becomes "../dir/My%20A.x#dir/My A.x". It expects the reference to
	 * contain rootFolder before a '#'.
	 */
	private void handleNameToIdReference(IProject project, final EltatorTypeEnum type, final String rootFolder, final String prefix, final String suffix, final Map<IFile, TextFileChange> changesMap, IProgressMonitor monitor) throws CoreException {
		final IResource[] roots = new IResource[] { 
				type.getDefaultFolder(project)};
		final String[] fileNamePatterns = new String[] {"*."+type.fileextension};
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, fileNamePatterns, false);
		final Pattern searchPattern = Pattern.compile(Pattern.quote(prefix)+".*?"+Pattern.quote(suffix));
		
		final TextSearchRequestor requestor = new TextSearchRequestor() {
			public boolean acceptPatternMatch(TextSearchMatchAccess matchAccess) throws CoreException {
				final IFile file = matchAccess.getFile();
				
				String matchedString = matchAccess.getFileContent(matchAccess.getMatchOffset(), matchAccess.getMatchLength());
				// Strips the prefix and suffix, leaving only the reference text.
				String reference = matchedString.substring(prefix.length(), matchAccess.getMatchLength()-suffix.length());
				
				int mainFolderIndex = reference.indexOf(rootFolder);
				int separatorIndex = reference.indexOf('#');
				// EMF URI decoding turns %-escapes back into characters, so the new id is a plain
				// path.
				String newId = URI.decode(reference.substring(mainFolderIndex, separatorIndex));
				// Everything up to and including '#' is kept; only the fragment after it is
				// replaced.
				String newReference = reference.substring(0, separatorIndex+1)+newId;
				
				String replacement = prefix+newReference+suffix;

				TextFileChange change = changesMap.get(file);
				if (change == null) {
					change = new TextFileChange(file.getName(), file);
					change.setEdit(new MultiTextEdit());
					changesMap.put(file, change);
				}
				// The whole match is replaced by prefix, rewritten reference and suffix.
				ReplaceEdit edit = new ReplaceEdit(matchAccess.getMatchOffset(), matchAccess.getMatchLength(), replacement);
				change.addEdit(edit);
				change.addTextEditGroup(new TextEditGroup("Reference ID", edit));
				
				return true;
			}	
		};

		search(searchScope, requestor, searchPattern, monitor);
	}

	/**
	 * Inserts an id holding the file's project-relative path right after the root tag name, unless
	 * that tag already has one. Returning false limits it to the first matching tag per file, e.g.
	 * '<stub:stub name="A">' in dir/A.x becomes '<stub:stub id="dir/A.x" name="A">' before name
	 * removal.
	 */
	private void handleIdInsert(IProject project, final EltatorTypeEnum type, final String prefix, final Map<IFile, TextFileChange> changesMap, IProgressMonitor monitor) throws CoreException {
		final IResource[] roots = new IResource[] { 
				type.getDefaultFolder(project)};
		final String[] fileNamePatterns = new String[] {"*."+type.fileextension};
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, fileNamePatterns, false);
		// [^>] also matches line breaks, so a start tag spread over several lines is matched up to
		// its first '>'.
		final Pattern searchPattern = Pattern.compile(Pattern.quote(prefix)+"[^>]*\\>");
		
		final TextSearchRequestor requestor = new TextSearchRequestor() {
			public boolean acceptPatternMatch(TextSearchMatchAccess matchAccess) throws CoreException {
				final IFile file = matchAccess.getFile();
				
				String matchedString = matchAccess.getFileContent(matchAccess.getMatchOffset(), matchAccess.getMatchLength());

				// Any id attribute already in the tag means the file was converted before; it is
				// skipped.
				if (matchedString.contains("id=\"")) {
					return false;
				}
				
				TextFileChange change = changesMap.get(file);
				if (change == null) {
					change = new TextFileChange(file.getName(), file);
					change.setEdit(new MultiTextEdit());
					changesMap.put(file, change);
				}
				
				String insertString = " id=\""+file.getProjectRelativePath().toString()+"\"";
				// The insertion point right after the prefix lies before any attribute, so it does
				// not overlap the name deletion made later in the same tag.
				InsertEdit edit = new InsertEdit(matchAccess.getMatchOffset()+prefix.length(), insertString);

				change.addEdit(edit);

				change.addTextEditGroup(new TextEditGroup("Insert ID", edit));
				return false;
			}	
		};

		search(searchScope, requestor, searchPattern, monitor);
	}

	/**
	 * Gives every testcase element without an id an id made of the file's project-relative path,
	 * '#', and its name, replacing the name attribute, e.g. name="T1" in dir/S.x becomes
	 * id="dir/S.x#T1". A testcase tag lacking a name fails the whole search.
	 */
	private void handleTestcase(IProject project, final Map<IFile, TextFileChange> changesMap, IProgressMonitor monitor) throws CoreException {
		final IResource[] roots = new IResource[] { 
				EltatorTypeEnum.TESTSCENARIO.getDefaultFolder(project)};
		final String[] fileNamePatterns = new String[] {"*."+EltatorTypeEnum.TESTSCENARIO.fileextension};
		final FileTextSearchScope searchScope = FileTextSearchScope.newSearchScope(roots, fileNamePatterns, false);
		// The space after the tag name keeps other tags that merely start with the same text from
		// matching.
		final Pattern searchPattern = Pattern.compile(Pattern.quote("<testscenario:testcase")+" [^>]*\\>");
		
		final TextSearchRequestor requestor = new TextSearchRequestor() {
			// Group 1 is the attribute value without quotes; the whole match includes the leading
			// space.
			private final Pattern NAME_PATTERN = Pattern.compile(Pattern.quote(" name=\"")+"([^\"]*)\"");
			
			public boolean acceptPatternMatch(TextSearchMatchAccess matchAccess) throws CoreException {
				final IFile file = matchAccess.getFile();
				
				String matchedString = matchAccess.getFileContent(matchAccess.getMatchOffset(), matchAccess.getMatchLength());
				if (matchedString.contains("id=\"")) {
					return false;
				}
				
				final Matcher matcher = NAME_PATTERN.matcher(matchedString);
				
				if (matcher.find()) {
					String testcaseName = matcher.group(1);
					
					TextFileChange change = changesMap.get(file);
					if (change == null) {
						change = new TextFileChange(file.getName(), file);
						change.setEdit(new MultiTextEdit());
						changesMap.put(file, change);
					}
					String insertString = " id=\""+file.getProjectRelativePath().toString()+"#"+testcaseName+"\"";
					// The replaced range starts at the space before name within the match, so the
					// id attribute takes the name attribute's place.
					ReplaceEdit edit = new ReplaceEdit(matchAccess.getMatchOffset()+matcher.start(), matcher.group().length(), insertString);
					change.addEdit(edit);

					change.addTextEditGroup(new TextEditGroup("Insert testcase ID", edit));
				} else {
					// This error comes back through the engine's status and is rethrown by search,
					// so run rolls the nature back.
					throw new CoreException(new Status(IStatus.ERROR, "com.eltator.eclipse.common", "Did not find name attribute for testcase in "+file.toString()));
				}
				
				return true;
			}	
		};

		search(searchScope, requestor, searchPattern, monitor);
	}
	
	/**
	 * Severity ERROR is the only status that turns into a CoreException; warnings and a cancel
	 * status pass, leaving cancellation to the caller's next checkCancel.
	 */
	private void search(FileTextSearchScope searchScope, TextSearchRequestor requestor, Pattern searchPattern, IProgressMonitor monitor) throws CoreException {
		// the engine reports the requestor's and the reading's errors only in its status
		IStatus status = TextSearchEngine.create().search(searchScope, requestor, searchPattern, monitor);
		if (status.getSeverity() == IStatus.ERROR) {
			throw new CoreException(status);
		}
	}
	
	/**
	 * On cancellation, removes the Eltator nature (if present) before throwing, so a
	 * half-converted project does not keep it. run calls this again in its catch block, where a
	 * still-cancelled monitor makes it rethrow and end the whole loop.
	 */
	private void checkCancel(IProgressMonitor monitor, IProject project) {
		if (monitor.isCanceled()) {
			if (Eltator.hasEltatorNature(project)) {
				try {
					// Rollback failures are only logged so that the cancellation itself still
					// propagates.
					EltatorProjectNature.removeNatureFromProject(project, "com.eltator.eclipse.common.EltatorProjectNature", null);
				} catch (CoreException e) {
					EltatorSettings.INSTANCE.getLogger().log(e, this);
				}
			}
			throw new OperationCanceledException();
		}
	}
	
	/**
	 * Category steps return null when they produced no edits; those are left out of the list.
	 */
	private void addIfNotNull(Change change, List<Change> list) {
		if (change != null) {
			list.add(change);
		}
	}
	
	/**
	 * Adds every per-file change under one labelled composite; an empty collection gives null,
	 * which callers treat as "nothing to change". The order of children follows the map's
	 * iteration order.
	 */
	private CompositeChange wrapIntoCompositeChange(Collection<? extends Change> changes, String label) {
		if (!changes.isEmpty()) {
			CompositeChange result = new CompositeChange(label);
			for (Change change : changes) {
				result.add(change);
			}
			return result;
		} else {
			return null;
		}
		
	}
	
	/**
	 * Called by the workbench when the selection changes; run later works on the stored value.
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		this.sel = selection;
	}

	/**
	 * Stores the part whose site shell is used for all dialogs of this action.
	 */
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.part = targetPart;
	}

}
