package com.eltator.eclipse.common.util.editing.duallistselector;

import java.util.List;

/**
 * Listener-Interface for List-Editor. There is a method for each possible action (selection, movement, position-change).
 */
public interface DualListListener<T> {

    /**
     * Side-Identifier: Items in the selected list
     */
    public static final int SELECTED_SIDE = 1;
    /**
     * Side-Identifier: Items in the unselected list
     */
    public static final int UNSELECTED_SIDE = 2;

    // Magic numbers for direction events
    /**
     * Direction-Identifier: Move items up in a list
     */
    public static final int UP_POSITION = 0x80;
    /**
     * Direction-Identifier: Move items down in a list
     */
    public static final int DOWN_POSITION = 0x400;

    /**
     * Called when an item has been added to the selection or been removed from the selection
     * @param movedAwayFromSide Side the selection-events happened on. Can be {@see SELECTED_SIDE} or {@see UNSELECTED_SIDE}
     * @param elements the new elements that changed their state.
     */
    public void selectionEvent(int movedAwayFromSide, List<ElementInformation<T>> elements);

    /**
     * Called when object got transported from one side to the other.
     * @param movedAwayFromSide Side the origin of the move happened from. Can be {@see SELECTED_SIDE} or {@see UNSELECTED_SIDE}
     * @param elements the new elements that changed their state.
     */
    public void movementEvent(int movedAwayFromSide, List<ElementInformation<T>> elements);

    /**
     * Called when the position of elements in the list has changed.
     * @param side Side the origin of the move happened from. Can be {@see SELECTED_SIDE} or {@see UNSELECTED_SIDE}
     * @param elements the new elements that changed their state.
     */
    public void positionEvent(int side, List<ElementInformation<T>> elements);

}
