/*
 * Builds listructure model trees with the EMF factories. It creates atomic nodes from a type name,
 * gives each node fresh properties and the current usage, and wraps a root node in a Listructure
 * under the feature that matches its type. The usage field is shared state read by insertDefaults,
 * so it must be set before nodes are created.
 */
package com.eltator.eclipse.wadl.wizard;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;

import org.eclipse.emf.ecore.EStructuralFeature;

public class ListructureCreator {

    /**
     * Starts as INOUT, and setUsage maps null back to INOUT, so getUsage never returns null.
     */
    private UsageType usage = UsageType.INOUT;


    /**
     * Picks the containment feature for a node's type: the Listructure's feature for the root, or
     * the container's feature otherwise. For example, a StringType with root false gives
     * ContainerType_String, and any other subtype throws IllegalArgumentException.
     */
    protected EStructuralFeature getFeature(BaseType baseType, boolean root) {
        if (baseType instanceof NumberType) {
            return root ? ListructurePackage.eINSTANCE.getListructure_Number()
                    : ListructurePackage.eINSTANCE.getContainerType_Number();
        } else if (baseType instanceof StringType) {
            return root ? ListructurePackage.eINSTANCE.getListructure_String()
                    : ListructurePackage.eINSTANCE.getContainerType_String();
        } else if (baseType instanceof BooleanType) {
            return root ? ListructurePackage.eINSTANCE.getListructure_Boolean()
                    : ListructurePackage.eINSTANCE.getContainerType_Boolean();
        } else if (baseType instanceof StructType) {
            return root ? ListructurePackage.eINSTANCE.getListructure_Struct()
                    : ListructurePackage.eINSTANCE.getContainerType_Struct();
        } else if (baseType instanceof ArrayType) {
            return root ? ListructurePackage.eINSTANCE.getListructure_Array()
                    : ListructurePackage.eINSTANCE.getContainerType_Array();
        }
        throw new IllegalArgumentException("Internal error. Unsupported base type: " + baseType);
    }

    /**
     * Replaces any existing properties with a new empty object and applies the current usage. The
     * same object is returned, typed as T, so callers can chain.
     */
    protected <T extends BaseType> T insertDefaults(T baseType) {
        baseType.setProperties(PropertiesFactory.eINSTANCE.createProperties());
        baseType.setUsage(getUsage());
        return baseType;
    }

    /**
     * The root is added through the element feature map under its type's feature. Ids are updated
     * only after that insertion so they cover the root and everything below it.
     */
    protected Listructure createListructure(BaseType root) {
        Listructure listructure = ListructureFactory.eINSTANCE.createListructure();
        listructure.setProperties(PropertiesFactory.eINSTANCE.createProperties());
        listructure.getElements().add(getFeature(root, true), root);
        listructure.updateIdsOfAllElements();
        return listructure;
    }

    /**
     * Matching ignores case, so "Number" yields a NumberType. Any other value, such as "date" or
     * null, is logged and becomes a StringType. The node's name is the value exactly as passed.
     */
    protected AtomicType createAtomicForValue(String value) {
        BaseType atomicType;
        if ("boolean".equalsIgnoreCase(value)) {
            atomicType = insertDefaults(ListructureFactory.eINSTANCE.createBooleanType());
        } else if ("number".equalsIgnoreCase(value)) {
            atomicType = insertDefaults(ListructureFactory.eINSTANCE.createNumberType());
        } else if ("string".equalsIgnoreCase(value)) {
            atomicType = insertDefaults(ListructureFactory.eINSTANCE.createStringType());
        } else {
            EltatorSettings.INSTANCE.getLogger().log("Unknown value found: " + value + ". Creating string node.",
                    LogLevel.WARNING, this);
            atomicType = insertDefaults(ListructureFactory.eINSTANCE.createStringType());
        }
        ((AtomicType) atomicType).setName(value);
        return ((AtomicType) atomicType);
    }

    public UsageType getUsage() {
        return usage;
    }

    /**
     * Null is stored as INOUT.
     */
    public void setUsage(UsageType usage) {
        this.usage = usage == null ? UsageType.INOUT : usage;
    }

}
