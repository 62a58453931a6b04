/*
 * Lists the places a WADL parameter can appear. Each literal has an ordinal value, a name and a
 * literal string, which are the same lower-case text for every entry here.
 */
package com.eltator.eclipse.wadl.model.wadl;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The literals of the enumeration 'Param Style'.
 */
public enum ParamStyle implements Enumerator {
	PLAIN(0, "plain", "plain"),

	QUERY(1, "query", "query"),

	MATRIX(2, "matrix", "matrix"),

	HEADER(3, "header", "header"),

	TEMPLATE(4, "template", "template");

	/**
	 * Returns the literal with the given literal string (<code>null</code> if none).
	 */
	public static ParamStyle get(String literal) {
		// Searches the literals in turn, comparing toString, which returns the literal. The match
		// is case-sensitive, so "QUERY" returns null while "query" returns QUERY.
		for (ParamStyle result : values()) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * For these constants the value equals the declaration position, for example TEMPLATE is 4.
	 */
	private ParamStyle(int value, String name, String literal) {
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
