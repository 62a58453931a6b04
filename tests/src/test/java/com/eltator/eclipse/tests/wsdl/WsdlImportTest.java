/*
 * Each test gets a fresh project named wsdl with the Eltator nature and an empty temporary WSDL
 * file, and both are deleted afterwards. The WSDL 2.0 text embeds an XSD schema whose single
 * format argument sets the type of the repeated item element. The first test fills the wizard
 * page's private path fields by reflection, checks that a blank interface name is refused, and
 * finishes the wizard. It then compares the generated interface and listructures through compact
 * strings. The second test runs the import operation directly and expects it to fail on an int
 * item and on a WSDL 1.1 document, leaving no interface file.
 */
package com.eltator.eclipse.tests.wsdl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils.PropertyEnum;
import com.eltator.eclipse.wsdl.WsdlPlugin;
import com.eltator.eclipse.wsdl.wizard.ImportWsdlOperation;

public class WsdlImportTest {

	/**
	 * The item element repeats up to three times, and the usage assertion shows it twice, once as
	 * wrapper and once as string. The receipt has a total with default 0 and a status fixed to OK.
	 */
	private static final String WSDL = "<description xmlns='http://www.w3.org/ns/wsdl' targetNamespace='urn:s' xmlns:s='urn:s'>"
			+ "<types><schema xmlns='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:s'><element name='order'><complexType><sequence>"
			+ "<element name='customer'><complexType><sequence><element name='name' type='string'/><element name='vip' type='boolean'/>"
			+ "</sequence></complexType></element><element name='item' type='%s' maxOccurs='3'/></sequence></complexType></element>"
			+ "<element name='receipt'><complexType><sequence><element name='total' type='double' default='0'/>"
			+ "<element name='status' type='string' fixed='OK'/></sequence></complexType></element></schema></types>"
			+ "<interface name='Shop'><operation name='buy' pattern='http://www.w3.org/ns/wsdl/in-out'><input element='s:order'/>"
			+ "<output element='s:receipt'/></operation></interface><binding name='B' interface='s:Shop' type='http://www.w3.org/ns/wsdl/http'/>"
			+ "<service name='S' interface='s:Shop'><endpoint name='e' binding='s:B' address='http://localhost:8080/shop'/></service></description>";

	private IProject project;

	private File wsdl;

	@BeforeEach
	void setUp() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("wsdl");
		project.create(null);
		project.open(null);
		EltatorProjectNature.addNatureToProject(project, Eltator.CURRENT_PROJECT_NATURE, null);
		// Created in the system temp directory; each test writes its own content into it.
		wsdl = File.createTempFile("shop", ".wsdl");
	}

	@AfterEach
	void tearDown() throws Exception {
		project.delete(true, null);
		wsdl.delete();
	}

	@Test
	void importsInAndOutMessageThroughTheWizard() throws Exception {
		Files.writeString(wsdl.toPath(), String.format(WSDL, "string"));
		IWorkbench workbench = PlatformUI.getWorkbench();
		IImportWizard wizard = (IImportWizard) workbench.getImportWizardRegistry()
				.findWizard("com.eltator.eclipse.wsdl.wizard.ImportWsdlWizard").createWizard();
		wizard.init(workbench, new StructuredSelection(project));
		WizardDialog dialog = new WizardDialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		try {
			// set what the native file dialog would set
			IWizardPage page = wizard.getStartingPage();
			set(page, "importPath", wsdl.getParent());
			set(page, "wsdls", new String[] { wsdl.getName() });
			// The name text is found by position, the first child of the page's third group, so a
			// change in page layout moves it.
			Control[] groups = ((Composite) page.getControl()).getChildren();
			Text file = (Text) ((Composite) groups[2]).getChildren()[0];
			// A name made only of a space counts as missing, so Finish stays disabled and the page
			// shows that error.
			file.setText(" ");
			assertFalse(wizard.canFinish());
			assertEquals(WsdlPlugin.INSTANCE.getString("com.eltator.eclipse.wsdl.wizard.ImportWsdlWizardPage.errors.missingfilename"), page.getErrorMessage());
			// The name Shop gives both the interface alias and the file interfaces/Shop.interface.
			file.setText("Shop");
			assertTrue(wizard.canFinish());
			assertTrue(wizard.performFinish());
		} finally {
			// Runs even when an assertion fails, so no dialog shell is left open for the next
			// test.
			dialog.close();
		}
		Interface iface = EditingUtility.loadInterface(project.getFile("interfaces/Shop.interface"), null);
		assertEquals("Shop", iface.getAlias());
		assertEquals("http://localhost:8080/shop", iface.getTarget());
		StringBuilder usages = new StringBuilder();
		for (Argument a : iface.getArguments()) {
			for (BaseTypeExtension e : a.getBaseTypeExtensions()) {
				usages.append(e.getBaseType().getName() + '=' + PropertiesUtils.getStringProperty(e.getProperties(), PropertyEnum.USAGE) + ' ');
			}
		}
		// Order elements are in and receipt elements out, while the fixed status becomes fix.
		assertEquals("order=in customer=in name=in vip=in item=in item=in receipt=out total=out status=fix ", usages.toString());
		// An atomic type's initial value is null without a default and takes the default or fixed
		// value otherwise, as in total 0 and status OK.
		assertEquals("order customer name:StringType=null vip:BooleanType=null item item:StringType=null", names("order"));
		assertEquals("receipt total:NumberType=0 status:StringType=OK", names("receipt"));
	}

	@Test
	void rejectsUnsupportedTypesAndWsdl11() throws Exception {
		Files.writeString(wsdl.toPath(), String.format(WSDL, "int"));
		// One operation is run twice, so each run reads the temp file as rewritten just before it.
		ImportWsdlOperation op = new ImportWsdlOperation(wsdl, project.getFile("interfaces/Shop.interface"), project.getFolder("structures"));
		assertTrue(failure(op).getMessage().startsWith("Unknown simple type in XSD element: int"));
		Files.writeString(wsdl.toPath(), "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'/>");
		assertTrue(failure(op).getMessage().startsWith("The WSDL " + wsdl.getName() + " could not be read"));
		// Neither failing run may leave an interface file behind.
		assertFalse(project.getFile("interfaces/Shop.interface").exists());
	}

	/**
	 * Reads a listructure written under the Shop subfolder. Each BaseType adds its name, and each
	 * AtomicType adds colon, EClass name, equals and initial value.
	 */
	private String names(String name) {
		StringBuilder b = new StringBuilder();
		EditingUtility.loadListructure(project.getFile("structures/Shop/" + name + ".listructure"), null).eAllContents().forEachRemaining(o -> {
			if (o instanceof BaseType) b.append(' ').append(((BaseType) o).getName());
			if (o instanceof AtomicType) b.append(':' + o.eClass().getName() + '=' + ((AtomicType) o).getInitial());
		});
		return b.toString().trim();
	}

	/**
	 * Returns the exception run throws, or null when run returns normally.
	 */
	private static Exception failure(ImportWsdlOperation op) {
		try {
			op.run(null);
		} catch (Exception e) {
			return e;
		}
		return null;
	}

	private static void set(Object o, String name, Object value) throws Exception {
		// getDeclaredField looks only at the object's own class, so the field must be declared
		// there and not in a superclass.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}
}
