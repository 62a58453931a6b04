package com.eltator.eclipse.core.model.xml.data.util;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * <p>
 * This is responsible for updating legacy testcase trees by changes in the component interfaces. It will create
 * required elements when needed, fill the "volatile" side of the equation. It should be possible to remove elements in
 * the interface and have only the ones that remain remain filled.
 * </p>
 */
public abstract class AbstractFillDataStructureVisitor implements DataVisitor {

	/** The {@link BaseTypeExtension} instances mapped by the matching {@link BaseType} id. **/
	private final Map<String, BaseTypeExtension> baseTypeExtensionMap;

	/** The element prefix. **/
	private String prefix = ""; //$NON-NLS-1$

	/** The {@link PersistentData} map for fast searching mapped by id. **/
	private HashMap<String, PersistentData> persistentDataMap;

	/** The add array element flag. **/
	private boolean addArrayElement;

	/** The array index. **/
	private int arrayIndex = -1;

	/** The primary array element flag. **/
	private boolean primaryArrayElement = true;

	/** The migration list. **/
	private final PersistentDataMigrationInfo info;

	/**
	 * The constructor.
	 *
	 * @param interfaceArgument
	 * 		The "root" interface argument associated to the root data element to fill.
	 */
	public AbstractFillDataStructureVisitor(Argument interfaceArgument, String prefix, PersistentDataMigrationInfo info) {
		this.baseTypeExtensionMap = InterfaceUtils.createBaseTypeExtensionMap(interfaceArgument.getBaseTypeExtensions());
		this.info = info;

		// Don't overwrite the created value
		if (prefix != null) {
			this.prefix = prefix;
		}
	}

	/**
	 * The constructor which will construct an map based on the {@link BaseType} identifiers.
	 *
	 * @param interfaceArgument
	 * 		The "root" interface argument whose {@link BaseTypeExtension} instances are mapped.
	 */
	public AbstractFillDataStructureVisitor(Argument interfaceArgument) {
		this(interfaceArgument, null, null);
	}

	/**
	 * Obtain the {@link PersistentData} to clear. This is stored internally to ensure it may be accessed within the visitor.
	 *
	 * @return The {@link PersistentData} instances to use by the visitor.
	 */
	protected abstract EList<PersistentData> getPersistentDatas();

	/**
	 * Initialize the visitor. This is intended for overriding classes which need to hook into the post constructor bits.
	 * Default initialization is done within this method based on values within the {@link AbstractFillDataStructureVisitor#info}
	 * class instance.
	 */
	protected void init() {
		if (this.info != null) {
			// Must run before visiting. Every stored element starts as unused, and each match
			// during the visit removes it, so whatever remains afterwards had no counterpart in
			// the tree.
			this.info.unusedElements.addAll(getPersistentDatas());
		}
	}

