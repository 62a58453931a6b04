/*
 * Builds a single-line filter text box with a reset button and forwards the typed string to
 * registered listeners such as QuickFilter. Each edit schedules a check 500 ms later on the
 * display thread. Only a check that finds the text still unchanged notifies listeners, so a burst
 * of typing yields one notification for the final string. The reset button clears the text, which
 * then follows the same delayed path.
 */
package com.eltator.eclipse.common.components;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.util.GridDataCreator;

import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class QuickFilterComponent {

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.components.QuickFilterComponent."; //$NON-NLS-1$

	private static String getClassString(final String key) {
		return Eltator.getString(TRANSLATION_PREFIX + key);
	}

	public static interface IQuickFilterListener {
		public void filter(String filterString);

	}

	/**
	 * Copy-on-write set: duplicate registrations are ignored, and listeners may add or remove
	 * themselves during notification without disturbing the loop.
	 */
	private final CopyOnWriteArraySet<IQuickFilterListener> listeners = new CopyOnWriteArraySet<>();
	private Composite body;

	public QuickFilterComponent() {}

	public Control createControl(final Composite parent) {
		final Composite body = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		body.setLayout(layout);

		final Text text = new Text(body, SWT.BORDER | SWT.SINGLE);
		text.setLayoutData(GridDataCreator.horizontalFill());
		text.setMessage(QuickFilterComponent.getClassString("message")); //$NON-NLS-1$
		text.setToolTipText(QuickFilterComponent.getClassString("texttooltip")); //$NON-NLS-1$
		text.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(final ModifyEvent e) {
				// Captures the text at this keystroke; example: typing "a" then "ab" within 500 ms
				// schedules two checks, the first sees "ab" differ from "a" and does nothing, the
				// second notifies with "ab".
				final String filterString = text.getText();
				// allow the filter to refresh at 500ms intervals instead of on every keystroke
				// this improves performance when using the quick filter on larger trees
				text.getDisplay().timerExec(500, new Runnable() {
					@Override
					public void run() {
						// double-check that the control is not disposed before using it
						if (text.isDisposed()) { return; }
						// ignore this event if the filter string has changed, allows the most recent string to be used only
						if (text.getText().equals(filterString)) {
							// timerExec runs this on the display thread, so listeners are notified
							// there.
							QuickFilterComponent.this.handleQuickFilterEvent(filterString);
						}
					}
				});
			}
		});

		final Button button = new Button(body, SWT.PUSH);
		button.setLayoutData(GridDataCreator.normal());
		button.setToolTipText(QuickFilterComponent.getClassString("buttontooltip")); //$NON-NLS-1$
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Clearing fires the modify listener, so listeners receive the empty string after
				// the delay; QuickFilter treats that as showing everything.
				text.setText(""); //$NON-NLS-1$
			}
		});
		final ImageDescriptor resetImgDescriptor = ImageDescriptor.createFromFile(this.getClass(), "/icons/other/delete_edit.gif"); //$NON-NLS-1$
		// The image is created per button and released by the dispose listener below through the
		// same descriptor.
		button.setImage((Image) resetImgDescriptor.createResource(button.getDisplay()));
		button.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(final DisposeEvent e) {
				resetImgDescriptor.destroyResource(button.getImage());
			}
		});

		this.body = body;
		return body;
	}

	private void handleQuickFilterEvent(final String filterString) {
		for (final IQuickFilterListener listener : this.listeners) {
			listener.filter(filterString);
		}
	}

	public void addQuickFilterListener(final IQuickFilterListener listener) {
		this.listeners.add(listener);
	}

	public void removeQuickFilterListener(final IQuickFilterListener listener) {
		this.listeners.remove(listener);
	}

	/**
	 * Null until createControl has run; after repeated calls it holds the most recently created
	 * body.
	 */
	public Control getControl() {
		return this.body;
	}

}
