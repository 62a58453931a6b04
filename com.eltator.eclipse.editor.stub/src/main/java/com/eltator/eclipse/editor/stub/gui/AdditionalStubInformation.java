/*
 * Builds an editor information page for a stub document that shows a group holding a hyperlink to
 * the stub's interface, and feeds the stub object with its name, alias and description features to
 * the inherited page through the getSavvy hooks. The constructor and refresh both take the
 * document root as the first content of the first resource in the editing domain's resource set.
 * createControl builds the link once; refresh re-reads the domain and, when the inherited init
 * flag is set, rewrites the link text and target before calling the base refresh. Activating the
 * link opens the interface file in an editor only when its URI is a platform resource.
 */
package com.eltator.eclipse.editor.stub.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.views.DefaultEditorInformationPage;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.stub.DocumentRoot;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;

import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.HyperlinkGroup;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.ide.IDE;

/**
 * Displays the name, alias and description of a stub together with
 * a link to its interface.
 *
 */
public class AdditionalStubInformation extends DefaultEditorInformationPage {
    /** The translation file prefix for this class. */
    private final static String TRANSLATION_PREFIX = 
        "com.eltator.eclipse.editor.stub.gui.AdditionalStubInformation."; //$NON-NLS-1$

    /**
     * Retrieve the translated string for the current 
     * {@link AdditionalStubInformation} string.
     * 
     * @param key
     *            The key for the string
     * @param keyParams
     *            The optional list of substitution objects to use.
     * @return The translated string
     */
    private static String getClassString(String key, Object...keyParams) {
        // The key is appended to the class prefix, so "groupinterface" is looked up as the prefix
        // followed by "groupinterface".
        String rc = StubEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
        // MessageFormat treats quotes and braces specially, so it is skipped when no arguments are
        // given and the stored text is returned unchanged.
        if (keyParams.length > 0) {
            rc = MessageFormat.format(rc, keyParams);
        }
        return rc;
    }

    /** The parent editor. */
    private final EltatorStubEditor editor;

    /** The editing domain being used. */
    private EditingDomain editingDomain;

    /** The stub document root. **/
    private DocumentRoot doc;
    
    /** The interface name hyperlink. */
    private Hyperlink interfaceNameHyperlink;

    /**
     * Constructor.
     * 
     * @param editor
     *            The parent editor
     * @param parent
     *            The parent composite
     * @param style
     *            The style for the composite.
     */
    public AdditionalStubInformation(EltatorStubEditor editor, Composite parent, int style) {
        super(parent, style);
        this.editor = editor;
        this.editingDomain = editor.editingDomain;
        // Assumes the resource set holds at least one resource whose first content is a
        // DocumentRoot; otherwise the get or the casts throw.
        Resource r = (Resource)editingDomain.getResourceSet().getResources().get(0);
        this.doc = (DocumentRoot)r.getContents().get(0);
        enableCutCopyPasteHandler(editor.getActionBars());
    }

