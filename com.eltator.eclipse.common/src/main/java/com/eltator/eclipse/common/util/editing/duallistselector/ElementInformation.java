package com.eltator.eclipse.common.util.editing.duallistselector;

import java.util.Comparator;

/**
 * Information needed to reposition elements into the right positions in their list.
 */
public class ElementInformation<T> {

    /**
     * Sort {@code ElementInformation} by new position
     */
    public static Comparator<ElementInformation<?>> newPos = new Comparator<ElementInformation<?>>() {
        @Override
        public int compare(final ElementInformation<?> first, final ElementInformation<?> second) {
            // A tie on the new position is broken by the old position, so elements moved to the
            // same slot keep their original relative order.
            if (first.newPosition == second.newPosition) {
                return first.oldPosition - second.oldPosition;
            } else {
                return first.newPosition - second.newPosition;
            }
        }
    };

    /**
     * Sort {@code ElementInformation} by old position
     */
    public static Comparator<ElementInformation<?>> oldPos = new Comparator<ElementInformation<?>>() {
        @Override
        public int compare(final ElementInformation<?> first, final ElementInformation<?> second) {
            // A tie on the old position falls back to the new position, the mirror of newPos.
            if (first.oldPosition == second.oldPosition) {
                return first.newPosition - second.newPosition;
            } else {
                return first.oldPosition - second.oldPosition;
            }
        }
    };

    /**
     * Old Position of the Element.
     */
    public int oldPosition;

    /**
     * new Position of the Element.
     */
    public int newPosition;

    /**
     * the Element
     */
    public T element;


    /**
     * Empty Information. For items that are not in that list
     */
    public ElementInformation() {
        // -1 for both positions and a null element mark an element that is not in this list.
        this(-1, -1, null);
    }

    /**
     * Holds information about an elements movement
     * @param oldPos old position of the element
     * @param newPos new position of the element
     * @param elem the element itself
     */
    public ElementInformation(final int oldPos, final int newPos, final T elem) {
        oldPosition = oldPos;
        newPosition = newPos;
        element = elem;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof ElementInformation<?>) {
            final ElementInformation<?> other = (ElementInformation<?>)obj;
            // Positions are compared first. The elements are compared only if the positions match,
            // and two null elements count as equal.
            boolean equal = oldPosition == other.oldPosition && newPosition == other.newPosition;
            if (equal) {
                if (element != null && other.element != null) {
                    equal = element.equals(other.element);
                } else {
                    equal = element == other.element;
                }
            }
            return equal;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = hash * 37 + oldPosition;
        hash = hash * 37 + newPosition;
        // This multiply runs even for a null element. For example, old 0, new 1 and a null element
        // gives ((17*37+0)*37+1)*37 = 861138.
        hash *= 37;
        if (element != null) {
            hash += element.hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        // Same effect as calling element.toString(); but in case the element is null, use null.
        return new StringBuilder(String.valueOf(oldPosition)).append("->").append(newPosition).append("; ").append(element).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }
}
