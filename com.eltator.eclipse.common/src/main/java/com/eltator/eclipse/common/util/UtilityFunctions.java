package com.eltator.eclipse.common.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.swt.SWT;

/**
 * Utility Class containing common String operations.
 *
 */
public class UtilityFunctions {
	
	private UtilityFunctions() {};

	/**
	 * Strips only U+0020, unlike String.trim, which strips every char <= ' '. Returns the same
	 * instance when there is nothing to strip.
	 */
	public static final String leftTrim(String string) {
		if (string == null) {
			return null;
		}
		int idx = 0;
		while (idx < string.length() && string.charAt(idx) == ' ') {
			idx++;
		}
		if (idx == 0) {
			return string;
		}
		if (idx >= string.length()) {
			return "";
		}
		return string.substring(idx);
	}

	/**
	 * Like leftTrim, only U+0020 is removed, here at the end of the string.
	 */
	public static final String rightTrim(String string) {
		if (string == null) {
			return null;
		}
		int idx = string.length() - 1;
		while (idx >= 0 && string.charAt(idx) == ' ') {
			idx--;
		}
		if (idx == string.length() - 1) {
			return string;
		}
		if (idx < 0) {
			return "";
		}
		return string.substring(0, idx + 1);
	}

	/**
	 * Returns {@code true} if the designated string is {@code null} or
	 * zero-length and {@code false} otherwise.
	 * 
	 * @param text the string to perform the test on.
	 * @return {@code true} if the designated string is {@code null} or
	 * 	zero-length and {@code false} otherwise.
	 */
	public static final boolean isEmpty(String text) {
		if (text == null || text.length() <= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the specified size in human readable bytes using units that are
	 * either of base 10 or base 2.
	 * 
	 * This method uses floating point division to form its return value and
	 * keeps one fraction digit. If the number of bytes is less than the unit
	 * size, the byte count is returned as is with the unit "B".
	 *
	 * Examples:
	 * <ul>
	 * <li>{@code humanReadableByteCount(12, false)} returns "12 B"</li>
	 * <li>{@code humanReadableByteCount(1024, false)} returns "1.0 KiB"</li>
	 * <li>{@code humanReadableByteCount(1024, true)} returns "1.0 kB"</li>
	 * <li>{@code humanReadableByteCount(1234567, false)} returns "1.2 MiB"</li>
	 * <li>{@code humanReadableByteCount(1234567, true)} returns "1.2 MB"</li>
	 * </ul>
	 * @param bytes
	 * 		The number of bytes to display as a human readable string.
	 * @param si
	 * 		Specifies whether to use base 10 or base 2 units.
	 * @return
	 * 		The number of bytes in a human friendly format.
	 */
	public static final String humanReadableByteCount(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit) {
			return String.valueOf(bytes) + " B";
		}
		// Unit exponent from the logarithm. Example: 1234567 with base 1024 gives log ≈ 2.01, so
		// exp is 2, which selects "Mi". Long.MAX_VALUE reaches exp 6 ('E'), so the prefix table
		// covers every long. Negative values take the " B" branch above.
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = ("" + (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1)) + (si ? "" : "i");
		// String.format uses the default locale, so the decimal separator can be a comma.
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	public static final String truncate(String text, int limit) {
		return truncate(text, limit, SWT.END);
	}

	public static final String truncate(String text, int limit, String replacement) {
		return truncate(text, limit, SWT.END, replacement);
	}

	public static final String truncate(String text, int limit, int position) {
		return truncate(text, limit, position, "...");
	}

	/**
	 * When text is cut, the result is exactly limit characters long, including the replacement.
	 */
	public static final String truncate(String text, int limit, int position, String replacement) {
		if (text == null) {
			return null;
		}

		if (limit <= 0) {
			throw new IllegalArgumentException("Limit must be positive.");
		} else if (replacement == null) {
			throw new IllegalArgumentException("Replacement must not be null.");
		} else if (position != SWT.BEGINNING && position != SWT.CENTER && position != SWT.END) {
			throw new IllegalArgumentException("Position must be one of the following: SWT.BEGINNING, SWT.CENTER, SWT.END");
		} else if (replacement.length() > limit) {
			throw new IllegalArgumentException("Replacement ("
					+ replacement + ") can't be longer then the " 
					+ "given limit ("
					+ limit + ")");
		}

		if (text.length() <= limit) {
			return text;
		}

		switch (position) {
		case SWT.BEGINNING: {
			// Keeps the last limit - replacement.length() chars. Example: "abcdefghij", 6, "..."
			// gives "...hij".
			return replacement + text.substring(text.length() - (limit - replacement.length()));
		}
		case SWT.CENTER: {
			// An odd remainder goes to the front. Example: limit 8 with "..." keeps 5 chars, 3 at
			// the head and 2 at the tail.
			int start = ((limit - replacement.length()) + 1) / 2; // Truncate the remainder.
			int end = text.length() - ((limit - replacement.length()) / 2); // Truncate the remainder.
			return text.substring(0, start) + replacement + text.substring(end);
		}
		case SWT.END: {
			// Example: "abcdefghij", 6, "..." gives "abc...".
			return text.substring(0, limit - replacement.length()) + replacement;
		}
		default:
			throw new IllegalStateException();
		}
	}

	public static final boolean isPrintableChar(char c) {
		// UnicodeBlock.of returns null for chars outside any block, and those are rejected.
		Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
		return (!Character.isISOControl(c)) &&
				block != null &&
				block != Character.UnicodeBlock.SPECIALS;
	}

	public static final String nullToEmpty(String string) {
		return (string == null) ? "" : string;
	}

	/**
	 * Safely adapts, casts, obejcts to a given {@code Class}.
	 * 
	 * @param object
	 * 		The {@code Object} to adapt.
	 * @param clazz
	 * 		The {@code Class} to adapt to.
	 * @return
	 * 		The adapted {@code Object} or {@code null} if the object couldn't
	 * 		be adapted.
	 */
	public static final <T> T adapt(Object object, Class<T> clazz) {
		if (clazz == null) {
			throw new IllegalArgumentException("Class must not be null.");
		}
		
		if (object == null) {
			return null;
		}
		
		// Removes EMF edit wrappers first, so the type check sees the wrapped model object.
		Object unwrapped = AdapterFactoryEditingDomain.unwrap(object);
		if (unwrapped == null) {
			return null;
		}
		
		if (clazz.isAssignableFrom(unwrapped.getClass())) {
			return clazz.cast(unwrapped);
		}

		if (unwrapped instanceof EObject) {
			// The cast selects the EObject overload; without it this call would recurse into this
			// same method.
			return adapt((EObject) unwrapped, clazz);
		}
		
		return null;
	}

	/**
	 * Safely adapts, casts, EObjects, checking their class or their containment
	 * hierarchy.
	 * 
	 * @param object
	 * 		The {@code EObject} to adapt.
	 * @param clazz
	 * 		The {@code Class} to adapt to.
	 * @return
	 * 		The adapted {@code Object} or {@code null} if the object couldn't
	 * 		be adapted.
	 */
	public static final <T> T adapt(EObject object, Class<T> clazz) {
		if (clazz == null) {
			throw new IllegalArgumentException("Class must not be null.");
		}

		if (object == null) {
			return null;
		}
		
		// A Resource is never in the containment chain, so it is requested directly. The result is
		// null if the object is not in a resource.
		if (clazz == Resource.class) {
			return clazz.cast(object.eResource());
		}

		// Starts with the object itself, so the nearest match up the container chain wins.
		for (EObject adapted = object; adapted != null; adapted = adapted.eContainer()) {
			if (clazz.isAssignableFrom(adapted.getClass())) {
				return clazz.cast(adapted);
			}
		}

		return null;
	}
}
