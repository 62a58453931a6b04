package com.eltator.eclipse.core.model.xml.stub.util;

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
 * Visitor that builds a {@link List} of {@link PersistentData} elements for a stub from the parameters of a data
 * {@link Argument}, optionally copying the current atomic values (see {@link #getStubData() getStubData}).
 */
public class BuildStubDataVisitor implements DataVisitor {

    /** The hierarchical prefix of the data IDs built so far */
    private String currentPrefix = "";

    /** The argument whose parameters are traversed by {@link #getStubData()} */
    private final Argument dataArgument;

    /** The newly created {@link List} of {@link PersistentData} objects */
    private List<PersistentData> stubData = new ArrayList<PersistentData>();

    /**
     * When false, the atomic values are not copied and every value property is created with a null
     * value.
     */
    private boolean doSetValues = false;

    /** The index keeping track of the current array dimensions */
    private int currentArrayIndex = -1;

    /**
     * Constructor initializes all the member variables and allows expressly setting the prefix of the data IDs
     * (to move 'into' the {@link Argument}; to set a path).
     *
     * @param EObject the <code>Argument</code>
     * @param fullName the full name of the {@link Struct} so far
     */
    public BuildStubDataVisitor (Argument EObject, String fullName) {
        // The one-argument constructor starts with an empty prefix, which is then replaced by the
        // given path.
        this (EObject);
        this.currentPrefix = fullName;
    }

    /**
     * Constructor initializes all the member variables and also allows to explicitly set the object values
     *
     * @param EObject the <code>Argument</code>
     * @param fullName the full name of the {@link Struct} so far
     * @param jaxbData whether the atomic values are copied into the persistent data
     */
    public BuildStubDataVisitor (Argument EObject, String fullName, boolean jaxbData) {
        // Same as the two-argument constructor, and also chooses whether atomic values are copied.
        this (EObject);
        this.currentPrefix = fullName;
        this.doSetValues = jaxbData;
    }

    /**
     * Constructor initializes all the member variables (& empty data path)
     *
     * @param EObject the <code>Argument</code>
     */
    public BuildStubDataVisitor (Argument EObject) {
        super ();

        dataArgument = EObject;
    }

    /**
     * Traverses the parameters of the data argument given to the constructor.
     *
     * @return the newly created <code>List</code> of {@link PersistentData} objects
     * @throws Exception
     */
    public List<PersistentData> getStubData () throws Exception {
        // Each call starts a fresh list, so repeated calls never accumulate. Each call also gives
        // every visited atomic a new persistent data element, replacing the link from any earlier
        // call.
        stubData = new ArrayList<PersistentData>();

        // For each top level element
        //
        for (FeatureMap.Entry entry : dataArgument.getParameters ().getParameters()) {
            Data data = (Data) entry.getValue ();
            data.accept (this);
        }
        return stubData;
    }


    /**
     * Extends the {@link #currentPrefix} with this <code>Struct's</code> base type's name (for unique persistent
     * data IDs), traverses its elements, and then restores the previous {@link #currentPrefix}.
     */
    @Override
    public Object visit (Struct struct) throws Exception {
        BaseType baseType = struct.getBaseType();
        // The index of the enclosing array element goes on the struct's name segment. It is then
        // cleared so that children not in an array of their own get no index suffix. For example,
        // prefix "p", a struct of type S at array index 2 and a leaf x give "p.S[2].x".
        final String indicesString = currentArrayIndex > -1 ? ("[" + currentArrayIndex + "]") : "";
        final int previousCurrentArrayIndex = currentArrayIndex;
        currentArrayIndex = -1;

        // For each element
        //
        for (FeatureMap.Entry entry : struct.getElements ()) {
            // Save, modify, then reset the variable so it is not a descendant of prior siblings
            //
            String previousName = currentPrefix;
            if (currentPrefix.length() > 0) {
                // The prefix is rebuilt for each element from the saved value. Without this, every
                // sibling would append another struct segment.
                currentPrefix += "." + baseType.getName() + indicesString;
            } else {
                currentPrefix = baseType.getName() + indicesString;
            }

            // Traverse the leaf elements
            //
            Data data = (Data) entry.getValue ();
            data.accept (this);

            currentPrefix = previousName;
        }
        // Restores the outer array index so that later siblings of this struct keep the correct
        // suffix.
        currentArrayIndex = previousCurrentArrayIndex;

        // Not used
        //
        return null;
    }


    /**
     * Traverses this <code>Array's</code> elements, setting the current array index for each of them (for unique
     * persistent data IDs), and then resets the array index.
     */
    @Override
    public Object visit (Array array) throws Exception {
        int index = 0;

        // For each element
        //
        for (FeatureMap.Entry entry : array.getElements ()) {
            final int previousCurrentArrayIndex = currentArrayIndex;
            String previousName = currentPrefix;
            // An atomic directly in the array takes the suffix itself, for example "p.x[0]". A
            // struct in the array takes it on its own name segment instead.
            currentArrayIndex = index;

            // Traverse the leaf elements
            //
            Data data = (Data) entry.getValue ();
            data.accept (this);
            index++;

            currentPrefix = previousName;
            currentArrayIndex = previousCurrentArrayIndex;
        }
        // After the loop the index is always -1, whatever it was before the array was visited.
        currentArrayIndex = -1;

        // Not used
        //
        return null;
    }


    @Override
    public Object visit (com.eltator.eclipse.core.model.xml.data.String EObject) throws Exception {
        return visitAtomic (EObject, PropertiesUtils.PropertyEnum.VALUE_STRING);
    }


    @Override
    public Object visit (com.eltator.eclipse.core.model.xml.data.Number EObject) throws Exception {
        return visitAtomic (EObject, PropertiesUtils.PropertyEnum.VALUE_NUMBER);
    }


    @Override
    public Object visit (com.eltator.eclipse.core.model.xml.data.Boolean EObject) throws Exception {
        return visitAtomic (EObject, PropertiesUtils.PropertyEnum.VALUE_BOOLEAN);
    }

    private Object visitAtomic (Atomic EObject, PropertiesUtils.PropertyEnum propertyEnum) {
        // The base type of the atomic element
        //
        BaseType baseType = EObject.getBaseType();

        // Create the persisted data element
        //
        PersistentData data = DataFactory.eINSTANCE.createPersistentData();
        data.setBaseType (baseType);
        // The atomic is linked to its new persistent data element, replacing any earlier link.
        EObject.setPersistentData (data);

        // Get the data ID
        //
        final String indicesString = currentArrayIndex > -1 ? ("[" + currentArrayIndex + "]") : "";
        // With prefix "a.S[1]", base type name "x" and no array index this gives "a.S[1].x". With
        // an empty prefix the ID starts with a dot, as in ".x".
        final String dataId = currentPrefix + "." + baseType.getName() + indicesString;

        // Get the actual data to store
        //
        String dataValue = null;
        // The value is copied only when copying is enabled and the value is non-null. Otherwise
        // the property is still added, with a null value.
        if (doSetValues && EObject.getValue() != null) {
            dataValue = EObject.getValue().toString();
        }

        // Add base properties into the persistent data element
        // Add the data path into the persistent data element
        //
        Properties properties = PropertiesFactory.eINSTANCE.createProperties ();
        properties.getProperties ().add (PropertiesUtils.createProperty(propertyEnum, dataValue));
        // The index property carries the same string that becomes the element's ID.
        properties.getProperties ().add (PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.INDEX, dataId));
        data.setProperties (properties);

        // Add the identifier into the persistent data element
        //
        data.setId (dataId);

        // Add this new data element to the list of all stub data elements
        //
        stubData.add (data);

        // Not used
        //
        return null;
    }
}
