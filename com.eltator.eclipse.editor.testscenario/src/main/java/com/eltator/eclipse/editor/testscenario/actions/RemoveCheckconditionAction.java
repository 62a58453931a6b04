/*
 * Removes the selected checkconditions from a testcase model through an EMF command run in the
 * editing domain. createCommand sorts the selected objects by the feature that contains them,
 * simple or complex checkconditions. getCommand then turns each non-empty group into one
 * RemoveCommand on that group's container and joins them in a compound command. A null or empty
 * selection yields an unexecutable command instead.
 */
package com.eltator.eclipse.editor.testscenario.actions;

import com.eltator.eclipse.common.actions.AbstractCommandAction;
import com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Action to remove a selected checkcondition.
 */
public class RemoveCheckconditionAction extends AbstractCommandAction {
    public static final String ID = "removecheckcondition";

    /**
     * The prefix is joined with a key, such as "name" for the action label, to look up this
     * class's translated strings in the plugin.
     */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.actions.RemoveCheckconditionAction."; //$NON-NLS-1$

    /**
     * Get the translated string for this class.
     */
    private static String getClassString(String key) {
        return TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
    }

    public RemoveCheckconditionAction(EditingDomain domain, ISelectionProvider selectionProvider) {
        super(domain, selectionProvider);
        setId(ID);
        setText(getClassString("name")); //$NON-NLS-1$

        // Use the platform's standard delete image
        ImageDescriptor deleteImg = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
                ISharedImages.IMG_TOOL_DELETE);
        setImageDescriptor(deleteImg);
    }

    /**
     * Selected objects held by any other feature go into neither list; if none match, getCommand
     * receives two empty lists and returns an empty compound command.
     */
    protected Command createCommand(ISelection selection) {
        // A null selection passes through the cast and falls through to the unexecutable result.
        IStructuredSelection sel = (IStructuredSelection) selection;
        if ((sel != null) && (sel.size() > 0)) {
            ArrayList<SimpleCheckcondition> scList = new ArrayList<SimpleCheckcondition>(sel.size());
            ArrayList<ComplexCheckcondition> ccList = new ArrayList<ComplexCheckcondition>(sel.size());
            EObject eobj;
            EStructuralFeature feature;
            for (Iterator<?> iter = sel.iterator(); iter.hasNext();) {
                // unwrap strips any wrapper the viewer put around the model object, so
                // eContainingFeature is asked of the model object itself.
                eobj = (EObject) AdapterFactoryEditingDomain.unwrap(iter.next());
                feature = eobj.eContainingFeature();
                // The containing feature picks the list, so each cast below matches that feature's
                // element type.
                if (feature == TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS) {
                    scList.add((SimpleCheckcondition) eobj);
                } else if (feature == TestcasePackage.Literals.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS) {
                    ccList.add((ComplexCheckcondition) eobj);
                }
            }
            return getCommand(scList, ccList);
        }
        return UnexecutableCommand.INSTANCE;
    }

    /**
     * Each list's owner is taken from its first element, so the remove targets that container's
     * list. For example, two simple conditions and one complex condition give two RemoveCommands.
     */
    private Command getCommand(List<SimpleCheckcondition> scList, List<ComplexCheckcondition> ccList) {
        CompoundCommand cc = new CompoundCommand();
        Command cmd;
        EObject owner;

        // Simple checkconditions, if any
        if (scList.size() > 0) {
            owner = scList.get(0).eContainer();
            cmd = new RemoveCommand(domain, owner, TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS,
                    scList);
            // appendIfCanExecute leaves out a remove that cannot run, so one group that cannot be
            // removed does not block the other.
            cc.appendIfCanExecute(cmd);
        }

        // Complex checkconditions, if any
        if (ccList.size() > 0) {
            owner = ccList.get(0).eContainer();
            cmd = new RemoveCommand(domain, owner, TestcasePackage.Literals.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS,
                    ccList);
            cc.appendIfCanExecute(cmd);
        }

        // unwrap returns the single command itself when only one was appended, and otherwise the
        // compound.
        return cc.unwrap();
    }
}
