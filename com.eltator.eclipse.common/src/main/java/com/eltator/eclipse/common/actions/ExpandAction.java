package com.eltator.eclipse.common.actions;

import com.eltator.eclipse.common.Eltator;

import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * This action expands the selected element(s) of a given tree viewer, i.e.
 * setting the expand state of the element and all of its children to expanded.
 */
public class ExpandAction extends Action {

    /** Action ID to link this with a keyboard shortcut. */
    public static final String ID = "expand";

    /** Translation prefix. */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.actions.ExpandAction.";

    /** The viewer to apply the expand actions to. */
    private TreeViewer viewer;

    /** Indicates whether all elements should be expanded (not only selection). */
    private boolean expandAll;

    /**
     * Get the translated string of this class. The translation prefix will be
     * included.
     * 
     * @param key The key to identify the string to be translated without
     *                translation prefix.
     * @return The translated string.
     */
    private static String getClassString(final String key) {
        // For example, the key "name" looks up
        // "com.eltator.eclipse.common.actions.ExpandAction.name".
        return Eltator.getString(TRANSLATION_PREFIX + key);
    }

    /**
     * Constructor.
     * 
     * @param viewer The viewer for which to apply the action.
     * @param expandAll Indicates whether all elements should be expanded (not
     *                only selection).
     * @throws IllegalArgumentException An argument is {@code null}
     */
    public ExpandAction(final TreeViewer viewer, final boolean expandAll) {
        super();

        // The viewer is rejected early, so run() can use it without checking for null.
        if (viewer == null) {
            throw new IllegalArgumentException("Viewer must not be null.");
        }

        this.viewer = viewer;
        this.expandAll = expandAll;
        setId(ID);
        setText(getClassString("name"));
        final ImageDescriptor expandImg = ImageDescriptor.createFromFile(this.getClass(),
                "/icons/actions/expandall.gif");
        setImageDescriptor(expandImg);
    } // ExpandAction(TreeViewer, boolean)

    /**
     * Expands either the whole viewer input or the selected elements to all
     * levels.
     */
    @Override
    public void run() {
        // Menu or toolbar entries may still fire after the tree is disposed, and any call on the
        // disposed control would throw.
        if (viewer.getControl().isDisposed())
            return;

        // In expand-all mode, the whole input is the single element. Otherwise the current
        // selection is cast, which assumes the tree viewer returns a structured selection.
        final IStructuredSelection selection = expandAll ? new StructuredSelection(viewer.getInput())
                : (IStructuredSelection) viewer.getSelection();

        // With nothing selected, the loop never runs. Expanding to all levels creates tree items
        // for every descendant of each element.
        final Iterator<?> iter = selection.iterator();
        while (iter.hasNext()) {
            final Object obj = iter.next();
            viewer.expandToLevel(obj, TreeViewer.ALL_LEVELS);
        }
    } // run()
} // ExpandAction
