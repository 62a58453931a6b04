/*
 * Brings the persistent data ids of an Array's elements back in line with their current positions.
 * In prepare, it walks the elements from the given index to the end, descending into container
 * data. For each atomic leaf it computes the id from calculateId, adapted to the enclosing parent
 * found in prepare and kept in the parent field. Only ids that differ from the stored one get two
 * set commands, one for the record id and one for its INDEX property. Feature and value are passed
 * as null, and the two-argument constructor starts at index 0.
 */
package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class UpdatePersistentDataIdCommand extends AbstractModifyPersistentDataCompoundCommand {

    private EObject parent;

    public UpdatePersistentDataIdCommand(Array array, EditingDomain domain) {
        this(array, domain, 0);
    }

    public UpdatePersistentDataIdCommand(Array array, EditingDomain domain, int index) {
        super(domain, array, null, null, index);
    }

    @Override
    protected boolean prepare() {
        if (getCommandList().isEmpty()) {
            Array array = getArray();
            parent = getEnclosingParent(array);

            // An index outside the element range, including any index on an empty array, leaves
            // the command list empty.
            if (index >= 0 && index < array.getElements().size()) {
                for (int i = index; i < array.getElements().size(); i++) {
                    FeatureMap.Entry entry = array.getElements().get(i);
                    Data data = (Data) entry.getValue();

                    handleData(data);
                }
            }
        }

        return super.prepare();
    }

    private Array getArray() {
        return (Array) owner;
    }

    private void handleAtomic(Atomic data) {
        PersistentData persistentData = data.getPersistentData();
        String newId = adaptID(parent, data.calculateId());

        // Unchanged ids are skipped, so only elements whose position actually shifted produce
        // commands.
        if (!newId.equals(persistentData.getId())) {
            append(SetCommand.create(domain, persistentData, DataPackage.Literals.PERSISTENT_DATA__ID, newId));

            Properties properties = persistentData.getProperties();
            Property property = PropertiesUtils.getProperty(properties, PropertiesUtils.PropertyEnum.INDEX);

            append(SetCommand.create(domain, property, PropertiesPackage.Literals.PROPERTY__VALUE, newId));
        }
    }

    private void handleContainer(ContainerData container) {
        for (FeatureMap.Entry entry : container.getElements()) {
            Data data = (Data) entry.getValue();

            handleData(data);
        }
    }

    /**
     * Anything that is not ContainerData is cast to Atomic; any other Data subtype raises
     * ClassCastException.
     */
    private void handleData(Data data) {
        if (data instanceof ContainerData) {
            handleContainer((ContainerData) data);
        } else {
            handleAtomic((Atomic) data);
        }
    }

}
