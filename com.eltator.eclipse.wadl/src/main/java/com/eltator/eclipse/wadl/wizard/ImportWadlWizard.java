/*
 * Eclipse import wizard that turns the entries gathered on its first page into interface files and
 * listructure parameter files. init stores the workbench and selection, and addPages adds only the
 * main page. Each time the user leaves the main page, getNextPage marks the earlier detail pages
 * inactive and appends a fresh set per ImportInfo. Those pages are built in the container saved by
 * createPageControls, so that method must have run first. Back and Next skip inactive pages, and
 * performFinish writes the files of every info, selects them in the active part and opens an
 * editor when there is exactly one info.
 */
package com.eltator.eclipse.wadl.wizard;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.util.ListructureUtils;
import com.eltator.eclipse.wadl.WadlPlugin;
import com.eltator.eclipse.wadl.wizard.page.AbstractImportInfoPage;
import com.eltator.eclipse.wadl.wizard.page.ImportWadlWizardPage;
import com.eltator.eclipse.wadl.wizard.page.InputParametersPage;
import com.eltator.eclipse.wadl.wizard.page.InterfacePage;
import com.eltator.eclipse.wadl.wizard.page.OutputParametersPage;
import com.eltator.eclipse.wadl.wizard.page.ResponseParametersPage;
import com.eltator.eclipse.wadl.wizard.page.TargetParametersPage;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.ISetSelectionTarget;

public class ImportWadlWizard extends Wizard implements IImportWizard {

    /**
     * Prepended to every key looked up by getClassString, so "wizardTitle" is resolved as this
     * prefix followed by "wizardTitle".
     */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.wadl.wizard.ImportWadlWizard.";

    private IStructuredSelection selection;

    private IWorkbench workbench;

    // Wizard Pages
    private ImportWadlWizardPage mainPage;

    /**
     * Set in createPageControls and used later to build the controls of pages added after the
     * wizard's own controls exist; it is null before that call.
     */
    private Composite pageContainer;

    /**
     * MessageFormat runs only when substitutes are passed, so a text fetched without arguments
     * comes back exactly as stored, braces and apostrophes included.
     */
    private static String getClassString(String key, Object... substitutes) {
        String translation = WadlPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
        if (substitutes.length > 0) {
            translation = MessageFormat.format(translation, substitutes);
        }
        return translation;
    }

    /**
     * Writes a parameter file only when it is both needed and selected for creation, and clears
     * usage data before saving. An IOException is passed up to performFinish, which offers retry,
     * ignore or abort.
     */
    private void performFinishInfo(ImportInfo.DefaultInfo info, List<IFile> createdFiles, EditingDomain editingDomain)
            throws IOException {
        if (info.needed && info.create) {
            EltatorSettings.INSTANCE.getLogger()
                    .log("Creating listructure at: " + info.parametersFile, LogLevel.DEBUG, this);
            ListructureUtils.clearUsage(info.listructure);
            EditingUtility.createListructure(info.parametersFile, info.listructure, editingDomain);
            createdFiles.add(info.parametersFile);
        }
    }

    public boolean performFinish() {
        EditingDomain editingDomain = EditingUtility.createDefaultEditingDomain();
        List<ImportInfo> infos = mainPage.getInfos();
        // Initial capacity only: each info may add up to four parameter files plus its interface
        // file, and the list grows if needed.
        List<IFile> createdFiles = new ArrayList<IFile>(4 * infos.size());

        // An index loop rather than for-each so that RETRY can step i back and process the same
        // info again.
        for (int i = 0; i < infos.size(); i++) {
            ImportInfo info = infos.get(i);
            try {
                // The interface model is built before any file is written, then the parameter
                // files, and the interface file is written last.
                Interface iface = info.createInterface();
                performFinishInfo(info.targetInfo, createdFiles, editingDomain);
                performFinishInfo(info.inputInfo, createdFiles, editingDomain);
                performFinishInfo(info.responseInfo, createdFiles, editingDomain);
                performFinishInfo(info.outputInfo, createdFiles, editingDomain);
                EltatorSettings.INSTANCE.getLogger()
                        .log("Creating interface at: " + info.interfaceFile, LogLevel.DEBUG, this);
                EditingUtility.createInterface(info.interfaceFile, iface, editingDomain);
                createdFiles.add(info.interfaceFile);
            } catch (IOException e) {
                EltatorSettings.INSTANCE.getLogger().log(e, this);
                // ABORT returns false, so the wizard stays open with the files already written
                // left in place. IGNORE moves on to the next info. RETRY decrements i, so the
                // loop's i++ runs the same info again from the start.
                MessageBox box = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.RETRY | SWT.ABORT | SWT.IGNORE);
                box.setText(Eltator.getGlobalString("error"));
                box.setMessage(e.getMessage());
                switch (box.open()) {
                case SWT.ABORT:
                    return false;
                case SWT.IGNORE:
                    break;
                case SWT.RETRY:
                    i--;
                    break;
                }
            }
        }

        IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
        final IWorkbenchPage page = workbenchWindow.getActivePage();
        final IWorkbenchPart activePart = page.getActivePart();
        // Only a part that can take a selection gets the created files selected, and asyncExec
        // runs selectReveal later on the UI thread rather than inside this call.
        if (activePart instanceof ISetSelectionTarget) {
            final ISelection targetSelection = new StructuredSelection(createdFiles);
            getShell().getDisplay().asyncExec(new Runnable() {
                public void run() {
                    ((ISetSelectionTarget) activePart).selectReveal(targetSelection);
                }
            });
        }

        // Open an editor on the new file.
        if (infos.size() == 1) {
            // Runs only for a single info, opening the editor registered as default for the
            // interface file's path. A PartInitException is reported and makes finish return false
            // even though the files already exist.
            try {
                IFile interfaceFile = infos.get(0).interfaceFile;
                page.openEditor(new FileEditorInput(interfaceFile),
                        workbench.getEditorRegistry()
                                .getDefaultEditor(interfaceFile.getFullPath().toString()).getId());
            } catch (PartInitException e) {
                EltatorSettings.INSTANCE.getLogger().log(e, this);
                MessageDialog.openError(workbenchWindow.getShell(), Eltator.getGlobalString("error"),
                        e.getMessage());
                return false;
            }
        }

