// Stands in for App Inventor: no registry serves it.
package com.google.appinventor.components.runtime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/* Hands events to the forms that registered them. */
public class EventDispatcher {
	// A form may unregister while an event is handed on.
	private static final List<Object[]> registrations = new CopyOnWriteArrayList<>();

	public static void registerEventForDelegation(Form form, String componentName, String eventName) {
		registrations.add(new Object[] {form, componentName, eventName});
	}

	public static void unregisterEventForDelegation(Form form, String componentName, String eventName) {
		registrations.removeIf(registration -> registration[0] == form && registration[1].equals(componentName) && registration[2].equals(eventName));
	}

	public static boolean dispatchEvent(Component component, String eventName, Object... args) {
		boolean handled = false;
		for (Object[] registration : registrations) {
			if (registration[2].equals(eventName)) {
				handled |= ((Form) registration[0]).dispatchEvent(component, (String) registration[1], eventName, args);
			}
		}
		return handled;
	}
}
