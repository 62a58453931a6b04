package com.eltator.eclipse.core.model.xml.stub.util;

import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.util.PersistentDataMigrationInfo;

import java.util.Set;

/**
 * Information about migrations to the persistent data elements of stubs.
 */
public class StubElementMigrationInfo extends PersistentDataMigrationInfo {


    /**
     * Constructs an empty migration information.
     */
    public StubElementMigrationInfo () {
        // Both the unused set and the added set are passed as null.
        this(null, null);
    }


    /**
     * Constructs a migration information with the given unused and added elements.
     *
     * @param unused the unused {@link PersistentData} elements.
     * @param added the added {@link PersistentData} elements.
     */
    public StubElementMigrationInfo (Set<PersistentData> unused, Set<PersistentData> added) {
        super(unused, added);
    }


    @Override
    public StubElementMigrationInfo clone () {
        // Narrows the return type so callers need no cast. The cast relies on the superclass clone
        // returning an object of this class.
        return (StubElementMigrationInfo) super.clone();
    }

}
