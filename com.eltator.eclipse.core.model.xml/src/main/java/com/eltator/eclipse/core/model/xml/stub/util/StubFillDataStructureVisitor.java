package com.eltator.eclipse.core.model.xml.stub.util;

import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.util.AbstractFillDataStructureVisitor;
import com.eltator.eclipse.core.model.xml.stub.Argument;

import org.eclipse.emf.common.util.EList;

/**
 * Fill visitor whose persistent data elements come from a stub argument rather than from the
 * shared base class.
 */
public class StubFillDataStructureVisitor extends AbstractFillDataStructureVisitor {

    /** The <code>EObject</code> that contains the data elements to query */
    private final Argument stubArgument;


    /**
     * This constructor extends
     * {@link com.eltator.eclipse.core.model.xml.data.util.AbstractFillDataStructureVisitor
     * AbstractFillDataStructureVisitor}
     *
     * @param iface  the data structure from the interface, containing the correct datum foundation information
     * @param fullName  the overall hierarchical name of the parameter
     * @param migrationInfo  the information about specific interface changes that were applied to <code>iface</code>
     * @param stub  the stub {@link Argument} whose persistent data elements are queried
     */
    public StubFillDataStructureVisitor (com.eltator.eclipse.core.model.xml.iface.Argument iface, String fullName, StubElementMigrationInfo migrationInfo, Argument stub) {
        super(iface, fullName, migrationInfo);

        // Must be assigned before init(). getPersistentDatas() reads this field and would throw on
        // a null value if called during initialisation.
        stubArgument = stub;

        init();
    }


    /**
     * Constructor initializes all the member variables (and empty data path).
     *
     * @param iface  the data structure from the interface, containing the correct datum foundation information
     * @param stub  the stub {@link Argument} whose persistent data elements are queried
     */
    public StubFillDataStructureVisitor (com.eltator.eclipse.core.model.xml.iface.Argument iface, Argument stub) {
        // Uses no hierarchical name and no migration information.
        this(iface, null, null, stub);
    }


    @Override
    protected EList<PersistentData> getPersistentDatas () {
        // Returns the stub's own containment list, not a copy, so changes made through it alter
        // the stub.
        return stubArgument.getDatas();
    }
}
