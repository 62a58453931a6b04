package com.eltator.eclipse.common.util.editing;

import com.eltator.eclipse.common.actions.CollapseAction;
import com.eltator.eclipse.common.actions.ExpandAction;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

/**
 * A specialized ElementTreeSelectionDialog with a few enhancements:
 * <ul>
 * <li>Context Menu
 * <li>Element Comparer
 * <li>Menu Support
 * <li>Font Setting
 * <li>Color Setting
 * </ul>
 */
public class ElementTreeSelectionDialogWithContextMenu extends ElementTreeSelectionDialog implements ISelectionProvider {
  /**
   * Listeners are kept here as well as on the viewer, so that those registered before the dialog
   * is created can be attached when the tree viewer is built. The HashSet ignores a listener that
   * is registered twice.
   */
  private final Set<ISelectionChangedListener> listeners = new HashSet<ISelectionChangedListener>();
  private IElementComparer comparer;
  private MenuManager manager;
  private Font font;
  private Color foreground;
  private int autoExpand = 0;

  /**
   * Default Constructor
   * 
   * @param parent
   *          Parent shell
   * @param labelProvider
   *          Label provider for the tree
   * @param provider
   *          Content provider for the tree
   */
  public ElementTreeSelectionDialogWithContextMenu(Shell parent, ILabelProvider labelProvider, ITreeContentProvider provider) {
    super(parent, labelProvider, provider);
  }

  @Override
  protected TreeViewer doCreateTreeViewer(Composite parent, int style) {
    TreeViewer viewer = new TreeViewer(parent, style);

    // The stored level is applied while the viewer is being built, so it is in place when the tree
    // is first filled.
    viewer.setAutoExpandLevel(this.autoExpand);

    return viewer;
  }

  @Override
  protected TreeViewer createTreeViewer(Composite parent) {
    TreeViewer viewer = super.createTreeViewer(parent);

    // May be null. A comparer set after creation is passed straight to the viewer by setComparer.
    viewer.setComparer(this.getComparer());

    // Only a manager supplied before creation is installed here. One supplied later is installed
    // by setContextManager(MenuManager).
    if (this.manager != null) {
      this.setContextManager(viewer);
    }

    // Replays listeners added before the viewer existed. Listeners added later go to the viewer
    // directly in addSelectionChangedListener.
    for (ISelectionChangedListener listener : this.listeners) {
      viewer.addSelectionChangedListener(listener);
    }

    return viewer;
  }

  /**
   * Font and colour can only be applied after super.create(), because the tree control exists only
   * from then on. Calling setFont or setForeground after creation does not change an open dialog.
   */
  public void create() {
    super.create();
    TreeViewer viewer = this.getTreeViewer();

    if (this.font != null) {
      viewer.getTree().setFont(this.font);
      // The tree's parent composite gets the same font as the tree.
      viewer.getTree().getParent().setFont(this.font);
    }

    if (this.foreground != null) {
      viewer.getTree().setForeground(this.foreground);
    }
  }

  /**
   * Adds the collapse and expand actions to the manager and binds its menu to the tree control. A
   * "#PopUp" manager is created when none is set. This happens when setContextManager(MenuManager)
   * is given null after the viewer exists.
   */
  private void setContextManager(TreeViewer viewer) {
    Menu menu = null;

    if (this.manager == null) {
      this.manager = new MenuManager("#PopUp");
    }

    this.manager.add(new CollapseAction(viewer, false));
    this.manager.add(new ExpandAction(viewer, false));

    menu = this.manager.createContextMenu(viewer.getControl());
    viewer.getControl().setMenu(menu);
  }

  /**
   * 
   * @param manager
   *          Set the Specific Menu Manager for the viewer
   */
  public void setContextManager(MenuManager manager) {
    this.manager = manager;

    // Before creation there is no viewer, so the manager is only stored here and is installed
    // later by createTreeViewer.
    TreeViewer viewer = this.getTreeViewer();

    if (viewer != null) {
      this.setContextManager(viewer);
    }
  }

  /**
   * 
   * @return the current context menu
   */
  public MenuManager getContextManager() {
    return this.manager;
  }

  @Override
  public void addSelectionChangedListener(ISelectionChangedListener listener) {
    this.listeners.add(listener);

    TreeViewer viewer = this.getTreeViewer();

    if (viewer != null) {
      viewer.addSelectionChangedListener(listener);
    }
  }

  @Override
  public ISelection getSelection() {
    TreeViewer viewer = this.getTreeViewer();

    if (viewer != null) {
      return viewer.getSelection();
    }

    // Before the dialog is created the selection is empty, never null.
    return StructuredSelection.EMPTY;
  }

  /**
   * Remove a Selection Change Listener
   * 
   * @see org.eclipse.jface.viewers.ISelectionProvider#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
   */
  public void removeSelectionChangedListener(ISelectionChangedListener listener) {
    this.listeners.remove(listener);

    TreeViewer viewer = this.getTreeViewer();

    if (viewer != null) {
      viewer.removeSelectionChangedListener(listener);
    }
  }

  /**
   * Set the Selection for the tree
   * 
   * @see org.eclipse.jface.viewers.ISelectionProvider#setSelection(org.eclipse.jface.viewers.ISelection)
   */
  public void setSelection(ISelection selection) {
    TreeViewer viewer = this.getTreeViewer();

    // Without a viewer the selection is dropped, not kept for later.
    if (viewer != null) {
      viewer.setSelection(selection);
    }
  }

  /**
   * 
   * @return the currently set font
   */
  public Font getFont() {
    return this.font;
  }

  /**
   * Set the font for the tree control.
   * 
   * @param font
   */
  public void setFont(Font font) {
    this.font = font;
  }

  /**
   * 
   * @return the foreground color of the tree control.
   */
  public Color getForeground() {
    return this.foreground;
  }

  /**
   * Set the foreground color of the tree control.
   * 
   * @param foreground
   */
  public void setForeground(Color foreground) {
    this.foreground = foreground;
  }

  /**
   * 
   * @return the currently specified auto-expand level.
   */
  public int getAutoExpandLevel() {
    return this.autoExpand;
  }

  /**
   * Set the auto-expand level for the tree viewer
   * 
   * @param autoExpand
   */
  public void setAutoExpandLevel(int autoExpand) {
    this.autoExpand = autoExpand;

    if (this.getTreeViewer() != null) {
      this.getTreeViewer().setAutoExpandLevel(autoExpand);
    }
  }

  /**
   * 
   * @return the currently specified element comparer
   */
  public IElementComparer getComparer() {
    return this.comparer;
  }

  /**
   * Set the Element Comparer
   * 
   * @param comparer
   */
  public void setComparer(IElementComparer comparer) {
    this.comparer = comparer;

    if (this.getTreeViewer() != null) {
      this.getTreeViewer().setComparer(comparer);
    }
  }

}
