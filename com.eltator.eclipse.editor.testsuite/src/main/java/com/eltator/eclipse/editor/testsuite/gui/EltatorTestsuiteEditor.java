/*
 * Opens a testsuite in a multi-page editor and keeps its list of test scenarios in step with a
 * tree file selector on the first page. createModel loads the document, updates the stored ID,
 * checks for missing resources and attaches a model adapter. createPages then builds the selector
 * page, the information page and a run button. Edits in the selector go into the model through
 * editing-domain commands, and model notifications go back into the selector. The shared
 * recursionPreventer flag stops each direction from echoing the other, and a read-only check runs
 * before each user edit is written.
 */
package com.eltator.eclipse.editor.testsuite.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.license.License;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.MissingResourceUtil;
import com.eltator.eclipse.common.util.SimpleXPathEvaluator;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.common.util.editing.duallistselector.DualListListener;
import com.eltator.eclipse.common.util.editing.duallistselector.ElementInformation;
import com.eltator.eclipse.common.util.editing.duallistselector.TreeFileSelector;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;
import com.eltator.eclipse.runner.RunTestsuiteAction;
import com.eltator.eclipse.runner.RunTestsuiteJob;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.BasicEObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.HyperlinkGroup;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * This class implements the Eltator specific enhancements for the
 * testsuite editor.
 */
public class EltatorTestsuiteEditor extends TestsuiteEditor {
    
    /**
     * The prefix for all keys pulled from the properties file.
     */
    private static final String TRANSLATION_PREFIX =
            "com.eltator.eclipse.editor.testsuite.gui.EltatorTestsuiteEditor."; //$NON-NLS-N$

    /*
     ************************************************************************************************
     * Variables
     ************************************************************************************************
     */
    
    /** The scrollable composite for the testsuite-page. */
    private ScrolledComposite testsuiteScrollComp;
    
    /** The content composite for the testsuite-page. */
    private Composite testsuiteComp;
    
    /** The header-form for the testsuite-page. */
    private ViewForm headerForm;
    
    /** The testsuite file selector. */
    private TreeFileSelector tfs;
    
    /** The document root of the edited testsuite. */
    private DocumentRoot doc;
    
    /**
     * Getter for externalised messages.
     *
     * @param key - The key to get the message for.
     *
     * @return The external message for this specific key, prefixed
     * with {@value #TRANSLATION_PREFIX}.
     */
    protected static String getClassString(String key, final Object... substitutes) {
        // Prepends TRANSLATION_PREFIX to the key, so "pagetitle" is looked up as the full prefixed
        // key in the plugin's resource strings.
        String translation = TestsuiteEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
        // Substitutes fill MessageFormat placeholders, so "openeditorfailed" with a path and an
        // error text replaces {0} and {1}. With no substitutes the raw string is returned, and
        // apostrophes and braces in it are left unchanged.
        if (substitutes.length > 0) {
            translation = MessageFormat.format(translation, substitutes);
        }
        return translation;
    }
    
    /** Prevents recursive adapter calls. */
    private boolean recursionPreventer = false;
    
    /** The foreground color. */
    private final Color colorForeground;

    /** The foreground font. */
    private final Font fontForeground;
    
    /** Whether this file is readonly or not. */
    private boolean readOnly;
    
    /** The index of the testsuite-page. */
    private int testsuitePageIndex = -1;
    
    /** The index of the information-page. */
    private int infoPageIndex = -1;
    
    /*
     ************************************************************************************************
     * Constructor
     ************************************************************************************************
     */
    
    /**
     * Creates a new EltatorTestsuiteEditor instance.
     */
    public EltatorTestsuiteEditor() {
        super();
        // Every label, group and text field on the testsuite page shares this one colour and font
        // from the common settings.
        colorForeground = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");
        fontForeground = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
    }
    
