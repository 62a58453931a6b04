/*
 * Builds an undoable command that removes one element from an Array and keeps the persistent data
 * stored for that array's elements consistent. The factories return an unexecutable command when
 * the element or index is not in the array. prepare() then fills the compound with the removal
 * itself, followed by commands on the enclosing testcase or stub argument. Records for the removed
 * element are dropped and their assignations cleared, and records for later elements are
 * renumbered down by one. All changes are appended as commands, so nothing in the model changes
 * until the compound executes.
 */
package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;
import com.eltator.eclipse.core.model.xml.testcase.Argument;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

public class RemoveArrayCommand extends AbstractModifyPersistentDataCompoundCommand {

    private final Array array;
    private final Data arrayElement;

    /**
     * Finds the element's position by identity after unwrapping each feature-map entry. It returns
     * UnexecutableCommand if the element's container is not an Array or the element is not found.
     */
    public static final Command create(EditingDomain domain, Data ae) {
        EObject container = ae.eContainer();

        if (!(container instanceof Array)) {
            return UnexecutableCommand.INSTANCE;
        }

        FeatureMap elements = ((Array) container).getElements();

        for (int i = 0; i < elements.size(); i++) {
            Object element = AdapterFactoryEditingDomain.unwrap(elements.get(i));

            if (element == ae) {
                return create(domain, (Array) container, i);
            }
        }

        return UnexecutableCommand.INSTANCE;
    }

    /**
     * Rejects an index outside 0..size-1, so the constructor's get(index) cannot go out of range.
     */
    public static final Command create(EditingDomain domain, Array array, int index) {
        if (index < 0 || index >= array.getElements().size()) {
            return UnexecutableCommand.INSTANCE;
        }

        return new RemoveArrayCommand(domain, array, index);
    }

    public RemoveArrayCommand(EditingDomain domain, Array array, int index) {
        super(domain, (EObject) array, (EStructuralFeature) DataPackage.Literals.CONTAINER_DATA__ELEMENTS,
            (Object) array.getElements().get(index), index);

        this.array = array;
        // value is the raw feature-map entry passed to super; unwrapping yields the Data whose id
        // locates the related persistent records.
        this.arrayElement = (Data) AdapterFactoryEditingDomain.unwrap(value);
    }

    @Override
    protected boolean prepare() {
        // Building only when the list is empty keeps a repeated prepare() from appending the same
        // commands twice.
        if (getCommandList().isEmpty()) {
            append(new RemoveCommand(domain, owner, feature, value));

            handlePersisentData();
        }

        return super.prepare();
    }

    private void handlePersisentData() {
        EObject parent = getEnclosingParent(array);
        // The search prefix keeps the id up to and including its last '[', so it matches every
        // sibling element of this array. For "a.list[2]" it is "a.list[".
        final String id = adaptID(parent, arrayElement.calculateId());
        final int argIndex = getArgumentIndex(id);

        ParentAdapter adapter = new ParentAdapter() {

            @Override
            protected void adaptedToTestcase(Testcase testcase) {
                createTestcaseCommands(testcase, argIndex, id.substring(0, id.lastIndexOf('[') + 1));
            }

            @Override
            protected void adaptedToStub(Stub stub) {
                createStubCommands(stub, argIndex, id.substring(0, id.lastIndexOf('[') + 1));
            }

        };

        adapter.adapt(parent);
    }

    private void createTestcaseCommands(Testcase testcase, int argIndex, String search) {
        Argument argument;

        // Testcase arguments come from the input or output list according to the command's
        // direction.
        if (getDirection() == AbstractModifyPersistentDataCompoundCommand.Direction.OUTPUT) {
            argument = testcase.getOutput().get(argIndex);
        } else {
            argument = testcase.getInput().get(argIndex);
        }

        EList<PersistentData> datas = argument.getDatas();

        addPersistentDataCommands(datas, search, index, argument, TestcasePackage.Literals.ARGUMENT__DATAS);
    }

    private void createStubCommands(Stub stub, int argIndex, String search) {
        // Stub records are always looked up among the stub's outputs.
        com.eltator.eclipse.core.model.xml.stub.Argument argument = stub.getOutput().get(argIndex);
        EList<PersistentData> datas = argument.getDatas();

        addPersistentDataCommands(datas, search, index, argument, StubPackage.Literals.ARGUMENT__DATAS);
    }

    private void addPersistentDataCommands(Collection<PersistentData> datas, String search, int removedIndex, EObject owner,
        EReference reference) {
        for (PersistentData pd : datas) {
            String id = pd.getId();

            if (id.startsWith(search)) {
                // The prefix ends with '[', so the element number starts right after it and runs
                // to the first ']' that follows.
                int leftBracket = search.length() - 1;
                int rightBracket = id.indexOf(']', search.length());

                // The text between the brackets must be a decimal integer, or parseInt throws.
                int index = Integer.parseInt(id.substring(leftBracket + 1, rightBracket));

                // Records with an index lower than the removed one match neither branch and are
                // left as they are.
                if (index == removedIndex) {
                    // remove "volatile data assignments"

                    for (Data d : pd.getVolatileData().getAssignationSuppliesVolatileData()) {
                        // Assigning null detaches each data that takes its value from the record
                        // being removed.
                        append(new AssignationCommand(domain, d, null));
                    }

                    append(createRemoveCommand(pd, owner, reference));
                } else if (index > removedIndex) {
                    // With removedIndex 1, "a.list[3].x" becomes "a.list[2].x". Only the number
                    // inside this array's brackets changes.
                    String newID = id.substring(0, leftBracket + 1) + (index - 1) + id.substring(rightBracket);

                    append(createSetCommand(pd, newID));
                }
            }
        }
    }

    private Command createRemoveCommand(PersistentData pd, EObject owner, EReference reference) {
        return new RemoveCommand(domain, owner, reference, pd);
    }

    private Command createSetCommand(PersistentData pd, String newID) {
        CompoundCommand cc = new CompoundCommand();

        // The INDEX property is set to the same new id, so it stays equal to the record id.
        cc.append(new SetCommand(domain, pd, DataPackage.Literals.PERSISTENT_DATA__ID, newID));

        Property prop = PropertiesUtils.getProperty(pd.getProperties(), PropertiesUtils.PropertyEnum.INDEX);

        cc.append(new SetCommand(domain, prop, PropertiesPackage.Literals.PROPERTY__VALUE, newID));

        // assignations supplied by this data refer to it by its id
        String oldSuffix = pd.getId().substring(pd.getId().indexOf('.'));

        for (Data d : pd.getVolatileData().getAssignationSuppliesVolatileData()) {
            Property assignation = PropertiesUtils.getProperty(d.getPersistentData().getProperties(),
                PropertiesUtils.PropertyEnum.ASSIGNATION);
            String value = assignation.getValue();

            // Cuts oldSuffix's length from the end of the stored assignation and appends the new
            // id from its first '.'. With new id "a.list[2]", the value "b.list[3]" becomes
            // "b.list[2]". This assumes the stored value ends with the old suffix.
            cc.append(new SetCommand(domain, assignation, PropertiesPackage.Literals.PROPERTY__VALUE,
                value.substring(0, value.length() - oldSuffix.length()) + newID.substring(newID.indexOf('.'))));
        }

        return cc;
    }

}
