package com.eltator.eclipse.editor.stub.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.components.selection.EltatorFileSelection;
import com.eltator.eclipse.common.savvytestnature.IEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.common.wizards.EltatorFileSelectionPage;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A page of the new Eltator Stub File Wizard.  This page is
 * used to select the Eltator Interface File.
 *
 */
public class EltatorStubWizardPage extends EltatorFileSelectionPage implements
        IEltatorWizardPage {

    // Reference to the selected interface file.
    private IFile interfaceFile;

    // Reference to the containing project.
    private IProject containingProject = null;

    // Reference to the filename page.
    private StubModelWizard.StubModelWizardNewFileCreationPage filepage = null;

    // Reference to the validator
    private WizardPageValidator validator = null;

    /**
     * Create a simple instance of the page.
     * 
     * @param pageName
     *            The name to be assigned to this page.
     */
    public EltatorStubWizardPage(String pageName) {
        // SWT.OPEN is the style passed to the file selection page, so the page picks an existing
        // file rather than naming a new one.
        super(pageName, SWT.OPEN);
    }

    /**
     * @param iface
     *            the interface file to set
     */
    public void setInterfaceFile(IFile iface) {
        this.interfaceFile = iface;
    }

    /**
     * @return the interface
     */
    public IFile getInterfaceFile() {
        return interfaceFile;
    }

    /**
     * Create the control to be used for the file selection.
     * 
     * @param parent
     *            The parent composite.
     */
    @Override
    public void createControl(Composite parent) {
        super.createControl(parent);

        // The validator must exist before the selection listener below can fire, because that
        // listener calls it on every change.
        validator = new FileSelectionValidator(this);

        final EltatorFileSelection fileSelectionComponent = getFileSelectionComponent();
        fileSelectionComponent
                .setTypes(new EltatorTypeEnum[] { EltatorTypeEnum.INTERFACE });

        if (interfaceFile != null) {
            // The initial selection is set before the listener is attached, so it does not trigger
            // a validation; the single check at the end of this method covers it.
            fileSelectionComponent.setSelection(new StructuredSelection(
                    interfaceFile));
        }

        fileSelectionComponent
                .addSelectionChangedListener(new ISelectionChangedListener() {

                    public void selectionChanged(SelectionChangedEvent event) {
                        interfaceFile = fileSelectionComponent
                                .getSelectedFile();
                        validator.validate();
                    }
                });

        // The file page is resolved only here. Until the controls exist, filepage stays null and
        // updateName and updateProject leave the file page alone.
        IWizardPage next = getNextPage();
        if (next instanceof StubModelWizard.StubModelWizardNewFileCreationPage) {
            this.filepage = (StubModelWizard.StubModelWizardNewFileCreationPage) next;
        }

        // The first validation runs before error display is switched on; every later validation
        // from the listener runs after it.
        validator.validate();
        validator.setDisplayError(true);
        Eltator.setDynamicHelp(
                "com.eltator.eclipse.help.DefaultContextHelp", new Control[] { getControl() }); //$NON-NLS-1$
    }

    /**
     * Update the name of the file.
     * 
     * @param name
     *            the file name without extension
     */
    public void updateName(String name) {
        if (filepage != null) {
            // The name gets the first accepted extension, e.g. "Foo" becomes "Foo." followed by
            // FILE_EXTENSIONS.get(0).
            filepage.setFileName(name + '.' + StubModelWizard.FILE_EXTENSIONS.get(0));
            // Revalidating and refreshing the buttons keeps Finish in step with the new name.
            filepage.setPageComplete(filepage.validatePage());
            filepage.getWizard().getContainer().updateButtons();
        }
    }

    /**
     * Restrict the selection to the given project and update the file page.
     * 
     * @param project
     *            The containing project.
     */
    public void updateProject(IProject project) {
        getFileSelectionComponent().setProjectRestriction(project);
        containingProject = project;
        // The validator is still null when the wizard calls this from addPages, before any
        // controls exist. In that case only the restriction and the project are stored.
        if (validator != null) {
            this.validator.validate();
            if (this.filepage != null) {
                filepage.setContainerFullPath(EltatorTypeEnum.STUB
                        .getDefaultFolder(containingProject).getFullPath());
                filepage.setPageComplete(filepage.validatePage());
                filepage.getWizard().getContainer().updateButtons();
            }
        }
    }

}