    /*
     ************************************************************************************************
     * Essential
     ************************************************************************************************
     */

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(IEditorSite site, IEditorInput editorInput) {
        super.init(site, editorInput);
        // Inputs that do not adapt to a workspace file count as writable, because readOnly is only
        // true for an existing read-only IFile.
        final IFile file = (IFile) editorInput.getAdapter(IFile.class);
        readOnly = file != null && file.isReadOnly();
        
        // A failed license check does not block editing; its message is only shown as an error on
        // the status line.
        final IStatus licenseErrorMessage = License.getInstance().getLicenseStatus();
        if (!licenseErrorMessage.isOK()) {
            getActionBarContributor().getActionBars().getStatusLineManager()
                    .setErrorMessage(licenseErrorMessage.getMessage());
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void createModel() {
        // On a reload the adapter must come off the old testsuite first, otherwise the old model
        // would keep pushing its changes into the selector.
        if (doc != null) { // This means we are re-creating our model.
            doc.getTestsuite().eAdapters().remove(modelChangeAdapter);
        }
        
        super.createModel();
        // The first resource in the set is taken as the edited file, because super.createModel
        // loads the editor input before anything else is resolved.
        final Resource resource = editingDomain.getResourceSet().getResources().get(0);
        doc = (DocumentRoot) resource.getContents().get(0);
        // The ID update runs before the adapter is attached, so the SetCommand it may execute does
        // not feed back into the selector.
        updateManager(resource);
        // May show a dialog and may throw, which aborts model creation before the adapter is
        // added.
        checkMissingResources(doc.getTestsuite());
        doc.getTestsuite().eAdapters().add(modelChangeAdapter);
    }
    
    /** {@inheritDoc}. */
    @Override
    protected void handleActivate() {
        // The read-only state is read again on every activation, because it can change outside the
        // editor, for example after checkEditing has made the file writable.
        final boolean oldReadOnly = this.readOnly;
        final IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
        readOnly = file != null && file.isReadOnly();
        if (oldReadOnly != this.readOnly) { // Log status change.
            EltatorSettings.INSTANCE.getLogger()
                    .log("Read only status changed to: "
                            + readOnly, LogLevel.DEBUG, EltatorTestsuiteEditor.this);
        }
        super.handleActivate();
    }
    
    /** {@inheritDoc}. */
    @Override
    protected void handleChangedResources() {
        super.handleChangedResources();
        // A non-empty changedResources after the super call means the file changed on disk, so the
        // model is rebuilt and the selector and information page are refilled from it.
        if (!changedResources.isEmpty()) {
            createModel();
            try {
                // Set while the selector is refilled, so selector events raised by setToDLS are
                // not written back as model edits.
                this.recursionPreventer = true;
                setToDLS(doc.getTestsuite().getTestscenarios());
            } finally {
                this.recursionPreventer = false;
            }
            if (infoPageIndex != -1) {
                // The information page control is fetched by the index stored when it was added;
                // -1 means that page was never created.
                final AdditionalTestsuiteInformation info =
                        (AdditionalTestsuiteInformation) this.getControl(infoPageIndex);
                info.refresh();
            }
        }
    }
    
    /**
     * Checks whether the file may be edited, asking to make a read only file writable.
     *
     * @return Whether editing is allowed.
     */
    protected boolean checkEditing() {
        // Writable files pass straight through; only read-only files are handed to EditingUtility,
        // which may ask the user.
        if (isReadOnly()) {
            final IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
            final IStatus status = EditingUtility.checkEditing(file, getSite().getShell());
            // Any non-null status refuses this edit. If the status is neither CANCEL nor ERROR,
            // the read-only flag is read again so that a file just made writable lets the next
            // edit through; the current change is still undone by the caller.
            if (status != null) {
                if (status.getSeverity() != IStatus.CANCEL
                        && status.getSeverity() != IStatus.ERROR) {
                    this.handleActivate();
                }
                return false;
            }
        }
        return true;
    }
    
    /** {@inheritDoc}. */
    @Override
    public void createPages() {
        // The model is built before any page, because both page builders read doc and the resource
        // set.
        createModel();
        if (getEditingDomain().getResourceSet().getResources().isEmpty() == false) {
            // Create the "Testsuite" page
            createPageTestsuite();
            
            // Create the "Information" page
            createPageInformation();
            
            // Runs after the pages are laid out. It shows the first page and sets the scroll
            // minimum to the content's preferred size (-1 is SWT.DEFAULT), so scroll bars appear
            // once the editor gets smaller than that.
            getSite().getShell().getDisplay().asyncExec(new Runnable() {
                public void run() {
                    setActivePage(0);
                    // The fields stay null when createPageTestsuite did not run, so the resize is
                    // skipped then.
                    if (testsuiteComp != null && testsuiteScrollComp != null) {
                        testsuiteScrollComp.setMinSize(testsuiteComp.computeSize(-1, -1));
                    }
                }
            });
        }
        getContainer().addControlListener(new ControlAdapter() {
            // hideTabs can itself resize the container; the flag drops those nested resize events
            // so the listener does not call itself again.
            boolean guard = false;
            public void controlResized(ControlEvent event) {
                /* Guard against resize events caused by hiding the tabs. */
                if (!guard) {
                    guard = true;
                    hideTabs();
                    guard = false;
                }
            }
        });
        // Deferred so that problem indication runs after the page container exists.
        getSite().getShell().getDisplay().asyncExec(new Runnable() {
            public void run() {
                updateProblemIndication();
            }
        });
        Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] {getContainer()});
    }
    
