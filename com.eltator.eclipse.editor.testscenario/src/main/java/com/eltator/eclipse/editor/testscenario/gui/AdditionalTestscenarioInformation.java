/*
 * Supplies the inherited information page with the model object and features for the
 * testscenario's name, alias and description. The constructor and refresh both read the editor's
 * editing domain and take the document root from the first content of the first resource in its
 * resource set. All three owner getters return that root's testscenario, so edits go through the
 * editor's domain. The page is read-only whenever the editor is.
 */
package com.eltator.eclipse.editor.testscenario.gui;

import com.eltator.eclipse.common.views.DefaultEditorInformationPage;
import com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.TextActionHandler;

/**
 * Information page for the name, alias and description of the testscenario.
 */
public class AdditionalTestscenarioInformation extends DefaultEditorInformationPage {
    private final EltatorTestscenarioEditor editor;
    private EditingDomain editingDomain;
    private DocumentRoot doc;

    public AdditionalTestscenarioInformation(final EltatorTestscenarioEditor editor, Composite parent, int style) {
        super(parent, style);
        this.editor = editor;
        editingDomain = editor.getEditingDomain();
        // This expects the resource set to hold at least one resource with at least one root
        // object.
        Resource resource = (Resource) editingDomain.getResourceSet().getResources().get(0);
        doc = (DocumentRoot) resource.getContents().get(0);
        // Cut, copy and paste in the page's text fields are routed through the editor's action
        // bars.
        enableCutCopyPasteHandler(editor.getActionBars());
    }

    @Override
    protected EditingDomain getEditingDomain() {
        return editingDomain;
    }

    @Override
    protected EObject getSavvyNameOwner() {
        return doc.getTestscenario();
    }

    @Override
    protected EObject getSavvyAliasOwner() {
        return doc.getTestscenario();
    }

    @Override
    protected EObject getSavvyDescriptionOwner() {
        return doc.getTestscenario();
    }

    @Override
    protected EStructuralFeature getSavvyNameFeature() {
        return TestscenarioPackage.Literals.TESTSCENARIO__NAME;
    }

    @Override
    protected EStructuralFeature getSavvyAliasFeature() {
        return TestscenarioPackage.Literals.TESTSCENARIO__ALIAS;
    }

    @Override
    protected EStructuralFeature getSavvyDescriptionFeature() {
        return TestscenarioPackage.Literals.TESTSCENARIO__DESCRIPTION;
    }

    protected boolean isReadOnly() {
        return editor.isReadOnly();
    }

    @Override
    protected TextActionHandler getCutCopyPasteHandler() {
        return super.getCutCopyPasteHandler();
    }

    /**
     * Overridden to get the refreshed resource data
     */
    @Override
    public void refresh() {
        // The domain and root are read again before the superclass refresh, so the page shows a
        // reloaded resource rather than the old root.
        editingDomain = editor.getEditingDomain();
        Resource resource = (Resource) editingDomain.getResourceSet().getResources().get(0);
        doc = (DocumentRoot) resource.getContents().get(0);
        super.refresh();
    }
}
