package com.eltator.eclipse.common.util.editing;

import org.eclipse.jface.bindings.TriggerSequence;
import org.eclipse.jface.bindings.keys.KeySequence;
import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.keys.IBindingService;

/**
 * This listener calls abstract methods for cut, copy, and paste on the receipt
 * of the appropriate keypress events.
 */
@Deprecated
public abstract class CutCopyPasteKeyListener extends KeyAdapter {

	/**
	 * Each trigger stays null when no active binding exists for its command, and a null trigger
	 * never matches any event.
	 */
	private TriggerSequence cutTriggerSequence;
	private TriggerSequence copyTriggerSequence;
	private TriggerSequence pasteTriggerSequence;

	/*
	 * Constructor: Get the trigger sequences for paste, copy, and cut
	 */
	public CutCopyPasteKeyListener() {

		super();

		// Bindings are read once, here. A key binding changed after this listener is built is not
		// picked up. The workbench must already be running when this constructor runs.
		IBindingService bindingService = (IBindingService) PlatformUI.getWorkbench().getAdapter(IBindingService.class);

		/* Get the appropriate bindings for these operations. */
		cutTriggerSequence = bindingService.getBestActiveBindingFor(IWorkbenchCommandConstants.EDIT_CUT);
		copyTriggerSequence = bindingService.getBestActiveBindingFor(IWorkbenchCommandConstants.EDIT_COPY);
		pasteTriggerSequence = bindingService.getBestActiveBindingFor(IWorkbenchCommandConstants.EDIT_PASTE);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.KeyAdapter#keyReleased(org.eclipse.swt.events.
	 * KeyEvent)
	 */
	@Override
	public void keyReleased(KeyEvent event) {

		// Only one callback runs per release, checked in the order paste, copy, cut. If two
		// commands share a keystroke, paste wins.
		if (matches(event, pasteTriggerSequence)) {
			paste();
		} else if (matches(event, copyTriggerSequence)) {
			copy();
		} else if (matches(event, cutTriggerSequence)) {
			cut();
		}

	}

	/*
	 * See if this event matches the trigger for this keysequence.
	 * 
	 * @param event The event.
	 * 
	 * @param triggerSequence The TriggerSequence.
	 * 
	 * @return <code>true</code> if it matches.
	 */
	private boolean matches(KeyEvent event, TriggerSequence triggerSequence) {

		/* If triggerSequence is a KeySequence... */
		if (triggerSequence instanceof KeySequence) {

			/* Get this as a KeySequence. */
			KeySequence sequence = (KeySequence) triggerSequence;

			/* Go through each keystroke to see if this event matches it. */
			KeyStroke[] keyStrokes = sequence.getKeyStrokes();
			// Any single keystroke of a multi-stroke sequence counts as a match, not the whole
			// sequence. The modifiers must equal the event's stateMask exactly, so holding an
			// extra modifier prevents a match.
			for (KeyStroke keyStroke : keyStrokes) {

				/* Fix the keycode to lowercase, if necessary. */
				int keyCode = keyStroke.getNaturalKey();
				// SWT reports letter keys as lowercase characters in keyCode, so an uppercase
				// natural key would never equal event.keyCode.
				if (Character.isUpperCase(keyCode)) {
					keyCode = Character.toLowerCase(keyCode);
				}

				/*
				 * If the keyStroke matches this event, we can return true.
				 */
				if (keyCode == event.keyCode && keyStroke.getModifierKeys() == event.stateMask) {
					return true;
				}

			}

		}

		/* Default is not having a match. */
		return false;

	}

	/**
	 * This method will be called on pasting.
	 */
	public abstract void paste();

	/**
	 * This method will be called on copying.
	 */
	public abstract void copy();

	/**
	 * This method will be called on cutting.
	 */
	public abstract void cut();

}