	/**
	 * Creates the containing data identifier from the given {@link BaseType} instance.
	 *
	 * @param baseType
	 *            The {@link BaseType} instance.
	 *
	 * @return The found identifier of the given {@link BaseType} instance (and the current {@link Data}).
	 */
	private String makeId(BaseType baseType) {
		// If this is coming from an array
		if (this.arrayIndex > -1) {
			// Inside an array the element's own name is ignored. With prefix "rec.items" and index
			// 2 the id is "rec.items[2]".
			return new StringBuilder(this.prefix).append("[").append(this.arrayIndex).append("]").toString(); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		}

		String name = baseType.getName();

		// At the top level (empty prefix) the id is the bare name, with no leading dot.
		if (this.prefix.isEmpty()) {
			return name;
		}

		// Prefix "rec" and name "field" give "rec.field".
		return new StringBuilder(this.prefix).append(".").append(name).toString(); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.DataVisitor#visit(com.eltator.eclipse.core.model.xml.data.Struct)
	 */
	@Override
	public Object visit(Struct struct) throws Exception {
		// Store the current prefix for rollback state
		String currentPrefix = this.prefix;
		// Saved here and restored after the children, so siblings visited later build their ids
		// from the same prefix and index.
		int currentArrayIndex = this.arrayIndex;

		// Set the base type extension
		setBaseTypeExtension(struct);

		// Obtain the persistent data identifier and see if there is a matching
		// persistentData
		BaseType baseType = struct.getBaseType();
		String id = makeId(baseType);
		PersistentData persistentData = findDataById(id);

		if (persistentData != null) {
			struct.setPersistentData(persistentData);
			persistentData.setVolatileData(struct);
			if (this.info != null) {
				this.info.unusedElements.remove(persistentData);
			}
		}

		// Set an invalid value for array index
		this.arrayIndex = -1;

		// Update the prefix for child elements
		this.prefix = id;

		// Visit the children
		for (FeatureMap.Entry entry : struct.getElements()) {
			// Assumes every element value is Data. Anything else fails with ClassCastException.
			Data data = (Data)entry.getValue();

			// Visit the element to see if there are elements to remove within the entry
			data.accept(this);
		}

		// Revert the prefix back to the original value
		this.arrayIndex = currentArrayIndex;
		this.prefix = currentPrefix;

		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.DataVisitor#visit(com.eltator.eclipse.core.model.xml.data.Array)
	 */
	@Override
	@SuppressWarnings("nls")
	public Object visit(Array array) throws Exception {
		// Format the existing prefix
		boolean currentPrimaryArrayElement = this.primaryArrayElement;
		// Restored at the end only if no element here matched stored data. A match therefore
		// propagates up and keeps an enclosing array's created element.
		boolean currentAddArrayElementFlag = this.addArrayElement;
		String currentPrefix = this.prefix;
		int currentArrayIndex = this.arrayIndex;

		// Set the base type extension
		setBaseTypeExtension(array);

		// Obtain the persistent data identifier and see if there is a matching
		// persistentData
		ArrayType arrayType = (ArrayType)array.getBaseType();
		// This id becomes the prefix of every element, for example "rec.items" then
		// "rec.items[0]".
		String id = makeId(arrayType);
		PersistentData persistentData = findDataById(id);

		if (persistentData != null) {
			// This is the primary array container.
			array.setPersistentData(persistentData);
			persistentData.setVolatileData(array);
			if (this.info != null) {
				this.info.unusedElements.remove(persistentData);
			}
		}

		this.prefix = id;

		// Obtain the array elements if they already exist
		int length = (arrayType.getLength() == null) ? 1 : arrayType.getLength().intValue();

		// Now loop through the list
		for (int index = 0; index < length; ++index) {
			// Reset the flags
			this.addArrayElement = false;
			// Read by makeId, so the element's id is the array id plus this index.
			this.arrayIndex = index;

			// Visit the different array elements
			if (array.getElements().size() > index) {
				// Existing elements are reused by position; only positions beyond the current size
				// are created.
				FeatureMap.Entry entry = array.getElements().get(index);
				Data data = (Data)entry.getValue();

				// Visit the element to find the value
				data.accept(this);
			} else {
				// Missing the proper node (it doesn't exist in the list)
				// Typically this is the case where the array has been extended
				// or added, so we need to create the element from the array
				// type element
				if (arrayType.getElements().isEmpty()) {
					// Without a template element nothing can be created, so the array stays
					// shorter than its declared length.
					break;
				}

				// Missing positions are always built from the first element of the array type.
				FeatureMap.Entry entry = arrayType.getElements().get(0);
				BaseType firstArrayTypeElement = (BaseType)entry.getValue();
				Data data = firstArrayTypeElement.convertToData();

				// Visit the created data so data values can be set
				data.accept(this);

				// If no children were added, we stop processing
				if (!this.addArrayElement && !this.primaryArrayElement) {
					// A created element is kept only at a primary position or when something
					// inside it matched stored data. Otherwise the array stops growing here, even
					// if the declared length is larger.
					break;
				}

				// Now add the element to the array
				if (data instanceof Struct) {
					// The containment feature must match the runtime type of the data. Any other
					// type, including Boolean, throws IllegalArgumentException and aborts the
					// visit.
					array.getElements().add(DataPackage.Literals.CONTAINER_DATA__STRUCT, data);
				} else if (data instanceof Array) {
					array.getElements().add(DataPackage.Literals.CONTAINER_DATA__ARRAY, data);
				} else if (data instanceof com.eltator.eclipse.core.model.xml.data.Number) {
					array.getElements().add(DataPackage.Literals.CONTAINER_DATA__NUMBER, data);
				} else if (data instanceof com.eltator.eclipse.core.model.xml.data.String) {
					array.getElements().add(DataPackage.Literals.CONTAINER_DATA__STRING, data);
				} else {
					// TODO: Boolean type is unsupported "yet"
					throw new IllegalArgumentException("Unknown data type to check for: " + (data == null ? null : data.getClass().getName()));
				}
			}

			// After the first position, every later position of this array, including nested
			// arrays inside it, is non-primary.
			this.primaryArrayElement = false;
		}

		if (!this.addArrayElement) {
			// If an element matched, the flag stays true for the caller. Otherwise the caller's
			// value is put back.
			this.addArrayElement = currentAddArrayElementFlag;
		}

		// Reset the primary array element flag and the prefix
		this.primaryArrayElement = currentPrimaryArrayElement;
		this.prefix = currentPrefix;
		this.arrayIndex = currentArrayIndex;

		return null;
	}

	/* (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.DataVisitor#visit(com.eltator.eclipse.core.model.xml.data.String)
	 */
	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
		// Fill the atomic data
		PersistentData persistentData = visitAtomic(string);

		// Set the value
		if (persistentData != null) {
			// The value is only overwritten when the stored data carries the property. Otherwise
			// the current value is kept.
			if (PropertiesUtils.hasProperty(persistentData.getProperties(), PropertiesUtils.PropertyEnum.VALUE_STRING)) {
				string.setValue(PropertiesUtils.getStringProperty(persistentData.getProperties(), PropertiesUtils.PropertyEnum.VALUE_STRING));
			}
		}

		return null;
	}

	/* (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.DataVisitor#visit(com.eltator.eclipse.core.model.xml.data.Number)
	 */
	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
		// Fill the atomic data
		PersistentData persistentData = visitAtomic(number);

		// Set the value
		if (persistentData != null) {
			if (PropertiesUtils.hasProperty(persistentData.getProperties(), PropertiesUtils.PropertyEnum.VALUE_NUMBER)) {
				number.setValue(PropertiesUtils.getNumberProperty(persistentData.getProperties(), PropertiesUtils.PropertyEnum.VALUE_NUMBER));
			}
		}

		return null;
	}

