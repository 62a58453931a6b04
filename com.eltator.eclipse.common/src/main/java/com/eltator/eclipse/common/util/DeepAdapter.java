package com.eltator.eclipse.common.util;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * An adapter that adapts all EObjects within a composite. This adapter will
 * keep children objects in sync with collection-held objects (removing
 * and adding as appropriate).
 */
public abstract class DeepAdapter {
	
	/**
	 * The inner adapter.
	 */
	private class Adapter extends AdapterImpl {

		/**
		 * Re-hooks the adapter for every value that enters or leaves a feature, then always
		 * forwards the notification, whatever its type.
		 */
		@Override
		public void notifyChanged(Notification msg) {
			switch (msg.getEventType()) {
			case Notification.ADD:
				setAdapter(msg.getOldValue(), msg.getNewValue());
				break;
			case Notification.ADD_MANY:
				setAdapter(msg.getOldValue(), msg.getNewValue());
				break;
			// A move only reorders a list, so the set of adapted objects stays the same.
			case Notification.MOVE:
				//Purposely left blank
				break;
			case Notification.REMOVE:
				setAdapter(msg.getOldValue(), msg.getNewValue());
				break;
			case Notification.REMOVE_MANY:
				setAdapter(msg.getOldValue(), msg.getNewValue());
				break;
			case Notification.REMOVING_ADAPTER:
				//Purposely left blank
				break;
			case Notification.RESOLVE:
				setAdapter(msg.getOldValue(), msg.getNewValue());
				break;
			case Notification.SET:
				setAdapter(msg.getOldValue(), msg.getNewValue());
				break;
			case Notification.UNSET:
				System.out.println("Unsetting: " + msg);
				break;
			case Notification.NO_FEATURE_ID:
				System.out.println("NoFeatureID: " + msg);
				break;
			case Notification.EVENT_TYPE_COUNT:
				System.out.println("EventTypeCount: " + msg);
				break;
			default:
				System.err.println("Unknown notification type in notification: "
						+ msg);
				break;
			}
			DeepAdapter.this.notifyChanged(msg);
		}
		
		/**
		 * Handles the item and logic for tracking adapter-ed objects.
		 */
		private void setAdapter(Object oldObject, Object newObject) {
			//Do the specific logic for item-change.
			if (oldObject instanceof EObject) {
				((Notifier) oldObject).eAdapters().remove(this);
			}
			else if (oldObject instanceof Collection<?>) {
				for (Object obj : (Collection<?>)oldObject) {
					setAdapter(obj, null);
				}
			}
			if (newObject instanceof EObject) {
				//Allow an overridable adapt method because there can
				//be 'bad' things that happen when adapt-ing certain types.
				if (DeepAdapter.this.adapt((EObject)newObject)) {
					((Notifier) newObject).eAdapters().add(this);
				}
				// The new object's whole containment tree is hooked as well, each element subject
				// to adapt.
				TreeIterator<EObject> iterator = ((EObject) newObject).eAllContents();
				while (iterator.hasNext()) {
					EObject next = iterator.next();
					if (DeepAdapter.this.adapt(next)) {
						next.eAdapters().add(this);
					}
				}
			}
			else if (newObject instanceof Collection<?>) {
				for (Object obj : (Collection<?>)newObject) {
					setAdapter(null, obj);
				}
				return;
			}
		}
	}
	
	/**
	 * One shared instance, so removal by identity detaches exactly what addToObject or
	 * notifyChanged attached.
	 */
	private final Adapter adapter = new Adapter();
	
	/**
	 * To be called by the adapting code to hook up the deep-adapter.
	 * @param object
	 */
	public void addToObject(EObject object) {
		if (object == null) {
			return;
		}
		// Descendants are hooked before the root. Each descendant passes through adapt, while the
		// root is always hooked.
		TreeIterator<EObject> iterator = object.eAllContents();
		while (iterator.hasNext()) {
			EObject next = iterator.next();
			// Allow an overridable adapt method because there can
			// be 'bad' things that happen when adapt-ing certain types.
			if (adapt(next)) {
				next.eAdapters().add(adapter);
			}
		}
		object.eAdapters().add(adapter);
	}
	
	/**
	 * To be called when the owner is removing his listening related objects.
	 * @param object
	 */
	public void removeFromObject(EObject object) {
		if (object == null) {
			return;
		}
		TreeIterator<EObject> iterator = object.eAllContents();
		while (iterator.hasNext()) {
			EObject next = iterator.next();
			// Removal skips the adapt check, so every descendant is detached whatever adapt
			// answers now.
			next.eAdapters().remove(adapter);
		}
		object.eAdapters().remove(adapter);
	}
	
	/**
	 * The implementation of the update when a notification is invoked.
	 * @param msg
	 */
	protected abstract void notifyChanged(Notification msg);
	
	/**
	 * Whether or not to adapt the object based on its type.
	 * @param object
	 */
	protected boolean adapt(EObject object) {
		// The default adapts every object; override it to keep the adapter off types that must not
		// carry it.
		return true;
	}
}