    /**
     * Checks if there are any missing resources.
     * If there are, a warning will be displayed and
     * the user will be asked if s/he wishes to remove
     * the resources automatically or not.
     */
    private void checkMissingResources(final Testsuite testsuite) {
        // Note the flow here: missing resources are split into scenarios and other types, the user
        // is asked whether to remove them, and the method either removes the scenarios or logs and
        // throws.
        EltatorSettings.INSTANCE.getLogger().log(
                "Checking for missing resources in testsuite: "
                + testsuite.getName(),
                LogLevel.DEBUG, EltatorTestsuiteEditor.class);
        final Map<EObject, EltatorTypeEnum> missingResources =
                MissingResourceUtil.checkMissingResourcesForTestsuite(testsuite);
        if (missingResources.isEmpty()) {
            EltatorSettings.INSTANCE.getLogger().log(
                    "All resources are present.",
                    LogLevel.DEBUG, EltatorTestsuiteEditor.class);
            return;
        }
        
        final Map<EObject, EltatorTypeEnum> missingNonScenarios = new HashMap<>();
        final Map<EObject, EltatorTypeEnum> missingScenarios = new HashMap<>();
        for (Map.Entry<EObject, EltatorTypeEnum> entry : missingResources.entrySet()) {
            // Test scenarios are kept apart because only they can be removed from the testsuite;
            // other missing resources can only be dealt with by dropping the scenarios that use
            // them.
            if (entry.getValue() == EltatorTypeEnum.TESTSCENARIO) {
                missingScenarios.put(entry.getKey(), entry.getValue());
            } else {
                missingNonScenarios.put(entry.getKey(), entry.getValue());
            }
        }
        // When a non-scenario resource is missing, each present scenario that reports its own
        // missing resources is added to the removal set, so the suite keeps no scenario that
        // depends on a missing file.
        if (!missingNonScenarios.isEmpty()) {
            for (Testscenario testscenario : testsuite.getTestscenarios()) {
                if (!missingScenarios.containsKey(testscenario)
                        && !MissingResourceUtil.checkMissingResourcesForTestscenario(testscenario).isEmpty()) {
                    missingScenarios.put(testscenario, EltatorTypeEnum.TESTSCENARIO);
                }
            }
        }
        
        // The dialog text lists only the scenarios to remove, one per line.
        final String missingResourcesString = MissingResourceUtil.buildMissingResourcesString(missingScenarios, "\n");
        // The Yes button is index 0, and open() returns the chosen index, so the MessageDialog.OK
        // check (value 0) at the next step matches Yes.
        final MessageDialog dialog = new MessageDialog(getSite().getShell(), getClassString("missingresourcetitle"),
                null, getClassString("missingresourcemessage", missingResourcesString.toString()),
                MessageDialog.ERROR, new String[] {Eltator.getGlobalString("yes"), Eltator.getGlobalString("no")},
                0);
        dialog.setBlockOnOpen(true);
        if (dialog.open() == MessageDialog.OK) {
            // Removal edits the file, so a read-only editor shows an error and throws instead of
            // removing.
            if (!isReadOnly()) {
                EltatorSettings.INSTANCE.getLogger().log(
                        "User chose to remove missing resources.",
                        LogLevel.DEBUG, this);
                // Drop the diagnostics of the resources that are missing.
                final Iterator<Resource> iter = resourceToDiagnosticMap.keySet().iterator();
                while (iter.hasNext()) {
                    final URI uri = iter.next().getURI();
                    for (final EObject impl : missingResources.keySet()) {
                        // Each entry in missingResources is an unresolved proxy, so its proxy URI
                        // gives the path the testsuite expected.
                        final URI compare = ((BasicEObjectImpl) impl).eProxyURI();
                        if (uri.devicePath().equalsIgnoreCase(compare.devicePath())) {
                            iter.remove();
                            break;
                        }
                    }
                }
                
                // Wrapped in a compound that reports it cannot be undone, so the removal is not
                // offered on the editor's undo stack.
                final CompoundCommand cc = new CompoundCommand() {
                    public boolean canUndo() {
                        return false;
                    }
                };
                // Removes every collected scenario from the testscenarios list in one command.
                final RemoveCommand cmd = new RemoveCommand(getEditingDomain(), testsuite,
                        TestsuitePackage.Literals.TESTSUITE__TESTSCENARIOS,
                        missingScenarios.keySet());
                cc.append(cmd);

                if (cc.canExecute()) {
                    editingDomain.getCommandStack().execute(cc);
                    updateProblemIndication();
                    // With no diagnostics left, an extra page after the information page is
                    // removed. During the first createPages infoPageIndex is still -1, so any
                    // existing page makes the condition true.
                    if (resourceToDiagnosticMap.isEmpty() && getPageCount() > infoPageIndex + 1) {
                        removePage(getPageCount() - 1);
                    }
                } else { // Failed to remove.
                    // The command could not run, so the error is logged and thrown, which aborts
                    // createModel.
                    final String msg = MessageFormat.format(getClassString(
                            "error.commandmissingresource"), missingResourcesString);
                    final RuntimeException e = new RuntimeException(msg);
                    EltatorSettings.INSTANCE.getLogger().log(e, this);
                    throw e;
                }
            } else {
                final String msg = getClassString("error.filewriteprotected");
                MessageDialog.openError(getSite().getShell(),
                        Eltator.getGlobalString("error"), msg);
                final RuntimeException e = new RuntimeException(msg);
                EltatorSettings.INSTANCE.getLogger().log(e, this);
                throw e;
            }
        } else  {
            EltatorSettings.INSTANCE.getLogger().log(
                    "User chose to not remove missing resources.",
                    LogLevel.DEBUG, this);
            // Declining removal is treated as a failure: the missing list is logged as a
            // MissingResourceException and thrown to stop the editor from loading.
            final String msg = MessageFormat.format(getClassString(
                    "error.missingresource"), missingResourcesString.toString());
            final MissingResourceException e = new MissingResourceException(msg, null, null);
            EltatorSettings.INSTANCE.getLogger().log(e, this);
            // Only when the platform major version is 4 does the error also appear in a dialog
            // before the throw.
            if (Eltator.getEclipseVersion().getMajor() == 4) {
                MessageDialog.openError(getSite().getShell(),
                        Eltator.getGlobalString("error"), msg);
            }
            throw e;
        }
    }
    
