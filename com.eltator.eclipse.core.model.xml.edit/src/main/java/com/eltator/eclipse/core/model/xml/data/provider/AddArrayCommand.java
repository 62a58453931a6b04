/*
 * Adds one element to an Array data node and, inside a testcase or stub, also adds a
 * persistent-data entry for each atomic value in that element, then renumbers the ids. The factory
 * methods build the element, either fresh from the array type's element template or as a copy of
 * an existing element. They wrap it in a feature-map entry under the feature matching its type,
 * and return UnexecutableCommand when the array is full or the element kind is unknown. The
 * constructor applies the interface argument's base-type extensions to the element before anything
 * runs. execute runs the plain AddCommand first, then the persistent-data adds, then
 * UpdatePersistentDataIdCommand, each through appendAndExecute so that one undo reverses all of
 * them.
 */
package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class AddArrayCommand extends AbstractModifyPersistentDataCompoundCommand {
	
	private final Array array;
	/**
	 * Set only when the collection holds exactly one FeatureMap.Entry; otherwise it stays null and
	 * the extension and persistent-data steps find nothing to do.
	 */
	private Data data;
	/**
	 * Maps base type ids to the extensions declared on the interface argument that owns this
	 * array.
	 */
	private Map<String, BaseTypeExtension> baseTypeExtensionMap;
		
	/**
	 * canExecute depends only on this command, and execute runs it before any persistent-data
	 * command.
	 */
	private final AddCommand baseAddCommand;
	
	/**
	 * Uses the first element entry of the array type as the template and returns
	 * UnexecutableCommand when the type has no element entry.
	 */
	public static final Command createAddArrayCommand(EditingDomain domain, Array array, int index) {
		ArrayType arrayType = (ArrayType)array.getBaseType();
		if (!arrayType.getElements().isEmpty()) {
			FeatureMap.Entry fmEntry = arrayType.getElements().get(0);
			BaseType baseType = (BaseType) fmEntry.getValue();
			Data toAdd = baseType.convertToData();
			return createArrayCommand(domain, array, toAdd, index);					
		} else {
			return UnexecutableCommand.INSTANCE;
		}
	}
	
	/**
	 * Adds a deep copy, so the new element shares no contained objects with the one it was
	 * duplicated from.
	 */
	public static final Command createDuplicateArrayCommand(EditingDomain domain, Array array, Data data, int index) {
		Data toAdd = (Data)EcoreUtil.copy(data);
		return createArrayCommand(domain, array, toAdd, index);
	}
	
	/**
	 * Reads element entry 0 without checking it, so the array type must declare at least one
	 * element entry.
	 */
	private static final Command createArrayCommand(EditingDomain domain, Array array, Data data, int index) {
		ArrayType arrayType = (ArrayType)array.getBaseType();
		FeatureMap.Entry fmEntry = arrayType.getElements().get(0);
		
		int currentArraySize = array.getElements().size();
		int maxArraySize = arrayType.getLength().intValue();
		// The current size must be below the declared length: with length 3, an array holding 2
		// elements can still grow, but one holding 3 gets UnexecutableCommand.
		if (currentArraySize < maxArraySize) {
			EStructuralFeature feature = null;
			if (fmEntry.getEStructuralFeature().equals(ListructurePackage.Literals.CONTAINER_TYPE__STRING)) {
				feature = DataPackage.Literals.CONTAINER_DATA__STRING;
			} else if (fmEntry.getEStructuralFeature().equals(ListructurePackage.Literals.CONTAINER_TYPE__NUMBER)) {
				feature = DataPackage.Literals.CONTAINER_DATA__NUMBER;
			} else if (fmEntry.getEStructuralFeature().equals(ListructurePackage.Literals.CONTAINER_TYPE__ARRAY)) {
				feature = DataPackage.Literals.CONTAINER_DATA__ARRAY;
			} else if (fmEntry.getEStructuralFeature().equals(ListructurePackage.Literals.CONTAINER_TYPE__STRUCT)) {
				feature = DataPackage.Literals.CONTAINER_DATA__STRUCT;
			} else {
				System.err.println("Unknown feature to add into array: " + fmEntry.getEStructuralFeature());
				return UnexecutableCommand.INSTANCE;
			}
			return new AddArrayCommand(
					domain, 
					array,
					DataPackage.Literals.CONTAINER_DATA__ELEMENTS,
					Collections.singleton(FeatureMapUtil.createEntry(feature, data)),
					index);
		} else {
			return UnexecutableCommand.INSTANCE;
		}
	}
	
	/**
	 * Defaults to true; when false, execute performs only the plain add, with no persistent-data
	 * entries and no id renumbering.
	 */
	private boolean createPersistantData = true;
	
	public AddArrayCommand(
			EditingDomain domain, 
			EObject owner,
			EStructuralFeature feature,
			Collection<?> collection, 
			int index) {
		super(domain, owner, feature, collection, index);
		
		// Makes the compound command's result come from its first command, the plain add, rather
		// than from the persistent-data commands appended after it.
		this.resultIndex = 0;
		array = (Array)owner;
		
		// The lookup assumes the array sits under a Testcase or Stub whose interface has an
		// argument at the index parsed from the array's id; otherwise adaptToInterface returns
		// null or get throws.
		if (collection.size() == 1) {
			Object object = collection.iterator().next();
			if (object instanceof FeatureMap.Entry) {
				data = (Data)((FeatureMap.Entry)object).getValue();
			}
			
			// Apply the interface argument's base type extensions to the new data:
			EObject parent = getEnclosingParent(owner);	
			Interface iface = adaptToInterface(parent);
	
			String id = array.calculateId();

			int argumentIndex = getArgumentIndex(id);
			
			Argument argument = iface.getArguments().get(argumentIndex);
			baseTypeExtensionMap = InterfaceUtils.createBaseTypeExtensionMap(argument.getBaseTypeExtensions());
			
			setBaseTypeExtensions(data);
		}
		
		baseAddCommand = new AddCommand(domain, owner, feature, (Collection)collection, index);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.command.AbstractCommand#canExecute()
	 */
	public boolean canExecute() {
		if (baseAddCommand != null && baseAddCommand.canExecute()) {
			return true;
		} else {
			return false;
		}
	}
	
	public void execute() {
		// The plain add has to run first: until the element is contained in the array,
		// getEnclosingParent cannot climb from it to the testcase or stub, and calculateId cannot
		// give its position.
		appendAndExecute(baseAddCommand);
		
		if (isCreatePersistantData()) {
			ParentAdapter parentAdapter = new ParentAdapter() {
				@Override
				protected void adaptedToTestcase(Testcase testcase) {
					// The added element itself is handled here because the content iterator below
					// walks only its descendants.
					if (shouldCreateAddCommand(data)) {
						appendAndExecute(createAddTestcasePersistentDataCommand(testcase, data));
					}
					TreeIterator<Object> allContents = EcoreUtil.getAllContents(data, false);
					while (allContents.hasNext()) {
						Object object = allContents.next();
						// Only Atomic elements get entries; containers are walked through but
						// produce none.
						if (object instanceof Data) {
							Data data = (Data) object;
							if (shouldCreateAddCommand(data)) {
								appendAndExecute(createAddTestcasePersistentDataCommand(testcase, data));
							}
						}
					}
				}
	
				@Override
				protected void adaptedToStub(Stub stub) {
					if (shouldCreateAddCommand(data)) {
						appendAndExecute(createAddStubPersistentDataCommand(stub, data));
					}
					TreeIterator<Object> allContents = EcoreUtil.getAllContents(data, false);
					while (allContents.hasNext()) {
						Object object = allContents.next();
						if (object instanceof Data) {
							Data data = (Data) object;
							if (shouldCreateAddCommand(data)) {
								appendAndExecute(createAddStubPersistentDataCommand(stub, data));
							}
						}
					}
				}
			};
		
			parentAdapter.adapt(data);
			
			// Runs after the new entries exist so that the ids shifted by inserting at index are
			// renumbered, and it uses this command's direction.
			UpdatePersistentDataIdCommand updatePersistentDataIdCommand = new UpdatePersistentDataIdCommand(array, domain, index);
			updatePersistentDataIdCommand.setDirection(getDirection());
			appendAndExecute(updatePersistentDataIdCommand);
		}
	}
	
	/**
	 * Applies extensions recursively down the element tree, matching each element by its base type
	 * id. Any element whose type has no entry in the map gets a null extension.
	 */
	private void setBaseTypeExtensions (Data newData) {
		if (newData != null) {
			BaseType baseType = newData.getBaseType();
			BaseTypeExtension extension = baseTypeExtensionMap.get(baseType.getId());
			newData.setBaseTypeExtension(extension);
			if (newData instanceof ContainerData) {
				ContainerData containerData = (ContainerData)newData;
				for (FeatureMap.Entry entry : containerData.getElements()) {
					Data childData = (Data)entry.getValue();
					setBaseTypeExtensions(childData);
				}
			}
		}
	}
	
	private boolean shouldCreateAddCommand(Data data) {
		return data instanceof Atomic;
	}
	
	/**
	 * Builds the id with adaptID, so "arg1.x" under AUTOMATIC becomes "input.arg1.x" and selects
	 * argument 1. OUTPUT uses the output list, and any other direction uses the input list. A null
	 * atomic value is stored as a null string.
	 */
	private Command createAddTestcasePersistentDataCommand(Testcase testcase, Data data) {
		BaseType baseType = data.getBaseType();
		
		String id = adaptID(testcase, data.calculateId());

		int argumentIndex = getArgumentIndex(id);
		
		EObject argument;
		if (getDirection() == Direction.OUTPUT) {
			argument = testcase.getOutput().get(argumentIndex); 
		} else {
			argument = testcase.getInput().get(argumentIndex);
		}
		
		String value = null;
		Object objValue = ((Atomic)data).getValue();
		if (objValue != null) {
			value = objValue.toString();
		}
		
		PersistentData pd = TestcaseUtil.createPersistentData(baseType, id, value, data);
		return AddCommand.create(domain, argument, TestcasePackage.Literals.ARGUMENT__DATAS, pd);
	}
	
	/**
	 * Stubs take the entry from their output list whatever the direction, and adaptID gives
	 * "output." under AUTOMATIC.
	 */
	private Command createAddStubPersistentDataCommand(Stub stub, Data data) {
		BaseType baseType = data.getBaseType();
		
		String id = adaptID(stub, data.calculateId());

		int argumentIndex = getArgumentIndex(id);
		
		EObject argument = stub.getOutput().get(argumentIndex);
		
		String value = null;
		Object objValue = ((Atomic)data).getValue();
		if (objValue != null) {
			value = objValue.toString();
		}
		
		PersistentData pd = TestcaseUtil.createPersistentData(baseType, id, value, data);
		return AddCommand.create(domain, argument, StubPackage.Literals.ARGUMENT__DATAS, pd);
	}

	/**
	 * Takes effect only if called before execute.
	 */
	public void setCreatePersistantData(boolean createPersistantData) {
		this.createPersistantData = createPersistantData;
	}

	public boolean isCreatePersistantData() {
		return createPersistantData;
	}	
}
