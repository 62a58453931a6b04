package com.eltator.eclipse.common.wizards;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.components.selection.EltatorFileSelection;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * The wizard page that allows for a user to select a Listructure or create a new one. Provides functionality for
 * populating with initial values and creating when finishing outside this page.
 */
public class TargetPlaceholderPage extends WizardPage {

    /** The name of the structure that is used for all Listructures created by this page. */
    private static final String STRUCT_NAME = "Replacement";

    /** Translation prefix for this class. */
    private static final String TRANSLATION_PREFIX =
        "com.eltator.eclipse.common.wizards.TargetPlaceholderPage.";

    /**
     * A helper method to get Class-specific translation string from the Plugin Bundle.
     *
     * @param key
     *            The relative translation key, will be prefixed with the fully qualified name of this class.
     * @param substitutes
     *            The optional substitutes of the translation.
     * @return The translated string.
     */
    protected static String getClassString(String key, Object... substitutes) {
        // MessageFormat runs only when substitutes are given, so a text looked up without them
        // keeps quotes and braces literally instead of treating them as format syntax.
        String toReturn = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
        if (substitutes.length > 0) {
            toReturn = MessageFormat.format(toReturn, substitutes);
        }
        return toReturn;
    }

    /** The names of the new elements to be created. */
    private final List<String> createElements;

    /** Indicates whether a file should be used. */
    private boolean use;

    /** Indicates whether a file should be created. */
    private boolean create;

    /** The file selection used. */
    private EltatorFileSelection fileSelection;

    /** The button used to indicate whether a file should be used. */
    private Button useButton;

    /** The button used to indicate whether to create a new file. */
    private Button createButton;

    /** The viewer where the newly created elements are displayed. */
    private TableViewer createViewer;

    /** The button to add new elements to be created by this page. */
    private Button addButton;

    /** The button used to remove elements from the listructure to be created by this page. */
    private Button removeButton;

    /** The validator that controls the validation behavior of this page. */
    private WizardPageValidator validator;

    /**
     * Creates a new instance.
     *
     * @param pageName
     *            The name of the page.
     */
    public TargetPlaceholderPage(String pageName) {
        // No title or title image is set.
        this(pageName, null, null);
    }

