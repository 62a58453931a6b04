/*
 * Shows an HTML page from the plug-in bundle in an embedded browser and lets command handlers move
 * through its history. The page is read once, when the class loads, into a static string that
 * every view instance shares. If reading fails, the error is logged and a translated error message
 * is shown instead. createPartControl must run before backward, forward or setFocus do anything,
 * since each of them first checks that the browser exists and is not disposed.
 */
package com.eltator.eclipse.help.views;

import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.help.Activator;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Scanner;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class EltatorGettingStartedView extends ViewPart {
  private static final String TRANSLATION_PREFIX = 
    "com.eltator.eclipse.help.views.EltatorGettingStartedView.";
  private static final String HTML_URL = 
    "platform:/plugin/com.eltator.eclipse.help/html/eltator_2.html";
  private static String HTML = "";
  
  static {
    InputStream inputStream = null;
    
    try {
      URL    url      = new URL(HTML_URL);
      inputStream     = url.openConnection().getInputStream();
      Scanner scanner = new Scanner(inputStream, "UTF-8");
      // The \A delimiter matches only at the start of input, so next() returns the whole stream as
      // one token.
      scanner.useDelimiter("\\A");
      HTML = scanner.next();
      scanner.close();
    } catch (IOException ex) {
      // We can't do much about the problem except log it:
      //
      EltatorSettings.INSTANCE.getLogger().log(ex, EltatorGettingStartedView.class);
      HTML = getClassString("error.loadHtml");
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException ex) {
          // We can't do much about the problem except log it:
          //
          EltatorSettings.INSTANCE.getLogger().log(ex, EltatorGettingStartedView.class);
        }
      }
    }
  }
  
  /**
   * Prepends the class prefix to key and resolves it through the plug-in's resource locator.
   * MessageFormat runs only when substitutes are given, so text fetched with a bare key keeps its
   * literal braces and quotes.
   */
  protected static String getClassString(String key, Object...substitutes) {
    String translation = 
      Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
    if (substitutes.length > 0) {
      translation = MessageFormat.format(translation, substitutes);
    }
    return translation;
  }
  
	private Browser browser;
	
	@Override
	public void createPartControl(Composite parent) {
	  Composite body = new Composite(parent, SWT.NONE);
	  body.setLayout(new GridLayout());
	  browser = new Browser(body, SWT.NONE);
	  browser.setLayoutData(GridDataCreator.fill());
	  // setText renders the preloaded string directly rather than navigating to HTML_URL.
	  browser.setText(HTML);
	}

  /**
   * Move back to the previous page if there is one
   */
  public boolean backward() {
    if ((browser != null) && (!browser.isDisposed())) {
      // Returns false when there is no earlier page, no browser yet, or the browser was disposed.
      if (browser.isBackEnabled()) {
        return browser.back();
      }
    }
    
    return false;
  }

  /**
   * Move forward to the next page if there is one
   */
  public boolean forward() {
    if ((browser != null) && (!browser.isDisposed())) {
      if (browser.isForwardEnabled()) {
        return browser.forward();
      }
    }
    
    return false;
  }
  
  @Override
  public void setFocus() {
    if ((browser != null) && (!browser.isDisposed())) {
      browser.setFocus();
    }
  }
}
