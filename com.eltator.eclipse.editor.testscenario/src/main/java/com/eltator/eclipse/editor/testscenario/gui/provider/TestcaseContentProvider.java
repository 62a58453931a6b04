/*
 * Supplies a column viewer's elements, accepting a plain Collection as input, and refreshes the
 * viewer when the model reports viewer notifications.
 */
package com.eltator.eclipse.editor.testscenario.gui.provider;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.ColumnViewer;

public final class TestcaseContentProvider extends AdapterFactoryContentProvider {

  public TestcaseContentProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * A Collection input is turned straight into an array; any other input goes through the adapter
   * factory.
   */
  @Override
  public Object[] getElements(Object object) {
    if ( object instanceof Collection<?> ) {
      return ((Collection<?>) object).toArray();
    } else {
      return super.getElements(object);
    }
  }

  /**
   * After base handling, ADD and REMOVE refresh the notified element including labels, while SET
   * only updates that element's labels. The viewer must be a ColumnViewer for the casts to
   * succeed.
   */
  @Override
  public void notifyChanged(Notification notification) {
    super.notifyChanged(notification);
    if ( notification instanceof IViewerNotification ) {
      IViewerNotification noti = (IViewerNotification) notification;
      if ( noti.getEventType() == Notification.ADD || noti.getEventType() == Notification.REMOVE ) {
        ((ColumnViewer) viewer).refresh(noti.getElement(), true);
      } else if ( noti.getEventType() == Notification.SET ) {
        ((ColumnViewer) viewer).update(noti.getElement(), null);
      }
    }
  }

}
