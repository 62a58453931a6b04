/*
 * Wizard page on which the user picks one testscenario file from a TreeFileSelector limited to a
 * project; the page stays invalid while nothing is chosen. Files and a project can be handed in
 * before createControl builds the selector: files wait in preSetFiles and the project in
 * containingProject, and both are applied when the controls are built. When a single existing file
 * is highlighted, its alias, folder and project are shown in read-only fields. updateName and
 * updateProject pass changes on to the following new-file page, when that is the next page, and
 * refresh the wizard buttons.
 */
package com.eltator.eclipse.editor.testsuite.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.IEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.SimpleXPathEvaluator;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.common.util.editing.duallistselector.DualListAdapter;
import com.eltator.eclipse.common.util.editing.duallistselector.ElementInformation;
import com.eltator.eclipse.common.util.editing.duallistselector.TreeFileSelector;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class EltatorTestsuiteWizardPage
extends WizardPage
implements IEltatorWizardPage
{
	/**
	 * getClassString joins this prefix to short keys, so "groupinfo" becomes the prefix followed
	 * by "groupinfo".
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testsuite.gui.EltatorTestsuiteWizardPage.";

	private Composite container;
	private TreeFileSelector tfs;
	private WizardPageValidator validator;
	private TestsuiteModelWizard.TestsuiteModelWizardNewFileCreationPage filepage;
	private IProject containingProject;
	/**
	 * Buffer for files given before the selector exists; createControl applies it and sets it back
	 * to null.
	 */
	private List<IFile> preSetFiles;

	/**
	 * Convenience method for quickly retrieving the String from the 
	 * Plugin's properties file.
	 * <p>
	 * @param key The non-null String representation of the key to
	 * 			  obtain the associated String value.
	 * @return The non-null String representation of the required message.
	 */
	protected static String getString(String key)
	{
		return TestsuiteEditor.getString(key);
	}

	private static String getClassString(String key)
	{
		return getString(TRANSLATION_PREFIX+key);
	}


	public EltatorTestsuiteWizardPage(String pageName) {
		super(pageName);
	}

	public void dispose()
	{
		super.dispose();
		if(tfs != null)
			tfs.dispose();
	}

	/**
	 * A call to this method provides the current selections, if any,
	 * of the TreeFileSelector.
	 * <p>
	 * @return The null or non-null List of IFiles.
	 */
	public List<IFile> getTestscenarioFiles()
	{
		// Returns null before createControl has built the selector, and the selector's current
		// selection after that.
		if(tfs == null)
			return null;
		return tfs.getSelected();
	}

	/**
	 * Without a selector, the list is copied into the buffer, and a later call replaces an earlier
	 * buffered list rather than adding to it.
	 */
	public void setTestscenariosFiles(List<IFile> testscenarios)
	{
		if(tfs != null)
			tfs.setSelected(testscenarios);
		else if(preSetFiles == null)
			preSetFiles = new ArrayList<IFile>(testscenarios);
		else
		{
			preSetFiles.clear();
			preSetFiles.addAll(testscenarios);
		}
	}

	@Override
	public void createControl(Composite parent)
	{
		// Built first because the movement listener below calls it. It returns the error text when
		// nothing is selected, and null when the page is valid.
		validator = new WizardPageValidator(this)
		{
			@Override
			protected String internalValidate()
			{
				if(tfs.isNothingSelected())
					return EltatorTestsuiteWizardPage.getClassString("errors.parameters");
				else
					return null;
			}
		};

		Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
		Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");

		// create the composite to hold the widgets
		container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, true);
		container.setLayout(layout);

		// The one-column container stacks children in creation order, so the suites group sits
		// above the information group. Each two-column group pairs a label with its text field in
		// the order they were created.
		Group groupSuites = new Group(container, SWT.SHADOW_ETCHED_IN);
		Group groupInformation = new Group(container, SWT.SHADOW_ETCHED_IN);

		Label labelAlias = new Label(groupInformation, SWT.NONE);
		Text textAlias = new Text(groupInformation, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);

		Label labelFolder = new Label(groupInformation, SWT.NONE);
		Text textFolder = new Text(groupInformation, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);

		Label labelProject = new Label(groupInformation, SWT.NONE);
		Text textProject = new Text(groupInformation, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);

		groupSuites.setText(getClassString("grouptestscenarios"));
		groupSuites.setLayoutData(GridDataCreator.horizontalFill());
		groupSuites.setLayout(new GridLayout(2, false));
		groupSuites.setFont(font);
		groupSuites.setForeground(color);
		tfs = new TreeFileSelector(groupSuites, SWT.NONE);
		// containingProject is still null here unless updateProject ran before createControl.
		tfs.setProjectRestriction(containingProject);
		tfs.setFileTypes(new EltatorTypeEnum[]{EltatorTypeEnum.TESTSCENARIO});
		// Single selection fits the information fields, which show details only when exactly one
		// element is selected.
		tfs.setMultiple(false);
		tfs.setFont(font);
		tfs.setColor(color);
		tfs.getControl().setLayoutData(GridDataCreator.fill());
		tfs.addDualListListener(new DualListAdapter<IFile>()
		{
			@Override
			public void selectionEvent(int side, List<ElementInformation<IFile>> elements)
			{
				// show alias, folder and project of a single existing selected testscenario
				if(elements != null && elements.size() == 1 && elements.get(0).element.exists())
				{
					// An XPath lookup reads the alias from the file; a null result is shown as an
					// empty field.
					IFile file = elements.get(0).element;
					SimpleXPathEvaluator parser = new SimpleXPathEvaluator();
					parser.setDocumentSecure(file);
					parser.setXPath(SimpleXPathEvaluator.XPATH_ALIAS);
					String alias = parser.evaluateXPathForStringSecure();
					textAlias.setText(alias == null ? "" : alias);
					// The folder is the project-relative path minus its last segment, so a file at
					// "scen/login/a.xml" shows "scen/login".
					textFolder.setText(file.getProjectRelativePath().removeLastSegments(1).toString());
					textProject.setText(file.getProject().getName());
				}
				else
				{
					textAlias.setText("");
					textFolder.setText("");
					textProject.setText("");
				}
			}
			@Override
			public void movementEvent(int side, List<ElementInformation<IFile>> elements)
			{
				// Validation runs on movement events only, because they change what is selected;
				// selection events only update the information fields.
				validator.validate();
			}
		});

		groupInformation.setText(getClassString("groupinfo"));
		groupInformation.setLayoutData(GridDataCreator.horizontalFill());
		groupInformation.setLayout(new GridLayout(2, false));
		groupInformation.setFont(font);
		groupInformation.setForeground(color);
		labelAlias.setText(getClassString("infoalias"));
		labelAlias.setLayoutData(GridDataCreator.normal());
		labelAlias.setFont(font);
		labelAlias.setForeground(color);
		textAlias.setLayoutData(GridDataCreator.horizontalFill());
		textAlias.setFont(font);
		textAlias.setForeground(color);
		labelFolder.setText(getClassString("infofolder"));
		labelFolder.setLayoutData(GridDataCreator.normal());
		labelFolder.setFont(font);
		labelFolder.setForeground(color);
		textFolder.setLayoutData(GridDataCreator.horizontalFill());
		textFolder.setFont(font);
		textFolder.setForeground(color);
		labelProject.setText(getClassString("infoproject"));
		labelProject.setLayoutData(GridDataCreator.normal());
		labelProject.setFont(font);
		labelProject.setForeground(color);
		textProject.setLayoutData(GridDataCreator.horizontalFill());
		textProject.setFont(font);
		textProject.setForeground(color);

		// Buffered files are applied once. After this, tfs is non-null, so setTestscenariosFiles
		// writes straight to the selector and the buffer is no longer used.
		if(this.preSetFiles != null)
		{
			if(!this.preSetFiles.isEmpty())
			{
				tfs.setSelected(this.preSetFiles);
				this.preSetFiles.clear();
			}
			this.preSetFiles = null;
		}

		// filepage stays null unless the next page is the new-file page, and in that case
		// updateName and updateProject leave the file page alone.
		IWizardPage page = this.getNextPage();
		if(page instanceof TestsuiteModelWizard.TestsuiteModelWizardNewFileCreationPage)
			filepage = (TestsuiteModelWizard.TestsuiteModelWizardNewFileCreationPage)page;
		
		container.pack();
		setControl(container);
		// The first check sets completion for the initial selection, including any preset files,
		// before error display is switched on.
		validator.validate();
		validator.setDisplayError(true);

		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[]{getControl()});
	}

	/**
	 * Builds the file name from the name and the first extension, so "suite1" with extension "x"
	 * becomes "suite1.x". It then revalidates the file page and refreshes the wizard buttons, and
	 * does nothing when there is no file page.
	 */
	public void updateName(String name)
	{
		if(filepage != null)
		{
			filepage.setFileName(
				name+'.'+TestsuiteModelWizard.FILE_EXTENSIONS.get(0));
			filepage.setPageComplete(filepage.validatePage());
			filepage.getWizard().getContainer().updateButtons();
		}
	}
	public void updateProject(IProject project)
	{
		// The project is stored even before the controls exist, so that createControl can apply it
		// as the selector restriction.
		this.containingProject = project;
		if(tfs != null)
		{
			tfs.setProjectRestriction(containingProject);
			validator.validate();

			if(filepage != null)
			{
				// Points the file page at the default testsuite folder of the new project.
				filepage.setContainerFullPath(
					EltatorTypeEnum.TESTSUITE.getDefaultFolder(containingProject).getFullPath());
				filepage.setPageComplete(filepage.validatePage());
				filepage.getWizard().getContainer().updateButtons();
			}
		}
	}
}