    /** 
     * Creates the testsuite page with the test-scenario selector
     * and the information about the selected test-scenario.
     */
    private void createPageTestsuite() {
        final Resource resource = editingDomain.getResourceSet().getResources().get(0);
        headerForm = new ViewForm(getContainer(), SWT.FLAT);

        // Any NoClassDefFoundError from the runner classes is caught below, so the page is still
        // built, only without the run button.
        try {
            /*
             * This is needed to test whether the runner package is available.
             */
            if (RunTestsuiteJob.class == RunTestsuiteJob.class) {
                final ToolBarManager manager = new ToolBarManager(SWT.RIGHT);
                final ContributionItem item = new ContributionItem() {
                    private ImageDescriptor descriptor;
                    private Image image;
                    {
                        // The descriptor is resolved once when the item is created; the image is
                        // made from it lazily when the toolbar is filled.
                        descriptor = ExtendedImageRegistry.INSTANCE
                            .getImageDescriptor(TestsuiteEditorPlugin.INSTANCE
                                .getImage("full/obj16/TestsuiteLaunchConfiguration"));
                    }
                    public void fill(ToolBar parent, int index) {
                        final ToolItem toolItem = new ToolItem(parent, SWT.PUSH, index);
                        // When a descriptor is available and no image exists yet, the image is
                        // created from it; in every other case the item shows the text label
                        // instead.
                        if (image == null && descriptor != null) {
                            image = (Image)descriptor.createResource(getSite().getShell().getDisplay());
                            toolItem.setImage(image);
                        } else {
                            toolItem.setText(getClassString("runbutton.label"));
                        }
                        toolItem.setToolTipText(getClassString("runbutton.tooltip"));
                        toolItem.addSelectionListener(new SelectionAdapter() {
                            public void widgetSelected(SelectionEvent e) {
                                // The run action gets the editor's own file as its only input and
                                // this editor as its part.
                                RunTestsuiteAction action = new RunTestsuiteAction();
                                action.setFiles(new IFile[] {((IFileEditorInput) getEditorInput()).getFile()});
                                action.setPart(EltatorTestsuiteEditor.this);
                                action.run(null);
                            }
                        });
                    }
                    public void dispose() {
                        // The image came from the descriptor, so it is released through the same
                        // descriptor.
                        if (image != null && descriptor != null) {
                            descriptor.destroyResource(image);
                        }
                    }
                };
                manager.add(item);
                // The toolbar sits in the header's top-right slot, above the scrolled page
                // content.
                headerForm.setTopRight(manager.createControl(headerForm));
            }
        } catch (NoClassDefFoundError e) {
            EltatorSettings.INSTANCE.getLogger().log(
                    "Runner plugin not found. Testsuite can't be run directly.",
                    LogLevel.WARNING, EltatorTestsuiteEditor.this);
        }
        
        // Segment 1 of a platform resource URI is the project, e.g.
        // platform:/resource/Demo/suites/a.testsuite gives segments resource, Demo, suites,
        // a.testsuite, so the project is "Demo".
        final String projectname = URI.decode(resource.getURI().segments()[1]);
        final IProject containingProject = ResourcesPlugin.getWorkspace().getRoot().getProject(projectname);

        testsuiteScrollComp = new ScrolledComposite(headerForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        // Expanding both ways makes the content fill the viewport, and scroll bars appear only
        // below the minimum size set after layout.
        testsuiteScrollComp.setExpandHorizontal(true);
        testsuiteScrollComp.setExpandVertical(true);
        
        testsuiteComp = new Composite(testsuiteScrollComp, SWT.NONE);
        testsuiteComp.setLayout(new GridLayout(1, false));
        testsuiteScrollComp.setContent(testsuiteComp);

        // Creation order fixes grid order: the scenario group sits above the information group,
        // and inside it each label comes just before its value in the two columns.
        final Group groupSuites = new Group(testsuiteComp, SWT.SHADOW_ETCHED_IN);
        final Group groupInformation = new Group(testsuiteComp, SWT.SHADOW_ETCHED_IN);
        final Label labelName = new Label(groupInformation, SWT.NONE);
        final Hyperlink hyperlinkName = new Hyperlink(groupInformation, SWT.NONE);
        final Label labelAlias = new Label(groupInformation, SWT.NONE);
        final Text textAlias = new Text(groupInformation, SWT.BORDER | SWT.READ_ONLY | SWT.SINGLE);
        final Label labelFolder = new Label(groupInformation, SWT.NONE);
        final Text textFolder = new Text(groupInformation, SWT.BORDER | SWT.READ_ONLY | SWT.SINGLE);
        final Label labelProject = new Label(groupInformation, SWT.NONE);
        final Text textProject = new Text(groupInformation, SWT.BORDER | SWT.READ_ONLY | SWT.SINGLE);

        /* Select test-scenarios. */
        groupSuites.setText(getClassString("grouptestscenarios"));
        groupSuites.setLayoutData(GridDataCreator.fill());
        groupSuites.setLayout(new GridLayout(2, false));
        groupSuites.setForeground(colorForeground);
        groupSuites.setFont(fontForeground);
        
        /* TreeFileSelector. */
        tfs = new TreeFileSelector(groupSuites, SWT.NONE);
        tfs.getControl().setLayoutData(GridDataCreator.fill());
        // The selector allows a single selection and lists only test scenario files from the
        // suite's own project.
        tfs.setMultiple(false);
        tfs.setProjectRestriction(containingProject);
        tfs.setFileTypes(
                new EltatorTypeEnum[] {
                    EltatorTypeEnum.TESTSCENARIO
                });
        tfs.setColor(colorForeground);
        tfs.setFont(fontForeground);
        tfs.addDualListListener(new DualListListener<IFile>() {
            public void selectionEvent(int side, List<ElementInformation<IFile>> elements) {
                // Details are shown only for exactly one selected file that still exists; any
                // other selection clears all fields and the link target.
                if (elements != null && elements.size() == 1
                        && elements.get(0).element.exists()) {
                    final IFile file = elements.get(0).element;
                    final SimpleXPathEvaluator parser = new SimpleXPathEvaluator();
                    // Name and alias are read from the scenario file itself, not from the loaded
                    // model, and a null result is shown as an empty field.
                    parser.setDocumentSecure(file);
                    
                    parser.setXPath(SimpleXPathEvaluator.XPATH_NAME);
                    final String name = parser.evaluateXPathForStringSecure();

                    parser.setXPath(SimpleXPathEvaluator.XPATH_ALIAS);
                    final String alias = parser.evaluateXPathForStringSecure();
                    
                    hyperlinkName.setHref(file);
                    hyperlinkName.setText(name == null ? "" : name);
                    textAlias.setText(alias == null ? "" : alias);
                    // The folder is the project-relative path without the file name, e.g.
                    // tests/login/a.testscenario shows tests/login.
                    textFolder.setText(file.getProjectRelativePath().removeLastSegments(1).toString());
                    textProject.setText(file.getProject().getName());
                } else {
                    hyperlinkName.setHref(null);
                    hyperlinkName.setText("");
                    textAlias.setText("");
                    textFolder.setText("");
                    textProject.setText("");
                }
            }
            public void movementEvent(int side, List<ElementInformation<IFile>> elements) {
                // Returns at once while the model or refresh code is filling the selector, so
                // those programmatic moves do not become edits.
                if (recursionPreventer) {
                    return;
                }
                try {
                    recursionPreventer = true;
                    // When editing is refused the selector's own movement is reversed, keeping it
                    // equal to the model.
                    if (!checkEditing()) {
                        tfs.undoMovement(side, elements);
                        return;
                    }
                    // The whole selected list is written, not just the moved elements, so the
                    // model always mirrors the selector's order.
                    setToModel(tfs.getSelected());
                } finally {
                    recursionPreventer = false;
                }
            }
            // Same guard, check and undo as movementEvent, for a reordering inside the selected
            // list.
            public void positionEvent(int side, List<ElementInformation<IFile>> elements) {
                if (recursionPreventer) {
                    return;
                }
                try {
                    recursionPreventer = true;
                    if (!checkEditing()) {
                        tfs.undoPosition(side, elements);
                        return;
                    }
                    setToModel(tfs.getSelected());
                } finally {
                    recursionPreventer = false;
                }
            }
        });
        // The initial fill from the model runs under the guard, so it creates no command on the
        // undo stack.
        try {
            this.recursionPreventer = true;
            setToDLS(doc.getTestsuite().getTestscenarios());
        } finally {
            this.recursionPreventer = false;
        }

        /* Information. */
        groupInformation.setText(getClassString("groupinfo"));
        groupInformation.setLayoutData(GridDataCreator.horizontalFill());
        groupInformation.setLayout(new GridLayout(2, false));
        groupInformation.setForeground(colorForeground);
        groupInformation.setFont(fontForeground);

        labelName.setText(getClassString("infoname"));
        labelName.setLayoutData(GridDataCreator.normal());
        labelName.setForeground(colorForeground);
        labelName.setFont(fontForeground);

        hyperlinkName.setLayoutData(GridDataCreator.horizontalFill());
        hyperlinkName.setText("");
        hyperlinkName.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent event) {
                // The href is cleared when nothing single is selected, so a click then does
                // nothing.
                final IFile file = (IFile) hyperlinkName.getHref();
                if (file == null) {
                    return;
                }
                try {
                    // Opens the scenario file in its default editor; a failure is shown with the
                    // file path and error text, and then logged.
                    IDE.openEditor(getSite().getPage(), file);
                } catch (PartInitException e) {
                    MessageDialog.openError(getSite().getShell(),
                            Eltator.getGlobalString("error"), getClassString(
                                    "openeditorfailed", file.getFullPath(),
                                    e.getLocalizedMessage()));
                    EltatorSettings.INSTANCE.getLogger().log(e, this);
                }
            }
        });
        // The group gives the link the standard hyperlink colours and hover behaviour for this
        // display.
        final HyperlinkGroup hyperlinkGroup = new HyperlinkGroup(headerForm.getDisplay());
        hyperlinkGroup.add(hyperlinkName);

        labelAlias.setText(getClassString("infoalias"));
        labelAlias.setLayoutData(GridDataCreator.normal());
        labelAlias.setForeground(colorForeground);
        labelAlias.setFont(fontForeground);

        textAlias.setLayoutData(GridDataCreator.horizontalFill());
        textAlias.setForeground(colorForeground);
        textAlias.setFont(fontForeground);

        labelFolder.setText(getClassString("infofolder"));
        labelFolder.setLayoutData(GridDataCreator.normal());
        labelFolder.setForeground(colorForeground);
        labelFolder.setFont(fontForeground);

        textFolder.setLayoutData(GridDataCreator.horizontalFill());
        textFolder.setForeground(colorForeground);
        textFolder.setFont(fontForeground);

        labelProject.setText(getClassString("infoproject"));
        labelProject.setLayoutData(GridDataCreator.normal());
        labelProject.setForeground(colorForeground);
        labelProject.setFont(fontForeground);

        textProject.setLayoutData(GridDataCreator.horizontalFill());
        textProject.setForeground(colorForeground);
        textProject.setFont(fontForeground);

        /* Finishing. */
        headerForm.setContent(testsuiteScrollComp);
        // The page index is kept so later code can tell the testsuite page apart from the others.
        testsuitePageIndex = addPage(headerForm);
        setPageText(testsuitePageIndex, getClassString("pagetitle"));
    }
    
    /** Creates the page &quot;Information&quot;. */
    private void createPageInformation() {
        final AdditionalTestsuiteInformation info =
                new AdditionalTestsuiteInformation(this, getContainer(), SWT.NONE);
        info.init();
        infoPageIndex = addPage(info);
        setPageText(infoPageIndex, getClassString("infopagetitle"));
    }
    
    /**
     * This method writes the selected test-scenarios in the dual list-selector
     * back into the testsuite-model.
     * 
     * @param files - The files of the test-scenarios to write
     */
    private void setToModel(final List<IFile> files) {
        // Turns each selected file back into a model object and keeps the selector's order.
        final ArrayList<Testscenario> scenarios = new ArrayList<Testscenario>(files.size());
        for (final IFile file : files) {
            // Loading on demand through the editing domain's resource set makes each scenario a
            // shared object in the same set, so the reference can be saved in the testsuite.
            final Resource res = editingDomain.getResourceSet().getResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true), true);
            final com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot testscenarioDoc =
                    (com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot) res.getContents().get(0);
            scenarios.add(testscenarioDoc.getTestscenario());
        }
        // List equality compares elements in order, so a pure reorder still counts as a change,
        // while an identical list creates no command and no dirty state.
        if (!scenarios.equals(doc.getTestsuite().getTestscenarios())) {
            final SetCommand command = new SetCommand(editingDomain, doc.getTestsuite(),
                    TestsuitePackage.Literals.TESTSUITE__TESTSCENARIOS, scenarios);
            // Executed on the editor's command stack, so the change can be undone and marks the
            // editor dirty.
            if (command.canExecute()) {
                editingDomain.getCommandStack().execute(command);
            }
        }
    }
    
    /**
     * Maps each scenario back to a workspace file through its resource's decoded platform path,
     * e.g. /Demo/tests/a.testscenario, and replaces the selector's whole selection with that list
     * in model order.
     */
    private void setToDLS(List<Testscenario> scenarios) {
        final ArrayList<IFile> selectedFiles = new ArrayList<IFile>(scenarios.size());
        for (final Testscenario scenario : scenarios) {
            final String filename = scenario.eResource().getURI().toPlatformString(true);
            final IFile file = (IFile) ResourcesPlugin.getWorkspace().getRoot().findMember(filename);
            selectedFiles.add(file);
        }
        tfs.setSelected(selectedFiles);
    }
    
    /*
     ************************************************************************************************
     * Model change
     ************************************************************************************************
     */
    
    /**
     * The adapter to listen to model changes.
     */
    private final Adapter modelChangeAdapter = new AdapterImpl() {
        // Ignores changes while the editor is writing selector changes into the model, because the
        // selector already shows them.
        public void notifyChanged(Notification msg) {
            if (recursionPreventer) {
                return;
            }
            try {
                recursionPreventer = true;
                switch (msg.getEventType()) {
                    // A SET only matters for the testscenarios feature; a SET of another feature,
                    // such as the ID, leaves the selector alone.
                    case Notification.SET:
                        final Object feature = msg.getFeature();
                        if (feature == TestsuitePackage.Literals.TESTSUITE__TESTSCENARIOS) {
                            setToDLS(doc.getTestsuite().getTestscenarios());
                        }
                        break;
                    // Any list change notified by the testsuite triggers a full refill, since the
                    // adapter sits on the testsuite itself and does not tell which list changed.
                    case Notification.ADD:
                    case Notification.REMOVE:
                    case Notification.ADD_MANY:
                    case Notification.REMOVE_MANY:
                    case Notification.MOVE:
                        setToDLS(doc.getTestsuite().getTestscenarios());
                        break;
                    default:
                        break;
                }
            } finally {
                // Cleared in finally, so an exception in setToDLS cannot leave the selector's
                // changes ignored for good.
                recursionPreventer = false;
            }
        };
    };
    
    /*
     ************************************************************************************************
     * Exported methods
     ************************************************************************************************
     */
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        // Detaching the adapter first stops late notifications from reaching a selector that is
        // being disposed.
        if (doc != null) {
            doc.getTestsuite().eAdapters().remove(modelChangeAdapter);
        }
        if (headerForm != null) {
            // A label in the header's top-left slot has its font disposed here before the
            // superclass disposes the widgets.
            final Label label = (Label) headerForm.getTopLeft();
            if (label != null) {
                label.getFont().dispose();
            }
        }
        super.dispose();
    }
    
    /** Refreshes the test-scenario selector and the information page. */
    public void refresh() {
        // The selector may not exist when pages were never built; the information page is
        // refreshed on its own either way.
        if (tfs != null) {
            tfs.refresh();
            try {
                this.recursionPreventer = true;
                // Refilled under the guard, so a refresh never creates a model command.
                setToDLS(doc.getTestsuite().getTestscenarios());
            } finally {
                this.recursionPreventer = false;
            }
        }
        if (infoPageIndex != -1) {
            final AdditionalTestsuiteInformation info =
                (AdditionalTestsuiteInformation) this.getControl(infoPageIndex);
            info.refresh();
        }
    }

    @Override
    public IContentOutlinePage getContentOutlinePage() {
        // No outline page is offered for this editor.
        return null;
    }

    /**
     * Getter for the read only status of this file.
     * 
     * @return Whether this file is read only.
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /*
     ************************************************************************************************
     * Internally used methods
     ************************************************************************************************
     */
    
    protected void updateManager(Resource resource) {
        // Read-only files are never changed on load, so the ID stays as stored.
        if (isReadOnly()) {
            EltatorSettings.INSTANCE.getLogger().log("Editor read only. No update.", LogLevel.DEBUG, this);
            return;
        }
        EltatorSettings.INSTANCE.getLogger().log("Checking for updates.", LogLevel.DEBUG, this);
        // Update commands join a compound only if they can run, so an empty compound is not
        // executable and no update takes place.
        final CompoundCommand cc = new CompoundCommand();
        cc.appendIfCanExecute(checkId(resource));
        if (cc.canExecute()) {
            EltatorSettings.INSTANCE.getLogger().log("Executing updates.", LogLevel.INFO, this);
            // Runs on the editor's command stack, so an updated ID shows up as an undoable change.
            getEditingDomain().getCommandStack().execute(cc);
            EltatorSettings.INSTANCE.getLogger().log("Updates successfully finished.", LogLevel.INFO, this);
        } else {
            EltatorSettings.INSTANCE.getLogger().log("No updates found.", LogLevel.DEBUG, this);
        }
    }
    
    
    private Command checkId(Resource resource) {
        EltatorSettings.INSTANCE.getLogger().log("Checking for update of testsuite ID.", LogLevel.DEBUG, this);
        final DocumentRoot root = (DocumentRoot) resource.getContents().get(0);
        final IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
        if (file != null) {
            // The expected ID is the project-relative path escaped as a URI opaque part, so
            // characters such as spaces are percent-escaped.
            final String filepath = URI.encodeOpaquePart(file.getProjectRelativePath().toString(), true);
            final String currentId = root.getTestsuite().getId();
            if (!filepath.equals(currentId)) {
                EltatorSettings.INSTANCE.getLogger().log("Filename: " + filepath + ". Testsuite ID: " + currentId + ". Need to update.", LogLevel.DEBUG, this);
                // A mismatch yields a SetCommand that writes that path into the testsuite ID.
                return new SetCommand(getEditingDomain(), root.getTestsuite(), TestsuitePackage.Literals.TESTSUITE__ID, filepath);
            } else {
                EltatorSettings.INSTANCE.getLogger().log("No update needed.", LogLevel.DEBUG, this);
            }
        } else {
            EltatorSettings.INSTANCE.getLogger().log("Editor input is not a file, can't check for change.", LogLevel.DEBUG, this);
        }
        // The unexecutable command is skipped by appendIfCanExecute, which is how updateManager
        // reports "No updates found".
        return UnexecutableCommand.INSTANCE;
    }
}
