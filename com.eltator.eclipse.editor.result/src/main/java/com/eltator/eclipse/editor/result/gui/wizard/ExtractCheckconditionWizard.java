/*
 * Eclipse wizard that turns values chosen from an output or archive file into simple check
 * conditions inside test scenario files. An output-file page is shown only when the initial
 * selection is not already an output file; the chosen file is handed to the test scenario page,
 * and the check condition page supplies, per scenario and testcase, the set of atomics to check.
 * On finish, each scenario with at least one non-empty set is loaded from its file, its testcases
 * are matched by name, arrays are grown and EQ check conditions are created or updated. The
 * scenario is then saved and opened in its editor on the simple check condition tab.
 */
package com.eltator.eclipse.editor.result.gui.wizard;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.components.selection.EltatorFileSelection;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.common.wizards.EltatorFileSelectionPage;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.impl.DataVisitorImpl;
import com.eltator.eclipse.core.model.xml.data.provider.AddArrayCommand;
import com.eltator.eclipse.core.model.xml.testcase.AssertEnum;
import com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.editor.result.gui.ResultEditorPlugin;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;

public class ExtractCheckconditionWizard extends Wizard implements INewWizard {
	static final String OUTPUT_PAGE_NAME = "OutputPage"; //$NON-NLS-1$
	static final String TESTSCENARIO_PAGE_NAME = "TestscenarioSelectionPage"; //$NON-NLS-1$
	static final String CHECKCONDITION_PAGE_NAME = "CheckconditionSelectionPage"; //$NON-NLS-1$
	/**
	 * Matches a bracketed decimal index such as "[3]", with the digits in group 1; each match in
	 * an id yields an array prefix and a required size.
	 */
	private static final Pattern ARRAY_DEPTH_PATTERN = Pattern.compile("\\[(\\d+)\\]"); //$NON-NLS-1$

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.result.gui.wizard.ExtractCheckconditionWizard."; //$NON-NLS-1$

