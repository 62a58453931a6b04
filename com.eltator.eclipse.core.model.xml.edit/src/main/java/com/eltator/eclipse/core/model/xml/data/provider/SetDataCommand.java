/*
 * Sets a value feature on a Data object through a plain SetCommand appended at construction. After
 * execution, if the object is Atomic, it also writes the new value as text into the VALUE property
 * of the matching persistent data record. The record is looked up by the id computed from the data
 * and adapted to its enclosing parent. Because the second command is appended and executed inside
 * this compound, undo reverts both.
 */
package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class SetDataCommand extends AbstractModifyPersistentDataCompoundCommand {

    private final Data data;

    public SetDataCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, int index) {
        super(domain, owner, feature, value, index);

        data = (Data) owner;

        append(new SetCommand(domain, owner, feature, value, index));
    }

    @Override
    public void execute() {
        super.execute();

        if (shouldCreateSetCommand(data)) {
            // The persistent update is built only after the set has run, so it sees the model as
            // it is after the change.
            appendAndExecute(createSetPersistentDataCommand(data));
        }
    }

    private boolean shouldCreateSetCommand(Data data) {
        return data instanceof Atomic;
    }

    public Command createSetPersistentDataCommand(Data data) {
        EObject parent = getEnclosingParent(data);
        String id = adaptID(parent, data.calculateId());
        PersistentData persistentData = adaptToPersistentData(parent, id);
        // Stays unexecutable when no persistent record matches the adapted id.
        Command command = UnexecutableCommand.INSTANCE;

        if (persistentData != null) {
            Property property = PropertiesUtils.getProperty(persistentData.getProperties(), PropertiesUtils.PropertyEnum.VALUE);

            String stringValue = null;

            // A null value is stored as null; anything else as its toString text, so an Integer 5
            // becomes "5".
            if (value != null) {
                stringValue = value.toString();
            }

            command = SetCommand.create(domain, property, PropertiesPackage.Literals.PROPERTY__VALUE, stringValue);
        }

        return command;
    }

}
