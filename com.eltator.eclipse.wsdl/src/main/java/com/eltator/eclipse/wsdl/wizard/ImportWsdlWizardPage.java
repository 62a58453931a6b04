/*
 * Collects one or more WSDL files, an encoding, a destination folder for interface files, target
 * file names and an overwrite flag, and keeps them in protected fields for the wizard to read.
 * createControl builds the widgets and wires their listeners. Each listener updates those fields
 * and then reruns the validator, whose checks run in a fixed order and report the first failure.
 * The destination folder lives in a lazily created EltatorFolderSelection, which also backs the
 * page's ISelectionProvider methods. setFolder may run before or after createControl. The last
 * WSDL directory and charset name are kept in the plugin preference store.
 */
package com.eltator.eclipse.wsdl.wizard;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.components.selection.EltatorFolderSelection;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.wsdl.WsdlPlugin;

import java.nio.charset.Charset;
import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * {@code ImportWsdlWizardPage} is used to import WSDL files and translate these
 * to a {@code Interface}. The input field supports multi-selection.
 */
public class ImportWsdlWizardPage extends WizardPage implements ISelectionProvider {

    /**
     * The leading dot makes the endsWith test in the file name listener match a whole extension,
     * not just a name that happens to end in the same letters.
     */
    private static final String INTERFACE_FILEEXTENSION = "." + EltatorTypeEnum.INTERFACE.fileextension;
    /**
     * Preference key for the directory the file dialog last opened in; it is read as the dialog's
     * starting filter path.
     */
    private static final String PREF_WSDL_PATH = "ImportWsdlWizardPage.WSDLPath";
    private static final String PREF_CHARSET_NAME = "ImportWsdlWizardPage.CharsetName";
    /**
     * Prepended to every key passed to getClassString, so "errors.fileexists" is looked up as this
     * prefix followed by that key.
     */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.wsdl.wizard.ImportWsdlWizardPage.";

    /**
     * MessageFormat runs only when arguments are given, so a translation without substitutes is
     * returned exactly as stored, quotes and braces included.
     */
    private static String getClassString(String key, Object... substitutes) {
        String translation = WsdlPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
        if (substitutes.length > 0) {
            translation = MessageFormat.format(translation, substitutes);
        }
        return translation;
    }

    /** WSDL to import */
    protected String[] wsdls;
    /** Import path */
    protected String importPath;
    /** File names */
    protected String[] filenames;
    /** Destination folder */
    protected IFolder folder;
    /** overwrite indicator */
    protected boolean overwrite;
    /** Encoding */
    protected Charset charset;

    /**
     * Stays null until createControl assigns it; setFolder and the folder selection listener test
     * it for null before validating.
     */
    private WizardPageValidator validator;
    /**
     * Created on first use by getFolderSelection, which can happen through the selection provider
     * methods before any widget exists.
     */
    private EltatorFolderSelection folderSelection;

    /**
     * Create a new wizard page.
     * 
     * @param pageName
     *            name of the page
     */
    protected ImportWsdlWizardPage(String pageName) {
        // Delegates with no title and no title image.
        this(pageName, null, null);
    }

