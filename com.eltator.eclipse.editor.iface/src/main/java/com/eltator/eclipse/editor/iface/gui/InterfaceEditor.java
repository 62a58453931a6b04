package com.eltator.eclipse.editor.iface.gui;

import com.eltator.eclipse.common.editor.EltatorModelEditor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Base of the interface editor, bound to the texts of the interface editor plug-in.
 */
public abstract class InterfaceEditor extends EltatorModelEditor
{
	public InterfaceEditor()
	{
		super(InterfaceEditorPlugin.INSTANCE);
	}

	static String getString(String key)
	{
		return InterfaceEditorPlugin.INSTANCE.getString(key);
	}

	/**
	 * Drops the InterfaceUi root of a previous model, so that the one the subclass adds is contents.get(1);
	 * saving writes the document root only.
	 */
	@Override
	public void createModel()
	{
		super.createModel();
		// Roots are read from the first resource only, after the superclass has built the model.
		EList<EObject> contents = editingDomain.getResourceSet().getResources().get(0).getContents();
		// Only the root at index 1 is removed; any root past that stays in the list.
		if (contents.size() > 1)
		{
			contents.remove(1);
		}
	}
}
