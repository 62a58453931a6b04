/*
 * Builds an editor action that duplicates the selected Data element inside its enclosing Array and
 * names itself after the selected cell. Unlike the add action, both createCommand and createText
 * test the containment reference of the selected element's parent, so the selection must be a
 * child of an Array held under one of the two array references. createCommand passes that parent
 * Array and the selected Data to AddArrayCommand's duplicate factory with an index of -1.
 * setLabelProvider supplies the provider and column that createText needs before it can show cell
 * text.
 */
package com.eltator.eclipse.editor.stub.actions;

import com.eltator.eclipse.common.actions.AbstractCommandAction;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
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
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * An action to duplicate data within a Multi-Valued field, compatible with the
 * 'Duplicate' toolbar button
 *
 */
public class DuplicateArrayAction extends AbstractCommandAction {
	public static final String ID = "duplicatearray";
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.stub.actions.DuplicateArrayAction.";
    /**
     * Matched by identity against the parent's containment feature, not the selected element's
     * own.
     */
    private EReference arrayRef1 = DataPackage.Literals.CONTAINER_DATA__ARRAY;
    private EReference arrayRef2 = DataPackage.Literals.PARAMETERS__ARRAY;    
    private AdapterFactoryLabelProvider labelProvider;
    private int    column = -1;
    

    public DuplicateArrayAction(EditingDomain domain, ISelectionProvider provider) {
		super(domain, provider);
		setId(ID);
		setText(MessageFormat.format(getClassString("name"), ""));	
		// Shared workbench copy icons serve for both the enabled and disabled states.
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		setDisabledImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
	}
	
	@Override
	/**
	 * Create a new command.
	 */
	protected Command createCommand(ISelection selection) {
		// A null or empty selection keeps this unexecutable command; when several elements are
		// selected only the first is considered.
		Command command = UnexecutableCommand.INSTANCE;
		if (selection != null && !selection.isEmpty()) {
			Object selected = ((StructuredSelection) selection).getFirstElement();
			EObject eobj = (EObject) AdapterFactoryEditingDomain.unwrap(selected);
			
			// The parent is the candidate Array, and the selected element itself is the Data entry
			// to copy.
			EObject parent = eobj.eContainer();
			EReference reference = parent.eContainmentFeature();
			
			if ((reference == arrayRef1) || (reference == arrayRef2)) {
				Array array = (Array)parent;
				command = AddArrayCommand.createDuplicateArrayCommand(domain, array, (Data)eobj, -1);
			}
		}
		
		return command;
	}
	
	@Override
	public String createText(ISelection selection) {
    	String name = getClassString("name");
		// Both a provider and a column other than -1 are needed; otherwise the label is the
		// pattern with an empty argument.
		if ((labelProvider != null) && (column != -1)) {
			IStructuredSelection sel = (IStructuredSelection)selection;
			if (sel != null && sel.size() == 1) {
				EObject eobj = (EObject) AdapterFactoryEditingDomain.unwrap(sel.getFirstElement());
				EObject parent = eobj.eContainer();
				EReference reference = parent.eContainmentFeature();

				if ((reference == arrayRef1) || (reference == arrayRef2)) {
					String text = labelProvider.getColumnText(eobj, column);
					if (text != null) {
						// For example, a pattern of 'Duplicate {0}' with column text 'x' gives
						// 'Duplicate x'.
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
