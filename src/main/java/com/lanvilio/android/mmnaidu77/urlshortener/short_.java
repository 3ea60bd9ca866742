/*
 * Builds one screen holding an ad banner and a clock, and wires its events through a name
 * environment. The constructor makes one ModuleMethod per selector, each routed through the frame,
 * and binds the named runtime procedures in the form environment. $define then records components,
 * events, global variables and setup procedures, and runs them in order: it registers events,
 * evaluates the global variables, builds the components into their public fields, and runs the
 * setup procedures. dispatchEvent finds a handler under the name "component$event". The static
 * lambdas reach the screen through $instance, so $define must set it before anything calls them.
 */
package com.lanvilio.android.mmnaidu77.urlshortener;

import com.google.appinventor.components.runtime.AdMobBanner;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* The screen short: its runtime procedures, components and event handlers. */
public class short_ extends Form {
	// By selector; null where there is no name.
	private static final String[] names = {null, "android-log-form", "add-to-form-environment", "lookup-in-form-environment", null,
		"is-bound-in-form-environment", "add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
		"add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent", "lookup-handler", null, "$define", null,
		"short$Initialize", null, null, null, null, "AdMob_Banner1$AdLoaded", null, null, "Clock1$Timer", null, null};
	// The static lambdas reach the screen here.
	static short_ $instance;
	/**
	 * $define sets these fields reflectively by name, so they must stay public and keep the names
	 * it records.
	 */
	public AdMobBanner AdMob_Banner1;
	public Clock Clock1;
	/**
	 * Every procedure routes its calls through this frame, and the constructor points its $main
	 * back at this screen.
	 */
	final short$frame frame = new short$frame();
	/**
	 * Indexed by selector; slots 0 and 4 stay null.
	 */
	final ModuleMethod[] procedures = new ModuleMethod[names.length];
	/**
	 * Maps names to procedures, components and handlers; a lookup of an unbound name gives false
	 * unless the caller passes another default.
	 */
	final Map<Symbol, Object> formEnvironment = new HashMap<>();
	final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
	final List<Object[]> events = new ArrayList<>();
	final List<Object[]> components = new ArrayList<>();
	final List<Object[]> globalVars = new ArrayList<>();
	final List<Object> formDoAfterCreation = new ArrayList<>();

	public short_() {
		frame.$main = this;
		// Starting at 1 leaves slot 0 empty, matching its null name.
		for (int selector = 1; selector < names.length; selector++) {
			if (selector != 4) {
				procedures[selector] = new ModuleMethod(frame, selector, names[selector]);
			}
			// Only the runtime procedures, selectors 1 to 16 with a name, are bound here. Selector
			// 15 gets a procedure but no binding, and the handlers 18, 23 and 26 are bound later
			// in $define.
			if (selector <= 16 && names[selector] != null) {
				formEnvironment.put(Symbol.valueOf(names[selector]), procedures[selector]);
			}
		}
	}

	@Override
	public void $define() {
		// This must come first: the lambdas read $instance and would fail on null.
		$instance = this;
		try {
			// The container name "short" is only resolved when components are built, after the
			// screen has been bound under that name.
			addToComponents("short", AdMobBanner.class, "AdMob_Banner1", null);
			addToComponents("short", Clock.class, "Clock1", null);
			for (int selector : new int[] {18, 23, 26}) {
				// For example, "Clock1$Timer" splits into the component "Clock1" and the event
				// "Timer".
				String[] event = names[selector].split("\\$");
				addToEvents(event[0], event[1]);
				addToFormEnvironment(Symbol.valueOf(names[selector]), procedures[selector]);
			}
			// These run last, after the component fields are set.
			for (int selector : new int[] {17, 19, 20, 21, 22, 24, 25, 27, 28}) {
				addToFormDoAfterCreation(procedures[selector]);
			}
			addToFormEnvironment(Symbol.valueOf("short"), this);
			for (Object[] event : events) {
				EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
			}
			// The test shows this procedure yields null as the variable's value.
			addToGlobalVars(Symbol.valueOf("*the-null-value*"), procedures[15]);
			for (Object[] global : globalVars) {
				// Each thunk is called with no arguments, and its result becomes the variable's
				// value.
				addToGlobalVarEnvironment((Symbol) global[0], ((Procedure) global[1]).applyN(new Object[0]));
			}
			for (Object[] component : components) {
				Object container = lookupInFormEnvironment(Symbol.valueOf((String) component[0]));
				// Each component class needs a public constructor taking a Form; the container is
				// this screen, looked up as "short".
				Object instance = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(container);
				getClass().getField((String) component[2]).set(this, instance);
				addToFormEnvironment(Symbol.valueOf((String) component[2]), instance);
			}
			for (Object thunk : formDoAfterCreation) {
				((Procedure) thunk).applyN(new Object[0]);
			}
		} catch (Throwable e) {
			// Any failure skips every remaining step, and only its message reaches stderr.
			processException(e);
		}
	}

