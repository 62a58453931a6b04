/*
 * Lists the three outcome literals success, failure and error with the ints 0, 1 and 2, and looks
 * a literal up by its exact text.
 */
package com.eltator.eclipse.core.model.xml.result;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The literals of the enumeration '<em><b>Result</b></em>'.
 */
public enum ResultEnum implements Enumerator {
    SUCCESS(0, "success", "success"),

    FAILURE(1, "failure", "failure"),

    ERROR(2, "error", "error");

    /**
     * Returns the literal with the given literal string (<code>null</code> if none).
     */
    public static ResultEnum get(String literal) {
        // Compares with toString, which returns the literal. The match is case-sensitive, so
        // "Success" or a null argument yields null.
        for (ResultEnum result : values()) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private ResultEnum(int value, String name, String literal) {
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