	/**
	 * The key is prefixed before lookup, and MessageFormat runs only when substitutes are passed,
	 * so templates used without arguments come back unformatted.
	 */
	protected static String getClassString(final String key, final Object... substitutes) {
		String value = ResultEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			value = MessageFormat.format(value, substitutes);
		}
		return value;
	}

	/**
	 * Set either in init from the selection or by the output page's listener, and passed on to the
	 * test scenario page.
	 */
	private IFile outputFile;
	/**
	 * Stays null when init already found an output file, which is why addPages checks it.
	 */
	private EltatorFileSelectionPage outputPage;
	private TestscenarioSelectionPage testscenarioSelectionPage;
	private CheckconditionSelectionPage checkconditionSelectionPage;
	private IWorkbench workbench;

	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
		this.workbench = workbench;
		// Only a selected file of the OUTPUT type presets outputFile; any other selection leaves
		// it null and makes the output page appear.
		final IResource resource = getResource(selection);
		if (resource != null) {
			if (resource.getType() == IResource.FILE) {
				if (EltatorTypeEnum.OUTPUT.isType(resource)) {
					outputFile = (IFile) resource;
				}
			}
		}
		// Must run after outputFile is decided, because createPages uses it to choose whether the
		// output page is built.
		createPages(resource);
	}

	@Override
	public void addPages() {
		if (outputPage != null) {
			addPage(outputPage);
		}
		addPage(testscenarioSelectionPage);
		addPage(checkconditionSelectionPage);

		// Requires the UI thread, since Display.getCurrent is used. A 1920x1040 client area gives
		// a 960x520 shell.
		final Rectangle primaryMonitorBounds = Display.getCurrent().getPrimaryMonitor().getClientArea();
		getContainer().getShell().setSize((int) (primaryMonitorBounds.width / 2), (int) (primaryMonitorBounds.height / 2));
	}

	@Override
	public boolean performFinish() {
		final Map<Testscenario, IFile> fileMap = testscenarioSelectionPage.getFiles();
		final Map<Testscenario, Map<Testcase, Set<Atomic>>> bigAtomicsMap = checkconditionSelectionPage.getData();
		// Page data is recomputed when it is empty or lacks any scenario selected on the previous
		// page.
		if (bigAtomicsMap.isEmpty() || !bigAtomicsMap.keySet().containsAll(fileMap.keySet())) {
			checkconditionSelectionPage.updateData();
		}
		// One editing domain is shared by every scenario loaded in this loop.
		final EditingDomain editingDomain = EditingUtility.createDefaultEditingDomain();
		for (final Testscenario testscenario : fileMap.keySet()) {
			// Scenarios whose testcase sets are all empty are not loaded, saved or opened.
			boolean write = false;
			Collection<Set<Atomic>> allAtomics = bigAtomicsMap.get(testscenario).values();
			for (Set<Atomic> atomics : allAtomics) {
				if (!atomics.isEmpty()) {
					write = true;
					break;
				}
			}
			if (write) {
				final IFile file = fileMap.get(testscenario);
				final Map<Testcase, Set<Atomic>> atomicsMap = bigAtomicsMap.get(testscenario);
				// Check conditions go into this freshly loaded copy; the scenario from the page
				// only serves as the key into the maps.
				final Testscenario loadedTestscenario = EditingUtility.loadTestscenario(file, editingDomain);
				for (Testcase testcase : loadedTestscenario.getTestcases().getTestcases()) {
					// Matching is by testcase name, so renamed testcases are not found.
					Testcase correspondingTestcase = findTestcase(testcase, testscenario.getTestcases().getTestcases());
					if (correspondingTestcase != null) {
						Set<Atomic> atomics = atomicsMap.get(correspondingTestcase);
						List<String> ids = new ArrayList<String>();
						for (Atomic atomic : atomics) {
							ids.add(atomic.calculateId());
						}
						Collections.sort(ids);
						createCheckconditions(testcase, atomics, editingDomain);
					} else {
						// Returning false keeps the wizard open, but scenarios saved in earlier
						// iterations stay written.
						String errorMessage = getClassString("error.testcaseNotFound", testcase.getName(), testscenario.getName()); //$NON-NLS-1$
						MessageDialog.openError(getShell(), Eltator.getGlobalString("error"), errorMessage); //$NON-NLS-1$
						return false;
					}
				}
				try {
					// Writes the modified copy back to the same file; an IOException is rethrown
					// unchecked.
					EditingUtility.createTestscenario(file, loadedTestscenario, editingDomain);
				} catch (final IOException exception) {
					throw new RuntimeException(exception);
				}
				try {
					// A failure to open the editor is only logged; finish still reports success.
					final IEditorPart editor = IDE.openEditor(workbench.getActiveWorkbenchWindow().getActivePage(), file);
					if (editor instanceof EltatorTestscenarioEditor) {
						((EltatorTestscenarioEditor) editor).setActiveTab(EltatorTestscenarioEditor.TestscenarioEditorTabs.SIMPLE_CHECKCONDITION);
					}
				} catch (final PartInitException exception) {
					EltatorSettings.INSTANCE.getLogger().log(exception, this);
				}
			}
		}
		return true;
	}

	/**
	 * Linear search by name; with duplicate names the first match wins, and null means no match.
	 */
	private Testcase findTestcase(Testcase testcase, Collection<Testcase> testcases) {
		for (Testcase otherTestcase : testcases) {
			if (testcase.getName().equals(otherTestcase.getName())) {
				return otherTestcase;
			}
		}
		return null;
	}

	private void createCheckconditions(final Testcase testcase, final Set<Atomic> atomics, final EditingDomain domain) {
		// Maps each atomic id to its effective value; null values are kept here but skipped by the
		// visitor.
		final Map<String, Object> valueMap = new HashMap<String, Object>(atomics.size());
		for (Atomic atomic : atomics) {
			valueMap.put(atomic.calculateId(), atomic.getEffectiveValue());
		}
		// required size (highest index + 1) per array id, so that all referenced elements exist
		final Map<String, Integer> arrayDepthMap = new HashMap<String, Integer>();
		for (String id : valueMap.keySet()) {
			Matcher matcher = ARRAY_DEPTH_PATTERN.matcher(id);
			// For "a.b[2].c[4]" this records "a.b" with size 3 and "a.b[2].c" with size 5; a
			// further id "a.b[5].x" raises "a.b" to 6.
			while (matcher.find()) {
				String arrayId = id.substring(0, matcher.start());
				int arraySize = Integer.parseInt(matcher.group(1)) + 1;
				Integer oldArraySize = arrayDepthMap.get(arrayId);
				if (oldArraySize == null || arraySize > oldArraySize.intValue()) {
					arrayDepthMap.put(arrayId, arraySize);
				}
			}
		}
		final Map<String, SimpleCheckcondition> checkconditionsMap = new HashMap<String, SimpleCheckcondition>();
		// Existing simple check conditions without a persistent reference are dropped, the rest
		// are indexed for reuse.
		for (Iterator<SimpleCheckcondition> iterator = testcase.getCheckconditions().getSimpleCheckconditions().iterator(); iterator.hasNext();) {
			SimpleCheckcondition checkcondition = iterator.next();
			if (checkcondition.getPersistentDataReference() == null) {
				iterator.remove();
			} else {
				String id = checkcondition.getPersistentDataReference().getId();
				// The "input." prefix is stripped so the key can match the atomic ids looked up by
				// the visitor.
				if (id.startsWith("input.")) { //$NON-NLS-1$
					id = id.substring("input.".length()); //$NON-NLS-1$
				}
				checkconditionsMap.put(id, checkcondition);
			}
		}
		// Walks the testcase, growing arrays to the required sizes and creating or updating a
		// check condition for each selected atomic.
		final DataVisitorImpl arrayAdder = new DataVisitorImpl() {
			@Override
			public Object visit(final Array array) throws Exception {
				String id = array.calculateId();
				// Arrays are grown before delegating to super.visit.
				if (arrayDepthMap.containsKey(id)) {
					int size = arrayDepthMap.get(id);
					// Appends at the current end index until the size is reached; the break stops
					// the loop when a command cannot execute, since the size would never grow.
					while (array.getElements().size() < size) {
						Command command = AddArrayCommand.createAddArrayCommand(domain, array, array.getElements().size());
						if (command.canExecute()) {
							command.execute();
						} else {
							break;
						}
					}
				}
				return super.visit(array);
			}

			// Each atomic kind maps to the matching expectation type before the shared handling.
			public Object visit(final com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
				return visit(number, ExpectationTypeEnum.NUMBER);
			}

			public Object visit(final com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
				return visit(string, ExpectationTypeEnum.STRING);
			}

			public Object visit(final com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
				return visit(bool, ExpectationTypeEnum.BOOLEAN);
			}

			// Only atomics selected with a non-null value are handled; an existing condition with
			// the same id is updated rather than duplicated.
			private Object visit(final Atomic atomic, final ExpectationTypeEnum expectationType) throws Exception {
				String id = atomic.calculateId();
				if (valueMap.containsKey(id)) {
					final Object value = valueMap.get(id);
					if (value != null) {
						if (checkconditionsMap.containsKey(id)) {
							setCheckcondition(checkconditionsMap.get(id), atomic, value, expectationType);
						} else {
							createCheckcondition(testcase, atomic, value, expectationType);
						}
					}
				}
				return null;
			}

			// The name and message come from localized templates filled with the atomic's name.
			private void createCheckcondition(final Testcase testcase, final Atomic atomic, final Object value, final ExpectationTypeEnum expectationType) {
				final SimpleCheckcondition checkcondition = TestcaseFactory.eINSTANCE.createSimpleCheckcondition();
				checkcondition.setName(getClassString("checkconditionname", atomic.getName())); //$NON-NLS-1$
				checkcondition.setMessage(getClassString("checkconditionmessage", atomic.getName())); //$NON-NLS-1$
				setCheckcondition(checkcondition, atomic, value, expectationType);
				testcase.getCheckconditions().getSimpleCheckconditions().add(checkcondition);
			}

			// Always installs a new expectation, discarding any earlier one, and compares for
			// equality against the value's string form.
			private void setCheckcondition(final SimpleCheckcondition checkcondition, final Atomic atomic, final Object value, final ExpectationTypeEnum expectationType) {
				checkcondition.setExpectation(TestcaseFactory.eINSTANCE.createExpectation());
				checkcondition.setVolatileDataReference(atomic);
				checkcondition.setPersistentDataReference(atomic.getPersistentData());
				checkcondition.getExpectation().setAssert(AssertEnum.EQ);
				checkcondition.getExpectation().setType(expectationType);
				checkcondition.getExpectation().setValue(value.toString());
				// The expression is computed only after the reference and expectation are set,
				// since it is derived from the check condition.
				final String expression = TestcaseUtil.computeExpression(checkcondition);
				checkcondition.setExpression(expression);
			}
		};
		try {
			// Any exception from the walk is rethrown unchecked and leaves performFinish.
			arrayAdder.visit(testcase);
		} catch (final Exception exception) {
			throw new RuntimeException(exception);
		}
	}

	private void createPages(final IResource initialResource) {
		if (outputFile == null) {
			// Built only when no output file was preset; it accepts output and archive files.
			outputPage = new EltatorFileSelectionPage(OUTPUT_PAGE_NAME, SWT.OPEN);
			outputPage.setTitle(getClassString("outputPage.title")); //$NON-NLS-1$
			outputPage.setDescription(getClassString("outputPage.description")); //$NON-NLS-1$
			final EltatorFileSelection fileSelectionComponent = outputPage.getFileSelectionComponent();
			fileSelectionComponent.setTypes(EltatorTypeEnum.OUTPUT, EltatorTypeEnum.ARCHIVE);
			fileSelectionComponent.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(final SelectionChangedEvent event) {
					// The page is complete only when a file exists, and the scenario page always
					// receives the current choice, even null.
					outputFile = fileSelectionComponent.getSelectedFile();
					if ((outputFile != null) && outputFile.exists()) {
						outputPage.setMessage(null);
					} else {
						outputPage.setMessage(getClassString("outputPage.error.chooseFile"), WizardPage.ERROR); //$NON-NLS-1$
					}
					outputPage.setPageComplete(outputPage.getMessage() == null);
					testscenarioSelectionPage.setArchiveFile(outputFile);
				}
			});
			fileSelectionComponent.setInitialSelection(initialResource);
			// Starts incomplete so the wizard cannot advance until a valid file is chosen.
			outputPage.setPageComplete(false);
		}
		testscenarioSelectionPage = new TestscenarioSelectionPage(TESTSCENARIO_PAGE_NAME);
		testscenarioSelectionPage.setTitle(getClassString("testscenarioSelectionPage.title")); //$NON-NLS-1$
		testscenarioSelectionPage.setDescription(getClassString("testscenarioSelectionPage.description")); //$NON-NLS-1$
		// Receives the preset file here; otherwise null until the output page's listener supplies
		// one.
		testscenarioSelectionPage.setArchiveFile(outputFile);

		checkconditionSelectionPage = new CheckconditionSelectionPage(CHECKCONDITION_PAGE_NAME);
		checkconditionSelectionPage.setTitle(getClassString("checkconditionSelectionPage.title")); //$NON-NLS-1$
		checkconditionSelectionPage.setDescription(getClassString("checkconditionSelectionPage.description")); //$NON-NLS-1$
	}

	/**
	 * Only the first selected element is considered; anything that is not a resource gives null.
	 */
	private IResource getResource(final IStructuredSelection selection) {
		if ((selection != null) && !selection.isEmpty()) {
			final Object selectedElement = selection.getFirstElement();
			if (selectedElement instanceof IResource) {
				return (IResource) selectedElement;
			}
		}
		return null;
	}
}
