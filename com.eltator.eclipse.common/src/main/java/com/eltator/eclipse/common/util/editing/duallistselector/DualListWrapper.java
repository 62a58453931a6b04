package com.eltator.eclipse.common.util.editing.duallistselector;

/**
 * Wrapper Class to Wrap Objects in a comparable way to hint the origin (whether the Object came from the unselect or select side)
 */
public class DualListWrapper<T> {

    /**
     * Shared by every wrapper of every type parameter. Each construction takes the current value
     * and increments it, starting at 0.
     */
    private static long nextID = 0L;

    /** ID of this item */
    public final long id = nextID++;

    /** The wrapped object */
    public final T wrappedObject;

    // Index of the object in the list
    private int index;

    /**
     * Wrap an object without String-Index
     * @param object The object that needs to be wrapped
     */
    protected DualListWrapper(final T object) {
        // -1 marks a wrapper that has no position in a list yet.
        this(object, -1);
    }

    /**
     * Wrap an object with the String-Index (position in the correspondending list)
     * @param object The object that needs to be wrapped
     * @param idx The current position of the object regarding its list
     */
    protected DualListWrapper(final T object, final int idx) {
        wrappedObject = object;
        index = idx;
    }

    /**
     * Gets the Index position of the wrapped object in its corresponding list
     * @return position of the Object
     */
    protected int getIndex() {
        return index;
    }

    /**
     * Set the index position of the Object. Call with care, as it can break the internal order of the List.
     * @param idx new index of the object
     */
    protected void setIndex(final int idx) {
        index = idx;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(100);
        builder.append("DualListWrapper: Object="); //$NON-NLS-1$
        builder.append(wrappedObject);
        builder.append(" ID="); //$NON-NLS-1$
        builder.append(id);
        builder.append(" Index="); //$NON-NLS-1$
        builder.append(index);
        return builder.toString();
    }

    @Override
    public boolean equals(final Object obj) {
        boolean equal = false;
        if (obj instanceof DualListWrapper<?>) {
            final DualListWrapper<?> otherWrapper = (DualListWrapper<?>)obj;
            // Equality needs the same id, index and wrapped object. Because ids come from the
            // counter, two wrappers around the same object are not equal.
            equal = id == otherWrapper.id && index == otherWrapper.index;
            equal = equal && (wrappedObject == otherWrapper.wrappedObject ||
                    wrappedObject != null && wrappedObject.equals(otherWrapper.wrappedObject));
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int hash = 37;
        // The long id is narrowed to int here. equals compares the same three fields, so equal
        // wrappers still get equal hashes.
        hash = hash * 17 + (int)id;
        hash = hash * 17 + index;
        if (wrappedObject != null) {
            hash = hash * 17 + wrappedObject.hashCode();
        }
        return hash;
    }

}
