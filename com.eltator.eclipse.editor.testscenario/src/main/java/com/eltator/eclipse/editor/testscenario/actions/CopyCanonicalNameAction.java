/*
 * Copies the identifier of the selected data element to the system clipboard as plain text. The
 * viewer supplies both the selection and the display for the clipboard. A selected data node gives
 * its own calculated id, and a simple check condition gives the id of the data it refers to.
 */
package com.eltator.eclipse.editor.testscenario.actions;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class CopyCanonicalNameAction extends Action {
	public final static String ID = "copyCanonicalName";
	private static final String TRANSLATION_PREFIX = CopyCanonicalNameAction.class.getName() + ".";

	private static String getClassString(String key) {
		return TestscenarioEditorPlugin.getPlugin().getString(TRANSLATION_PREFIX + key);
	}

	private final StructuredViewer viewer;

	public CopyCanonicalNameAction(final StructuredViewer viewer) {
		// A null viewer is rejected at construction, so run can use it without checks.
		if (viewer == null) {
			throw new IllegalArgumentException("Viewer must not be null.");
		}
		this.viewer = viewer;
		setId(ID);
		setText(getClassString("name"));
		ImageDescriptor expandImg =
				PlatformUI.getWorkbench().getSharedImages()
						.getImageDescriptor(ISharedImages.IMG_TOOL_COPY);
		setImageDescriptor(expandImg);
	}

	@Override
	public void run() {
		// Nothing is done once the viewer's control is disposed, since the clipboard is created on
		// that control's display.
		if (viewer.getControl().isDisposed()) {
			return;
		}
		IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
		// Only the first selected element is used; any other type, or a condition without a data
		// reference, leaves id null and nothing is copied.
		Object obj = AdapterFactoryEditingDomain.unwrap(selection.getFirstElement());
		String id = null;
		if (obj instanceof Data) {
			id = ((Data) obj).calculateId();
		} else if (obj instanceof SimpleCheckcondition) {
			Data data = ((SimpleCheckcondition) obj).getVolatileDataReference();
			if (data != null) {
				id = data.calculateId();
			}
		}
		if (id != null) {
			Clipboard clipboard = new Clipboard(viewer.getControl().getDisplay());
			clipboard.setContents(new Object[] {id}, new Transfer[] {TextTransfer.getInstance()});
			// The clipboard is an SWT resource, so it is disposed right after its contents are
			// set.
			clipboard.dispose();
		}
	}
}
