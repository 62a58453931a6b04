package com.eltator.eclipse.wsdl.wizard;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.components.selection.EltatorFolderSelection;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.wsdl.WsdlPlugin;

import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * {@code ListructureFolderWizardPage} lets the user choose between a separate
 * listructure folder and an existing one.
 */
public class ListructureFolderWizardPage extends WizardPage {

    /**
     * Prefix of this page's keys in the plugin's translation resources.
     */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.wsdl.wizard.ListructureFolderWizardPage.";

    private static String getClassString(String key, Object... substitutes) {
        String translation = WsdlPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
        if (substitutes.length > 0) {
            translation = MessageFormat.format(translation, substitutes);
        }
        return translation;
    }

    /** Indicator to create a separate folder (or use existing) */
    private boolean separateFolder = true;
    /** Destination folder */
    private IFolder folder;

    private WizardPageValidator validator;
    private EltatorFolderSelection folderSelection;

    /**
     * Create a new wizard page.
     * 
     * @param pageName
     *            name of the page
     */
    protected ListructureFolderWizardPage(String pageName) {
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
    protected ListructureFolderWizardPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /** {@inheritDoc} */
    @Override
    public void createControl(Composite parent) {
        validator = new WizardPageValidator(this) {

            /** {@inheritDoc} */
            @Override
            protected String internalValidate() {
                // A folder is required only when an existing listructure folder is to be used.
                // With a separate folder, the folder value is ignored.
                if (!separateFolder && (folder == null)) {
                    return MessageFormat.format(getClassString("errors.selectfolder"),
                            EltatorTypeEnum.LISTRUCTURE.foldername);
                } else {
                    return null;
                }
            }
        };

        // Style attributes used by composite controls
        Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
        Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");

        // Create the composite
        Composite mainComp = new Composite(parent, SWT.NONE);
        Group folderGroup = new Group(mainComp, SWT.SHADOW_ETCHED_IN);
        Button separateFolderButton = new Button(folderGroup, SWT.RADIO);
        Button selectFolderButton = new Button(folderGroup, SWT.RADIO);
        // This creates folderSelection. Later lines use the field directly and depend on this call
        // coming first.
        getFolderSelection().createControl(folderGroup, SWT.OPEN);

        // Set layout
        mainComp.setLayout(new GridLayout());

        folderGroup.setText(getClassString("folder.group"));
        folderGroup.setLayout(new GridLayout());
        folderGroup.setLayoutData(GridDataCreator.fill());
        folderGroup.setFont(font);
        folderGroup.setForeground(color);

        separateFolderButton.setLayoutData(GridDataCreator.normal());
        separateFolderButton.setText(getClassString("folder.separate"));
        separateFolderButton.addSelectionListener(new SelectionAdapter() {

            /** {@inheritDoc} */
            @Override
            public void widgetSelected(SelectionEvent e) {
                // A radio button also fires when it is deselected. Acting only on the newly
                // selected button keeps the two handlers from undoing each other.
                if (separateFolderButton.getSelection()) {
                    separateFolder = true;
                    // Disabling the control keeps the chosen folder, so switching back restores it
                    // without a new choice.
                    folderSelection.getControl().setEnabled(false);

                    validator.validate();
                }
            }
        });
        selectFolderButton.setLayoutData(GridDataCreator.normal());
        selectFolderButton.setText(getClassString("folder.select"));
        selectFolderButton.addSelectionListener(new SelectionAdapter() {

            /** {@inheritDoc} */
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (selectFolderButton.getSelection()) {
                    separateFolder = false;
                    folderSelection.getControl().setEnabled(true);

                    validator.validate();
                }
            }
        });

        // listructure folder selection
        folderSelection.getControl().setLayoutData(GridDataCreator.fill());
        folderSelection.setFont(font);
        folderSelection.setColor(color);
        // Target types
        folderSelection.setTypes(new EltatorTypeEnum[] {
            EltatorTypeEnum.LISTRUCTURE
        });
        // apply listener
        folderSelection.addSelectionChangedListener(new ISelectionChangedListener() {
            /** {@inheritDoc} */
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                folder = folderSelection.getSelectedFolder();

                validator.validate();
            }
        });
        // apply values (the folder may have been set before control creation)
        if (folder != null) {
            folderSelection.setSelection(new StructuredSelection(folder));
        }
        // set selection
        if (separateFolder) {
            separateFolderButton.setSelection(true);
            folderSelection.getControl().setEnabled(false);
        } else {
            selectFolderButton.setSelection(true);
        }

        // Set the control and validate
        this.setControl(mainComp);
        // The first check runs before error display is switched on, so it only sets the page
        // state.
        validator.validate();
        validator.setDisplayError(true);

        Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] {
            mainComp
        });
    }

    /**
     * Get if a separate target folder has to be used.
     * 
     * @return {@code true} if a separate folder is asked
     */
    public boolean isSeparateFolder() {
        return separateFolder;
    }

    /**
     * Set the state for the creation of a separate folder.
     * 
     * @param separateFolder
     *            {@code true} if a separate folder is required
     */
    public void setSeparateFolder(boolean separateFolder) {
        // This changes only the field. After createControl the radio buttons, the folder control
        // and validation are not updated.
        this.separateFolder = separateFolder;
    }

    /**
     * Get the used folder. This value is only of interest if
     * {@link #isSeparateFolder()} is {@code false}.
     * 
     * @return the folder to be used (may return {@code null})
     */
    public IFolder getFolder() {
        return folder;
    }

    /**
     * Set the folder to use.
     * 
     * @param obj
     *            resource, file or folder
     */
    public void setFolder(Object obj) {
        // reset
        folder = null;

        // A listructure folder is used as is. Any other folder is mapped to the listructure
        // default folder for that location.
        if (obj instanceof IFolder) {
            if (EltatorTypeEnum.LISTRUCTURE.isType((IFolder) obj)) {
                folder = (IFolder) obj;
            } else {
                // user selected a non listructure folder (or subfolder)
                folder = EltatorTypeEnum.LISTRUCTURE.getDefaultFolder((IFolder) obj);
            }
        } else if (obj instanceof IFile) {
            // A file stands for its parent. The recursive call also applies the project
            // restriction and the control update, hence the return.
            setFolder(((IFile) obj).getParent());
            return;
        } else if (obj instanceof IResource) {
            // project selected
            folder = EltatorTypeEnum.LISTRUCTURE.getDefaultFolder((IResource) obj);
        }

        // project restriction
        if ((folder != null) && (getProjectRestriction() != null)) {
            // A folder outside the restricting project is dropped. The shown selection is then
            // cleared and validation reports a missing folder when one is required.
            if (!folder.getProject().equals(getProjectRestriction())) {
                folder = null;
            }
        }

        // Before createControl only the field is set. createControl shows it later.
        if ((validator != null) && (folderSelection != null)) {
            // screen element already created so update
            if (folder == null) {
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
        // Created lazily so that the project restriction and folder can be set before the controls
        // exist.
        if (folderSelection == null) {
            // create new selection
            folderSelection = new EltatorFolderSelection();
        }

        return folderSelection;
    }

    /**
     * Set a project restriction for the folder selection.
     * 
     * @param project
     *            the restricting project (or {@code null})
     */
    public void setProjectRestriction(IProject project) {
        // The restriction is held by the folder selection and read back through it in setFolder.
        getFolderSelection().setProjectRestriction(project);
    }

    /**
     * Get the project restriction used by folder selection.
     * 
     * @return project (or {@code null})
     */
    public IProject getProjectRestriction() {
        return getFolderSelection().getProjectRestriction();
    }
}
