package com.eltator.eclipse.common.wizards;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.components.selection.EltatorFileSelection;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.WizardPageValidator;

import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A standard page where a user can select or enter a file and its validity verified. Depending on whether the style
 * {@link SWT#SAVE} or {@link SWT#OPEN} is passed to the constructor, it determines whether a file overwrite warning is
 * shown or an existence check is run.
 */
public class EltatorFileSelectionPage extends WizardPage implements ISelectionProvider {

    /** Translation prefix for this class. */
    private static final String TRANSLATION_PREFIX =
        "com.eltator.eclipse.common.wizards.EltatorFileSelectionPage.";

    /**
     * A helper method to get Class-specific translation string from the Plugin Bundle.
     *
     * @param key
     *            The relative translation key, will be prefixed with the fully qualified name of this class.
     * @param substitutes
     *            The optional substitutes of the translation.
     * @return The translated string.
     */
    private static String getClassString(String key, Object... substitutes) {
        // The full key is TRANSLATION_PREFIX plus the relative key. For example, "errors.null"
        // becomes "com.eltator.eclipse.common.wizards.EltatorFileSelectionPage.errors.null".
        String toReturn = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
        // MessageFormat runs only when substitutes are given, so a text without arguments is
        // returned exactly as stored, with braces and apostrophes untouched.
        if (substitutes.length > 0) {
            toReturn = MessageFormat.format(toReturn, substitutes);
        }
        return toReturn;
    }

    /** The file selection component used on this wizard page. */
    private final EltatorFileSelection fileSelection;

    /** The style used to decide whether to check file existence or to warn about a file overwrite. */
    private final int selectStyle;

    /** The instance of the Eltator foreground color saved for easy fetch and usage. */
    private final Color color;

    /** The instance of the Eltator normal font saved for easy fetch and usage. */
    private final Font font;

    /**
     * An instance of the file selection implementation of the {@link WizardPageValidator}.
     */
    protected class FileSelectionValidator extends WizardPageValidator {

        /**
         * Creates a new instance.
         */
        public FileSelectionValidator(EltatorFileSelectionPage page) {
            super(page);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected String internalValidate() {
            // A null result means the input is valid. In SAVE style only a missing selection is
            // rejected here.
            return checkFileExistence(getFileSelectionComponent().getSelectedFile());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void validate() {
            // The warning is set before super.validate() runs. A null result from
            // checkFileOverwrite clears any earlier message.
            EltatorFileSelectionPage.this.setMessage(checkFileOverwrite(getFileSelectionComponent().getSelectedFile()),
                IMessageProvider.WARNING);
            super.validate();
        }

    }

    /**
     * Creates a new instance.
     *
     * @param pageName
     *            The name of the page.
     * @param selectStyle
     *            The style used to decide whether to check file existence or to warn about a file overwrite.
     */
    public EltatorFileSelectionPage(String pageName, int selectStyle) {
        super(pageName);
        this.selectStyle = selectStyle;
        this.fileSelection = new EltatorFileSelection();
        this.color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");
        this.font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createControl(Composite parent) {
        // The same selectStyle drives both the component's widget and the existence and overwrite
        // checks on this page.
        Control control = getFileSelectionComponent().createControl(parent, this.selectStyle);
        setControl(control);

        Font f = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
        Color c = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");
        getFileSelectionComponent().setFont(f);
        getFileSelectionComponent().setColor(c);
    }

    /**
     * Checks whether the given file already exists and would be overwritten. Returns a warning message if this is
     * determined to be the case. This check is only done if the style passed to the constructor is
     * {@link SWT#SAVE}.
     *
     * @param file
     *            The file to be checked.
     * @return The warning message to be displayed if the file would be overwritten, or null otherwise.
     */
    protected String checkFileOverwrite(IFile file) {
        String message = null;
        // Only the exact value SWT.SAVE enables the warning. Any other style, including SWT.OPEN
        // or SAVE combined with other bits, returns null.
        if (this.selectStyle == SWT.SAVE) {
            if (file != null) {
                if (file.exists()) {
                    message = getClassString("warnings.overwrite", file.getFullPath());
                }
            }
        }
        return message;
    }

    /**
     * Checks whether a file is given and, if the style passed to the constructor is {@link SWT#OPEN}, whether it
     * already exists.
     *
     * @param file
     *            The file to be checked.
     * @return The error message to be displayed if no file is given or the file does not exist, or null if the file
     *            exists or does not need to exist.
     */
    protected String checkFileExistence(IFile file) {
        String message = null;
        // A missing selection is an error in every style. The existence check applies only to
        // SWT.OPEN.
        if (file == null) {
            message = getClassString("errors.null");
        } else if (this.selectStyle == SWT.OPEN) {
            if (!file.exists()) {
                message = getClassString("errors.exists", file.getFullPath());
            }
        }
        return message;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        // Listeners live on the component, so selection events come from it and this page never
        // fires its own.
        getFileSelectionComponent().addSelectionChangedListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ISelection getSelection() {
        return getFileSelectionComponent().getSelection();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        getFileSelectionComponent().removeSelectionChangedListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelection(ISelection selection) {
        IResource result = null;

        // Only the first element of a structured selection counts, and only if it is an IResource.
        // Anything else, including an empty or non-structured selection, clears the selection.
        if (selection instanceof IStructuredSelection) {
            Object selectedElement = ((IStructuredSelection) selection).getFirstElement();

            if (selectedElement instanceof IResource) {
                result = (IResource) selectedElement;
            }
        }

        // While the component has no control, the resource is kept as its initial selection. Once
        // a control exists, the selection is set on it directly.
        if (getFileSelectionComponent().getControl() == null) {
            if (result != null) {
                getFileSelectionComponent().setInitialSelection(result);
            } else  {
                getFileSelectionComponent().setInitialSelection(null);
            }

        } else {
            if (result != null) {
                getFileSelectionComponent().setSelection(new StructuredSelection(result));
            } else {
                getFileSelectionComponent().setSelection(StructuredSelection.EMPTY);
            }
        }
    }

    /**
     * Returns the underlying file selection component instance.
     *
     * @return The file selection component used on this page.
     */
    public EltatorFileSelection getFileSelectionComponent() {
        return this.fileSelection;
    }

    /**
     * Returns the Eltator foreground color to be used on any SWT components.
     *
     * @return The Eltator foreground color.
     */
    protected final Color getEltatorColor() {
        return this.color;
    }

    /**
     * Returns the Eltator normal font to be used on any SWT components.
     *
     * @return The Eltator normal font.
     */
    protected final Font getEltatorFont() {
        return this.font;
    }

}
