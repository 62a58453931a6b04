/*
 * Shows a resizable title-area dialog with a title, a message of the given message type and a
 * read-only, wrapping, vertically scrolling text box, closed by its single OK button. The
 * constructor only stores the strings; create and createDialogArea apply them when the controls
 * are built.
 */
package com.eltator.eclipse.common.util;

import com.eltator.eclipse.common.Activator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ScrollableDialog extends TitleAreaDialog {

	private String title;
	private String text;
	private int textType;
	private String scrollableText;
	/**
	 * Resolved once at class load from the plugin's bundle, so the plugin must be active before
	 * first use.
	 */
	private static final ImageDescriptor titleDescriptor = 
		AbstractUIPlugin.imageDescriptorFromPlugin(Activator.getPlugin().getBundle().getSymbolicName(), 
				"icons/views/MigrationWiz.gif");
	
	public ScrollableDialog(Shell parentShell, String title, String text, String scrollableText, int textType) {
		super(parentShell);
		this.title = title;
		this.text = text;
		this.scrollableText = scrollableText;
		this.textType = textType;
	}
	
	protected Control createDialogArea(Composite parent) {
		// Fill alignment and grabbing in both directions let the text box take all the dialog
		// area's space, so it grows when the dialog is resized.
		Composite composite = (Composite) super.createDialogArea(parent);
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		final Text scrollable = new Text(composite, SWT.BORDER | SWT.V_SCROLL | 
				SWT.READ_ONLY | SWT.WRAP);
		scrollable.setLayoutData(gridData);
		scrollable.setText(scrollableText);
		return composite;
	}
	
	public void create() {
		super.create();
		// Title and message can only be set once super.create() has built the title area.
		this.setTitle(title);
		this.setMessage(text, textType);
		// A new image is made for each created shell and disposed with it, because SWT images hold
		// system resources until disposed.
		final Image titleImage = titleDescriptor.createImage(getShell().getDisplay());
		this.setTitleImage(titleImage);
		getShell().addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				titleImage.dispose();
			}
		});
	}
	
	
	/**
	 * Replaces the default OK and Cancel pair with one OK button, made the default button.
	 */
	protected void createButtonsForButtonBar(final Composite parent) {
		Button okButton = createButton(parent, IDialogConstants.OK_ID,
				"OK", true);
		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ScrollableDialog.this.close();
			}
		});
	}
	
	public boolean isHelpAvailable() {
		return false;
	}
	
	protected boolean isResizable() {
		return true;
	}

}
