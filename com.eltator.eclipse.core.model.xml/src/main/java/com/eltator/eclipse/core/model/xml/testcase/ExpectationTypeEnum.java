/*
 * Lists the three value types an expectation may have, each with an integer value, a name and a
 * literal that are the same text here. Lookups by literal, by name and by integer value return the
 * matching constant, or null when nothing matches.
 */
package com.eltator.eclipse.core.model.xml.testcase;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Type</b></em>' of an expectation.
 */
public enum ExpectationTypeEnum implements Enumerator {
    STRING(0, "string", "string"),

    NUMBER(1, "number", "number"),

    BOOLEAN(2, "boolean", "boolean");

    public static final int STRING_VALUE = 0;

    public static final int NUMBER_VALUE = 1;

    public static final int BOOLEAN_VALUE = 2;

    /**
     * The order matches the integer values 0 to 2, and both string lookups scan the array in this
     * order.
     */
    private static final ExpectationTypeEnum[] VALUES_ARRAY = new ExpectationTypeEnum[] { STRING, NUMBER, BOOLEAN, };

    /**
     * Compares against toString, which returns the literal, so get("number") gives NUMBER; null or
     * unknown text gives null.
     */
    public static ExpectationTypeEnum get (String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ExpectationTypeEnum result = VALUES_ARRAY[i];
            if (result.toString ().equals (literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches on getName; with names equal to literals here, it accepts the same text as
     * get(String).
     */
    public static ExpectationTypeEnum getByName (String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ExpectationTypeEnum result = VALUES_ARRAY[i];
            if (result.getName ().equals (name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Values outside 0 to 2 give null, for example get(3).
     */
    public static ExpectationTypeEnum get (int value) {
        switch (value) {
            case STRING_VALUE:
                return STRING;
            case NUMBER_VALUE:
                return NUMBER;
            case BOOLEAN_VALUE:
                return BOOLEAN;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private ExpectationTypeEnum (int v, final String n, final String l) {
        value = v;
        name = n;
        literal = l;
    }

    @Override
    public int getValue () {
        return value;
    }

    @Override
    public String getName () {
        return name;
    }

    @Override
    public String getLiteral () {
        return literal;
    }

    /**
     * Returns the literal, which get(String) relies on for matching.
     */
    @Override
    public String toString () {
        return literal;
    }

}