    /**
     * Creates a new instance.
     *
     * @param pageName
     *            The name of the page.
     * @param title
     *            The wizard title.
     * @param titleImage
     *            The wizard title image.
     */
    public TargetPlaceholderPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
        // The list exists from construction, so getCreateElements works before the page is shown.
        // The returned list is the live one, not a copy.
        this.createElements = new ArrayList<String>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createControl(Composite parent) {
        Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
        Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");

        Composite body = new Composite(parent, SWT.NONE);
        body.setLayout(new GridLayout());
        setControl(body);

        Group useGroup = new Group(body, SWT.NONE);
        useGroup.setLayoutData(GridDataCreator.fill());
        useGroup.setLayout(new GridLayout());
        useGroup.setText(getClassString("use.group"));
        useGroup.setFont(font);
        useGroup.setForeground(color);

        this.useButton = new Button(useGroup, SWT.CHECK);
        this.useButton.setLayoutData(GridDataCreator.normal());
        this.useButton.setText(getClassString("use.button"));
        this.useButton.setFont(font);
        this.useButton.setForeground(color);
        this.useButton.addSelectionListener(new SelectionAdapter() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The field is updated before validation, because the validator reads use and
                // create instead of the buttons.
                use = useButton.getSelection();
                handleEnablement();
                validator.validate();
            }
        });

        getFileSelectionComponent().setTypes(EltatorTypeEnum.LISTRUCTURE);
        getFileSelectionComponent().createControl(useGroup, SWT.SAVE);
        getFileSelectionComponent().getControl().setLayoutData(
            GridDataCreator.heightHint(GridDataCreator.fill(), 250));
        getFileSelectionComponent().setFont(font);
        getFileSelectionComponent().setColor(color);
        getFileSelectionComponent().addSelectionChangedListener(new ISelectionChangedListener() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                validator.validate();
            }
        });

        // The create options sit inside the use group, below the file selection.
        Group createGroup = new Group(useGroup, SWT.NONE);
        createGroup.setLayoutData(GridDataCreator.fill());
        createGroup.setText(getClassString("create.group"));
        // Two columns hold the element table and the add/remove buttons. The label above them
        // spans both.
        createGroup.setLayout(new GridLayout(2, false));
        createGroup.setFont(font);
        createGroup.setForeground(color);

        this.createButton = new Button(createGroup, SWT.CHECK);
        this.createButton.setLayoutData(GridDataCreator.normal());
        this.createButton.setText(getClassString("create.button"));
        this.createButton.setFont(font);
        this.createButton.setForeground(color);
        this.createButton.addSelectionListener(new SelectionAdapter() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
                create = createButton.getSelection();
                handleEnablement();
                validator.validate();
            }
        });

        Label createLabel = new Label(createGroup, SWT.WRAP);
        createLabel.setLayoutData(GridDataCreator.horizontalSpan(GridDataCreator.horizontalFill(), 2));
        createLabel.setText(getClassString("create.label"));
        createLabel.setFont(font);
        createLabel.setForeground(color);

        this.createViewer =
            new TableViewer(createGroup, SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
        this.createViewer.getControl().setLayoutData(GridDataCreator.heightHint(GridDataCreator.fill(), 150));
        this.createViewer.setContentProvider(ArrayContentProvider.getInstance());
        this.createViewer.setLabelProvider(new LabelProvider());
        // The viewer shows this same list, so every change to it needs a refresh to appear.
        this.createViewer.setInput(createElements);

        Composite createComposite = new Composite(createGroup, SWT.NONE);
        createComposite.setLayoutData(GridDataCreator.center());
        createComposite.setLayout(new GridLayout());

        this.addButton = new Button(createComposite, SWT.PUSH | SWT.CENTER);
        this.addButton.setLayoutData(GridDataCreator.horizontalFill());
        this.addButton.setText(getClassString("create.add"));
        this.addButton.addSelectionListener(new SelectionAdapter() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The dialog starts empty, and OK is only enabled while isValid returns null.
                InputDialog dialog = new InputDialog(addButton.getShell(), getClassString("create.addDialogTitel"),
                    getClassString("create.addDialogDescription"), null, new IInputValidator() {
                        /** Matches any character that is not allowed in an element name. */
                        private final Pattern VALIDATE_PATTER = Pattern.compile("\\W");

                        /**
                         * {@inheritDoc}
                         */
                        @Override
                        public String isValid(String newText) {
                            String toReturn = null;
                            // \W matches any character outside [a-zA-Z0-9_], so "my_list2" passes
                            // and "my-list" is rejected. An empty entry has no match and is
                            // accepted.
                            if (VALIDATE_PATTER.matcher(newText).find()) {
                                toReturn = getClassString("validation.addDialog");
                            }
                            return toReturn;
                        }
                    });
                if (dialog.open() == Window.OK) {
                    // Duplicates are not checked, so the same name can be added more than once.
                    createElements.add(dialog.getValue());
                    createViewer.refresh();
                    validator.validate();
                }
            }
        });

        this.removeButton = new Button(createComposite, SWT.PUSH | SWT.CENTER);
        this.removeButton.setLayoutData(GridDataCreator.center());
        this.removeButton.setText(getClassString("create.remove"));
        this.removeButton.addSelectionListener(new SelectionAdapter() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
                IStructuredSelection selection = (IStructuredSelection) createViewer.getSelection();
                for (Iterator<?> iter = selection.iterator(); iter.hasNext();) {
                    // remove(Object) drops the first equal entry for each selected item, so with
                    // duplicate names the entries removed may not be the exact rows selected.
                    createElements.remove(iter.next());
                }
                // refresh(false) updates which rows are shown but does not relabel the rows that
                // remain.
                createViewer.refresh(false);
                validator.validate();
            }
        });

        // The fields may have been set through setUse or setCreate before the controls existed, so
        // the buttons and enablement are brought in line with them here.
        this.useButton.setSelection(this.use);
        this.createButton.setSelection(this.create);
        handleEnablement();

        // The validator is assigned after all listeners are registered. Those listeners only fire
        // on user input, which comes after this method returns.
        this.validator = new WizardPageValidator(this) {
            /**
             * {@inheritDoc}
             */
            @Override
            protected String internalValidate() {
                String toReturn = null;

                IFile listructureFile = getFileSelectionComponent().getSelectedFile();
                // Each later branch runs only when the first did not, so with use set the selected
                // file is never null there.
                if (use && listructureFile == null) {
                    toReturn = getClassString("validation.selectListructure");
                } else if (use && !create && !listructureFile.exists()) {
                    toReturn = getClassString("validation.existsListructure");
                } else if (use && create && createElements.isEmpty()) {
                    toReturn = getClassString("validation.defineElements");
                }

                return toReturn;
            }
        };
        // The initial state is validated before error display is switched on.
        this.validator.validate();
        this.validator.setDisplayError(true);
    }

    /**
     * Enables or disables the controls based on the current settings.
     */
    private void handleEnablement() {
        // The file selection and create checkbox depend on use. The element list and its buttons
        // need both use and create.
        getFileSelectionComponent().getControl().setEnabled(use);
        createButton.setEnabled(use);
        createViewer.getControl().setEnabled(use && create);
        addButton.setEnabled(use && create);
        removeButton.setEnabled(use && create);
    }

    /**
     * Creates the listructure file using the entered information.
     *
     * @throws IOException
     *             This may occur when the listructure cannot be saved.
     */
    public void createFile() throws IOException {
        // Nothing is written unless the user chose to use and create a file and named at least one
        // element. If no file is selected, the method returns without error.
        if (use && create && !createElements.isEmpty()) {
            IFile file = getFileSelectionComponent().getSelectedFile();

            if (file != null) {
                Listructure listructure = ListructureFactory.eINSTANCE.createListructure();
                listructure.setProperties(PropertiesFactory.eINSTANCE.createProperties());
                // The id is the project-relative path escaped as an opaque URI part, e.g. "data/my
                // list" becomes "data/my%20list". Sequences that are already escaped are kept as
                // they are.
                listructure.setId(URI.encodeOpaquePart(file.getProjectRelativePath().toString(), true));

                StructType struct = ListructureFactory.eINSTANCE.createStructType();
                struct.setName(STRUCT_NAME);
                struct.setProperties(PropertiesFactory.eINSTANCE.createProperties());
                listructure.getStruct().add(struct);

                // Elements are added in list order, one string entry each, all under the single
                // struct.
                for (String element : createElements) {
                    StringType string = ListructureFactory.eINSTANCE.createStringType();
                    string.setName(element);
                    string.setProperties(PropertiesFactory.eINSTANCE.createProperties());
                    struct.getString().add(string);
                }

                struct.updateId("");
                EditingUtility.createListructure(file, listructure, null);
            }
        }
    }

    /**
     * Refresh the page controls.
     */
    public void refresh() {
        // createViewer is null until createControl has run. This also covers the validator, which
        // is assigned in the same method.
        if (this.createViewer != null) {
            this.createViewer.refresh();
            this.fileSelection.refresh();
            this.validator.validate();
        }
    }

    /**
     * Returns the file selection component, creating it on first access.
     *
     * @return The file selection component used on this page.
     */
    public EltatorFileSelection getFileSelectionComponent() {
        // Created lazily so types and a project restriction can be set on it before createControl
        // builds its control.
        if (fileSelection == null) {
            fileSelection = new EltatorFileSelection();
        }

        return fileSelection;
    }

    /**
     * Returns the list of new elements to be created.
     *
     * @return The list of new elements to be created.
     */
    public List<String> getCreateElements() {
        return this.createElements;
    }

    /**
     * Returns whether to use a target file.
     *
     * @return Whether to use a target file.
     */
    public boolean isUse() {
        return use;
    }

    /**
     * Sets whether to use a file as a target.
     *
     * @param use
     *            Whether to use a file as a target.
     */
    public void setUse(boolean use) {
        // Only a real change is applied. Unlike the button listener, this does not run validation.
        if (this.use != use) {
            this.use = use;
            if (this.useButton != null) {
                this.useButton.setSelection(use);
                handleEnablement();
            }
        }
    }

    /**
     * Returns whether to create a new target file.
     *
     * @return Whether to create a new target file.
     */
    public boolean isCreate() {
        return create;
    }

    /**
     * Sets whether to create a new file as a target.
     *
     * @param create
     *            Whether to create a new file as a target.
     */
    public void setCreate(boolean create) {
        // Same rules as setUse: the button is updated only once the controls exist, and validation
        // is not run.
        if (this.create != create) {
            this.create = create;
            if (this.createButton != null) {
                this.createButton.setSelection(create);
                handleEnablement();
            }
        }
    }

    /**
     * Sets the project which should be forced to be used on this page.
     *
     * @param project
     *            The project restriction to set.
     */
    public void setProjectRestriction(IProject project) {
        getFileSelectionComponent().setProjectRestriction(project);
    }

    /**
     * Returns the project that is restricted on this page.
     *
     * @return The project restriction set.
     */
    public IProject getProjectRestriction() {
        return getFileSelectionComponent().getProjectRestriction();
    }

}
