package com.eltator.eclipse.core.model.xml.listructure;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The literals of the enumeration 'Usage Type': whether an element is input, output, both, fixed or unused.
 */
public enum UsageType implements Enumerator {
    /**
     * getValue returns 0 to 4 in this order; name and literal are the same string for every
     * constant.
     */
    IN(0, "in", "in"),

    OUT(1, "out", "out"),

    INOUT(2, "inout", "inout"),

    FIX(3, "fix", "fix"),

    NONE(4, "none", "none");

    /**
     * Returns the literal with the given literal string (<code>null</code> if none).
     */
    public static UsageType get(String literal) {
        // Matches on toString, which returns the literal; null or unknown input yields null, never
        // an exception.
        for (UsageType result : values()) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the literal with the given name (<code>null</code> if none).
     */
    public static UsageType getByName(String name) {
        // Since names equal literals here, get and getByName always agree.
        for (UsageType result : values()) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private UsageType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }
}
