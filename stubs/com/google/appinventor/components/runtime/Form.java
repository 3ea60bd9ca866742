// Stands in for App Inventor: no registry serves it.
package com.google.appinventor.components.runtime;

/* A screen. */
public abstract class Form implements Component {
	public abstract void $define();

	public abstract boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args);

	public void onCreate() {
		$define();
		EventDispatcher.dispatchEvent(this, "Initialize");
	}

	// No device is here for these to change.
	public void AppName(String appName) {
	}

	public void ScreenOrientation(String screenOrientation) {
	}

	public void Title(String title) {
		System.out.println("Title: " + title);
	}

	// Opens the screen named by args[0], as a phone would.
	public static void main(String[] args) throws Exception {
		((Form) Class.forName(args[0]).getConstructor().newInstance()).onCreate();
	}
}
