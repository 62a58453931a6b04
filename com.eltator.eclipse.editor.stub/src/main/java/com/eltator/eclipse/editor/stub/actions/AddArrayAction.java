/*
 * Builds an editor action that adds a new multi-valued (Array) entry for the selected Array and
 * names itself after the selected cell. createCommand inspects the first selected element and
 * returns an executable AddArrayCommand only when that element is itself held in an Array
 * containment reference, otherwise the unexecutable placeholder. createText applies the same
 * containment test to put the cell's column text into the translated label. It needs
 * setLabelProvider to have been called first; until then the column stays at -1 and the label gets
 * an empty argument.
 */
package com.eltator.eclipse.editor.stub.actions;

import com.eltator.eclipse.common.actions.AbstractCommandAction;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.provider.AddArrayCommand;
import com.eltator.eclipse.editor.stub.gui.StubEditorPlugin;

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

/**
 * An action to add a Multi-Valued field, compatible with the
 * 'Add' toolbar button
 *
 */
public class AddArrayAction extends AbstractCommandAction {
	public static final String ID = "addarray";
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.stub.actions.AddArrayAction.";
    /**
     * The two containment references under which an Array may sit; selections are matched by
     * identity against these generated package literals.
     */
    private EReference arrayRef1 = DataPackage.Literals.CONTAINER_DATA__ARRAY;
    private EReference arrayRef2 = DataPackage.Literals.PARAMETERS__ARRAY;    
    private AdapterFactoryLabelProvider labelProvider;
    /**
     * -1 means no column has been assigned yet, which makes createText skip the label provider.
     */
    private int    column = -1;
    

    public AddArrayAction(EditingDomain domain, ISelectionProvider provider) {
		super(domain, provider);
		setId(ID);
		// The initial label fills the translated pattern's argument with an empty string because
		// no selection is known yet.
		setText(MessageFormat.format(getClassString("name"), ""));
		final Object imageDescriptorURL = StubEditorPlugin.INSTANCE.getImage("full/obj16/Array");
		final ImageDescriptor addArrayImg = ExtendedImageRegistry.getInstance().getImageDescriptor(imageDescriptorURL);
		setImageDescriptor(addArrayImg);
	}
	
	@Override
	/**
	 * Only Arrays can create a new Array
	 */
	protected Command createCommand(ISelection selection) {
		// Defaults to the unexecutable command so that a null, empty or non-matching selection
		// yields an action that cannot run.
		Command command = UnexecutableCommand.INSTANCE;
		if (selection != null && !selection.isEmpty()) {
			Object selected = ((StructuredSelection) selection).getFirstElement();
			EObject eobj = (EObject) AdapterFactoryEditingDomain.unwrap(selected);

			EReference reference = eobj.eContainmentFeature();
			// Only an object stored through one of the two array references is treated as an
			// Array; an element held under any other feature keeps the unexecutable command.
			if ((reference == arrayRef1) || (reference == arrayRef2)) {
				Array array = (Array)eobj;
				command = AddArrayCommand.createAddArrayCommand(domain, array, -1);
			}
		}
		
		return command;
	}
	
	@Override
	public String createText(ISelection selection) {
    	String name = getClassString("name");
		if ((labelProvider != null) && (column != -1)) {
			IStructuredSelection sel = (IStructuredSelection)selection;
			if (sel != null && sel.size() == 1) {
				EObject eobj = (EObject) AdapterFactoryEditingDomain.unwrap(sel.getFirstElement());
				EReference reference = eobj.eContainmentFeature();

				if ((reference == arrayRef1) || (reference == arrayRef2)) {
					// Text is taken from the configured column of the selected Array's row; a null
					// text falls through to the empty-argument label.
					String text = labelProvider.getColumnText(eobj, column);
					if (text != null) {
						name = MessageFormat.format(name, text);
						return name;
					}
				}
			}
			name = MessageFormat.format(name, "");
		} else {
			name = MessageFormat.format(name, "");
		}
		
		return name;
	}
	
    /**
     * Looks up a translated string by prefixing the key with this class's translation prefix.
     */
    private static String getClassString(String key) {
        return StubEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
    }	
    
	/**
	 * Associate data and column with the action so it can figure out what text to 
	 * display based on the selection within the column.
	 * 
	 * @param labelProvider the provider used to render the cell
	 * @param column        the column beng rendered
	 */
	public void setLabelProvider(AdapterFactoryLabelProvider labelProvider, int column) {
		this.labelProvider = labelProvider;
		this.column = column;
	}	
}
