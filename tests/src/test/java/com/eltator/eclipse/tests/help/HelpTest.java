/*
 * Drives the Eltator help contributions inside a running workbench. It checks that the
 * getting-started view's browser moves back and forward through commands, and that context help
 * opens the help view. It also checks that the first related topic is served over HTTP from the
 * loopback address. waitFor pumps the SWT event loop between checks, so it must run on the UI
 * thread.
 */
package com.eltator.eclipse.tests.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.jupiter.api.Test;

import com.eltator.eclipse.help.views.EltatorGettingStartedView;

public class HelpTest {

	private static final String CONTEXT = "com.eltator.eclipse.help.DefaultContextHelp";

	private static final String BACKWARD = "com.eltator.eclipse.help.commands.backward";

	@Test
	public void gettingStartedViewGoesBackAndForward() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IViewPart view = page.showView("com.eltator.eclipse.views.help.gettingstarted");
		assertInstanceOf(EltatorGettingStartedView.class, view);
		// The browser is a private field of the view, so reflection reads it.
		Field field = EltatorGettingStartedView.class.getDeclaredField("browser");
		field.setAccessible(true);
		Browser browser = (Browser) field.get(view);
		// Waits for the view's initial page before loading two pages of its own, so that history
		// holds "first" and then "second".
		waitFor(() -> browser.getText().contains("Eltator"));
		browser.setUrl("data:text/html,first");
		waitFor(() -> browser.getText().contains("first"));
		browser.setUrl("data:text/html,second");
		waitFor(browser::isBackEnabled);
		// Activates the view so that handlers registered on its site are the active ones for the
		// backward and forward commands.
		page.activate(view);
		execute(view, BACKWARD);
		waitFor(() -> browser.isForwardEnabled() && browser.getText().contains("first"));
		execute(view, "com.eltator.eclipse.help.commands.forward");
		waitFor(() -> !browser.isForwardEnabled() && browser.getText().contains("second"));
		page.hideView(view);
		// Once the view is hidden, no handler is left for the backward command.
		assertFalse(PlatformUI.getWorkbench().getService(ICommandService.class).getCommand(BACKWARD).isHandled());
	}

	private static void execute(IViewPart view, String id) throws Exception {
		// The command id is the assertion message, so a disabled command shows up by name.
		assertTrue(view.getSite().getService(ICommandService.class).getCommand(id).isEnabled(), id);
		view.getSite().getService(IHandlerService.class).executeCommand(id, null);
	}

	/**
	 * Polls at most 500 times. Each round drains the event queue and sleeps 20 ms, so the wait is
	 * about 10 seconds. The final assertion evaluates the condition once more, and a timeout fails
	 * there.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			while (Display.getCurrent().readAndDispatch()) {
				// process the browser's events
			}
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void workbenchHelpShowsTheContextAndServesItsTopic() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// Brings the shell forward so the help view opens in this window.
		page.getWorkbenchWindow().getShell().forceActive();
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(CONTEXT);
		waitFor(() -> page.findView("org.eclipse.help.ui.HelpView") != null);
		IViewPart helpView = page.findView("org.eclipse.help.ui.HelpView");
		assertTrue(page.isPartVisible(helpView));
		page.hideView(helpView);
		IContext context = HelpSystem.getContext(CONTEXT);
		assertTrue(context.getText().contains("Eltator"));
		String href = context.getRelatedTopics()[0].getHref();
		assertTrue(href.endsWith("html/eltator_2.html"));
		URL url = PlatformUI.getWorkbench().getHelpSystem().resolve(href, false);
		assertEquals("127.0.0.1", url.getHost());
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Getting started with Eltator"));
		}
	}
}
