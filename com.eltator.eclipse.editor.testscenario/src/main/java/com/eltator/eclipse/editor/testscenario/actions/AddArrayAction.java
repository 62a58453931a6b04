/*
 * Editor action that adds an entry to an array selected in a data tree. The array is recognised
 * only by the reference that holds it: either the array of a container data node or the array of a
 * parameter list. createCommand turns a matching selection into an AddArrayCommand and anything
 * else into the unexecutable command. createText fills the placeholder in the menu label with the
 * array's text from an optional label-provider column.
 */
package com.eltator.eclipse.editor.testscenario.actions;

import com.eltator.eclipse.common.actions.AbstractCommandAction;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.provider.AddArrayCommand;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import java.text.MessageFormat;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class AddArrayAction extends AbstractCommandAction {

	public final static String ID = "addarray";
	/**
	 * Key prefix for this class's strings in the plugin resources, so the key "name" becomes the
	 * fully qualified class name followed by ".name".
	 */
	private static final String TRANSLATION_PREFIX = AddArrayAction.class.getName() + ".";

	private static String getClassString(String key) {
		return TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
	}

	private EReference arrayRef1 = DataPackage.Literals.CONTAINER_DATA__ARRAY;
	private EReference arrayRef2 = DataPackage.Literals.PARAMETERS__ARRAY;
	private AdapterFactoryLabelProvider labelProvider;
	/**
	 * A value of -1 means no label column has been set, and createText then leaves the label
	 * without a name.
	 */
	private int column = -1;

	public AddArrayAction(EditingDomain domain, ISelectionProvider selectionProvider) {
		super(domain, selectionProvider);
		setId(ID);
		// The name string is a MessageFormat pattern, and formatting with an empty argument leaves
		// the placeholder blank until a selection supplies a label.
		setText(MessageFormat.format(getClassString("name"), ""));
		Object imageDescriptorURL = TestscenarioEditorPlugin.INSTANCE.getImage("full/obj16/Array");
		ImageDescriptor addArrayImg =
				ExtendedImageRegistry.getInstance().getImageDescriptor(imageDescriptorURL);
		setImageDescriptor(addArrayImg);
	}

	@Override
	protected Command createCommand(final ISelection selection) {
		if (selection != null && !selection.isEmpty()) {
			// Only the first selected element is looked at, even when more are selected.
			Object selected = ((StructuredSelection) selection).getFirstElement();
			EObject unwrapped = (EObject) AdapterFactoryEditingDomain.unwrap(selected);
			// The containment feature tells which reference holds the selected object; for a root
			// object it is null and matches neither reference.
			EReference ref = unwrapped.eContainmentFeature();
			if (ref == arrayRef1 || ref == arrayRef2) {
				final Array array = (Array) unwrapped;
				return AddArrayCommand.createAddArrayCommand(domain, array, -1);
			}
		}
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * @see com.eltator.eclipse.common.actions.AbstractCommandAction#createText(org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public String createText(ISelection selection) {
		String text = getClassString("name");
		// Both a label provider and a column are needed, and setLabelProvider sets them together.
		if (null != labelProvider && column != -1) {
			IStructuredSelection sel = (IStructuredSelection) selection;
			if (sel != null && sel.size() == 1) {
				EObject unwrapped = (EObject) AdapterFactoryEditingDomain.unwrap(sel.getFirstElement());
				EReference ref = unwrapped.eContainmentFeature();
				if (ref == arrayRef1 || ref == arrayRef2) {
					// For example, if the column text is "values", the {0} in the pattern becomes
					// "values".
					String name = labelProvider.getColumnText(unwrapped, column);
					if (name != null) {
						text = MessageFormat.format(text, name);
						return text;
					}
				}
			}
			// Falls back to an empty argument when the selection is not a single array or the
			// column has no text.
			text = MessageFormat.format(text, "");
		} else {
			text = MessageFormat.format(text, "");
		}
		return text;
	}

	public void setLabelProvider(AdapterFactoryLabelProvider labelProvider, int column) {
		this.labelProvider = labelProvider;
		this.column = column;
	}
}
