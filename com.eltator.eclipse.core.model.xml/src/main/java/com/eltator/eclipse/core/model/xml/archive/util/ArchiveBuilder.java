/*
 * Builds an Archive model from a test suite and can save it as UTF-8 XML. A private resource set,
 * prepared with the model packages and resource factories, loads the suite and every document it
 * refers to. Construction copies the suite, recursively resolves references into other documents,
 * and then walks a chain: scenarios, their testcases, stubs and interfaces, and the listructures
 * of interface arguments. Each stage adds an element to the archive only the first time its id is
 * seen. The archive is built once in a constructor; the save methods only wrap it in a new
 * document root and write it out.
 */
package com.eltator.eclipse.core.model.xml.archive.util;

import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.archive.ArchiveFactory;
import com.eltator.eclipse.core.model.xml.archive.ArchivePackage;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUiPackage;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.util.ListructureResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.result.ResultPackage;
import com.eltator.eclipse.core.model.xml.result.util.ResultResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;
import com.eltator.eclipse.core.model.xml.stub.util.StubResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;
import com.eltator.eclipse.core.model.xml.testscenario.util.TestscenarioResourceFactoryImpl;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;
import com.eltator.eclipse.core.model.xml.testsuite.util.TestsuiteResourceFactoryImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class ArchiveBuilder {

    private final Archive       archive;
    private final ResourceSet   resourceSet;
    /**
     * Roots of the resources that resolve has already followed. Set.add returns false on a second
     * visit, which stops the recursion when documents refer to each other in a cycle.
     */
    private final Set<EObject>  resolvedRoots = new HashSet<EObject>();

    /**
     * Calling eClass() on each package's eINSTANCE forces that package to initialize and register
     * itself before any XML is loaded. Without this, namespaces in the files could not be mapped
     * to model classes.
     */
    private static final ResourceSet getResourceSet() {
        ResourceSet resourceSet = new ResourceSetImpl();        
        PropertiesPackage.eINSTANCE.eClass();
        DataPackage.eINSTANCE.eClass();
        ListructurePackage.eINSTANCE.eClass();
        InterfacePackage.eINSTANCE.eClass();
        InterfaceUiPackage.eINSTANCE.eClass();
        StubPackage.eINSTANCE.eClass();
        TestcasePackage.eINSTANCE.eClass();
        TestscenarioPackage.eINSTANCE.eClass();
        TestsuitePackage.eINSTANCE.eClass();
        ResultPackage.eINSTANCE.eClass();
        ArchivePackage.eINSTANCE.eClass();
        // File suffixes choose the resource factory when referenced documents are loaded through
        // proxies, for example a path ending in ".interface" gets an InterfaceResourceFactoryImpl.
        Map<String, Object> extensionMap = resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap();
        extensionMap.put("listructure", new ListructureResourceFactoryImpl());
        extensionMap.put("interface", new InterfaceResourceFactoryImpl());
        extensionMap.put("stub", new StubResourceFactoryImpl());
        extensionMap.put("testscenario", new TestscenarioResourceFactoryImpl());
        extensionMap.put("testsuite", new TestsuiteResourceFactoryImpl());
        extensionMap.put("result", new ResultResourceFactoryImpl());
        extensionMap.put("archive", new ArchiveResourceFactoryImpl());
        // The content type ids let createResource pick a factory by id instead of by suffix; they
        // reuse the factory instances registered under "testsuite" and "archive".
        Map<String, Object> contentTypeMap = resourceSet.getResourceFactoryRegistry().getContentTypeToFactoryMap();
        contentTypeMap.put("com.eltator.eclipse.common.eltatorTestsuite", extensionMap.get("testsuite"));
        contentTypeMap.put("com.eltator.eclipse.common.eltatorArchive", extensionMap.get("archive"));
        return resourceSet;
    }
    
    /**
     * Loads the suite file with default load options. The first content element must be a
     * testsuite DocumentRoot: an empty resource fails on get(0), and any other root fails on the
     * cast.
     */
    public ArchiveBuilder(URI testsuiteFileURI) throws IOException {
        resourceSet = getResourceSet();
        Resource testsuiteResource = resourceSet.createResource(testsuiteFileURI, 
                                                                "com.eltator.eclipse.common.eltatorTestsuite");
        testsuiteResource.load(null);
        com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot testsuiteDoc = (com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot)testsuiteResource.getContents().get(0);
        archive = build(testsuiteDoc.getTestsuite());
    }

    /**
     * Builds from a suite already in memory; resolve pulls the documents it refers to into this
     * builder's resource set.
     */
    public ArchiveBuilder(Testsuite testsuite) {
        resourceSet = getResourceSet();
        archive = build(testsuite);
    }

    /**
     * Each call creates a new resource and a new document root holding the same archive, then
     * saves with UTF-8 encoding.
     */
    public void saveArchive(URI archiveURI) throws Exception {
        Resource archiveResource = resourceSet.createResource(archiveURI, "com.eltator.eclipse.common.eltatorArchive");
        com.eltator.eclipse.core.model.xml.archive.DocumentRoot doc = getArchiveDocument();
        archiveResource.getContents().add(doc);
        Map<String, Object> options = new HashMap<String, Object>();
        options.put(XMLResource.OPTION_ENCODING, "UTF-8");
        archiveResource.save(options);
    }
    
    public void saveArchive(OutputStream outputStream) throws Exception {
        // The URI only names the resource and gives it the archive suffix; the bytes go to the
        // given stream.
        Resource archiveResource = resourceSet.createResource(URI.createURI("outputstream.archive"), "com.eltator.eclipse.common.eltatorArchive");
        com.eltator.eclipse.core.model.xml.archive.DocumentRoot doc = getArchiveDocument();
        archiveResource.getContents().add(doc);
        Map<String, Object> options = new HashMap<String, Object>();
        options.put(XMLResource.OPTION_ENCODING, "UTF-8");
        archiveResource.save(outputStream, options);
    }
    
    public Archive getArchive() {
        return archive;
    }
    
    /**
     * A fresh root is made on every call and set to the single archive built by the constructor.
     */
    private com.eltator.eclipse.core.model.xml.archive.DocumentRoot getArchiveDocument() throws Exception {
        com.eltator.eclipse.core.model.xml.archive.DocumentRoot doc = ArchiveFactory.eINSTANCE.createDocumentRoot();
        doc.setArchive(getArchive());
        return doc;
    }
    
    /**
     * The suite is copied with EcoreUtil.copy before it is placed in the archive. References are
     * resolved before the walk so that elements from other documents are loaded when the visit
     * methods read them. The archive starts with an empty Properties object.
     */
    private Archive build(Testsuite testsuite) {
        Testsuite testsuiteCopy = (Testsuite)EcoreUtil.copy(testsuite);
        Archive archive = ArchiveFactory.eINSTANCE.createArchive();
        archive.setProperties(PropertiesFactory.eINSTANCE.createProperties());
        archive.setTestsuite(testsuiteCopy);
        resolve(testsuiteCopy, archive);
        visitTestscenarios(archive, testsuiteCopy.getTestscenarios());
        return archive;
    }
    
    /**
     * The first scenario with a given id wins. For ids A, B, A the archive gets A and B, and only
     * the testcases of the first A and of B go on to the next stage.
     */
    private void visitTestscenarios(Archive archive, List<Testscenario> testscenarios) {
        Set<String> usedIds = new HashSet<String>();
        List<Testcase> testcases = new ArrayList<Testcase>();
        for (Testscenario testscenario : testscenarios) {
            if (usedIds.contains(testscenario.getId()))
                continue;
            usedIds.add(testscenario.getId());
            archive.getTestscenarios().add(testscenario);
            testcases.addAll(testscenario.getTestcases().getTestcases());
        }
        visitTestcases(archive, testcases);
    }
    
    /**
     * Testcases are not deduplicated here. Testcase interfaces come before stub interfaces in the
     * list, so when ids clash the interface reached through a testcase is the one kept.
     */
    private void visitTestcases(Archive archive, List<Testcase> testcases) {
        List<Stub> stubs = new ArrayList<Stub>();
        List<Interface> ifaces = new ArrayList<Interface>();
        for (Testcase testcase : testcases) {
            stubs.addAll(testcase.getStubs().getStubs());
            ifaces.add(testcase.getInterface());
        }
        ifaces.addAll(visitStubs(archive, stubs));
        visitIfaces(archive, ifaces);
    }
    
    /**
     * Keeps the first stub per id and returns the interfaces of the kept stubs only. The returned
     * list may repeat interfaces; visitIfaces removes the repeats.
     */
    private List<Interface> visitStubs(Archive archive, List<Stub> stubs) {
        Set<String> usedIds = new HashSet<String>();
        List<Interface> ifaces = new ArrayList<Interface>();
        for  (Stub stub : stubs) {
            if (usedIds.contains(stub.getId()))
                continue;
            usedIds.add(stub.getId());
            archive.getStubs().add(stub);
            ifaces.add(stub.getInterface());
        }
        return ifaces;
    }
    
    private void visitIfaces(Archive archive, List<Interface> ifaces) {
        Set<String> usedIds = new HashSet<String>();
        List<Listructure> listructures = new ArrayList<Listructure>();
        for (Interface iface : ifaces) {
            if (usedIds.contains(iface.getId()))
                continue;
            usedIds.add(iface.getId());
            archive.getInterfaces().add(iface);
            // Every argument of a kept interface contributes its listructure, so the list may hold
            // one listructure many times.
            for (Argument argument : iface.getArguments()) {
                listructures.add(argument.getListructure());
            }
        }
        visitListructures(archive, listructures);
    }
    
    /**
     * Last stage of the walk: it stores the first listructure per id and follows no further
     * references.
     */
    private void visitListructures(Archive archive, List<Listructure> listructures) {
        Set<String> usedIds = new HashSet<String>();
        for (Listructure listructure : listructures) {
            if (usedIds.contains(listructure.getId()))
                continue;
            usedIds.add(listructure.getId());
            archive.getListructures().add(listructure);
        }
    }
    
    /**
     * Each call first resolves all proxies in the resource set. ExternalCrossReferencer then finds
     * the objects that theEObject's tree refers to outside itself. For each such object, the first
     * content element of its resource is taken as a document root. If that root is one of the five
     * handled kinds, the method recurses into the model element it holds. Roots of any other kind
     * are recorded but not followed.
     */
    private void resolve(EObject theEObject, Archive archive) {
        EcoreUtil.resolveAll(resourceSet);
        Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.ExternalCrossReferencer.find(theEObject);
        for (EObject eObject : map.keySet()) {
            Resource r = eObject.eResource();
            // Objects without a resource, such as unresolved proxies, are skipped.
            if (r != null) {
                // Puts the referenced resource into this set so that the next resolveAll also
                // resolves the proxies inside it.
                resourceSet.getResources().add(r);
                EObject root = (EObject)r.getContents().get(0);
                // Already-followed roots are skipped, so each document is followed at most once
                // per builder.
                if (!resolvedRoots.add(root))
                    continue;
                if (root instanceof com.eltator.eclipse.core.model.xml.listructure.DocumentRoot) {
                    Listructure listructure = ((com.eltator.eclipse.core.model.xml.listructure.DocumentRoot)root).getListructure(); 
                    resolve(listructure, archive);
                } else if (root instanceof com.eltator.eclipse.core.model.xml.iface.DocumentRoot) {
                    Interface iface = ((com.eltator.eclipse.core.model.xml.iface.DocumentRoot)root).getInterface();
                    resolve(iface, archive);
                } else if (root instanceof com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot) {
                    Testscenario testscenario = ((com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot)root).getTestscenario();
                    resolve(testscenario, archive);
                } else if (root instanceof com.eltator.eclipse.core.model.xml.testcase.DocumentRoot) {
                    Testcase testcase = ((com.eltator.eclipse.core.model.xml.testcase.DocumentRoot)root).getTestcase();
                    resolve(testcase, archive);
                } else if (root instanceof com.eltator.eclipse.core.model.xml.stub.DocumentRoot) {
                    Stub stub = ((com.eltator.eclipse.core.model.xml.stub.DocumentRoot)root).getStub();
                    resolve(stub, archive);
                }
            }
        }
    }
}