	public void androidLogForm(Object message) {
		System.out.println(message);
	}

	public void addToFormEnvironment(Symbol name, Object object) {
		androidLogForm("Adding " + name + " to env short with value " + object);
		formEnvironment.put(name, object);
	}

	public Object lookupInFormEnvironment(Symbol name) {
		// Because the default is false, an unbound name and a name bound to false look the same;
		// isBoundInFormEnvironment tells them apart.
		return lookupInFormEnvironment(name, Boolean.FALSE);
	}

	public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
		return formEnvironment.getOrDefault(name, defaultValue);
	}

	public boolean isBoundInFormEnvironment(Symbol name) {
		return formEnvironment.containsKey(name);
	}

	public void addToGlobalVarEnvironment(Symbol name, Object object) {
		androidLogForm("Adding " + name + " to env short-global-vars with value " + object);
		globalVarEnvironment.put(name, object);
	}

	public void addToEvents(Object componentName, Object eventName) {
		events.add(new Object[] {componentName, eventName});
	}

	public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
		components.add(new Object[] {containerName, componentType, componentName});
	}

	public void addToGlobalVars(Object var, Object valueThunk) {
		globalVars.add(new Object[] {var, valueThunk});
	}

	public void addToFormDoAfterCreation(Object thunk) {
		formDoAfterCreation.add(thunk);
	}

	public void sendError(Object error) {
		System.err.println(error);
	}

	public void processException(Object ex) {
		sendError(((Throwable) ex).getMessage());
	}

	@Override
	public boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args) {
		Symbol name = Symbol.valueOf(registeredComponentName);
		// A name that is no longer bound drops this form's registration, so later events of that
		// kind skip it.
		if (!isBoundInFormEnvironment(name)) {
			EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
			return false;
		}
		// The identity check refuses a different component registered under the same name.
		if (lookupInFormEnvironment(name) != component) {
			return false;
		}
		try {
			((Procedure) lookupHandler(registeredComponentName, eventName)).applyN(args);
			return true;
		} catch (Throwable e) {
			androidLogForm(e.getMessage());
			processException(e);
			return false;
		}
	}

	public Object lookupHandler(Object componentName, Object eventName) {
		// For example, ("Clock1", "Timer") looks up the symbol Clock1$Timer.
		return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
	}

	static Object lambda2() {
		return null;
	}

	static Object lambda3() {
		$instance.AppName("urlshortener");
		return Values.empty;
	}

	static Object lambda4() {
		$instance.Title("URL Shortener");
		return Values.empty;
	}

	static Object lambda5() {
		$instance.ScreenOrientation("portrait");
		return Values.empty;
	}

	static Object lambda6() {
		$instance.AdMob_Banner1.AdUnitID("ca-app-pub-3940256099942544/6300978111");
		return Values.empty;
	}

	static Object lambda7() {
		$instance.AdMob_Banner1.TestMode(true);
		return Values.empty;
	}

	static Object lambda8() {
		$instance.AdMob_Banner1.Visible(false);
		return Values.empty;
	}

	static Object lambda9() {
		// 30000 ms, so a running clock ticks every 30 seconds.
		$instance.Clock1.TimerInterval(30000);
		return Values.empty;
	}

	static Object lambda10() {
		// The clock starts off; the Initialize handler turns it on.
		$instance.Clock1.TimerEnabled(false);
		return Values.empty;
	}

	static Object lambda11() {
		$instance.Clock1.TimerAlwaysFires(false);
		return Values.empty;
	}

	/**
	 * The ad is loaded first, then the clock is enabled, so the first reload comes one full
	 * interval later.
	 */
	public Object short$Initialize() {
		AdMob_Banner1.LoadAd();
		Clock1.TimerEnabled(true);
		return Values.empty;
	}

	public Object AdMob_Banner1$AdLoaded() {
		// The banner starts hidden and is shown only once an ad has loaded.
		AdMob_Banner1.Visible(true);
		return Values.empty;
	}

	public Object Clock1$Timer() {
		// Each tick loads a fresh ad, and the AdLoaded handler shows the banner again.
		AdMob_Banner1.LoadAd();
		return Values.empty;
	}
}
