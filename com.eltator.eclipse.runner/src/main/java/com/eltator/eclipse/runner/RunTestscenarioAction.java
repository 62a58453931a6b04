/*
 * Wraps each selected testscenario file in a new single-scenario Testsuite, which the wrapper
 * action writes to a temporary file and runs. The selection filter offers only files of the
 * testscenario content type.
 */
package com.eltator.eclipse.runner;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuiteFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Class running a temporary copy of a testsuite created from the given
 * testscenario file(s).
 */
public class RunTestscenarioAction extends AbstractRunTestsuiteWrapperAction {

    /**
     * {@inheritDoc}
     * 
     * @see AbstractRunTestsuiteWrapperAction#createTestsuite(IFile)
     */
    @Override
    protected Testsuite createTestsuite(final IFile iFile) throws Exception {
        final URI resourceURI = URI.createPlatformResourceURI(iFile.getFullPath().toString(), true);
        final Resource resource = getEditingDomain().getResourceSet().getResource(resourceURI, true);
        // The first root object is taken to be the DocumentRoot; a load failure or a different
        // root type ends in the catch of run.
        final DocumentRoot documentRoot = (DocumentRoot) resource.getContents().get(0);

        final Testscenario testscenario = documentRoot.getTestscenario();

        final Testsuite testsuite = TestsuiteFactory.eINSTANCE.createTestsuite();
        // The id is the temp folder, a slash, the URI-escaped scenario name and the testsuite
        // extension; a scenario named My Test gives My%20Test followed by that extension.
        testsuite.setId(EltatorTypeEnum.TEMP.foldername + "/" + URI.encodeOpaquePart(testscenario.getName(), true) + //$NON-NLS-1$
                "." + EltatorTypeEnum.TESTSUITE.fileextension); //$NON-NLS-1$
        testsuite.setAlias(testscenario.getAlias());
        testsuite.setDescription(testscenario.getDescription());
        testsuite.getTestscenarios().add(testscenario);

        // Clearing the shared resource set makes the next file load afresh instead of reusing this
        // resource.
        getEditingDomain().getResourceSet().getResources().clear();

        return testsuite;
    }

    /**
     * {@inheritDoc}
     * 
     * @see AbstractRunTestsuiteWrapperAction#getFileContentTypeID()
     */
    @Override
    protected String getFileContentTypeID() {
        return EltatorTypeEnum.TESTSCENARIO.contentTypeID;
    }
}
