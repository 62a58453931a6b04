/*
 * Provides one shared workbench error handler whose status dialog shows plug-in details in its
 * details area. When the dialog asks for that area, the provider places a composite that fills the
 * parent. Inside it goes a scrollable, wrapping text field. The field lists the bundle vendor,
 * name and version from this plug-in's manifest headers, plus the plug-in id of the status being
 * shown.
 */
package com.eltator.eclipse.common.logging;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.util.GridDataCreator;

import java.util.Dictionary;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.statushandlers.AbstractStatusAreaProvider;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.WorkbenchErrorHandler;
import org.eclipse.ui.statushandlers.WorkbenchStatusDialogManager;

public class EltatorErrorHandler extends WorkbenchErrorHandler
{

  /**
   * The constructor is private, so this field holds the only instance.
   */
  public static final EltatorErrorHandler handler = new EltatorErrorHandler ();

  private EltatorErrorHandler ()
  {}

  @Override
  protected void configureStatusDialog ( WorkbenchStatusDialogManager statusDialog )
  {
    statusDialog.setDetailsAreaProvider ( new AbstractStatusAreaProvider ()
    {

      @Override
      public Control createSupportArea ( Composite parent,
          StatusAdapter statusAdapter )
      {
        // The parent gets a grid layout so that the fill layout data on the main composite takes
        // effect.
        parent.setLayout ( new GridLayout () );

        Composite mainComp = new Composite ( parent, SWT.NONE );
        mainComp.setLayoutData ( GridDataCreator.fill () );
        mainComp.setLayout ( new FormLayout () );
        StringBuilder builder = new StringBuilder ( 200 );
        // Bundle headers come back as a raw Dictionary, hence the unchecked cast to String keys
        // and values.
        @SuppressWarnings ( "unchecked" )
        Dictionary<String, String> dict = Activator.getPlugin ().getBundle ()
            .getHeaders ();
        builder.append ( "Plug-in Vendor: " );
        builder.append ( dict.get ( org.osgi.framework.Constants.BUNDLE_VENDOR ) );
        builder.append ( '\n' );
        builder.append ( "Plug-in Name: " );
        builder.append ( dict.get ( org.osgi.framework.Constants.BUNDLE_NAME ) );
        builder.append ( '\n' );
        builder.append ( "Plug-in ID: " );
        // This id comes from the status, so it can name a different plug-in than the vendor, name
        // and version lines, which come from this plug-in's bundle.
        builder.append ( statusAdapter.getStatus ().getPlugin () );
        builder.append ( '\n' );
        builder.append ( "Version: " );
        builder.append ( dict.get ( org.osgi.framework.Constants.BUNDLE_VERSION ) );

        Text text = new Text ( mainComp, SWT.V_SCROLL | SWT.WRAP );
        text.setText ( builder.toString () );
        FormData data = new FormData ();
        // Attachments at 0 and 100 percent on all four sides stretch the text over the whole
        // composite.
        data.left = new FormAttachment ();
        data.top = new FormAttachment ();
        data.right = new FormAttachment ( 100, 0 );
        data.bottom = new FormAttachment ( 100, 0 );
        text.setLayoutData ( data );
        return mainComp;

      }
    } );
  }
}
