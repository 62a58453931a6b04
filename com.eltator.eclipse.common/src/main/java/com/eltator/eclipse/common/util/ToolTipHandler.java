/*
 * Shows a borderless pop-up with an image and a text when the mouse hovers over an item of a tool
 * bar, table or tree. It hides the pop-up when the pointer leaves the item or the control, or when
 * a button is pressed. A hover finds the item under the pointer and, in tables and trees, the
 * column cell under it, then asks getHoverText and getHoverImage for content. Both return null
 * here, so only a subclass that overrides them gets a visible tip. The fields tipWidget, bounds
 * and control are shared by the hover, move, exit and dispose listeners.
 */
package com.eltator.eclipse.common.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

public class ToolTipHandler {

	// Shell-type: tooltips should be SWT.ON_TOP
	// Shell-style: Tooltips should be borderless
	private final Shell tipShell;

	// Tooltip Content
	private final Label tipLabelImage;
	private final Label tipLabelText;

	// Widget tooltip is currently being displayed for
	private Widget tipWidget;

	// Current mouse position (display coordinates)
	private Point tipPosition;

	// Area covered by current tooltip (display coordinates)
	private Rectangle bounds;

	// SWT control tooltip is currently being displayed for
	private Control control;

	// Listener that monitors mouse movement after
	// the ToolTipHandler has been activated
	private final MouseMoveListener moveMouse = new MouseMoveListener() {
		public void mouseMove(MouseEvent e) {
			if (bounds != null && !control.isDisposed()) {
				// bounds is the item or cell rectangle in control coordinates, the same space as
				// e.x and e.y; the pointer is converted to display coordinates only to place the
				// shell.
				if (bounds.contains(e.x, e.y)) {
					tipPosition = control.toDisplay(e.x, e.y);
					setHoverLocation(tipShell, tipPosition);
				} else {
					deactivate();
				}
			}
		}
	};

	/**
	 * ToolTipHandler constructor.
	 * 
	 * @param parent
	 * 		Parent shell.
	 */
	public ToolTipHandler(Shell parent) {
		Display display = parent.getDisplay();
		// As a child of the parent shell, the tip shell is disposed along with it, which is why
		// listeners check isDisposed before touching it.
		tipShell = new Shell(parent, SWT.ON_TOP | SWT.TOOL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginWidth = 2;
		gridLayout.marginHeight = 2;
		tipShell.setLayout(gridLayout);
		tipShell.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));

		tipLabelImage = new Label(tipShell, SWT.NONE);
		tipLabelImage.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
		tipLabelImage.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		tipLabelImage.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER));

		tipLabelText = new Label(tipShell, SWT.NONE);
		tipLabelText.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
		tipLabelText.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		tipLabelText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER));
	}

	public void activateHoverHelp(Control theControl) {

		// Only the last control passed here is kept; the move listener and deactivate act on that
		// one.
		this.control = theControl;

		/*
		 * Get out of the way if we are selected.
		 */
		control.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if (tipShell.isDisposed()) {
					return;
				}
				if (tipShell.isVisible()) {
					tipShell.setVisible(false);
				}
			}
		});

		/*
		 * Trap hover events to pop-up tooltip
		 */
		control.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseExit(MouseEvent event) {
				deactivate();
			}

			public void mouseHover(MouseEvent event) {
				Point pt = new Point(event.x, event.y);
				Widget widget = event.widget;
				Item item = null;
				// Reset on every hover. It stays null for a tool bar point with no item, and for a
				// table or tree with no columns, since the column loop never runs and column stays
				// -1. With null bounds the move listener does nothing, and the tip closes only on
				// exit or mouse down.
				bounds = null;
				int column = -1;
				if (widget instanceof ToolBar) {
					ToolBar w = (ToolBar) widget;
					ToolItem tool_item = w.getItem(pt);
					if (tool_item != null) {
						bounds = tool_item.getBounds();
						item = tool_item;
					}
				} else if (widget instanceof Table) {
					Table w = (Table) widget;
					TableItem table_item = w.getItem(pt);
					if (table_item != null) {
						for (int i = 0; i < w.getColumnCount(); i++) {
							if (table_item.getBounds(i).contains(pt)) {
								column = i;
								bounds = table_item.getBounds(column);
							}
						}
						item = table_item;
					}
				} else if (widget instanceof Tree) {
					Tree w = (Tree) widget;
					TreeItem treeItem = w.getItem(pt);
					if (treeItem != null) {
						for (int i = 0; i < w.getColumnCount(); i++) {
							if (treeItem.getBounds(i).contains(pt)) {
								column = i;
								bounds = treeItem.getBounds(column);
							}
						}
						item = treeItem;
					}
				}
				if (item == null) {
					deactivate();
					return;
				}
				// Hovering again over the item already shown does nothing, so the tip is not
				// repacked; deactivate clears tipWidget so the same item can show again after the
				// pointer leaves.
				if (item == tipWidget) {
					return;
				}

				Object data = item.getData();
				String text = getHoverText(data, column);
				Image image = getHoverImage(data, column);

				// With no content, the current tip, if any, is left as it is.
				if (text == null && image == null) {
					return;
				}

				/*
				 * Activate ToolTipHandler by setting up tipWidget and making
				 * tipShell visible. Listen to mouse events to know when to
				 * activate/deactivate.
				 */
				tipWidget = (Widget) item;
				// SWT labels reject null text, so a missing text becomes an empty string beside
				// the image.
				tipLabelText.setText((text != null) ? text : "");
				tipLabelImage.setImage(image);
				// Packing first gives the shell its final size, which setHoverLocation needs for
				// clamping.
				tipShell.pack();

				tipPosition = control.toDisplay(pt);
				setHoverLocation(tipShell, tipPosition);
				tipShell.setVisible(true);
				// Registered only while a tip is shown; deactivate removes it again.
				control.addMouseMoveListener(moveMouse);
			}
		});

		control.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				// The tip shell is disposed together with the control it serves.
				deactivate();
				tipShell.dispose();
			}
		});
	}

	protected void setHoverLocation(Shell shell, Point position) {
		Rectangle displayBounds = shell.getDisplay().getBounds();
		Rectangle shellBounds = shell.getBounds();
		// Places the shell 16 pixels below the pointer and clamps it inside the display. Example:
		// a 1920x1080 display, a 200x30 shell and a pointer at (1800, 1070) give x = min(1800,
		// 1720) = 1720 and y = min(1086, 1050) = 1050; each result is also kept at or above 0.
		shellBounds.x = Math.max(Math.min(position.x,
				displayBounds.width - shellBounds.width), 0);
		shellBounds.y = Math.max(Math.min(position.y + 16,
				displayBounds.height - shellBounds.height), 0);
		shell.setBounds(shellBounds);
	}

	/**
	 * Deactivates the receiver, hiding the window and unhooking
	 * any listeners that should not be triggered while the tooltip
	 * is invisible.
	 */
	protected void deactivate () {
		if (!tipShell.isDisposed() && tipShell.isVisible ()) {
			tipShell.setVisible (false);
		}
		tipWidget = null;
		control.removeMouseMoveListener (moveMouse);
	}

	public String getHoverText(Object object, int column) {
		return null;
	}

	public Image getHoverImage(Object object, int column) {
		return null;
	}
}
