/*
 * Supplies the default editor information page with the testsuite element and its name, alias and
 * description features, so that those three fields edit the testsuite of the model open in the
 * editor. The constructor takes the editing domain from the editor, then the first resource in its
 * resource set and that resource's first content object as the document root. refresh repeats this
 * lookup before delegating to the superclass. Read-only state is asked of the editor on each call
 * rather than cached.
 */
package com.eltator.eclipse.editor.testsuite.gui;

import com.eltator.eclipse.common.views.DefaultEditorInformationPage;
import com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.swt.widgets.Composite;

/**
 * The content extends the default editor information page with the
 * name, alias and description of the testsuite.
 * 
 */
public class AdditionalTestsuiteInformation 
extends DefaultEditorInformationPage
{
	private final EltatorTestsuiteEditor editor;

	private EditingDomain editingDomain;
	private DocumentRoot doc;

	public AdditionalTestsuiteInformation (
		EltatorTestsuiteEditor editor,
		Composite		parent,
		int				style)
	{
		super(parent, style);
		this.editor = editor;
		this.editingDomain = editor.getEditingDomain();

		// Requires at least one loaded resource whose first content object is a DocumentRoot;
		// otherwise get(0) throws IndexOutOfBoundsException or the cast throws ClassCastException.
		Resource resource = (Resource)this.editingDomain.getResourceSet().getResources().get(0);
		this.doc = (DocumentRoot)resource.getContents().get(0);

		enableCutCopyPasteHandler(editor.getActionBars());
	}

	/**
	 * Standard entry point for creating the composite control.
	 * <p>
	 * @param parent The non-null parent SWT Composite.
	 */
	protected void createControl (Composite parent)
	{
		super.createControl(parent);
	}

    protected EditingDomain getEditingDomain()
    {
        return this.editingDomain;
    }

    /**
     * All three owner getters return the same testsuite element; only the feature getters below
     * differ.
     */
    protected EObject getSavvyNameOwner()
    {
    	return doc.getTestsuite();
    }
    protected EObject getSavvyAliasOwner()
    {
    	return doc.getTestsuite();
    }
    protected EObject getSavvyDescriptionOwner()
    {
    	return doc.getTestsuite();
    }
    protected EStructuralFeature getSavvyNameFeature()
    {
    	return TestsuitePackage.Literals.TESTSUITE__NAME;
    }
    protected EStructuralFeature getSavvyAliasFeature()
    {
    	return TestsuitePackage.Literals.TESTSUITE__ALIAS;
    }
    protected EStructuralFeature getSavvyDescriptionFeature()
    {
    	return TestsuitePackage.Literals.TESTSUITE__DESCRIPTION;
    }

    protected boolean isReadOnly()
    {
    	return this.editor.isReadOnly();
    }

	public void refresh()
	{
		// Re-reads the domain and root before super.refresh(), so the owner getters answer with
		// the current document root rather than the one cached by the constructor.
		this.editingDomain = editor.getEditingDomain();

		Resource resource = (Resource)this.editingDomain.getResourceSet().getResources().get(0);
		this.doc = (DocumentRoot)resource.getContents().get(0);

		super.refresh();
	}

}
