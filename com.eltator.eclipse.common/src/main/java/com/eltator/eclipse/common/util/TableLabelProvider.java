package com.eltator.eclipse.common.util;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Table label provider without images; subclasses supply the column texts.
 */
public abstract class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * Always null, so no column of the table shows an image.
	 */
	@Override
	public Image getColumnImage(final Object element, final int columnIndex) {
		return null;
	}
}
