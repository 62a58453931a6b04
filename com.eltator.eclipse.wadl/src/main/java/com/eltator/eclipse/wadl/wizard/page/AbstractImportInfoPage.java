/*
 * Gives wizard pages that choose a target file for one imported method a shared base. It derives a
 * default file name from an ImportInfo, builds a tree viewer for a Listructure, and builds a
 * checkbox that decides whether the page's sub-info is created. When creation is off, it swaps the
 * overwrite check for an existence check. Subclasses supply the file type and the sub-info. The
 * constructor calls getSubInfo() and getType() while the subclass constructor has not yet run, so
 * those overrides execute before any subclass field is initialized.
 */
package com.eltator.eclipse.wadl.wizard.page;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.components.selection.EltatorFileSelection;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.common.wizards.EltatorFileSelectionPage;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.wadl.wizard.ImportInfo;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

@SuppressWarnings("javadoc")
public abstract class AbstractImportInfoPage extends EltatorFileSelectionPage {
    /**
     * Builds "<first path segment>.<method id or type><suffix>" from relativePath up to its first
     * '/', using "undefinedPathName" when that segment is null or empty. For example, relativePath
     * "{id}/items" with an empty methodId, a methodType printing as GET and suffix ".x" gives
     * "id.GET.x". relativePath "/items" finds '/' at index 0, leaves the builder empty and so
     * yields "undefinedPathName.GET.x".
     */
    protected static final String createDefaultFilename(final ImportInfo info, final String suffix) {
        final StringBuilder builder = new StringBuilder(100);
        if (null != info.relativePath) {
            final int index = info.relativePath.indexOf('/');
            if (-1 != index) {
                builder.append(info.relativePath, 0, index);
            } else {
                builder.append(info.relativePath);
            }
        }
        if (0 == builder.length()) {
            builder.append("undefinedPathName");
        }

        // A leading '{' and a trailing '}' are removed independently, so a template segment "{id}"
        // becomes "id".
        if ('{' == builder.charAt(0)) {
            builder.deleteCharAt(0);
        }
        if ('}' == builder.charAt(builder.length() - 1)) {
            builder.deleteCharAt(builder.length() - 1);
        }

        builder.append('.');
        // A non-empty methodId wins; otherwise the method type is appended by its string form.
        if (null != info.methodId && !info.methodId.isEmpty()) {
            builder.append(info.methodId);
        } else {
            builder.append(info.methodType);
        }

        if (null != suffix) {
            builder.append(suffix);
        }

        return builder.toString();
    }

    /**
     * Tree viewer that auto-expands every level and uses the content provider's own adapter
     * factory for labels, so content and labels come from one factory.
     */
    protected static final TreeViewer createListructureViewer(final Composite parent, final Font font, final Color color) {
        final TreeViewer listructureViewer = new TreeViewer(parent, SWT.BORDER | SWT.V_SCROLL);
        listructureViewer.setAutoExpandLevel(TreeViewer.ALL_LEVELS);

        final Tree listructureTree = listructureViewer.getTree();
        listructureTree.setFont(font);
        listructureTree.setForeground(color);

        final ListructureContentProvider contentProvider = new ListructureContentProvider();
        listructureViewer.setContentProvider(contentProvider);
        // Tree nodes show the text the adapter-factory label provider gives for column 0.
        listructureViewer.setLabelProvider(new AdapterFactoryLabelProvider(contentProvider.getAdapterFactory()) {
            @Override
            public String getText(final Object object) {
                return getColumnText(object, 0);
            }
        });

        return listructureViewer;
    }

