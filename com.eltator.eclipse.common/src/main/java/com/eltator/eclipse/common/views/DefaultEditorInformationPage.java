package com.eltator.eclipse.common.views;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.UtilityFunctions;
import com.eltator.eclipse.common.util.editing.EditingUtility;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.TextActionHandler;

/**
 * Default information page for an editor. It features Name, Alias and
 * Description.
 *
 */
public abstract class DefaultEditorInformationPage extends Composite {

    /** Translation Prefix */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.views.DefaultEditorInformationPage."; //$NON-NLS-1$

    /**
     * Translates the string by adding 'TRANSLATION_PREFIX'.
     *
     * @param key
     *            Key to translate.
     * @return Translated string.
     */
    private static String getClassString(final String key) {
        // Keys are resolved as TRANSLATION_PREFIX + key, so "groupname" looks up the prefixed full
        // key.
        return Eltator.getString(TRANSLATION_PREFIX + key);
    }

    /** The scrolled composite. */
    protected ScrolledComposite scrollComp;

    /** Recursion preventer (necessary for object attachment) */
    private boolean recursionPreventer = false;

    /** Prevents that {@code createControl} gets called more than once */
    protected boolean init = false;

    /** handles the copy/paste actions */
    private TextActionHandler textActionHandler;

    /**
     * Constructor for DefaultEditorInformationPage.
     *
     * @param parent
     *            parent composite
     * @param style
     *            style
     */
    public DefaultEditorInformationPage(final Composite parent, final int style) {
        super(parent, style);
        // FillLayout makes the single scrolled composite created in createControl fill the whole
        // page.
        setLayout(new FillLayout());
    }

    /**
     * Performs init. (e.g. 'createControl')
     */
    public void init() {
        // createControl runs at most once. init becomes true only after it returns, so if it
        // throws, a later call tries again.
        if (!init) {
            createControl(this);
            init = true;
        }
    }

    /**
     * Sets the {@code IActionBar} so that cut, copy and paste can be used
     * for all text fields. A second call doesn't have any effect.
     *
     * @param actionBar The actionbar of the editor
     */
    public void enableCutCopyPasteHandler(final IActionBars actionBar) {
        if (textActionHandler != null) {
            return;
        }
        textActionHandler = new TextActionHandler(actionBar);
        // If the fields already exist, they are registered now. Otherwise createControl registers
        // them at its end, so either call order works.
        if (init) {
            textActionHandler.addText(nameText);
            textActionHandler.addText(aliasText);
            textActionHandler.addText(descText);
        }
    }

    /**
     * Gets the cut/copy/paste handler
     *
     * @return the handler, or null if it hasn't been enabled
     */
    protected TextActionHandler getCutCopyPasteHandler() {
        return textActionHandler;
    }

    /**
     * Gets the key listener that performs the checkout procedure.
     *
     * @return The key listener
     */
    protected KeyAdapter getCheckEditingListener() {
        return checkEditingListener;
    }

