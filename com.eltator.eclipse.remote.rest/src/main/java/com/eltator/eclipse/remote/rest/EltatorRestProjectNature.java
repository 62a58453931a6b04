/*
 * Sets up a project as a REST project by writing a fixed response description into it. When the
 * nature is configured, the project's listructure folder gets a file named htmlResponse with the
 * listructure extension. The file holds a number element responseCode and a string element
 * responseMessage, and is then made read-only. setProject must be called before configure, since
 * configure resolves the folder from the stored project. Removing the nature leaves the file in
 * place.
 */
package com.eltator.eclipse.remote.rest;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.domain.EditingDomain;

public class EltatorRestProjectNature extends PlatformObject implements IProjectNature {

    private IProject project;

    @Override
    public void configure() throws CoreException {
        // Add HTML response file.
        IFile htmlResponseFile = project.getFolder(EltatorTypeEnum.LISTRUCTURE.foldername).getFile(
                "htmlResponse." + EltatorTypeEnum.LISTRUCTURE.fileextension);
        // Any I/O failure while writing the model is wrapped in a CoreException under the common
        // plugin's id, with the original exception kept as the cause.
        try {
            createHtmlResponse(htmlResponseFile);
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, "com.eltator.eclipse.common",
                    "Could not create HTML response listructure '" + htmlResponseFile.getName()
                            + ". Error message: " + e.getMessage(), e));
        }
        // Read-only is applied only after the file has been written; the new attributes object
        // replaces the file's existing attributes, so its other flags stay at their defaults.
        ResourceAttributes resourceAttributes = new ResourceAttributes();
        resourceAttributes.setReadOnly(true);
        htmlResponseFile.setResourceAttributes(resourceAttributes);
    }

    private void createHtmlResponse(final IFile listructure) throws IOException {
        final Listructure listructureEObj = ListructureFactory.eINSTANCE.createListructure();
        // The model id is the file's project-relative path, encoded as an opaque URI part; escape
        // sequences already in the path are kept as they are because the second argument is true.
        listructureEObj.setId(URI.encodeOpaquePart(listructure.getProjectRelativePath().toString(),
                true));
        listructureEObj.setProperties(PropertiesFactory.eINSTANCE.createProperties());
        // Each element gets its own empty Properties object, as the root listructure does, and is
        // added under the feature that matches its type, number or string.
        NumberType number = ListructureFactory.eINSTANCE.createNumberType();
        number.setName("responseCode");
        number.setProperties(PropertiesFactory.eINSTANCE.createProperties());
        listructureEObj.getElements().add(
                ListructurePackage.eINSTANCE.getListructure_Number(), number);
        StringType string = ListructureFactory.eINSTANCE.createStringType();
        string.setName("responseMessage");
        string.setProperties(PropertiesFactory.eINSTANCE.createProperties());
        listructureEObj.getElements().add(
                ListructurePackage.eINSTANCE.getListructure_String(), string);

        // Element ids are recomputed once both elements are in place, so they come from the
        // finished structure; the model is then written to the file through a new default editing
        // domain.
        listructureEObj.updateIdsOfAllElements();
        EditingDomain domain = EditingUtility.createDefaultEditingDomain();
        EditingUtility.createListructure(listructure, listructureEObj, domain);
    }

    @Override
    public void deconfigure() throws CoreException {
        // Nothing is undone here: the response file created by configure stays in the project.
        return;
    }

    @Override
    public IProject getProject() {
        return project;
    }

    @Override
    public void setProject(IProject project) {
        this.project = project;
    }

}
