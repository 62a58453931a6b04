/*
 * Runs the WADL import wizard against a local HTTP server on a free loopback port, which records
 * each request and always replies with the same JSON object. The WADL declares a GET on users and
 * a PUT on a nested id resource. The wizard is opened without blocking, and each page gets its
 * checkboxes ticked, its multi-line texts filled with a JSON sample, and its Parse and Call
 * buttons pressed, until Next is disabled. A repeating UI timer closes message dialogs and records
 * their labels into seen. Seen also ends with a closed marker, so the final assertion shows both
 * the requests sent and any errors shown.
 */
package com.eltator.eclipse.tests.wadl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils.PropertyEnum;
import com.sun.net.httpserver.HttpServer;

public class WadlImportTest {

	/**
	 * Takes two format arguments: the resources base URL and the resource elements.
	 */
	private static final String APP = "<application xmlns='http://wadl.dev.java.net/2009/02' xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
			+ "<doc title='t'>x</doc><grammars/><resources base='%s'>%s</resources></application>";

	private static final String JSON = "<representation mediaType='application/json'/>";

	/**
	 * Written by the server handler, the dialog-closing timer and the test; the closed entry also
	 * stops the timer.
	 */
	private final List<String> seen = new ArrayList<>();

	private HttpServer server;

	private IProject project;

	@AfterEach
	void tearDown() throws Exception {
		if (server != null) server.stop(0);
		if (project != null) project.delete(true, null);
	}

	@Test
	void importsTwoResourcesAndDiscoversTheReply() throws Exception {
		// Port 0 makes the system choose a free port, which is read back when the base URL is
		// built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/", x -> {
			// Records method, URI and body, for example GET /api/users?active=true followed by a
			// space and an empty body.
			seen.add(x.getRequestMethod() + " " + x.getRequestURI() + " " + new String(x.getRequestBody().readAllBytes()));
			byte[] b = "{\"id\":7,\"name\":\"Ann\",\"admin\":true}".getBytes();
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("wadl");
		project.create(null);
		project.open(null);
		EltatorProjectNature.addNatureToProject(project, Eltator.CURRENT_PROJECT_NATURE, null);
		EltatorProjectNature.addNatureToProject(project, Eltator.ELTATOR_REST_PROJECT_NATURE, null);
		// The GET has a query parameter with default true, a required header and a matrix
		// parameter; the nested resource has a template id with default 7, and the PUT sends and
		// receives JSON.
		String wadl = String.format(APP, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/", "<resource path='users'>"
				+ "<method id='findUsers' name='GET'><request><param name='active' style='query' type='xs:boolean' default='true'/>"
				+ "<param name='X-Key' style='header' required='true'/><param name='m' style='matrix'/></request>"
				+ "<response status='200'>" + JSON + "</response></method><resource path='{id:[0-9]+}'>"
				+ "<param name='id' style='template' type='xs:int' default='7'/><method id='updateUser' name='PUT'>"
				+ "<request>" + JSON + "</request><response>" + JSON + "</response></method></resource></resource>");
		project.getFile("api.wadl").create(new ByteArrayInputStream(wadl.getBytes()), true, null);

		IWorkbench workbench = PlatformUI.getWorkbench();
		IImportWizard wizard = (IImportWizard) workbench.getImportWizardRegistry()
				.findWizard("com.eltator.eclipse.wadl.wizard.ImportWadlWizard").createWizard();
		wizard.init(workbench, new StructuredSelection(project.getFile("api.wadl")));
		// The subclass exposes the protected Next and Finish handling so the test can step through
		// pages.
		Dialog dialog = new Dialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
		// Non-blocking, so open returns at once and the test drives the dialog itself.
		dialog.setBlockOnOpen(false);
		dialog.open();
		// Started before any page is driven, so an error dialog raised by a step is closed and
		// recorded instead of waiting for input.
		closeMessageDialogs(dialog.getShell().getDisplay());
		try {
			press(dialog.getShell(), "Select all");
			while (dialog.canNext()) {
				dialog.next();
				IWizardPage page = dialog.getCurrentPage();
				for (Button b : find(page.getControl(), Button.class)) {
					// Programmatic setSelection sends no event in SWT, so the Selection event is
					// fired by hand for listeners to see the change.
					if ((b.getStyle() & SWT.CHECK) != 0) {
						b.setSelection(true);
						b.notifyListeners(SWT.Selection, new Event());
					}
				}
				for (Text t : find(page.getControl(), Text.class)) {
					// This sample is what becomes the input structure with name as a string and
					// age as a number.
					if ((t.getStyle() & SWT.MULTI) != 0) t.setText("{\"name\":\"string\",\"age\":\"number\"}");
				}
				// Pressing a button by label does nothing when the page has no such button, so
				// each page gets both presses.
				press(page.getControl(), "Parse >");
				press(page.getControl(), "Call the service");
				// The failure message includes the page name, its error and seen, so a stuck page
				// shows its cause and the requests made so far.
				assertTrue(page.isPageComplete(), page.getName() + ": " + page.getErrorMessage() + seen);
			}
			dialog.finish();
		} finally {
			// The shell is null once the dialog has closed, for example after a successful finish.
			if (dialog.getShell() != null) dialog.close();
			seen.add("closed");
		}

		// Exactly two calls are expected: the GET with the default query value, and the PUT with
		// the template default 7 and an empty body. No recorded dialog text may come before
		// closed.
		assertEquals("[GET /api/users?active=true , PUT /api/users/7 , closed]", seen.toString());
		assertEquals("GET users TARGET X-Key=HEADER active=QUERY RESPONSE OUTPUT:application/json", describe("users.findUsers"));
		assertEquals("PUT users/{id} TARGET id=PATH INPUT:application/json RESPONSE OUTPUT:application/json",
				describe("users.updateUser"));
		assertEquals("HEADER X-Key:StringType PATH QUERY active:BooleanType", names("users.findUsers.targetParameter"));
		assertEquals("object name:StringType age:NumberType", names("users.updateUser.input"));
		assertEquals("object id:NumberType name:StringType admin:BooleanType", names("users.updateUser.output"));
	}