    /**
     * Creates the controls on the parent/root composite.
     *
     * @param parent
     *            the parent composite
     */
    protected void createControl(final Composite parent) {
        // The domain is captured once. The modify listeners run their commands on this instance.
        final EditingDomain editingDomain = this.getEditingDomain();

        final Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal"); //$NON-NLS-1$
        final Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground"); //$NON-NLS-1$

        /*
         * Frame creation
         */
        scrollComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        // With both expansions on, the content fills the viewport, and scrollbars appear only
        // below the minimum size set at the end.
        scrollComp.setExpandHorizontal(true);
        scrollComp.setExpandVertical(true);

        final Composite baseComp = new Composite(scrollComp, SWT.NONE);
        baseComp.setLayout(new GridLayout());

        /*
         * Create Name-Field
         */
        final Group groupName = new Group(baseComp, SWT.SHADOW_ETCHED_IN);
        groupName.setText(getClassString("groupname")); //$NON-NLS-1$
        groupName.setLayoutData(GridDataCreator.horizontalFill());
        groupName.setLayout(new FillLayout());
        groupName.setLayoutData(GridDataCreator.horizontalFill());
        groupName.setFont(font);

        // The name field has no key or modify listener. It changes only through nameAdapter or
        // refresh.
        nameText = new Text(groupName, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);

        final String name = getSavvyName();
        nameText.setText(name);
        nameText.setFont(font);
        nameText.setForeground(color);

        /*
         * Create Alias-Field
         */
        final Group groupAlias = new Group(baseComp, SWT.SHADOW_ETCHED_IN);
        groupAlias.setText(getClassString("groupalias")); //$NON-NLS-1$
        groupAlias.setLayoutData(GridDataCreator.horizontalFill());
        groupAlias.setLayout(new FillLayout());
        groupAlias.setFont(font);

        aliasText = new Text(groupAlias, SWT.SINGLE | SWT.BORDER);
        // Default Value
        final String alias = getSavvyAlias();
        aliasText.setText(alias);
        aliasText.setFont(font);
        aliasText.setForeground(color);

        // The key listener can veto a keystroke before the text changes, so a failed checkout
        // stops the edit before any command is built.
        aliasText.addKeyListener(getCheckEditingListener());
        aliasText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(final ModifyEvent event) {
                // setText calls from the adapters and refresh also fire ModifyEvent. The flag
                // makes those calls produce no command. While a command runs, the flag also stops
                // the model notification from writing back into this field.
                if (recursionPreventer) {
                    return;
                }
                try {
                    recursionPreventer = true;

                    final String newAlias = (aliasText.getText());
                    final String oldAlias = getSavvyAlias();

                    // Only a real change reaches the command stack, so an unchanged value adds no
                    // undo entry.
                    if (!newAlias.equals(oldAlias)) {
                        final Command cmd = makeAliasCommand(newAlias);
                        // A command that cannot execute is only logged. The field keeps the typed
                        // text while the model stays unchanged.
                        if (cmd.canExecute()) {
                            editingDomain.getCommandStack().execute(cmd);
                        } else {
                            EltatorSettings.INSTANCE.getLogger().log("Alias setting failed: " //$NON-NLS-1$
                                    + cmd, LogLevel.ERROR, this);
                        }
                    }
                } finally {
                    recursionPreventer = false;
                }
            }
        });

        /*
         * Create Description-Field
         */
        final Group groupDesc = new Group(baseComp, SWT.SHADOW_ETCHED_IN);
        groupDesc.setText(getClassString("groupdesc")); //$NON-NLS-1$
        groupDesc.setLayout(new FillLayout());
        groupDesc.setFont(font);

        descText = new Text(groupDesc, SWT.WRAP | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
        // Default Value
        final String description = getSavvyDescription();
        descText.setText(description);
        descText.setFont(font);
        descText.setForeground(color);

        descText.addKeyListener(getCheckEditingListener());
        descText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(final ModifyEvent event) {
                if (recursionPreventer) {
                    return;
                }
                try {
                    recursionPreventer = true;

                    final String newDesc = (descText.getText());
                    final String oldDesc = getSavvyDescription();

                    if (!newDesc.equals(oldDesc)) {
                        final Command cmd = makeDescriptionCommand(newDesc);
                        if (cmd.canExecute()) {
                            editingDomain.getCommandStack().execute(cmd);
                        } else {
                            EltatorSettings.INSTANCE.getLogger().log("Description setting failed: " //$NON-NLS-1$
                                    + cmd, LogLevel.ERROR, this);
                        }
                    }
                } finally {
                    recursionPreventer = false;
                }
            }
        });

        /*
         * Set size for description
         */
        final GridData descGrid = GridDataCreator.horizontalFill();
        // The description box is four single-line fields tall. If the name field's preferred
        // height is 21 pixels, the minimum is 84.
        descGrid.minimumHeight = nameText.computeSize(-1, -1).y * 4;
        descGrid.heightHint = descGrid.minimumHeight;

        groupDesc.setLayoutData(descGrid);

        scrollComp.setContent(baseComp);
        // The minimum size is computed once, after all groups exist. Below it the scrolled
        // composite shows scrollbars.
        scrollComp.setMinSize(baseComp.computeSize(-1, -1, true));

        /*
         * Attach the listeners to the objects
         */
        this.getSavvyNameOwner().eAdapters().add(nameAdapter);
        this.getSavvyAliasOwner().eAdapters().add(aliasAdapter);
        this.getSavvyDescriptionOwner().eAdapters().add(descriptionAdapter);

        // This covers enableCutCopyPasteHandler having been called before init.
        if (textActionHandler != null) {
            textActionHandler.addText(nameText);
            textActionHandler.addText(aliasText);
            textActionHandler.addText(descText);
        }
    }

    /**
     * Gets the editing domain.
     *
     * @return the editing domain
     */
    protected abstract EditingDomain getEditingDomain();

    /** Name feature */
    private final Adapter nameAdapter = new AdapterImpl() {
        @Override
        public void notifyChanged(final Notification msg) {
            if (recursionPreventer) {
                return;
            }
            // The flag is checked first, so notifications caused by this page's own commands are
            // dropped. Only SET events for this feature are applied.
            if (msg.getEventType() == Notification.SET && msg.getFeature() == getSavvyNameFeature()) {
                try {
                    recursionPreventer = true;
                    // Notifications can still arrive once the widget is disposed, so the update is
                    // skipped then.
                    if (nameText != null && !nameText.isDisposed()) {
                        String name = (String)msg.getNewStringValue();
                        // A null model value is shown as empty text, because SWT's Text.setText
                        // rejects null.
                        if (name == null) {
                            name = ""; //$NON-NLS-1$
                        }
                        nameText.setText(name);
                    }
                } finally {
                    recursionPreventer = false;
                }
            }
        }
    };

    /** Alias feature */
    private final Adapter aliasAdapter = new AdapterImpl() {
        @Override
        public void notifyChanged(final Notification msg) {
            if (recursionPreventer) {
                return;
            }
            if (msg.getEventType() == Notification.SET && msg.getFeature() == getSavvyAliasFeature()) {
                try {
                    recursionPreventer = true;
                    if (aliasText != null && !aliasText.isDisposed()) {
                        String alias = (String)msg.getNewStringValue();
                        if (alias == null) {
                            alias = ""; //$NON-NLS-1$
                        }
                        aliasText.setText(alias);
                    }
                } finally {
                    recursionPreventer = false;
                }
            }
        }
    };

    /** Description feature */
    private final Adapter descriptionAdapter = new AdapterImpl() {
        @Override
        public void notifyChanged(final Notification msg) {
            if (recursionPreventer) {
                return;
            }
            if (msg.getEventType() == Notification.SET && msg.getFeature() == getSavvyDescriptionFeature()) {
                try {
                    recursionPreventer = true;
                    if (descText != null && !descText.isDisposed()) {
                        String desc = (String)msg.getNewStringValue();
                        if (desc == null) {
                            desc = ""; //$NON-NLS-1$
                        }
                        descText.setText(desc);
                    }
                } finally {
                    recursionPreventer = false;
                }
            }
        }
    };

    /** Key listener that prevents editing if checkout fails. */
    private final KeyAdapter checkEditingListener = new KeyAdapter() {
        @Override
        public void keyPressed(final KeyEvent e) {
            // Printable characters and the keys listed in modifies trigger the checkout.
            // Navigation keys pass unchecked. A false result cancels the keystroke through doit.
            if (UtilityFunctions.isPrintableChar(e.character) || modifies(e)) {
                e.doit = checkEditing();
            }
        }

        /**
         * Determine if the keystroke is a special character
         * which modifies the Text.
         *
         * @param e the detected keystroke
         * @return true, if keystroke modifies text
         *
         */
        private boolean modifies(final KeyEvent e) {
            // Delete, backspace and both Enter keys change text without producing a printable
            // character.
            switch (e.keyCode) {
            case SWT.DEL:
            case SWT.BS:
            case SWT.CR:
            case SWT.KEYPAD_CR:
                return true;
            default:
                return false;
            }
        }
    };

    /**
     * Dispose control.
     */
    @Override
    public void dispose() {
        // removes the listener from the Object
        if (init) {
            // Adapters were attached only by createControl, so removal happens only after init.
            // Each owner is null-checked first.
            if (this.getSavvyNameOwner() != null) {
                this.getSavvyNameOwner().eAdapters().remove(nameAdapter);
            }
            if (this.getSavvyAliasOwner() != null) {
                this.getSavvyAliasOwner().eAdapters().remove(aliasAdapter);
            }
            if (this.getSavvyDescriptionOwner() != null) {
                this.getSavvyDescriptionOwner().eAdapters().remove(descriptionAdapter);
            }
        }

        // The fields are unregistered before the handler itself is disposed.
        if (textActionHandler != null) {
            textActionHandler.removeText(nameText);
            textActionHandler.removeText(aliasText);
            textActionHandler.removeText(descText);
            textActionHandler.dispose();
        }
        // Superclass disposal comes last, after the model listeners are detached.
        super.dispose();
    }

    /** The name text. */
    protected Text nameText;

    /** The alias text. */
    protected Text aliasText;

    /** The description text. */
    protected Text descText;

    /**
     * Gets the name structural feature to which the {@code Adapter} attached
     *
     * @return Feature to be listened to
     */
    protected abstract EStructuralFeature getSavvyNameFeature();

    /**
     * Gets the alias structural feature to which the {@code Adapter} attached
     *
     * @return Feature to be listened to
     */
    protected abstract EStructuralFeature getSavvyAliasFeature();

    /**
     * Gets the description structural feature to which the {@code Adapter}
     * attached
     *
     * @return Feature to be listened to
     */
    protected abstract EStructuralFeature getSavvyDescriptionFeature();

    /**
     * Gets the Owner of the object that has the Feature for the Name
     *
     * @return owner of the attribute name
     */
    protected abstract EObject getSavvyNameOwner();

    /**
     * Gets the Owner of the object that has the Feature for the Alias
     *
     * @return owner of the attribute alias
     */
    protected abstract EObject getSavvyAliasOwner();

    /**
     * Gets the Owner of the object that has the Feature for the Description
     *
     * @return owner of the attribute description
     */
    protected abstract EObject getSavvyDescriptionOwner();

    /**
     * Set if the property pages should be in read only-view.
     *
     * @return true if read only
     */
    protected abstract boolean isReadOnly();

    /**
     * Gets the name.
     *
     * @return the name
     */
    protected String getSavvyName() {
        // A null model value becomes an empty string. A value that is not a String is logged, and
        // null is returned.
        final Object value = this.getSavvyNameOwner().eGet(this.getSavvyNameFeature());
        if (value == null) {
            return ""; //$NON-NLS-1$
        }
        if (value instanceof String) {
            return (String)value;
        } else {
            EltatorSettings.INSTANCE.getLogger().log("Name couldn't be retrieved. (Owner: " + this.getSavvyNameOwner() //$NON-NLS-1$
                    + "; Feature: " + this.getSavvyNameFeature() + "; Name: " + value + ")", LogLevel.ERROR, this); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            return null;
        }
    }

    /**
     * Gets the alias.
     *
     * @return the alias
     */
    protected String getSavvyAlias() {
        final Object value = this.getSavvyAliasOwner().eGet(this.getSavvyAliasFeature());
        if (value == null) {
            return ""; //$NON-NLS-1$
        }
        if (value instanceof String) {
            return (String)value;
        } else {
            EltatorSettings.INSTANCE.getLogger().log(
                    "Alias couldn't be retrieved. (Owner: " + this.getSavvyAliasOwner() //$NON-NLS-1$
                            + "; Feature: " + this.getSavvyAliasFeature() + "; Alias: " + value + ")", LogLevel.ERROR, this); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            return null;
        }
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    protected String getSavvyDescription() {
        final Object value = this.getSavvyDescriptionOwner().eGet(this.getSavvyDescriptionFeature());
        if (value == null) {
            return ""; //$NON-NLS-1$
        }
        if (value instanceof String) {
            return (String)value;
        } else {
            EltatorSettings.INSTANCE.getLogger().log(
                    "Description couldn't be retrieved. (Owner: " + this.getSavvyDescriptionOwner() //$NON-NLS-1$
                            + "; Feature: " + this.getSavvyDescriptionFeature() + "; Description: " + value + ")", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    LogLevel.ERROR, this);
            return null;
        }
    }

    /**
     * Create Name-Command that will be executed when the name is set.
     *
     * @param newName
     *            the new name
     *
     * @return the command
     */
    protected Command makeNameCommand(final String newName) {
        // The change goes through a SetCommand on the editing domain, so it can be undone from the
        // command stack.
        return new SetCommand(this.getEditingDomain(), this.getSavvyNameOwner(), this.getSavvyNameFeature(), newName);
    }

    /**
     * Create Alias-Command that will be executed when the alias is set.
     *
     * @param newAlias
     *            the new alias
     *
     * @return the command
     */
    protected Command makeAliasCommand(final String newAlias) {
        // Subclasses can return another command here. The alias listener runs it only when
        // canExecute is true.
        return new SetCommand(this.getEditingDomain(), this.getSavvyAliasOwner(), this.getSavvyAliasFeature(), newAlias);
    }

    /**
     * Create Description-Command that will be executed when the description is
     * set.
     *
     * @param newDescription
     *            the new description
     *
     * @return the command
     */
    protected Command makeDescriptionCommand(final String newDescription) {
        return new SetCommand(this.getEditingDomain(), this.getSavvyDescriptionOwner(), this.getSavvyDescriptionFeature(), newDescription);
    }

    /**
     * Checks if checkout of the features resource has been successful
     *
     * @return true, if successful
     */
    protected boolean checkEditing() {
        // A checkout is attempted only when the page reports read-only. Otherwise editing is
        // always allowed.
        if (!isReadOnly()) {
            return true;
        }

        // The name owner's resource is used as the resource for all three features.
        final Resource resource = this.getSavvyNameOwner().eResource();
        final URI uri = resource.getURI();
        // Only platform resource URIs map to a workspace file. Any other URI lets editing go
        // ahead.
        if (uri.isPlatformResource()) {
            // Passing true decodes escaped characters, so the path matches the workspace member's
            // name.
            final String platformString = uri.toPlatformString(true);
            // findMember returns null for a missing member. The cast assumes any member found is a
            // file.
            final IFile resourceFile = (IFile)ResourcesPlugin.getWorkspace().getRoot().findMember(platformString);
            if (resourceFile != null && resourceFile.isReadOnly()) {
                final IStatus status = EditingUtility.checkEditing(resourceFile, this.getShell());
                // A non-null status means the checkout did not succeed. The file's current
                // read-only state is recorded in the domain's map, and the keystroke is cancelled.
                if (status != null) {
                    ((AdapterFactoryEditingDomain)this.getEditingDomain()).getResourceToReadOnlyMap().put(resource, resourceFile.isReadOnly());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Refresh the text fields with the current values of the model.
     */
    public void refresh() {
        // Before init the fields do not exist, so refresh does nothing.
        if (init) {
            try {
                // The flag keeps these programmatic setText calls from producing commands.
                recursionPreventer = true;
                nameText.setText(getSavvyName());
                aliasText.setText(getSavvyAlias());
                descText.setText(getSavvyDescription());
            } finally {
                recursionPreventer = false;
            }
        }
    }
}
