/*
 * Shows a test-result archive file read-only in a two-page editor with a tree outline. createPages
 * loads the EMF resource through createModel, which keeps the root Archive in a field, and then
 * builds the result and detail pages, each wrapped in a header whose toolbar starts a new-wizard
 * command. A workspace listener watches the open file for content changes. When one arrives, it
 * unloads and reloads the resource on the UI thread and then tells both pages and the outline to
 * refresh. Outline selections go to the detail page, the editor's own selection is the underlying
 * file, and saving does nothing.
 */
package com.eltator.eclipse.editor.result.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.EltatorException;
import com.eltator.eclipse.common.actions.CollapseAction;
import com.eltator.eclipse.common.actions.ExpandAction;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.archive.DocumentRoot;
import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.emf.edit.ui.util.EditUIUtil;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * Results editor
 */
public class EltatorResultEditor extends ResultEditor {
	/**
	 * getClassString prepends this prefix to short keys such as "title", so they resolve to this
	 * class's entries in the plugin string table.
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.result.gui.EltatorResultEditor."; //$NON-NLS-1$
	private static String getClassString(String string) {
		return ResultEditorPlugin.getPlugin().getString(TRANSLATION_PREFIX + string);
	}
	
	/**
	 * The workspace file behind the editor input, or null for non-file inputs; in that case
	 * findFile falls back to the archive's resource URI.
	 */
	private IFile file;
	private Archive archive;
	private ResultPage resultPage;
	private DetailPage detailPage;
	/**
	 * A copy-on-write set lets setInput iterate while listeners add or remove themselves, and a
	 * listener added twice is kept once.
	 */
	private final CopyOnWriteArraySet<ISelectionChangedListener> selectionListeners = new CopyOnWriteArraySet<ISelectionChangedListener>();
	/**
	 * Registered for POST_CHANGE events in the constructor and removed in dispose.
	 */
	private final IResourceChangeListener resourceChangeListener = new IResourceChangeListener() {
		// Re-resolved from the current editor input on every event, so it follows input changes
		// made by setInput.
		private IResource editorResource;
		// Walks the delta tree depth first and stops at the first match. A node whose kind lacks
		// CHANGED ends the search along that branch, so additions and removals never count.
		private boolean isChanged(IResourceDelta delta) {
			if ((delta.getKind() & IResourceDelta.CHANGED) == 0) {
				return false;
			}
			// Both tests must pass: a content change to another file, or a flag-free change to
			// this file, falls through to the children.
			if ((delta.getFlags() & (IResourceDelta.CONTENT | IResourceDelta.REPLACED)) != 0 && delta.getResource().equals(this.editorResource)) {
				return true;
			}
			for (IResourceDelta child : delta.getAffectedChildren()) {
				if (isChanged(child)) {
					return true;
				}
			}
			return false;
		}
		public void resourceChanged(IResourceChangeEvent event) {
			// An input that cannot adapt to a workspace resource yields null, and the event is
			// then ignored.
			this.editorResource = (IResource)EltatorResultEditor.this.getEditorInput().getAdapter(IResource.class);
			if (this.editorResource != null && isChanged(event.getDelta())) {
				handleChangedResources();
			}
		}
	};
	/**
	 * The listener is registered for the editor's whole life and unregistered only in dispose.
	 */
	public EltatorResultEditor() {
		super();
		// register for changes
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this.resourceChangeListener, IResourceChangeEvent.POST_CHANGE);
	}
	@Override
	protected void handleChangedResources() {
		// Resource events may be delivered off the UI thread, so the reload is queued on the
		// display thread, where SWT widgets may be updated.
		getSite().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				// Only the first resource in the set is reloaded.
				Resource resource = EltatorResultEditor.this.editingDomain.getResourceSet().getResources().get(0);
				// After unload, createModel's getResource(uri, true) reads the file anew into the
				// same Resource and replaces archive with the new root.
				if (resource.isLoaded()) {
					resource.unload();
					createModel();
					EltatorResultEditor.this.resultPage.handleChangedResources();
					EltatorResultEditor.this.detailPage.handleChangedResources();
					// The outline viewer exists only once the outline page has built its control,
					// and its control may already be disposed if the outline view was closed.
					if (EltatorResultEditor.this.contentOutlineViewer != null && !EltatorResultEditor.this.contentOutlineViewer.getControl().isDisposed()) {
						EltatorResultEditor.this.contentOutlineViewer.setInput(EltatorResultEditor.this.archive);
					}
				}
			}
		});
	}
	@Override
	public void createModel() {
		URI resourceURI = EditUIUtil.getURI(getEditorInput());
		Exception exception = null;
		Resource resource = null;
		try {
			resource = this.editingDomain.getResourceSet().getResource(resourceURI, true);
			// The first root object must be a DocumentRoot that wraps the archive.
			DocumentRoot doc = (DocumentRoot)resource.getContents().get(0); // Causes a cast exception if a wrong document
			this.archive = doc.getArchive();
			// The tab title is the suite name followed by the translated "title" suffix.
			setPartName(this.archive.getTestsuite().getName() + getClassString("title")); //$NON-NLS-1$
		} catch (Exception e) {
			// On any failure the resource is fetched again without loading, so the diagnostic can
			// report the errors that the failed load recorded on it.
			exception = e;
			resource = this.editingDomain.getResourceSet().getResource(resourceURI, false);
		}
		
		// A clean load gives an OK diagnostic, and nothing is stored for problem indication.
		Diagnostic diagnostic = analyzeResourceProblems(resource, exception);
		if (diagnostic.getSeverity() != Diagnostic.OK) {
			this.resourceToDiagnosticMap.put(resource, analyzeResourceProblems(resource, exception));
		}
		this.editingDomain.getResourceSet().eAdapters().add(this.problemIndicationAdapter);
	}
	
	@Override
	public Diagnostic analyzeResourceProblems(Resource resource, Exception exception) {
		if (!resource.getErrors().isEmpty() || !resource.getWarnings().isEmpty()) {
			BasicDiagnostic basicDiagnostic = 
				new BasicDiagnostic
					(Diagnostic.ERROR,
					 "com.eltator.eclipse.core.editor", //$NON-NLS-1$
					 0,
					 getString("_UI_CreateModelError_message", resource.getURI()), //$NON-NLS-1$
					 new Object [] { exception == null ? (Object)resource : exception });
			basicDiagnostic.merge(EcoreUtil.computeDiagnostic(resource, true));
			return basicDiagnostic;
		} else if (exception != null) {
			return
				new BasicDiagnostic
					(Diagnostic.ERROR,
					 "com.eltator.eclipse.core.editor", //$NON-NLS-1$
					 0,
					 getString("_UI_CreateModelError_message", resource.getURI()), //$NON-NLS-1$
					 new Object[] { exception });
		} else {
			return Diagnostic.OK_INSTANCE;
		}
	}
	@Override
	public void init(IEditorSite site, IEditorInput editorInput) {
		// Keeps the file only for file-based inputs; setInput later refreshes it.
		super.init(site, editorInput);
		if (editorInput instanceof IFileEditorInput) {
			this.file = ((IFileEditorInput)editorInput).getFile();
		}
	}
	@Override
	public void createPages() {
		// The model must be loaded first, because the pages and the outline read archive.
		createModel();

		// Pages are created only when the resource set holds at least one resource.
		if (!getEditingDomain().getResourceSet().getResources().isEmpty()) {
		    createResultPage();      
		    createDetailsPage();

		  	// The page switch is queued so it runs after the multi-page container has finished
		  	// building.
		  	getSite().getShell().getDisplay().asyncExec
		  		(new Runnable() {
		  			public void run() {
		  		  		setActivePage(0);
		  			}
		  		});
		}
		
		// hideTabs may itself resize the container, and the guard stops controlResized from
		// re-entering while it runs.
		getContainer().addControlListener(new ControlAdapter() {
			boolean guard = false;
			@Override
			public void controlResized(ControlEvent event) {
				if (!this.guard) {
					this.guard = true;
					hideTabs();
					this.guard = false;
				}
			}
		});
		
		// Deferred so that diagnostics stored by createModel are shown once the editor's controls
		// exist.
		getSite().getShell().getDisplay().asyncExec
			(new Runnable() {
				public void run() {
					updateProblemIndication();
				}
			});
		
		// Attaches a context-help id to the page container.
		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] { getContainer() }); //$NON-NLS-1$
	}
	/**
	 * Adds the overview page, the first page added and so index 0 when both exist, with its
	 * content inside a header form.
	 */
	private void createResultPage() {
		ViewForm viewForm = createHeader(getContainer());
		this.resultPage = new ResultPage(this);
		Control control = this.resultPage.createPage(viewForm);
		viewForm.setContent(control);
		int pageIndex = addPage(viewForm);
		setPageText(pageIndex, getClassString("overviewPage")); //$NON-NLS-1$
	}
	    
	/**
	 * Builds the detail page the same way as the result page and adds it after it, labelled with
	 * the "detailPage" string.
	 */
	private void createDetailsPage() {
		ViewForm viewForm = createHeader(getContainer());
		this.detailPage = new DetailPage(this);
		Control control = this.detailPage.createPage(viewForm);
		viewForm.setContent(control);
		int pageIndex = addPage(viewForm);
		setPageText(pageIndex, getClassString("detailPage")); //$NON-NLS-1$
	}
	/**
	 * Creates a form header, a label with a toolbar on its right
	 */
	private ViewForm createHeader(Composite parent) {
		// The left label is left empty, and the right slot holds the toolbar.
		ViewForm viewForm = new ViewForm(parent, SWT.FLAT);
		CLabel label = new CLabel(viewForm, SWT.NONE);
		viewForm.setTopLeft(label);
		ToolBar toolBar = new ToolBar(viewForm, SWT.NONE);
		viewForm.setTopRight(toolBar);

		ToolBarManager toolBarManager = new ToolBarManager(toolBar);

		// The button runs the workbench new-wizard command, and the newWizardId parameter chooses
		// which wizard opens.
		CommandContributionItemParameter wizard = new CommandContributionItemParameter(getEditorSite(), "id", "org.eclipse.ui.newWizard", SWT.PUSH); //$NON-NLS-1$ //$NON-NLS-2$
		HashMap<String, String> parameters = new HashMap<String, String>(1);
		wizard.parameters = parameters;
		parameters.put("newWizardId", "com.eltator.eclipse.editor.result.EltatorCheckconditionWizardID"); //$NON-NLS-1$ //$NON-NLS-2$
		wizard.label = ResultEditorPlugin.INSTANCE.getString("com.eltator.eclipse.editor.result.pluginxml.ExtractCheckconditionWizard.label"); //$NON-NLS-1$
		wizard.icon = ExtendedImageRegistry.INSTANCE.getImageDescriptor(ResultEditorPlugin.INSTANCE.getImage("full/obj16/ArchiveModelFile")); //$NON-NLS-1$
		toolBarManager.add(new CommandContributionItem(wizard));

		// Creates the tool item for the contribution just added.
		toolBarManager.update(false);
		return viewForm;
	}
	@Override
	protected void setInput(IEditorInput input) {
		super.setInput(input);
		if (input instanceof IFileEditorInput) {
			this.file = ((IFileEditorInput)input).getFile();
		} else {
			this.file = null;
		}
		// Listeners receive the selection for the new file before the model is reloaded from the
		// new input.
		SelectionChangedEvent event = new SelectionChangedEvent(this, getSelection());
		for (ISelectionChangedListener listener : this.selectionListeners) {
			listener.selectionChanged(event);
		}
		
		handleChangedResources();
	}
	@Override
	public boolean isSaveAsAllowed() {
		// The editor is read-only: save-as is refused, both save methods are empty and it never
		// reports itself dirty.
		return false;
	}
	@Override
	public void doSave(IProgressMonitor progressMonitor) {}
	@Override
	public void doSaveAs() {}
	@Override
	public boolean isDirty() {
		return false;
	}
	public Archive getArchive() {
		return this.archive;
	}
	/**
	 * Resolves a name against the project that holds the results file. It prefers the input file
	 * and otherwise maps a platform URI of the archive's resource to a workspace file. Returns
	 * null when neither gives an accessible file. The name is URI-decoded first, so
	 * "tests/My%20Case.xml" becomes "tests/My Case.xml" in that project.
	 */
	protected IFile findFile(String filename) throws CoreException {
		IFile f = null;
		if (this.file != null) {
			f = this.file;
		} else {
			// Non-platform URIs, such as file URIs, leave f null.
			URI uri = this.archive.eResource().getURI();
			if (uri.isPlatform()) {
				IPath p = new Path(uri.toPlatformString(true));
				f = ResourcesPlugin.getWorkspace().getRoot().getFile(p);
			}
		}
		if (f != null && f.isAccessible()) {
			IProject project = f.getProject();
			return project.getFile(URI.decode(filename));
		}
		return null;
	}
	/**
	 * Opens the project file named by id in the editor registered as the type's default editor. It
	 * throws when the name cannot be resolved or the file is missing, and throws a CoreException
	 * with ERROR status when no workbench window is active.
	 */
	public IEditorPart openFile(EltatorTypeEnum type, String id) throws CoreException {
		IFile delegate;
		delegate = findFile(id);
		if (delegate == null) {
			throw new EltatorException("File not found for: " + id); //$NON-NLS-1$
		}
		if (!delegate.exists()) {
			throw new EltatorException("File does not exist: " + delegate.getFullPath()); //$NON-NLS-1$
		}
		
		// This is null when no window is active, for example when called off the UI thread.
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (workbenchWindow != null) {
			IFileEditorInput input = new FileEditorInput(delegate);
			return workbenchWindow.getActivePage().openEditor(input, type.defaultEditorId);
		}
		IStatus status = new Status(IStatus.ERROR, ResultEditorPlugin.getPlugin().getSymbolicName(), "No active workbench window found. Eclipse seems to be not open."); //$NON-NLS-1$
		throw new CoreException(status);
	}
	@Override
	public void dispose() {
		// Unregisters the workspace listener before the inherited disposal.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this.resourceChangeListener);
		super.dispose();
	}
	public void printResult() {
		// The result page is null before createPages builds it, or when no resource was loaded,
		// and printing is then skipped.
		if (this.resultPage == null) {
			return;
		}
		this.resultPage.printResult();
	}
	/*
	 * Implementation of ISelectionProvider
	 */
	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		this.selectionListeners.add(listener);		
	}

	@Override
	public ISelection getSelection() {
		// The selection is always the input file, or empty when the input has none.
		return (this.file == null) ? StructuredSelection.EMPTY : new StructuredSelection(this.file);
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		this.selectionListeners.remove(listener);
	}

	/**
	 * Ignored; the selection is fixed by the input.
	 */
	@Override
	public void setSelection(ISelection selection) {}
	
	/**
	 * This accesses a cached version of the content outline page
	 */
	@Override
	public IContentOutlinePage getContentOutlinePage() {
		// Built once and cached, so later calls return the same page and its listener is added
		// only once.
		if (this.contentOutlinePage == null) {
		  class MyContentOutlinePage extends ContentOutlinePage {
		  	@Override
		  public void createControl(Composite parent) {
		  		super.createControl(parent);
		  		// Published to the editor field so that handleChangedResources can reset the
		  		// viewer's input after a reload.
		  		EltatorResultEditor.this.contentOutlineViewer = getTreeViewer();
		  		EltatorResultEditor.this.contentOutlineViewer.setAutoExpandLevel(3);
		  		EltatorResultEditor.this.contentOutlineViewer.getTree().setFont(EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal")); //$NON-NLS-1$
		  		EltatorResultEditor.this.contentOutlineViewer.getTree().setForeground(EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground")); //$NON-NLS-1$
		  		EltatorResultEditor.this.contentOutlineViewer.addSelectionChangedListener(this);
		  		// The context menu gets expand and collapse actions built with false, while the
		  		// toolbar versions below pass true.
		  		IAction expandAction = new ExpandAction(EltatorResultEditor.this.contentOutlineViewer, false);
		  		IAction collapseAction = new CollapseAction(EltatorResultEditor.this.contentOutlineViewer, false);
		  		createContextMenu(EltatorResultEditor.this.contentOutlineViewer, expandAction, collapseAction);
		  		
				AdapterFactoryLabelProvider adapterFactoryLabelProvider =
						new AdapterFactoryLabelProvider(getAdapterFactory()) {
							@Override
							public String getText(Object object) {
								Object unwrapped = AdapterFactoryEditingDomain.unwrap(object);
								if (unwrapped instanceof Data) {
									Data data = (Data)unwrapped;
									if (data.getBaseTypeExtension() != null) {
										String alias = PropertiesUtils.getStringProperty(data.getBaseTypeExtension().getProperties(), PropertiesUtils.PropertyEnum.ALIAS);
										if (alias != null && alias.length() > 0) {
											return alias;
										}
									}
								} else if (unwrapped instanceof Argument) {
									Argument arg = (Argument)unwrapped;
									String instanceName = arg.getListructure().getName();
									if (instanceName != null && instanceName.length() > 0) {
										return super.getText(object) + ' ' + instanceName;
									}
								} else if (unwrapped instanceof Parameters) {
									Parameters params = (Parameters)unwrapped;
									// The Parameters' container is taken as an Argument inside a
									// Testcase. Its position in the testcase's input list indexes
									// the interface arguments, so the third input argument takes
									// the third interface argument's alias.
									Argument arg = (Argument)params.eContainer();
									Testcase testcase = (Testcase)arg.eContainer();
									int ui = testcase.getInputUi().indexOf(arg);
									com.eltator.eclipse.core.model.xml.iface.Argument iface = testcase.getInterface().getArguments().get(ui);
									String alias = PropertiesUtils.getStringProperty(iface.getProperties(), PropertiesUtils.PropertyEnum.ALIAS);
									if (alias != null && alias.length() > 0) {
										return super.getText(object) + ' ' + alias;
									}
								}
								return super.getText(unwrapped);
							}
						};
				AdapterFactoryContentProvider contentProvider = new AdapterFactoryContentProvider(EltatorResultEditor.this.adapterFactory) {
					@Override
					public Object[] getChildren(Object object) {
						if (object instanceof Testsuite) {
							return ((Testsuite)object).getTestscenarios().toArray();
						}
						if (object instanceof Testscenario) {
							return ((Testscenario)object).getTestcases().getTestcases().toArray();
						}
						if (object instanceof Testcase) {
							return ((Testcase)object).getInputUi().toArray();
						}
						return super.getChildren(object);
					}
					@Override
					public Object[] getElements(Object object) {
						// The input is always the Archive, and its single top node is the suite,
						// so the archive itself is not shown.
						return new Object[] {((Archive)object).getTestsuite()};
					}
					@Override
					public Object getParent(Object object) {
						// Going up two containers matches the skipped test-case list in
						// getChildren, so walking up from a test case reaches its scenario.
						if (object instanceof Testcase) {
							return ((Testcase)object).eContainer().eContainer();
						}
						return super.getParent(object);
					}
				};
				EltatorResultEditor.this.contentOutlineViewer.setContentProvider(contentProvider);
				EltatorResultEditor.this.contentOutlineViewer.setLabelProvider(adapterFactoryLabelProvider);
				EltatorResultEditor.this.contentOutlineViewer.setInput(EltatorResultEditor.this.archive);
		  		// When a resource is loaded, selects the first one and asks the viewer to reveal
		  		// it.
		  		if (!EltatorResultEditor.this.editingDomain.getResourceSet().getResources().isEmpty()) {
		  			EltatorResultEditor.this.contentOutlineViewer.setSelection(new StructuredSelection(EltatorResultEditor.this.editingDomain.getResourceSet().getResources().get(0)), true);
		  		}
		  	}
		  	@Override
		  public void makeContributions(IMenuManager menuManager, IToolBarManager toolBarManager, IStatusLineManager statusLineManager) {
		      super.makeContributions(menuManager, toolBarManager, statusLineManager);
		      // Stored in the editor field for the inherited status-line handling.
		      EltatorResultEditor.this.contentOutlineStatusLineManager = statusLineManager;
		      
		      IAction expandAllAction = new ExpandAction(EltatorResultEditor.this.contentOutlineViewer, true);
		      expandAllAction.setId("expandAll"); //$NON-NLS-1$
		      toolBarManager.add(expandAllAction);
		      IAction collapseAllAction = new CollapseAction(EltatorResultEditor.this.contentOutlineViewer, true);
		      collapseAllAction.setId("collapseAll"); //$NON-NLS-1$
		      toolBarManager.add(collapseAllAction);
		      // Forces the toolbar to rebuild so the two added actions appear.
		      toolBarManager.update(true);
		  }
		  	@Override
		  public void setActionBars(IActionBars actionBars) {
		      super.setActionBars(actionBars);
		      // The editor contributor's global actions are shared with the outline page's action
		      // bars.
		      getActionBarContributor().shareGlobalActions(this, actionBars);
		  }
	  	}
	  	// Outline selections are forwarded through handleContentOutlineSelection.
	  	this.contentOutlinePage = new MyContentOutlinePage();

	  	// Forward outline selections to the detail page.
	  	//
	  	this.contentOutlinePage.addSelectionChangedListener
	  		(new ISelectionChangedListener() {
	  			public void selectionChanged(SelectionChangedEvent event) {
	  				handleContentOutlineSelection(event.getSelection());
	  			}
	  		});
		  }
		  return this.contentOutlinePage;
	}
	@Override
	public void handleContentOutlineSelection(ISelection selection) {
		// The detail page is null before createPages runs or when no resource was loaded.
		if (this.detailPage != null) {
			this.detailPage.setSelection(selection);
		}
	}
	private void createContextMenu(Viewer viewer, IAction... actions) {
		// A fresh menu is built from the given actions and attached to the viewer's control,
		// replacing any earlier menu.
		MenuManager contextMenu = new MenuManager("#PopUp"); //$NON-NLS-1$
		for (IAction action : actions) {
			contextMenu.add(action);
		}
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}
}
