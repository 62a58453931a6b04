package com.eltator.eclipse.common.util.editing.duallistselector;

import java.util.List;

/**
 * Adapter for the List-Editor. Does nothing but implements {@see DualListListener}.
 */
public class DualListAdapter<T> implements DualListListener<T> {

    /**
     * All three callbacks are empty, so a subclass overrides only the events it needs and ignores
     * the rest.
     */
    @Override
    public void selectionEvent(int side, List<ElementInformation<T>> elements) {
    }

    @Override
    public void movementEvent(int side, List<ElementInformation<T>> elements) {
    }

    @Override
    public void positionEvent(int side, List<ElementInformation<T>> elements) {
    }
}
