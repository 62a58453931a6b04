/*
 * Lets the user load a WADL document from a local file or an HTTP(S) URL, turns its methods into
 * ImportInfo entries through ImportWadlVisitor, and shows them in a checkbox table for picking.
 * wadlUri holds the current source: setSelection can preset it before createControl, which then
 * fills the file field and loads it at once. Every later change of source goes through
 * extractAvailableMethods, which empties both lists, reloads and refreshes the table.
 * availableInfos feeds the table, while selectedInfos mirrors the checked rows. The validator and
 * getInfos read selectedInfos, and an empty selection produces the "select method" error.
 */
package com.eltator.eclipse.wadl.wizard.page;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.TableLabelProvider;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.wadl.WadlPlugin;
import com.eltator.eclipse.wadl.model.wadl.DocumentRoot;
import com.eltator.eclipse.wadl.model.wadl.ResourcesType;
import com.eltator.eclipse.wadl.model.wadl.WadlPackage;
import com.eltator.eclipse.wadl.model.wadl.util.WadlResourceImpl;
import com.eltator.eclipse.wadl.wizard.ImportInfo;
import com.eltator.eclipse.wadl.wizard.ImportWadlVisitor;

import java.io.IOException;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.CommonPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageRegistryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.BasicExtendedMetaData;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * The Class ImportWadlWizardPage is the main page of the Import WADL wizard.
 * It has various properties for selecting the WADL and extracting
 * methods out of it.
 */
public class ImportWadlWizardPage extends WizardPage {
    /**
     * Preference key under which the file dialog's last directory is remembered.
     */
    private static final String PREF_WADL_PATH = "ImportWadlWizardPage.WADLPath";

    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.wadl.wizard.page.ImportWadlWizardPage.";

    /**
     * Looks up TRANSLATION_PREFIX plus key in the plugin's translations. MessageFormat is applied
     * only when substitutes are given, so plain strings are returned exactly as stored. For
     * example, getClassString("errors.parseurl", msg) fills placeholder {0} with msg.
     */
    private static String getClassString(final String key, final Object... substitutes) {
        String translation = WadlPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
        if (0 < substitutes.length) {
            translation = MessageFormat.format(translation, substitutes);
        }
        return translation;
    }

    /**
     * Created in createControl together with methodViewer, so a non-null methodViewer implies a
     * validator exists.
     */
    private WizardPageValidator validator;

    /**
     * Table input: the viewer holds this same list, so it is cleared and refilled in place and
     * then refreshed, never replaced.
     */
    private final List<ImportInfo> availableInfos = new ArrayList<ImportInfo>();

    /**
     * Checked entries in the order they were checked; getInfos exposes this list.
     */
    private final List<ImportInfo> selectedInfos = new ArrayList<ImportInfo>();

    private CheckboxTableViewer methodViewer;

    /**
     * Null means no WADL source is chosen. It is set by setSelection and by the file and URL radio
     * handlers.
     */
    private URI wadlUri;

    /**
     * Create a new Import WADL wizard page with the given pageName.
     * 
     * @param pageName
     *            - the name of the page
     */
    public ImportWadlWizardPage(final String pageName) {
        this(pageName, null, null);
    }

