/*
 * Adds a push button to a toolbar that runs the testscenario stored in a given file. The
 * constructor looks up the launch configuration image descriptor. fill creates the SWT image on
 * first use and wires a listener that drives a RunTestscenarioAction as if the file had been
 * selected in the given part. dispose releases the image created from the descriptor.
 */
package com.eltator.eclipse.editor.testscenario.actions;

import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;
import com.eltator.eclipse.runner.RunTestscenarioAction;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Toolbar contribution to the testscenario editor for running.
 *
 */
public class RunTestscenarioContributionItem extends ContributionItem {
    private static final String TRANSLATION_PREFIX =
            "com.eltator.eclipse.editor.testscenario.actions.RunTestscenarioContributionItem."; //$NON-NLS-1$

    /**
     * Get the translated string for this class.
     */
    private static String getClassString(String key) {
        return TestscenarioEditorPlugin.getPlugin().getString(TRANSLATION_PREFIX + key);
    }

    private IFile file;
    private IWorkbenchPart part;
    private ImageDescriptor descriptor;
    /**
     * Created in fill from the descriptor and owned by this item until dispose.
     */
    private Image image;

    public RunTestscenarioContributionItem(IFile file, IWorkbenchPart part) {
        this.file = file;
        this.part = part;
        // Use the launch configuration image for the tool item
        descriptor =
                ExtendedImageRegistry.INSTANCE.getImageDescriptor(TestscenarioEditorPlugin.INSTANCE
                        .getImage("full/obj16/TestsuiteLaunchConfiguration")); //$NON-NLS-1$
    }

    public void fill(ToolBar parent, int index) {
        ToolItem toolItem = new ToolItem(parent, SWT.PUSH, index);
        // The image is created only on the first fill; when no descriptor was found, the button
        // shows the translated label instead.
        if (image == null && descriptor != null) {
            image = (Image) descriptor.createResource(parent.getDisplay());
            toolItem.setImage(image);
        } else {
            toolItem.setText(getClassString("label")); //$NON-NLS-1$
        }
        toolItem.setToolTipText(getClassString("tooltip")); //$NON-NLS-1$
        toolItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // The action gets the calls the workbench would make: a selection holding just the
                // file, then the active part, then run, with null passed for the action proxy each
                // time.
                RunTestscenarioAction action = new RunTestscenarioAction();
                action.selectionChanged(null, new StructuredSelection(file));
                action.setActivePart(null, part);
                action.run(null);
            }
        });
    }

    public void dispose() {
        // The image is released through the same descriptor that created it.
        if (image != null && descriptor != null) {
            descriptor.destroyResource(image);
        }
    }
}
