package com.eltator.eclipse.core.model.xml.testcase.util;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * This visitor is intended to construct the Testcase PersistentData objects pertaining to each 
 * Argument of the testcase in order to be viewed by the user 
 *
 */
public class BuildTestcaseDataVisitor implements DataVisitor {
	
	/**
	 * The current ID of the testcase persistent data element. This is initially an empty String for
	 * the first argument in the Argument element, but for all others has a value that reflects its
	 * position in the data tree
	 */
	private String currentPrefix = "";
	
	/**
	 * The Argument containing the data
	 */
	private final Argument dataArgument;
	
	/**
	 * The List of PersistentData objects that is going to be returned by the {@link #getTestcaseData() getTestcaseData} method
	 */
	private List<PersistentData> testcaseData = new ArrayList<PersistentData>();
	
	/**
	 * Whether to set the values on the PersistentData objects
	 */
	private boolean doSetValues = false;
	
	/**
	 * The current index of the array that is being visited. If it's -1, not in an array
	 */
	private int currentArrayIndex = -1;
	
	/**
	 * Constructor for the visitor. Will set the first prefix based on the index of the argument
	 * @param arg The Argument containing the data to expand into persistent data
	 * @param prefix The beginning prefix, which should reflect the index of the argument
	 */
	public BuildTestcaseDataVisitor(Argument arg, String prefix) {
		// The delegating call must come first in a Java constructor, so the prefix is assigned
		// after it.
		this(arg);
		this.currentPrefix = prefix;
	}
	
	/**
	 * Constructor for the visitor. Will set the first prefix based on the index of the argument
	 * and whether to set the values on the persistent data elements
	 * @param arg The Argument containing the data to expand into persistent data
	 * @param prefix The beginning prefix, which should reflect the index of the argument
	 * @param doSetValues Whether to set the values of the persistent data elements
	 */
	public BuildTestcaseDataVisitor(Argument arg, String prefix, boolean doSetValues) {
		this(arg);
		this.currentPrefix = prefix;
		this.doSetValues = doSetValues;
	}
	
	/**
	 * Constructor that will start with an empty prefix
	 * @param arg The Argument containing the data to expand into persistent data
	 */
	public BuildTestcaseDataVisitor(Argument arg) {
		this.dataArgument = arg;
	}
	
	/**
	 * Returns a List of all the persistent data derived from the Argument object
	 * @return The persistent data elements built from the Argument
	 * @throws Exception If visiting the data fails
	 */
	public List<PersistentData> getTestcaseData() throws Exception {
		// Each call starts a new list, so repeated calls do not collect duplicates. Each atomic is
		// re-linked to a newly built PersistentData.
		this.testcaseData = new ArrayList<PersistentData>();
		for (FeatureMap.Entry entry : dataArgument.getParameters().getParameters()) {
			Data data = (Data)entry.getValue();
			data.accept(this);
		}
		return testcaseData;
	}
	
	/**
	 * Makes the ID of a persistent data element based on the current prefix and the BaseType name
	 * @param baseType The BaseType
	 * @return The new ID of the PersistentData elements
	 */
	private String makeId(BaseType baseType) {
		// Inside an array the element ID is the array's ID plus the index, and the base type name
		// is ignored: prefix "args.list" with index 2 gives "args.list[2]".
		if (currentArrayIndex > -1)
			return currentPrefix + "[" + currentArrayIndex + "]";
		String name = baseType.getName();
		// An empty prefix yields the bare name, so top-level IDs have no leading dot. Otherwise
		// prefix "arg0" and name "x" give "arg0.x".
		if (currentPrefix.isEmpty())
			return name;
		return currentPrefix + "." + name;
	}

	/* (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.DataVisitor#visit(com.eltator.eclipse.core.model.xml.data.Struct)
	 */
	@Override
	public Object visit(Struct struct) throws Exception {
		int arrayIndex = currentArrayIndex;
		String structPrefix = currentPrefix;
		// The struct's own ID is built before the array index is reset. A struct that is an array
		// element is therefore named "list[1]", and its fields become "list[1].field".
		String id = makeId(struct.getBaseType());
		// The fields of a struct are named members, not array elements. Leaving the index set
		// would give every field the same "[n]" ID.
		currentArrayIndex = -1;
		for (FeatureMap.Entry entry : struct.getElements()) {
			currentPrefix = id;
			Data data = (Data)entry.getValue();
			data.accept(this);
		}
		// Restoring the saved prefix and index lets later siblings see the parent's state. Without
		// it, IDs after a nested struct or array would carry its path.
		currentPrefix = structPrefix;
		currentArrayIndex = arrayIndex;
		return null;
	}

	/* (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.DataVisitor#visit(com.eltator.eclipse.core.model.xml.data.Array)
	 */
	@Override
	public Object visit(Array array) throws Exception {
		int arrayIndex = currentArrayIndex;
		String arrayPrefix = currentPrefix;
		String id = makeId(array.getBaseType());
		int index = 0;
		for (FeatureMap.Entry entry : array.getElements()) {
			// Indices start at 0 and follow the order of the elements. A nested array element gets
			// IDs such as "a[0][1]".
			currentArrayIndex = index++;
			currentPrefix = id;
			Data data = (Data)entry.getValue();
			data.accept(this);
		}
		currentPrefix = arrayPrefix;
		currentArrayIndex = arrayIndex;
		return null;
	}

	/* (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.DataVisitor#visit(com.eltator.eclipse.core.model.xml.data.String)
	 */
	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
		return visitAtomic(string, PropertiesUtils.PropertyEnum.VALUE_STRING);
	}

	/* (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.DataVisitor#visit(com.eltator.eclipse.core.model.xml.data.Number)
	 */
	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
		return visitAtomic(number, PropertiesUtils.PropertyEnum.VALUE_NUMBER);
	}

	/* (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.DataVisitor#visit(com.eltator.eclipse.core.model.xml.data.Boolean)
	 */
	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
		return visitAtomic(bool, PropertiesUtils.PropertyEnum.VALUE_BOOLEAN);
	}
	
	/**
	 * Visiting pattern common to all atomics. Sets the ID and properties of the persistent data
	 * and adds it to the list of PersistentData objects to return in the {@link #getTestcaseData() getTestcaseData} method
	 * @param atomic The Atomic being visited
	 * @param type The PropertyEnum representing the property of the specific sub-class of Atomic
	 * @return null, no meaningful processing to do here
	 */
	private Object visitAtomic(Atomic atomic, PropertiesUtils.PropertyEnum type) {
		BaseType baseType = atomic.getBaseType();
		PersistentData data = DataFactory.eINSTANCE.createPersistentData();
		data.setBaseType(baseType);
		// The atomic is linked to the new element, replacing any earlier link.
		atomic.setPersistentData(data);
		String value = null;
		// The value stays null when values are not wanted or the atomic has none. The value
		// property is still added with that null value.
		if (doSetValues)
			if (atomic.getValue() != null)
				value = atomic.getValue().toString();
		String index = makeId(baseType);
		Properties properties = PropertiesFactory.eINSTANCE.createProperties();
		properties.getProperties().add(PropertiesUtils.createProperty(type, value));
		properties.getProperties().add(PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.INDEX, index));
		data.setProperties(properties);
		data.setId(index);
		testcaseData.add(data);
		return null;
	}

}