    /**
     * Create a new Import WADL wizard page with the given name, title, and
     * image.
     * 
     * @param pageName
     *            the name of the page
     * @param title
     *            the title for this wizard page, or <code>null</code> if none
     * @param titleImage
     *            the image descriptor for the title of this wizard page, or
     *            <code>null</code> if none
     */
    public ImportWadlWizardPage(final String pageName, final String title, final ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    @Override
    public void createControl(final Composite parent) {
        // The only validation rule is that at least one method must be checked.
        this.validator = new WizardPageValidator(this) {
            @Override
            protected String internalValidate() {
                if (ImportWadlWizardPage.this.selectedInfos.isEmpty()) {
                    return getClassString("errors.selectmethod");
                }
                return null;
            }
        };
        final Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
        final Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");

        final Composite mainComp = new Composite(parent, SWT.NONE);
        setControl(mainComp);

        mainComp.setLayout(new GridLayout());

        final Text wadlFileText = createWadlSelection(mainComp, font, color);

        createWadlViewer(mainComp, font, color);

        // A source preset by setSelection is shown in the file field. A platform URI that resolves
        // to a local file shows that file path; otherwise it shows the platform path. The methods
        // are loaded immediately.
        if (null != this.wadlUri) {
            if (this.wadlUri.isPlatform()) {
                final URI resolvedUri = CommonPlugin.resolve(this.wadlUri);
                wadlFileText.setText(resolvedUri.isFile() ? resolvedUri.toFileString() : this.wadlUri.toPlatformString(true));
            } else {
                wadlFileText.setText(this.wadlUri.toFileString());
            }
            extractAvailableMethods();
        } else {
            // With no source, the page is validated at once so it starts invalid, and error
            // display is then switched on for later changes.
            this.validator.validate();
            this.validator.setDisplayError(true);
        }

        Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] {mainComp});
    }

    /**
     * Builds the method table with path, type and name columns, sorted by a locale Collator, plus
     * buttons that check or uncheck every row.
     */
    private void createWadlViewer(final Composite parent, final Font font, final Color color) {
        final Group methodGroup = new Group(parent, SWT.NONE);
        final Table methodTable = new Table(methodGroup, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.CHECK);
        methodGroup.setText(getClassString("methodselection"));
        methodGroup.setLayout(new GridLayout());
        methodGroup.setLayoutData(GridDataCreator.heightHint(GridDataCreator.fill(), 500));
        methodGroup.setFont(font);
        methodGroup.setForeground(color);
        methodTable.setLayoutData(GridDataCreator.fill());
        methodTable.setHeaderVisible(true);

        this.methodViewer = new CheckboxTableViewer(methodTable);
        this.methodViewer.setContentProvider(ArrayContentProvider.getInstance());
        this.methodViewer.setComparator(new ViewerComparator(Collator.getInstance()));
        // The live availableInfos list is the input, so refreshViewer only needs refresh() after
        // the list is refilled.
        this.methodViewer.setInput(this.availableInfos);
        this.methodViewer.setLabelProvider(new TableLabelProvider() {
            @SuppressWarnings("synthetic-access")
            @Override
            public String getColumnText(final Object element, final int columnIndex) {
                final ImportInfo info = (ImportInfo) element;
                switch (columnIndex) {
                case 0:
                    return info.relativePath;
                case 1:
                    // A missing method type shows as an empty cell instead of failing on toString.
                    return info.methodType == null ? null : info.methodType.toString();
                case 2:
                    return info.methodId;
                default:
                    return null;
                }
            }
        });
        this.methodViewer.addCheckStateListener(new ICheckStateListener() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void checkStateChanged(final CheckStateChangedEvent event) {
                // Keeps selectedInfos equal to the checked rows and revalidates after each change,
                // so the page error appears as soon as the last row is unchecked.
                if (event.getChecked()) {
                    ImportWadlWizardPage.this.selectedInfos.add((ImportInfo) event.getElement());
                } else {
                    ImportWadlWizardPage.this.selectedInfos.remove(event.getElement());
                }
                ImportWadlWizardPage.this.validator.validate();
            }
        });

        TableColumn pathColumn = new TableColumn(methodTable, SWT.NONE);
        pathColumn.setResizable(true);
        pathColumn.setText(getClassString("columns.path"));
        pathColumn.setWidth(300);
        TableColumn typeColumn = new TableColumn(methodTable, SWT.NONE);
        typeColumn.setResizable(true);
        typeColumn.setText(getClassString("columns.type"));
        typeColumn.setWidth(100);
        TableColumn idColumn = new TableColumn(methodTable, SWT.NONE);
        idColumn.setResizable(true);
        idColumn.setText(getClassString("columns.name"));
        idColumn.setWidth(250);

        final RowLayout methodButtonCompLayout = new RowLayout();
        methodButtonCompLayout.pack = false;
        final Composite methodButtonComp = new Composite(methodGroup, SWT.NONE);
        methodButtonComp.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
        methodButtonComp.setLayout(methodButtonCompLayout);
        Button methodSelectAllButton = new Button(methodButtonComp, SWT.CENTER);
        methodSelectAllButton.setText(getClassString("selectAllButton"));
        methodSelectAllButton.addSelectionListener(new SelectionAdapter() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // Select all replaces the selection with every available entry, in available
                // order, and checks all rows to match.
                ImportWadlWizardPage.this.selectedInfos.clear();
                ImportWadlWizardPage.this.selectedInfos.addAll(ImportWadlWizardPage.this.availableInfos);
                ImportWadlWizardPage.this.methodViewer.setCheckedElements(ImportWadlWizardPage.this.availableInfos.toArray());
                ImportWadlWizardPage.this.validator.validate();
            }
        });
        Button methodDeselectAllButton = new Button(methodButtonComp, SWT.CENTER);
        methodDeselectAllButton.setText(getClassString("deselectAllButton"));
        methodDeselectAllButton.addSelectionListener(new SelectionAdapter() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // Deselect all empties the selection and unchecks every row, which makes the
                // validator report the "select method" error.
                ImportWadlWizardPage.this.selectedInfos.clear();
                ImportWadlWizardPage.this.methodViewer.setCheckedElements(new Object[0]);
                ImportWadlWizardPage.this.validator.validate();
            }
        });
    }

    /**
     * Builds two radio choices, each with a text field and a button. The file field is read-only
     * and filled through a file dialog; the URL field is editable. Choosing either radio rebuilds
     * wadlUri from its text and reloads the methods. Returns the file field so createControl can
     * prefill it.
     */
    private Text createWadlSelection(final Composite parent, final Font font, final Color color) {
        final Group wadlGroup = new Group(parent, SWT.NONE);

        final Button wadlFileButton = new Button(wadlGroup, SWT.RADIO);
        final Text wadlFileText = new Text(wadlGroup, SWT.BORDER | SWT.READ_ONLY);
        final Button wadlFileSelectButton = new Button(wadlGroup, SWT.PUSH);

        final Button wadlUriButton = new Button(wadlGroup, SWT.RADIO);
        final Text wadlUriText = new Text(wadlGroup, SWT.BORDER);
        final Button wadlUriSelectButton = new Button(wadlGroup, SWT.PUSH);

        wadlGroup.setText(getClassString("wadlgroup"));
        wadlGroup.setLayout(new GridLayout(3, false));
        wadlGroup.setLayoutData(GridDataCreator.horizontalFill());
        wadlGroup.setFont(font);
        wadlGroup.setForeground(color);

        wadlFileButton.setLayoutData(GridDataCreator.normal());
        wadlFileButton.setText(getClassString("wadlfile"));
        wadlFileButton.addSelectionListener(new SelectionAdapter() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // SWT radios also send a selection event to the button being deselected, so only
                // the newly selected one acts. An empty path leaves wadlUri null, which clears the
                // table.
                if (wadlFileButton.getSelection()) {
                    ImportWadlWizardPage.this.wadlUri = null;
                    final String file = wadlFileText.getText();
                    if (!file.isEmpty()) {
                        ImportWadlWizardPage.this.wadlUri = URI.createFileURI(file);
                    }
                    extractAvailableMethods();
                }
            }
        });

        wadlFileText.setLayoutData(GridDataCreator.horizontalFill());
        wadlFileText.setFont(font);
        wadlFileText.setForeground(color);

        wadlFileSelectButton.setText(getClassString("opendialog"));
        wadlFileSelectButton.setLayoutData(GridDataCreator.normal());
        wadlFileSelectButton.addSelectionListener(new SelectionAdapter() {
            // Fetched once when the listener is created and reused on every click.
            final IPreferenceStore preferenceStore = WadlPlugin.getPreferenceStore();

            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(final SelectionEvent e) {
                final String[] extensions = {"*.wadl", "*.*"};
                // Filter names come from translations with the matching pattern substituted, e.g.
                // "*.wadl" into the first one.
                final String[] filternames = {getClassString("filtername.0"), getClassString("filtername.1")};
                filternames[0] = MessageFormat.format(filternames[0], extensions[0]);
                filternames[1] = MessageFormat.format(filternames[1], extensions[1]);

                final FileDialog dialog = new FileDialog(wadlFileSelectButton.getShell(), SWT.OPEN | SWT.MULTI);

                dialog.setText(getClassString("dialogtitle"));
                dialog.setFilterExtensions(extensions);
                dialog.setFilterNames(filternames);
                dialog.setFilterPath(this.preferenceStore.getString(PREF_WADL_PATH));

                // open() returns the path of the first chosen file, or null on cancel, in which
                // case nothing changes.
                final String wadl = dialog.open();
                if (null != wadl) {
                    // Remembers the chosen directory so the next dialog opens there.
                    this.preferenceStore.setValue(PREF_WADL_PATH, dialog.getFilterPath());
                    wadlFileText.setText(wadl);
                    wadlUriButton.setSelection(false);
                    wadlFileButton.setSelection(true);
                    // Setting a radio from code fires no event, so the file radio's listener is
                    // invoked explicitly to load the chosen file.
                    wadlFileButton.notifyListeners(SWT.Selection, new Event());
                }
            }
        });

        wadlUriButton.setLayoutData(GridDataCreator.normal());
        wadlUriButton.setText(getClassString("wadlurl"));
        wadlUriButton.addSelectionListener(new SelectionAdapter() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(final SelectionEvent event) {
                if (wadlUriButton.getSelection()) {
                    ImportWadlWizardPage.this.wadlUri = null;
                    String uri = wadlUriText.getText();
                    if (!uri.isEmpty()) {
                        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                            uri = "http://" + uri;
                        }
                        try {
                            // If the text cannot be parsed, the error is logged and shown, and
                            // wadlUri stays null. The following extractAvailableMethods then just
                            // empties the table.
                            ImportWadlWizardPage.this.wadlUri = URI.createURI(uri);
                        } catch (final IllegalArgumentException e) {
                            ImportWadlWizardPage.this.wadlUri = null;
                            EltatorSettings.INSTANCE.getLogger().log(e, this);
                            MessageDialog.openError(getShell(), Eltator.getGlobalString("error", new Object[0]), getClassString("errors.parseurl", e.getLocalizedMessage()));
                        }
                    }
                    extractAvailableMethods();
                }
            }
        });

        wadlUriText.setLayoutData(GridDataCreator.horizontalFill());
        wadlUriText.setFont(font);
        wadlUriText.setForeground(color);
        // Pressing Return in the URL field selects the URL radio and runs its handler, loading the
        // typed address.
        wadlUriText.addTraverseListener(new TraverseListener() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void keyTraversed(final TraverseEvent e) {
                if (e.detail == SWT.TRAVERSE_RETURN) {
                    wadlFileButton.setSelection(false);
                    wadlUriButton.setSelection(true);
                    wadlUriButton.notifyListeners(SWT.Selection, new Event());
                }
            }
        });

        wadlUriSelectButton.setText(getClassString("openurl"));
        wadlUriSelectButton.setLayoutData(GridDataCreator.normal());
        // The URL button does the same as pressing Return in the URL field.
        wadlUriSelectButton.addSelectionListener(new SelectionAdapter() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(final SelectionEvent e) {
                wadlFileButton.setSelection(false);
                wadlUriButton.setSelection(true);
                wadlUriButton.notifyListeners(SWT.Selection, new Event());
            }
        });

        return wadlFileText;
    }

    /**
     * Returns the selected methods.
     * 
     * @return information about the selected methods.
     */
    public List<ImportInfo> getInfos() {
        // Read-only view of the live selection list, so it reflects later checks and unchecks.
        return Collections.unmodifiableList(this.selectedInfos);
    }

    /**
     * Does nothing before createControl has built the viewer. Otherwise it revalidates with error
     * display switched off for that call, switches display back on, and refreshes the table from
     * the refilled list.
     */
    private void refreshViewer() {
        if (null != this.methodViewer) {
            this.validator.setDisplayError(false);
            this.validator.validate();
            this.validator.setDisplayError(true);
            this.methodViewer.refresh();
        }
    }

    /**
     * Called to offer a selection from the workbench to the wizard page.
     * Remembers the selected file as WADL source if it has the WADL extension.
     * 
     * @param selection
     *            The selection that points at the WADL file.
     */
    public void setSelection(final ISelection selection) {
        // The source is cleared first, so an empty or non-WADL selection leaves no source. A
        // non-empty selection must be an IStructuredSelection. Only createControl copies the
        // stored URI into the page, so the call takes visible effect only before the control
        // exists.
        this.wadlUri = null;
        if (null == selection || selection.isEmpty()) {
            return;
        }

        final Object obj = ((IStructuredSelection) selection).getFirstElement();
        if (obj instanceof IFile) {
            final IFile file = (IFile) obj;
            final String extension = file.getFileExtension();
            // The extension match ignores case, so "API.WADL" is accepted as well.
            if (null != extension && extension.equalsIgnoreCase("wadl")) {
                this.wadlUri = URI.createPlatformResourceURI(file.getFullPath().toPortableString(), true);
            }
        }
    }

    @Override
    public boolean canFlipToNextPage() {
        return isPageComplete();
    }

    /**
     * Both lists are emptied first, so a missing source, a failed load or a document without
     * methods all leave an empty table and no selection.
     */
    private void extractAvailableMethods() {
        this.availableInfos.clear();
        this.selectedInfos.clear();

        if (null == this.wadlUri) {
            refreshViewer();
            return;
        }

        // Read the wadl and collect the methods for the table
        final ExtendedMetaData extendedMetaData = new BasicExtendedMetaData(new EPackageRegistryImpl(EPackage.Registry.INSTANCE));
        extendedMetaData.putPackage(null, WadlPackage.eINSTANCE);
        final Map<String, Object> wadlLoadOptions = new HashMap<String, Object>();
        wadlLoadOptions.put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);

        // Try to open the URL in an XML Resource
        EltatorSettings.INSTANCE.getLogger().log("Opening WADL file from URL: " + this.wadlUri, LogLevel.DEBUG, this);
        final Resource resource = new WadlResourceImpl(this.wadlUri);
        try {
            // On an IOException the error is logged and shown, and the emptied table is refreshed
            // before returning.
            resource.load(wadlLoadOptions);
        } catch (final IOException exception) {
            EltatorSettings.INSTANCE.getLogger().log(exception, this);
            MessageDialog.openError(getShell(), Eltator.getGlobalString("error", new Object[0]), getClassString("errors.loadwadl", exception.getLocalizedMessage()));
            refreshViewer();
            return;
        }
        // The first root object of the loaded resource is taken as the WADL document root.
        final DocumentRoot root = (DocumentRoot) resource.getContents().get(0);

        EltatorSettings.INSTANCE.getLogger().log("Visiting WADL.", LogLevel.DEBUG, this);
        final ImportWadlVisitor visitor = new ImportWadlVisitor();
        // Each resources element of the application is visited and the resulting entries are
        // appended in document order.
        for (final ResourcesType resources : root.getApplication().getResources()) {
            this.availableInfos.addAll(visitor.visitResources(resources));
        }
        EltatorSettings.INSTANCE.getLogger().log("Found methods: " + this.availableInfos, LogLevel.DEBUG, this);
        refreshViewer();

        // The empty-result message is shown after the refresh, so the table is already empty
        // behind the dialog.
        if (this.availableInfos.isEmpty()) {
            final String message = getClassString("errors.nomethodsfound");
            EltatorSettings.INSTANCE.getLogger().log(message, LogLevel.DEBUG, this);
            MessageDialog.openError(getShell(), Eltator.getGlobalString("error", new Object[0]), message);
        }
    }
}