    /**
     * Create a new wizard page.
     * 
     * @param pageName
     *            name of the page
     * @param title
     *            title of the page
     * @param titleImage
     *            image of the page
     */
    protected ImportWsdlWizardPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /** {@inheritDoc} */
    @Override
    public void createControl(Composite parent) {
        // Checks run in order and the first failing one returns its message; null means every
        // check passed.
        validator = new WizardPageValidator(this) {

            /** {@inheritDoc} */
            @Override
            protected String internalValidate() {
                // importPath and wsdls are both set only after a dialog selection, so either being
                // absent, or an empty array, counts as no WSDL chosen.
                if ((importPath == null) || (wsdls == null) || (wsdls.length == 0)) {
                    return getClassString("errors.missingwsdl");
                } else if ((filenames == null) || (filenames.length == 0)) {
                    return getClassString("errors.missingfilename");
                } else if (folder == null) {
                    // The interface folder name is substituted into the translated message.
                    return MessageFormat.format(getClassString("errors.selectfolder"),
                            EltatorTypeEnum.INTERFACE.foldername);
                } else if (!overwrite && (filenames.length == 1)
                        && folder.getFile(filenames[0]).exists()) {
                    // Existence is tested only when exactly one file name is set and overwrite is
                    // off; with several WSDLs this check does not apply.
                    return getClassString("errors.fileexists");
                } else {
                    return null;
                }
            }
        };

        // Style attributes used by composite controls
        Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
        Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");
        // storage for preferences
        IPreferenceStore preferenceStore = WsdlPlugin.getPreferenceStore();

        // Create the composites
        Composite mainComp = new Composite(parent, SWT.NONE);
        // SWT lays children out in creation order, so this sequence fixes the grid positions
        // inside each group.
        Group wsdlGroup = new Group(mainComp, SWT.SHADOW_ETCHED_IN);
        Text wsdlText = new Text(wsdlGroup, SWT.BORDER | SWT.READ_ONLY);
        Button wsdlButton = new Button(wsdlGroup, SWT.PUSH);
        Label encodingLabel = new Label(wsdlGroup, SWT.NONE);
        ComboViewer encodingViewer = new ComboViewer(wsdlGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        Group folderGroup = new Group(mainComp, SWT.SHADOW_ETCHED_IN);
        // Creates the folder selection with its listener already registered, then builds its
        // control inside the folder group.
        getFolderSelection().createControl(folderGroup, SWT.OPEN);
        Group fileGroup = new Group(mainComp, SWT.SHADOW_ETCHED_IN);
        Text fileText = new Text(fileGroup, SWT.BORDER);
        Button fileButton = new Button(fileGroup, SWT.CHECK);

        // Set layout
        mainComp.setLayout(new GridLayout());

        wsdlGroup.setText(getClassString("wsdlselection"));
        // With three columns, the text spanning two and the button fill row one; the encoding
        // label and combo start row two.
        wsdlGroup.setLayout(new GridLayout(3, false));
        wsdlGroup.setLayoutData(GridDataCreator.horizontalFill());
        wsdlGroup.setFont(font);
        wsdlGroup.setForeground(color);

        // Spanning two of the three columns keeps the dialog button on the same row as the path
        // text.
        wsdlText.setLayoutData(GridDataCreator.horizontalSpan(GridDataCreator.horizontalFill(), 2));
        wsdlText.setFont(font);
        wsdlText.setForeground(color);
        wsdlButton.setText(getClassString("opendialog"));
        wsdlButton.setLayoutData(GridDataCreator.normal());
        wsdlButton.addSelectionListener(new SelectionAdapter() {
            /** {@inheritDoc} */
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Paired by index with filternames below.
                String extensions[] = {
                        "*.wsdl",
                        "*.*"
                };
                String filternames[] = {
                        getClassString("filtername.0"),
                        getClassString("filtername.1")
                };
                // Each translated filter label is formatted with its own pattern as the
                // substitute, so the pattern can appear in the label.
                filternames[0] = MessageFormat.format(filternames[0], extensions[0]);
                filternames[1] = MessageFormat.format(filternames[1], extensions[1]);

                // MULTI allows several files; open returns the first selected full path, or null
                // on cancel.
                FileDialog dialog = new FileDialog(wsdlButton.getShell(), SWT.OPEN | SWT.MULTI);
                dialog.setText(getClassString("dialogtitle"));
                dialog.setFilterExtensions(extensions);
                dialog.setFilterNames(filternames);
                // Starts in the last stored directory; the store returns an empty string if none
                // was saved.
                dialog.setFilterPath(preferenceStore.getString(PREF_WSDL_PATH));

                String wsdl = dialog.open();
                if (wsdl != null) {
                    // store input directory
                    preferenceStore.setValue(PREF_WSDL_PATH, dialog.getFilterPath());
                    // store data
                    wsdls = dialog.getFileNames();
                    // getFileNames yields bare names relative to the filter path, so importPath is
                    // kept to rebuild full paths.
                    importPath = dialog.getFilterPath();

                    // Tested as not equal to one, so only a single selection takes the
                    // editable-name branch.
                    if (wsdls.length != 1) {
                        // multiple selection
                        StringBuilder builder = new StringBuilder(wsdls.length * 20);

                        // One target name per WSDL. For example, "orders.wsdl" loses its extension
                        // and gains the interface extension.
                        filenames = new String[wsdls.length];
                        for (int i = 0; i < wsdls.length; i++) {
                            IPath path = new Path(wsdls[i]);
                            String name = path.lastSegment();
                            // removeFileExtension strips only the last extension, so "svc.v2.wsdl"
                            // becomes "svc.v2" before the interface extension is added.
                            filenames[i] = path.removeFileExtension()
                                    .addFileExtension(EltatorTypeEnum.INTERFACE.fileextension)
                                    .lastSegment();

                            // Names are shown separated by single spaces in the read-only text.
                            if (i != 0) {
                                builder.append(' ');
                            }
                            builder.append(name);
                        }

                        wsdlText.setText(builder.toString());

                        // disable file text
                        fileText.setEditable(false);
                        // Editing is turned off before clearing, so the modify listener returns
                        // early and leaves the generated filenames intact.
                        fileText.setText("");
                    } else {
                        // single selection
                        wsdlText.setText(wsdl);

                        // The full path returned by open is used; lastSegment keeps only the file
                        // name for the target.
                        IPath path = new Path(wsdl);
                        filenames = new String[] {
                            path.removeFileExtension()
                                    .addFileExtension(EltatorTypeEnum.INTERFACE.fileextension)
                                    .lastSegment()
                        };

                        // enable file text
                        fileText.setText(filenames[0]);
                        // Enabled only after setText, so the listener skips the programmatic text;
                        // later typing by the user goes through the listener.
                        fileText.setEditable(true);
                    }
                }

                // Runs on cancel too, which leaves the previous values in place.
                validator.validate();
            }
        });
        // charset definitions
        String charsetName = preferenceStore.getString(PREF_CHARSET_NAME);
        // Empty means no charset was stored yet. Charset.forName throws for a stored name the
        // runtime does not support.
        if (!charsetName.isEmpty()) {
            charset = Charset.forName(charsetName);
        } else {
            charset = Charset.defaultCharset();
        }
        encodingLabel.setLayoutData(GridDataCreator.normal());
        encodingLabel.setText(getClassString("encoding"));
        encodingViewer.getControl().setLayoutData(GridDataCreator.normal());
        encodingViewer.setContentProvider(ArrayContentProvider.getInstance());
        encodingViewer.setLabelProvider(new LabelProvider());
        encodingViewer.setComparator(new ViewerComparator());
        // Items are Charset objects. LabelProvider shows their toString, the canonical name, and
        // ViewerComparator sorts by that label.
        encodingViewer.setInput(Charset.availableCharsets().values());
        // Preselects the stored or default charset; Charset equality is by canonical name, so the
        // matching combo item is selected.
        encodingViewer.setSelection(new StructuredSelection(charset));
        encodingViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            /** {@inheritDoc} */
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                // Each change is written to the preference store at once, so the choice carries
                // over to the next use of the page.
                charset = (Charset) selection.getFirstElement();
                // store new charset
                preferenceStore.setValue(PREF_CHARSET_NAME, charset.name());
            }
        });

        folderGroup.setText(getClassString("folder"));
        // FillLayout lets the folder selection control take the whole group.
        folderGroup.setLayout(new FillLayout());
        folderGroup.setLayoutData(GridDataCreator.fill());
        folderGroup.setFont(font);
        folderGroup.setForeground(color);
        folderSelection.setFont(font);
        folderSelection.setColor(color);
        // apply values (the folder may have been set before control creation)
        if (folder != null) {
            // Reflects a folder that setFolder stored before the widgets existed.
            folderSelection.setSelection(new StructuredSelection(folder));
        }

        fileGroup.setText(getClassString("filename"));
        fileGroup.setLayout(new GridLayout());
        fileGroup.setLayoutData(GridDataCreator.horizontalFill());
        fileGroup.setFont(font);
        fileGroup.setForeground(color);
        fileText.setLayoutData(GridDataCreator.horizontalFill());
        fileText.setFont(font);
        fileText.setForeground(color);
        fileText.addModifyListener(new ModifyListener() {

            /** {@inheritDoc} */
            @Override
            public void modifyText(ModifyEvent e) {
                // Read-only while several WSDLs are selected, so text changes are ignored and the
                // generated names stay.
                if (!fileText.getEditable()) {
                    return;
                }

                String name = fileText.getText();
                // The interface extension is appended when missing. For example, "orders" becomes
                // "orders" plus INTERFACE_FILEEXTENSION.
                if (!name.endsWith(INTERFACE_FILEEXTENSION)) {
                    name += INTERFACE_FILEEXTENSION;
                }
                // A blank entry clears filenames so validation reports a missing file name.
                if (fileText.getText().trim().isEmpty()) {
                    filenames = null;
                } else if ((filenames == null) || (filenames.length != 1)) {
                    // A fresh one-element array replaces a null or multi-name array.
                    filenames = new String[] {
                        name
                    };
                } else {
                    // With exactly one entry the existing array is updated in place.
                    filenames[0] = name;
                }

                validator.validate();
            }
        });
        fileButton.setText(getClassString("overwrite"));
        fileButton.setLayoutData(GridDataCreator.horizontalFill());
        fileButton.setFont(font);
        fileButton.setForeground(color);
        fileButton.addSelectionListener(new SelectionAdapter() {
            /** {@inheritDoc} */
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The flag only affects the single-file existence check in the validator.
                overwrite = fileButton.getSelection();
                validator.validate();
            }
        });

        // Set the control and validate
        this.setControl(mainComp);
        // The initial validation runs before error display is switched on.
        validator.validate();
        validator.setDisplayError(true);

        Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] {
            mainComp
        });
    }

    /**
     * Set the container used for this resource.
     * 
     * @param obj
     *            resource, file or folder (or {@code null})
     */
    public void setFolder(Object obj) {
        // reset
        folder = null;

        // An interface-type folder is used as given; any other folder is mapped to the default
        // interface folder for it.
        if (obj instanceof IFolder) {
            if (EltatorTypeEnum.INTERFACE.isType((IFolder) obj)) {
                folder = (IFolder) obj;
            } else {
                // user selected a non interface folder (or subfolder)
                folder = EltatorTypeEnum.INTERFACE.getDefaultFolder((IFolder) obj);
            }
        } else if (obj instanceof IFile) {
            // A file resolves to its parent container, which the recursion then handles as a
            // folder or as a plain resource.
            setFolder(((IFile) obj).getParent());
            return;
        } else if (obj instanceof IResource) {
            // project selected
            folder = EltatorTypeEnum.INTERFACE.getDefaultFolder((IResource) obj);
        }

        // Only validator shows that createControl has run, because folderSelection can exist
        // earlier through the selection provider methods.
        if ((validator != null) && (folderSelection != null)) {
            // screen element already created so update
            if (folder == null) {
                // Reached when obj is null or of no handled type, which clears the widget
                // selection.
                folderSelection.setSelection(StructuredSelection.EMPTY);
            } else {
                folderSelection.setSelection(new StructuredSelection(folder));
            }
            // validation
            validator.validate();
        }
    }

    /**
     * Get the folder selection object.
     * 
     * @return the used folder selection
     */
    private EltatorFolderSelection getFolderSelection() {
        // Lazy creation attaches the folder listener exactly once, however many callers reach this
        // method first.
        if (folderSelection == null) {
            // create new selection
            folderSelection = new EltatorFolderSelection();
            // target types
            folderSelection.setTypes(new EltatorTypeEnum[] {
                EltatorTypeEnum.INTERFACE
            });
            folderSelection.addSelectionChangedListener(new ISelectionChangedListener() {
                /** {@inheritDoc} */
                @Override
                public void selectionChanged(SelectionChangedEvent event) {
                    // Keeps the folder field in step with the widget, whether the user changed it
                    // or setFolder/setSelection did.
                    folder = folderSelection.getSelectedFolder();
                    // Selection changes can arrive before createControl has created the validator.
                    if (validator != null) {
                        validator.validate();
                    }
                }
            });
        }

        return folderSelection;
    }

    /** {@inheritDoc} */
    @Override
    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        // delegate to folder selection
        getFolderSelection().addSelectionChangedListener(listener);
    }

    /** {@inheritDoc} */
    @Override
    public ISelection getSelection() {
        // delegate to folder selection
        return getFolderSelection().getSelection();
    }

    /** {@inheritDoc} */
    @Override
    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        // delegate to folder selection
        getFolderSelection().removeSelectionChangedListener(listener);
    }

    /** {@inheritDoc} */
    @Override
    public void setSelection(ISelection selection) {
        // delegate to folder selection
        getFolderSelection().setSelection(selection);
    }
}
