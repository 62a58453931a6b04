package com.eltator.eclipse.core.model.xml.data;

/**
 * Selects the input or the output side of data.
 */
public enum InputOutputDualism {
	/**
	 * Declaration order fixes the ordinals INPUT 0 and OUTPUT 1, so reordering changes them.
	 */
	INPUT, OUTPUT
}