    @Override
    protected void createControl(Composite parent) {
        super.createControl(parent);
        // The base createControl has to run first because it creates scrollComp, whose content
        // becomes the parent of the new group.
        Composite comp = (Composite)scrollComp.getContent();

        Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal"); //$NON-NLS-1$
        Color c = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground"); //$NON-NLS-1$
        
        Group groupTarget = new Group(comp, SWT.SHADOW_ETCHED_IN);
        groupTarget.setText(AdditionalStubInformation.getClassString("groupinterface")); //$NON-NLS-1$
        groupTarget.setLayoutData(GridDataCreator.horizontalFill());      
        groupTarget.setLayout(new FillLayout());
        groupTarget.setFont(font);
        groupTarget.setForeground(c);
        
        // The stub must reference an interface here; a null interface throws before any link is
        // built.
        Interface interFace = doc.getStub().getInterface();
              
        String link = interFace.getAlias();
        // The alias is preferred and the name is the fallback, e.g. alias null, name "Foo" and id
        // "a%20b" give the text "Foo (a b)".
        if (link == null) {
            EltatorSettings.INSTANCE.getLogger().log("No alias set, using name instead", LogLevel.DEBUG, this); //$NON-NLS-1$
            link = interFace.getName();
        }
        link = link + " (" + URI.decode(interFace.getId()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$

        interfaceNameHyperlink = new Hyperlink(groupTarget, SWT.NONE);
        interfaceNameHyperlink.setText(link);
        // The href holds the EMF URI of the interface's resource, which linkActivated reads back
        // and casts to URI.
        interfaceNameHyperlink.setHref(interFace.eResource().getURI());
        interfaceNameHyperlink.addHyperlinkListener(new HyperlinkAdapter() {
            @Override
            public void linkActivated(HyperlinkEvent e) {
                URI uri = (URI)interfaceNameHyperlink.getHref();
                if (uri == null)
                    return;

                // URIs that are not platform resource URIs are ignored, so clicking them does
                // nothing.
                if (uri.isPlatformResource()) {
                    // Passing true decodes the path, e.g. platform:/resource/proj/a.iface becomes
                    // /proj/a.iface, which is then looked up under the workspace root.
                    String platformString = uri.toPlatformString(true);
                    IFile resource = (IFile)ResourcesPlugin.getWorkspace().getRoot().findMember(platformString);
                    try {
                        IDE.openEditor(editor.getSite().getPage(), resource);
                    } catch (PartInitException ex) {
                        // On failure the user sees an error naming the path and the exception
                        // message, and the exception is also logged.
                        MessageDialog.openError(editor.getSite().getShell(), Eltator.getGlobalString("error"), //$NON-NLS-1$
                                AdditionalStubInformation.getClassString("openeditorfailed", platformString, ex.getLocalizedMessage())); //$NON-NLS-1$
                        EltatorSettings.INSTANCE.getLogger().log(ex, this);
                    }
                }
            }
        });
        // The link is registered with a hyperlink group for this display so it takes that group's
        // shared link appearance.
        HyperlinkGroup hyperlinkGroup = new HyperlinkGroup(groupTarget.getDisplay());
        hyperlinkGroup.add(interfaceNameHyperlink);
     
        // Sets the minimum size to the content's preferred size so the scrolled composite scrolls
        // instead of shrinking the widgets.
        scrollComp.setMinSize(comp.computeSize(SWT.DEFAULT, SWT.DEFAULT, true));
    }

    protected EditingDomain getEditingDomain() {
        return editingDomain;
    }

    /**
     * All three owner hooks return the same stub object; only the feature hooks below decide which
     * attribute the base page edits.
     */
    protected EObject getSavvyNameOwner() {
        return doc.getStub();
    }

    protected EObject getSavvyAliasOwner() {
        return doc.getStub();
    }

    protected EObject getSavvyDescriptionOwner() {
        return doc.getStub();
    }

    protected EStructuralFeature getSavvyNameFeature() {
        return StubPackage.Literals.STUB__NAME;
    }

    protected EStructuralFeature getSavvyAliasFeature() {
        return StubPackage.Literals.STUB__ALIAS;
    }

    protected EStructuralFeature getSavvyDescriptionFeature() {
        return StubPackage.Literals.STUB__DESCRIPTION;
    }

    protected boolean isReadOnly() {
        return editor.isReadOnly();
    }

    @Override
    public void refresh() {
        // Re-reads the editing domain and document root because the editor's domain may have
        // changed since construction.
        this.editingDomain = editor.getEditingDomain();
        Resource r = (Resource)editingDomain.getResourceSet().getResources().get(0);
        this.doc = (DocumentRoot)r.getContents().get(0);

        // The hyperlink exists only after createControl, so the link is updated only when init is
        // true; otherwise the field is still null.
        if (this.init) {
            Interface interFace = doc.getStub().getInterface();

            String link = interFace.getAlias();
            if (link == null) {
	       EltatorSettings.INSTANCE.getLogger().log("No alias set, using name instead", LogLevel.DEBUG, this); //$NON-NLS-1$
	       link = interFace.getName();
	    }
	    link = link + " (" + URI.decode(interFace.getId()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
            interfaceNameHyperlink.setText(link);
            interfaceNameHyperlink.setHref(interFace.eResource().getURI());
        }
        // The base refresh runs after the link and the document root have been updated.
        super.refresh();
    }
}