    /**
     * Checkbox bound to info.create, starting from its current value. Ticking it with a non-null
     * listructure attaches that listructure to the info and sets its id from info.parametersFile.
     * Unticking it, or ticking it with a null listructure, clears info.listructure. The initial
     * state does not touch info.listructure; only user clicks do.
     */
    @SuppressWarnings("javadoc")
    protected static final Button createCreationButton(final Composite parent, final ImportInfo.DefaultInfo info, final Listructure listructure, final String text, final Font font, final Color color) {
        final Button button = new Button(parent, SWT.CHECK);
        button.setText(text);
        button.setSelection(info.create);

        button.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                info.create = button.getSelection();
                if (info.create && null != listructure) {
                    info.listructure = listructure;
                    info.listructure.setId(EditingUtility.getIdForFile(info.parametersFile));
                } else {
                    info.listructure = null;
                }
            }
        });

        return button;
    }

    private final ImportInfo info;

    /**
     * The sub-info's listructure as it was at construction, kept before any checkbox click can
     * replace or clear it; null when there is no sub-info.
     */
    private final Listructure originalListructure;

    /**
     * When true, isPageComplete reports true regardless of the file selection.
     */
    private boolean inactive;

    /**
     * Create a new abstract Import Info selection page.
     * 
     * @param info
     *            The Import Info
     * @param pageName
     *            The page name
     * @param initialFilename
     *            The initial filename
     */
    protected AbstractImportInfoPage(final ImportInfo info, final String pageName, final String initialFilename) {
        // The title is the page name plus the method description, and the page is opened in
        // SWT.SAVE mode.
        super(pageName + " " + info.getMethodDescription(), SWT.SAVE);
        this.info = info;
        this.originalListructure = null == getSubInfo() ? null : getSubInfo().listructure;

        // Restricts file selection to the single type the subclass declares.
        getFileSelectionComponent().setTypes(new EltatorTypeEnum[] {getType()});
        getFileSelectionComponent().setInitialFilename(initialFilename);
    }

    protected abstract EltatorTypeEnum getType();

    protected abstract ImportInfo.DefaultInfo getSubInfo();

    /**
     * When the sub-info exists but is not to be created, the chosen file is only referenced, so
     * the superclass overwrite check is skipped by returning null.
     */
    @Override
    protected String checkFileOverwrite(final IFile file) {
        if (null != getSubInfo()) {
            if (!getSubInfo().create) {
                return null;
            }
        }

        return super.checkFileOverwrite(file);
    }

    /**
     * When the sub-info is not to be created, the file must already exist. A null file or a
     * missing file yields an error message before the superclass check runs.
     */
    @Override
    protected String checkFileExistence(final IFile file) {
        if (null != getSubInfo()) {
            if (!getSubInfo().create) {
                if (null == file) {
                    return Eltator.getString("com.eltator.eclipse.common.wizards.EltatorFileSelectionPage.errors.null", new Object[0]);
                }
                if (!file.exists()) {
                    return Eltator.getString("com.eltator.eclipse.common.wizards.EltatorFileSelectionPage.errors.exists", new Object[] {file.getFullPath()});
                }
            }
        }

        return super.checkFileExistence(file);
    }

    /**
     * An inactive page counts as complete; an active one defers to the superclass.
     */
    @Override
    public boolean isPageComplete() {
        if (!isInactive()) {
            if (!super.isPageComplete()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Maps the first selected resource to a folder. A file of the type yields its parent folder
     * and a folder of the type yields itself. Any other file or folder, and any project, yields
     * the type's default folder. Other selections give null.
     */
    private IFolder adaptSelection(final ISelection selection, final EltatorTypeEnum type) {
        IFolder folder = null;

        if (selection instanceof IStructuredSelection) {
            final Object obj = ((IStructuredSelection) selection).getFirstElement();
            if (obj instanceof IResource) {
                final IResource resource = (IResource) obj;

                switch (resource.getType()) {
                case IResource.FILE:
                    folder = type.isType(resource) ? (IFolder) ((IFile) resource).getParent() : type.getDefaultFolder(resource);
                    break;
                case IResource.FOLDER:
                    folder = type.isType(resource) ? (IFolder) resource : type.getDefaultFolder(resource);
                    break;
                case IResource.PROJECT:
                    folder = type.getDefaultFolder(resource);
                    break;
                default:
                    break;
                }
            }
        }

        return folder;
    }

    /**
     * Before the component's control exists, the folder is stored as the initial selection;
     * afterwards the live selection is replaced. In both cases the project restriction follows the
     * folder's project, or is cleared when no folder results.
     */
    public void setSelection(final ISelection selection) {
        final IFolder folder = adaptSelection(selection, getType());

        final EltatorFileSelection component = getFileSelectionComponent();
        if (null == component.getControl()) {
            if (null != folder) {
                component.setProjectRestriction(folder.getProject());
                component.setInitialSelection(folder);
            } else {
                component.setProjectRestriction(null);
                component.setInitialSelection(null);
            }
        } else {
            if (null != folder) {
                component.setProjectRestriction(folder.getProject());
                component.setSelection(new StructuredSelection(folder));
            } else {
                component.setProjectRestriction(null);
                component.setSelection(StructuredSelection.EMPTY);
            }
        }
    }

    @SuppressWarnings("javadoc")
    public ImportInfo getInfo() {
        return info;
    }

    @SuppressWarnings("javadoc")
    public boolean isInactive() {
        return inactive;
    }

    @SuppressWarnings("javadoc")
    public void setInactive(final boolean inactive) {
        this.inactive = inactive;
    }

    protected Listructure getOriginalListructure() {
        return originalListructure;
    }
}
