/*
 * Holds two sets of PersistentData elements, unused and added, describing a migration result, and
 * reports as empty when both sets are empty. Both sets are public, and the constructor never
 * leaves them null. Sets passed to the constructor are stored as given, while clone gives the copy
 * its own HashSets holding the same elements.
 */
package com.eltator.eclipse.core.model.xml.data.util;

import com.eltator.eclipse.core.model.xml.data.PersistentData;

import java.util.HashSet;
import java.util.Set;

public class PersistentDataMigrationInfo implements Cloneable {

	public Set<PersistentData> unusedElements;

	public Set<PersistentData> addedElements;

	public PersistentDataMigrationInfo() {
		this(null, null);
	}

	/**
	 * A null argument is replaced by a new empty HashSet.
	 */
	public PersistentDataMigrationInfo(Set<PersistentData> unusedElements, Set<PersistentData> addedElements) {
		if (unusedElements == null) {
			this.unusedElements = new HashSet<PersistentData>();
		}
		else {
			this.unusedElements = unusedElements;
		}
		if (addedElements == null) {
			this.addedElements = new HashSet<PersistentData>();
		}
		else {
			this.addedElements = addedElements;
		}
	}

	/**
	 * @return true if there are no unused elements and no added elements.
	 */
	public boolean isEmpty() {
		if (unusedElements.isEmpty() && addedElements.isEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		// The added elements are printed under the label "Structure IDs".
		StringBuilder builder = new StringBuilder(500);
		builder.append("Unused extensions: ");
		builder.append(unusedElements.toString());
		builder.append("; Structure IDs: ");
		builder.append(addedElements.toString());
		return builder.toString();
	}

	@Override
	public PersistentDataMigrationInfo clone() {
		PersistentDataMigrationInfo newIEM = null;
		try {
			newIEM = (PersistentDataMigrationInfo) super.clone();
			// Fresh sets keep adds or removes on the copy from affecting this instance; the
			// elements themselves are shared.
			newIEM.unusedElements = new HashSet<PersistentData>(unusedElements);
			newIEM.addedElements = new HashSet<PersistentData>(addedElements);
		}
		catch (CloneNotSupportedException e) {
			System.err.println(e.getMessage());
		}
		return newIEM;
	}
}