	/**
	 * Builds a line of call type and target, then for each argument its usage target, each atomic
	 * extension with a usage as name=usage, and any media type after a colon, as in GET users
	 * TARGET X-Key=HEADER active=QUERY.
	 */
	private String describe(String name) {
		Interface iface = EditingUtility.loadInterface(project.getFile("interfaces/" + name + ".interface"), null);
		StringBuilder b = new StringBuilder(iface.getCallType() + " " + iface.getTarget());
		for (Argument a : iface.getArguments()) {
			b.append(' ').append(usage(a.getProperties()));
			for (BaseTypeExtension e : a.getBaseTypeExtensions()) {
				String u = usage(e.getProperties());
				if (e.getBaseType() instanceof AtomicType && u != null) b.append(' ' + e.getBaseType().getName() + '=' + u);
			}
			String media = PropertiesUtils.getStringProperty(a.getProperties(), PropertyEnum.MEDIA_TYPE);
			b.append(media == null ? "" : ":" + media);
		}
		return b.toString();
	}

	/**
	 * Returns null when the property is absent, which hides that extension in describe.
	 */
	private static String usage(Properties properties) {
		return PropertiesUtils.getStringProperty(properties, PropertyEnum.USAGE_TARGET);
	}

	/**
	 * Walks the whole listructure tree in order: each BaseType adds a space and its name, and each
	 * AtomicType adds a colon and its EClass name. Other objects add nothing, and trim drops the
	 * leading space.
	 */
	private String names(String name) {
		StringBuilder b = new StringBuilder();
		EditingUtility.loadListructure(project.getFile("structures/" + name + ".listructure"), null).eAllContents()
				.forEachRemaining(o -> b.append(o instanceof BaseType ? " " + ((BaseType) o).getName() : "")
						.append(o instanceof AtomicType ? ":" + ((AtomicType) o).eClass().getName() : ""));
		return b.toString().trim();
	}

	/** Closes (and records) error dialogs, so that a failing step fails the test instead of blocking it. */
	private void closeMessageDialogs(Display display) {
		// Runs on the UI thread every 500 ms, rescheduling itself until seen contains closed.
		display.timerExec(500, () -> {
			for (Shell s : display.getShells()) {
				// JFace windows store themselves as their shell's data, which is how message
				// dialog shells are recognised.
				if (s.getData() instanceof MessageDialog) {
					find(s, Label.class).forEach(l -> seen.add(l.getText()));
					s.close();
				}
			}
			if (!seen.contains("closed")) closeMessageDialogs(display);
		});
	}

	/**
	 * Collects every control of the type in pre-order, the given control included.
	 */
	private static <T> List<T> find(Control control, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(control)) found.add(type.cast(control));
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) found.addAll(find(child, type));
		}
		return found;
	}

	/**
	 * Fires Selection on every button whose text matches exactly.
	 */
	private static void press(Control control, String text) {
		for (Button b : find(control, Button.class)) {
			if (text.equals(b.getText())) b.notifyListeners(SWT.Selection, new Event());
		}
	}

	private static class Dialog extends WizardDialog {
		Dialog(Shell parent, IWizard wizard) {
			super(parent, wizard);
		}

		boolean canNext() {
			// Buttons are refreshed first, so the Next state reflects the page as it is now.
			updateButtons();
			return getButton(IDialogConstants.NEXT_ID).isEnabled();
		}

		void next() {
			nextPressed();
		}

		void finish() {
			finishPressed();
		}
	}
}