	/* (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.DataVisitor#visit(com.eltator.eclipse.core.model.xml.data.Boolean)
	 */
	@SuppressWarnings("nls")
	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
		// Fill the atomic data
		PersistentData persistentData = visitAtomic(bool);

		// Set the values
		if (persistentData != null) {
			if (PropertiesUtils.hasProperty(persistentData.getProperties(), PropertiesUtils.PropertyEnum.VALUE_BOOLEAN)) {
				bool.setValue(PropertiesUtils.getBooleanProperty(persistentData.getProperties(), PropertiesUtils.PropertyEnum.VALUE_BOOLEAN));
			}
		}

		return null;
	}

	/**
	 * Fills the given {@link Atomic} element with the data from its matching location within the persistent data
	 * tree.
	 *
	 * @param atomic
	 *            The {@link Atomic} to visit.
	 *
	 * @see #visit(com.eltator.eclipse.core.model.xml.data.String)
	 * @see #visit(com.eltator.eclipse.core.model.xml.data.Number)
	 * @see #visit(com.eltator.eclipse.core.model.xml.data.Boolean)
	 */
	private PersistentData visitAtomic(Atomic atomic) {
		// Find out the current persistentData element (if any)
		// We have this data structure to appropriately add elements if necessary
		PersistentData persistentData = null;

		// Set the base type extension
		setBaseTypeExtension(atomic);

		// Obtain the persistent data identifier and see if there is a matching
		// persistentData
		BaseType baseType = atomic.getBaseType();
		String id = makeId(baseType);
		persistentData = findDataById(id);

		if (persistentData != null) {
			atomic.setPersistentData(persistentData);
			persistentData.setVolatileData(atomic);
			if (this.info != null) {
				this.info.unusedElements.remove(persistentData);
			}

			// Only matters when not a primary array element
			this.addArrayElement = true;
		} else {
			// No persistent data element exists so we must create it
			if (this.primaryArrayElement) {
				// If this is the main element then we create the data
				// immediately
				persistentData = createDataElement(id, atomic.getBaseType(), atomic);

				// See if we have added
				if (this.info != null) {
					// Only elements created at primary positions are recorded as added. Those
					// created via the prefix search below are not.
					this.info.addedElements.add(persistentData);
				}
			} else {
				// If not, we see if there is anything in this tree and then add
				// it so that the array starts gaining structure
				ContainerData parent = (ContainerData)atomic.eContainer();
				// An atomic built from an array template is visited before it is added to the
				// array, so its container is null and nothing is created for it here.
				if (parent != null) {
					// See if we have any elements
					List<PersistentData> result = findDataByPrefix(this.prefix);
					// The prefix is the enclosing id, such as "rec.items[3]". Any stored id
					// starting with it means this array position already has data, so the missing
					// sibling is created.
					if (!result.isEmpty()) {
						// We have a matching prefix, create the element
						persistentData = createDataElement(id, atomic.getBaseType(), atomic);
					}
				}
			}
		}

		return persistentData;
	}

	/**
	 * Creates a new {@link PersistentData} which is based on the {@link BaseType}.
	 *
	 * @param id
	 *            The identifier to use for the data map.
	 * @param baseType
	 *            The {@link BaseType} which is the template.
	 * @param volatileData
	 *            The {@link Data} which is associated with the {@link PersistentData}.
	 * @return The created {@link PersistentData}.
	 */
	private PersistentData createDataElement(String id, BaseType baseType, Data volatileData) {
		PersistentData persistentData = TestcaseUtil.createPersistentData(baseType, id, null, volatileData);

		// Load the persistent data map if not created
		if (this.persistentDataMap == null) {
			// The map must be loaded from the stored list before inserting. Otherwise a later lazy
			// load would build a fresh map and drop this entry.
			fillPersistentDataMap();
		}

		// An existing entry with the same id is replaced.
		this.persistentDataMap.put(id, persistentData);

		return persistentData;
	}

	/**
	 * <p>
	 * Sets the base type extension value on the data node being processed.
	 * </p>
	 *
	 * @param data
	 *            The data node.
	 */
	private void setBaseTypeExtension(Data data) {
		if (data != null) {
			BaseType baseType = data.getBaseType();
			// An id absent from the interface sets a null extension, replacing any earlier one.
			BaseTypeExtension baseTypeExtension = this.baseTypeExtensionMap.get(baseType.getId());
			data.setBaseTypeExtension(baseTypeExtension);
		}
	}

	/**
	 * Finds the {@link PersistentData} within the persistent data tree based on the equal ID values.
	 * @param id
	 *            The id value to look for.
	 * @return The data if found; {@code null} otherwise.
	 */
	private PersistentData findDataById(String id) {
		// Built once on first use. Later changes to the stored list are not seen, apart from
		// entries added by createDataElement.
		if (this.persistentDataMap == null) {
			fillPersistentDataMap();
		}

		return this.persistentDataMap.get(id);
	}

	/**
	 * Finds the {@link PersistentData} instances whose ID values start with the given prefix.
	 * @param prefix
	 *            The prefix to look for.
	 * @return The matching data (empty if none is found).
	 */
	private List<PersistentData> findDataByPrefix(String prefix) {
		if (this.persistentDataMap == null) {
			fillPersistentDataMap();
		}

		List<PersistentData> result = new ArrayList<PersistentData>();

		for (String id : this.persistentDataMap.keySet()) {
			// Scans every key, so the cost grows with the number of stored elements.
			if (id.startsWith(prefix)) {
				result.add(this.persistentDataMap.get(id));
			}
		}

		return result;
	}

	/**
	 * Fills the map used for quick {@link PersistentData} searching.
	 */
	private void fillPersistentDataMap() {
		EList<PersistentData> data = getPersistentDatas();
		this.persistentDataMap = new HashMap<String, PersistentData>(data.size());

		// Fill the persistent data map
		for (PersistentData date : data) {
			// With duplicate ids the last element in the list wins.
			this.persistentDataMap.put(date.getId(), date);
		}
	}
}