        return true;
    }

    public void init(IWorkbench theWorkbench, IStructuredSelection theSelection) {

        selection = theSelection;
        workbench = theWorkbench;

        // Forcing Previous and Next is needed because only the main page exists at first, and the
        // detail pages are added only when Next is pressed.
        setNeedsProgressMonitor(true);
        setForcePreviousAndNextButtons(true);

        setWindowTitle(getClassString("wizardTitle"));
        setDefaultPageImageDescriptor(ExtendedImageRegistry.INSTANCE
                .getImageDescriptor(WadlPlugin.INSTANCE.getImage("ImportWadlStructure")));
    }

    @Override
    public void addPages() {
        // The main page is the only page added here, and every other page is created in
        // getNextPage from the infos it returns.
        mainPage = new ImportWadlWizardPage("mainPage", getClassString("pages.main.title"), null);
        mainPage.setDescription(getClassString("pages.main.description"));
        mainPage.setSelection(selection);
        this.addPage(mainPage);
    }

    @Override
    public IWizardPage getNextPage(IWizardPage page) {
        // Pages are never removed from the wizard, so every pass from the main page appends
        // another set. With two infos, going Next, Back and Next again leaves two inactive sets
        // followed by two active ones.
        if (page instanceof ImportWadlWizardPage) {
            // Deactivate all existing AbstractImportInfoPages, then create
            // fresh pages for the current infos
            for (IWizardPage wizardPage : getPages()) {
                if (wizardPage instanceof AbstractImportInfoPage) {
                    AbstractImportInfoPage infoPage = (AbstractImportInfoPage) wizardPage;
                    infoPage.setInactive(true);
                }
            }
            List<ImportInfo> infos = mainPage.getInfos();
            for (ImportInfo info : infos) {
                createPages(info);
            }
            // Layout the page and update the size
            pageContainer.layout(false);
            ((IWizardContainer2) getContainer()).updateSize();
        }

        // The selection handed forward is the wizard's initial selection when leaving the main
        // page, or the current detail page's own selection, and it is given to the next active
        // detail page.
        ISelection selection = this.selection;
        if (page instanceof AbstractImportInfoPage) {
            selection = ((AbstractImportInfoPage) page).getSelection();
        }

        IWizardPage nextPage = super.getNextPage(page);
        // Steps past inactive detail pages in the order they were added, and super.getNextPage
        // returns null after the last page.
        while ((nextPage instanceof AbstractImportInfoPage)
                && ((AbstractImportInfoPage) nextPage).isInactive()) {
            nextPage = super.getNextPage(nextPage);
        }

        if (nextPage instanceof AbstractImportInfoPage) {
            ((AbstractImportInfoPage) nextPage).setSelection(selection);
        }

        return nextPage;
    }

    @Override
    public IWizardPage getPreviousPage(IWizardPage page) {
        // Skips inactive pages backwards as well. From the first page of a fresh set this passes
        // over all older sets and lands on the main page.
        IWizardPage previousPage = super.getPreviousPage(page);
        while ((previousPage instanceof AbstractImportInfoPage)
                && ((AbstractImportInfoPage) previousPage).isInactive()) {
            previousPage = super.getPreviousPage(previousPage);
        }
        return previousPage;
    }

    @Override
    public boolean canFinish() {
        // Finishing is refused on the main page because its detail pages do not exist yet. On any
        // other page Wizard.canFinish decides from the pages' completion.
        IWizardPage currentPage = getContainer().getCurrentPage();
        // If we're on the first page we can't finish.
        if (currentPage instanceof ImportWadlWizardPage) {
            return false;
        }
        return super.canFinish();
    }

    /**
     * Per info, the pages are added in this order: interface, target, input, response and output.
     * Only the parameter pages whose info is marked as needed are added.
     */
    private void createPages(ImportInfo info) {
        createInterfacePage(info);
        if (info.targetInfo.needed) {
            createTargetPage(info);
        }
        if (info.inputInfo.needed) {
            createInputPage(info);
        }
        if (info.responseInfo.needed) {
            createResponsePage(info);
        }
        if (info.outputInfo.needed) {
            createOutputPage(info);
        }
    }

    /**
     * The control is created at once in the saved container because the wizard's page controls
     * were already built. The page stays hidden until the container shows it, and the method
     * description fills the description's first placeholder.
     */
    private void createInterfacePage(ImportInfo info) {
        InterfacePage ip = new InterfacePage(info, "InterfacePage");
        this.addPage(ip);
        ip.createControl(pageContainer);
        ip.setVisible(false);
        ip.setTitle(getClassString("pages.interface.title"));
        ip.setDescription(getClassString("pages.interface.description", info.getMethodDescription()));
    }

    /**
     * Built the same way as the interface page, using the target texts.
     */
    private void createTargetPage(ImportInfo info) {
        TargetParametersPage tpp = new TargetParametersPage(info, "TargetParametersPage");
        this.addPage(tpp);
        tpp.createControl(pageContainer);
        tpp.setVisible(false);
        tpp.setTitle(getClassString("pages.target.title"));
        tpp.setDescription(getClassString("pages.target.description", info.getMethodDescription()));
    }

    private void createInputPage(ImportInfo info) {
        InputParametersPage ipp = new InputParametersPage(info, "InputParametersPage");
        this.addPage(ipp);
        ipp.createControl(pageContainer);
        ipp.setVisible(false);
        ipp.setTitle(getClassString("pages.input.title"));
        ipp.setDescription(getClassString("pages.input.description", info.getMethodDescription()));
    }

    private void createResponsePage(ImportInfo info) {
        ResponseParametersPage rpp = new ResponseParametersPage(info, "ResponseParametersPage");
        this.addPage(rpp);
        rpp.createControl(pageContainer);
        rpp.setVisible(false);
        rpp.setTitle(getClassString("pages.response.title"));
        rpp.setDescription(getClassString("pages.response.description", info.getMethodDescription()));
    }

    /**
     * The output page follows the same pattern and is the last page of an info's set.
     */
    private void createOutputPage(ImportInfo info) {
        OutputParametersPage ipp = new OutputParametersPage(info, "OutputParametersPage");
        this.addPage(ipp);
        ipp.createControl(pageContainer);
        ipp.setVisible(false);
        ipp.setTitle(getClassString("pages.output.title"));
        ipp.setDescription(getClassString("pages.output.description", info.getMethodDescription()));
    }

    /**
     * The container must be stored before super.createPageControls so that pages added later in
     * getNextPage can build their controls in it. Dynamic help is then registered on the wizard's
     * shell.
     */
    @Override
    public void createPageControls(Composite pageContainer) {
        this.pageContainer = pageContainer;
        super.createPageControls(pageContainer);
        Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] { getShell() });
    }

}
