/*
 * Builds an editor action that removes the selected Data entry from its enclosing Array and names
 * itself after the selected cell. createCommand and createText both require exactly one selected
 * element whose parent is held under one of the two array references; createCommand then wraps
 * that element in a RemoveArrayCommand. Any other selection leaves the unexecutable placeholder
 * command. The label is filled with the cell text from the column given to setLabelProvider, or
 * with an empty argument when no provider or column is set.
 */
package com.eltator.eclipse.editor.stub.actions;

import com.eltator.eclipse.common.actions.AbstractCommandAction;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.provider.RemoveArrayCommand;
import com.eltator.eclipse.editor.stub.gui.StubEditorPlugin;

import java.text.MessageFormat;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * An action to remove data within a Multi-Valued field, compatible with the
 * 'Remove' toolbar button
 *
 */
public class RemoveArrayAction extends AbstractCommandAction {
	public static final String ID = "removearray";
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.stub.actions.RemoveArrayAction.";
    /**
     * Compared by identity with the containment feature of the selected element's parent.
     */
    private EReference arrayRef1 = DataPackage.Literals.CONTAINER_DATA__ARRAY;
    private EReference arrayRef2 = DataPackage.Literals.PARAMETERS__ARRAY;    
    private AdapterFactoryLabelProvider labelProvider;
    /**
     * Stays -1 until setLabelProvider assigns a column.
     */
    private int    column = -1;
    
    public RemoveArrayAction(EditingDomain domain, ISelectionProvider provider) {
		super(domain, provider);
		setId(ID);
		setText(MessageFormat.format(getClassString("name"), ""));
		final ImageDescriptor deleteImg = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE);
		setImageDescriptor(deleteImg);
	}
	
	@Override
	/**
	 * Create the command to remove the field
	 */
	protected Command createCommand(ISelection selection) {
		Command command = UnexecutableCommand.INSTANCE;
		IStructuredSelection sel = (IStructuredSelection)selection;
		
		// Requires exactly one element, so a multi-selection, an empty one or null keeps the
		// unexecutable command; the add and duplicate actions instead take the first element of
		// any non-empty selection.
		if (sel != null && sel.size() == 1) {
			EObject eobj = (EObject) AdapterFactoryEditingDomain.unwrap(sel.getFirstElement());
			
			EObject parent = eobj.eContainer();
			EReference reference = parent.eContainmentFeature();

			if ((reference == arrayRef1) || (reference == arrayRef2)) {
				// Only the Data element is passed; the command is not given the parent Array.
				command = RemoveArrayCommand.create(domain, (Data)eobj);
			}
		}
		
		return command;
	}
	
	@Override
	public String createText(ISelection selection) {
    	String name = getClassString("name");
		// Without a provider and a column the label is the translated pattern with an empty
		// argument.
		if ((labelProvider != null) && (column != -1)) {
			IStructuredSelection sel = (IStructuredSelection)selection;
			if (sel != null && sel.size() == 1) {
				EObject eobj = (EObject) AdapterFactoryEditingDomain.unwrap(sel.getFirstElement());
				EObject parent = eobj.eContainer();
				EReference reference = parent.eContainmentFeature();

				if ((reference == arrayRef1) || (reference == arrayRef2)) {
					String text = labelProvider.getColumnText(eobj, column);
					if (text != null) {
						name = MessageFormat.format(name, text);
						return name;
					}
				}
			}
			// Reached when the selection is not a single array child or its column text is null.
			name = MessageFormat.format(name, "");
		} else {
			name = MessageFormat.format(name, "");
		}
		
		return name;
	}	
	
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
