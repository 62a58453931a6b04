/*
 * Removes elements through a CascadingRemoveDataCommand appended at construction. After that
 * executes, if the owner is an Array, it appends and runs an UpdatePersistentDataIdCommand from
 * index 0. This brings the persistent ids of the remaining elements in line with their new
 * positions, and the update is undone together with the removal.
 */
package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.Array;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

public class RemoveDataCommand extends AbstractModifyPersistentDataCompoundCommand {

    public RemoveDataCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
        super(domain, owner, feature, collection);

        append(new CascadingRemoveDataCommand(domain, owner, feature, collection));
    }

    @Override
    public void execute() {
        super.execute();

        if (owner instanceof Array) {
            appendAndExecute(new UpdatePersistentDataIdCommand((Array) owner, domain));
        }
    }

}
