/*
 * Wizard page where the user picks the testcase a new testscenario is based on. createControl
 * builds a TestcaseComponent, seeds it with the project restriction and the initial interface
 * file, and attaches a validator that copies the chosen name and interface file back into this
 * page on each validation. When the next page is the wizard's file creation page, updateName and
 * updateProject push the name and the project's default testscenario folder into it and refresh
 * the wizard buttons. updateProject may run before createControl, which then applies the stored
 * project.
 */
package com.eltator.eclipse.editor.testscenario.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.IEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioModelWizard.TestscenarioModelWizardNewFileCreationPage;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * WizardPage that selects the testcase to create a Eltator testscenario model.
 *
 */
public class EltatorTestscenarioWizardPage extends WizardPage implements IEltatorWizardPage {

    /**
     * Get the translated string.
     */
    protected static String getString(String key) {
        return TestscenarioEditor.getString(key);
    }

    private String testcaseName;
    private IFile interfaceFile;
    private IProject containingProject;
    private TestcaseComponent testcaseComponent;
    /**
     * Stays null unless createControl finds that the next page is the file creation page; updates
     * to it are skipped while it is null.
     */
    private TestscenarioModelWizardNewFileCreationPage filepage = null;

    private WizardPageValidator validator = null;

    public EltatorTestscenarioWizardPage(String pageName) {
        super(pageName);
    }

    public void setInterfaceFile(IFile file) {
        interfaceFile = file;
    }

    public IFile getInterfaceFile() {
        return interfaceFile;
    }

    public String getTestcaseName() {
        return testcaseName;
    }

    public void createControl(Composite parent) {
        validator = new WizardPageValidator(this) {
            protected String internalValidate() {
                // Each validation refreshes these fields from the component, so the getters return
                // the component's latest choice.
                testcaseName = testcaseComponent.getTestcaseName();
                interfaceFile = testcaseComponent.getInterfaceFile();
                return testcaseComponent.getValidationMessage();
            }
        };

        // Specify the layout of the page.
        testcaseComponent = new TestcaseComponent();
        testcaseComponent.setProjectRestriction(containingProject);
        testcaseComponent.setInitialSelection(interfaceFile);
        // The suggested testcase name is the file name without its last extension, so "Login.xml"
        // gives "Login".
        if (interfaceFile != null) {
            String name = interfaceFile.getName();
            name = name.substring(0, name.lastIndexOf('.'));
            testcaseComponent.setTestcaseName(name);
        }
        testcaseComponent.addValidator(validator);

        testcaseComponent.createControl(parent);
        setControl(testcaseComponent.getControl());

        // The next page is looked up once here and kept for later name and project updates.
        IWizardPage nextPage = getNextPage();
        if (nextPage instanceof TestscenarioModelWizardNewFileCreationPage) {
            filepage = (TestscenarioModelWizardNewFileCreationPage) nextPage;
        }

        // An initial validation copies the component's starting name and interface file into this
        // page.
        validator.validate();
        validator.setDisplayError(true);

        // Set the help for the page.
        Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] { getControl() });
    }

    /**
     * Dynamically update based on the name being entered.
     */
    public void updateName(String name) {
        if (filepage != null) {
            // The file name is the typed name, a dot, and the first registered extension.
            filepage.setFileName(name + '.' + TestscenarioModelWizard.FILE_EXTENSIONS.get(0));
            filepage.setPageComplete(filepage.validatePage());
            filepage.getWizard().getContainer().updateButtons();
        }
    }

    /**
     * Dynamically update based on the project being selected.
     */
    public void updateProject(IProject project) {
        // The project is stored even before the controls exist, so createControl can apply it as
        // the restriction.
        containingProject = project;
        if (testcaseComponent != null) {
            testcaseComponent.setProjectRestriction(project);
        }
        // The validator exists only after createControl, so before that only the project is
        // recorded.
        if (validator != null) {
            validator.validate();
            if (filepage != null) {
                // The new file's container becomes the project's default testscenario folder.
                filepage.setContainerFullPath(EltatorTypeEnum.TESTSCENARIO.getDefaultFolder(containingProject)
                        .getFullPath());
                filepage.setPageComplete(filepage.validatePage());
                filepage.getWizard().getContainer().updateButtons();
            }
        }
    }
}
