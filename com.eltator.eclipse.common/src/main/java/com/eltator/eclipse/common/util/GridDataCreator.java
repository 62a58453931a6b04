package com.eltator.eclipse.common.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;

/**
 * Static methods used for creating the {@link GridData} objects used in
 * {@link org.eclipse.swt.layout.GridLayout} objects.
 */
public class GridDataCreator {
	
	/**
	 * Creator function for a top-left corner size unit grabbing data.
	 */
	public static final GridData topCorner() {
		// Every creator returns a new object, so the modifiers below change only the control it is
		// given to.
		return new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
	}
	
	/**
	 * Creator function for a default layout data.
	 */
	public static final GridData normal() {
		return new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
	}
	
	/**
	 * Creator function for a centered layout data.
	 */
	public static final GridData center() {
		return new GridData(SWT.CENTER, SWT.CENTER, false, false);
	}

	/**
	 * Creator function for an aligned end layout data.
	 */
	public static final GridData end() {
		return new GridData(SWT.END, SWT.CENTER, false, false);
	}
	
	/**
	 * Creator function for a grab horizontal space layout data.
	 */
	public static final GridData horizontalFill() {
		return new GridData(SWT.FILL, SWT.CENTER, true, false);
	}
	
	/**
	 * Creator function for a grab vertical space layout data.
	 */
	public static final GridData verticalFill() {
		// Centered horizontally and not grabbing width, unlike horizontalFill, which is not its
		// mirror image.
		return new GridData(SWT.CENTER, SWT.FILL, false, true);
	}
	
	/**
	 * Creator function for a grab all space layout data.
	 */
	public static final GridData fill() {
		return new GridData(SWT.FILL, SWT.FILL, true, true);
	}
	
	/**
	 * Returns the given grid data with the horizontal span set.
	 */
	public static final GridData horizontalSpan(GridData data, int horizontalSpan) {
		// Returns the same object so calls can nest, e.g. horizontalSpan(fill(), 2) gives a
		// filling cell two columns wide.
		data.horizontalSpan = horizontalSpan;		
		return data;
	}
	
	/**
	 * Returns the given grid data with the vertical span set.
	 */
	public static final GridData verticalSpan(GridData data, int verticalSpan) {
		data.verticalSpan = verticalSpan;
		return data;
	}
	
	/**
	 * Returns the given grid data with the minimum height set.
	 */
	public static final GridData minimumHeight(GridData data, int minimumHeight) {
		data.minimumHeight = minimumHeight;
		return data;
	}
	
	/**
	 * Returns the given grid data with the minimum width set.
	 */
	public static final GridData minimumWidth(GridData data, int minimumWidth) {
		data.minimumWidth = minimumWidth;
		return data;
	}
	
	/**
	 * Returns the given grid data with the desired height set.
	 */
	public static final GridData heightHint(GridData data, int heightHint) {
		// Pixels; SWT.DEFAULT (-1) means no hint.
		data.heightHint = heightHint;
		return data;
	}
	
	/**
	 * Returns the given grid data with the desired width set.
	 */
	public static final GridData widthHint(GridData data, int widthHint) {
		data.widthHint = widthHint;
		return data;
	}
}
