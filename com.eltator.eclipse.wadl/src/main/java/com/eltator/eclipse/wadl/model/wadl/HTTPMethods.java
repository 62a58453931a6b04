/*
 * Lists the HTTP method names a WADL method may carry. Each literal has an ordinal value, a name
 * and a literal string, which are the same text for every entry here.
 */
package com.eltator.eclipse.wadl.model.wadl;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The literals of the enumeration 'HTTP Methods'.
 */
public enum HTTPMethods implements Enumerator {
	GET(0, "GET", "GET"),

	POST(1, "POST", "POST"),

	PUT(2, "PUT", "PUT"),

	HEAD(3, "HEAD", "HEAD"),

	DELETE(4, "DELETE", "DELETE");

	/**
	 * Returns the literal with the given literal string (<code>null</code> if none).
	 */
	public static HTTPMethods get(String literal) {
		// Searches the literals in turn, comparing toString, which returns the literal. The match
		// is case-sensitive, so "get" returns null while "GET" returns GET.
		for (HTTPMethods result : values()) {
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
	 * For these constants the value equals the declaration position, for example DELETE is 4.
	 */
	private HTTPMethods(int value, String name, String literal) {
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
