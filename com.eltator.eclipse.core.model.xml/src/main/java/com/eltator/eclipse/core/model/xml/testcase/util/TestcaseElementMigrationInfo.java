package com.eltator.eclipse.core.model.xml.testcase.util;

import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.util.PersistentDataMigrationInfo;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;

import java.util.HashSet;
import java.util.Set;

/**
 * This is a container of all the relevant information needed to migrate internal element information after a test case change
 * 
 */
public class TestcaseElementMigrationInfo extends PersistentDataMigrationInfo {

	/**
	 * The constructors never leave this set null, so isEmpty, toString and clone use it without a
	 * null check.
	 */
	public Set<SimpleCheckcondition> checkconditions;
	
	/**
	 * Constructor that initializes the containing sets to null, making them empty sets
	 */
	public TestcaseElementMigrationInfo() {
		this(null, null, null);
	}
	
	/**
	 * Constructor
	 * @param unusedElements A set of {@link PersistentData} elements no longer used in the new structure after migration
	 * @param addedElements A set of new persistent data elements that, after migration, will need to be added to the underlying model
	 * @param checkconditions A set of check conditions affected by the migration; an empty set is used when null
	 */
	public TestcaseElementMigrationInfo(Set<PersistentData> unusedElements, Set<PersistentData> addedElements, Set<SimpleCheckcondition> checkconditions) {
		super(unusedElements, addedElements);
		if (checkconditions == null)
			this.checkconditions = new HashSet<SimpleCheckcondition>();
		else
			this.checkconditions = checkconditions;
	}
	
	/**
	 * Whether this migration info isn't filled with any content
	 * @return True when it is empty
	 */
	@Override
	public boolean isEmpty() {
		// Empty only when the inherited element sets and the check conditions are all empty.
		if (super.isEmpty()) {
			if (checkconditions.isEmpty())
				return true;
		}
		return false;
	}

	/**
	 * Text representation of the contents of this migration info. Mostly for debugging
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(super.toString());
		builder.append("; Checkconditions: ");
		builder.append(checkconditions.toString());
		return builder.toString();
	}
	
	/**
	 * Clones the content of a given Migration Info, creating a new one with the same content
	 */
	@Override
	public TestcaseElementMigrationInfo clone() {
		// The inherited clone does not give a separate check condition set, so it is replaced by a
		// new copy. Changing the clone's set then leaves this one untouched, but the check
		// conditions inside are shared.
		TestcaseElementMigrationInfo newIEM = (TestcaseElementMigrationInfo)super.clone();
		newIEM.checkconditions = new HashSet<SimpleCheckcondition>(checkconditions);
		return newIEM;
	}
	
}
