/*
 * Drives the screen through its bound procedures, its events and onCreate, much as the runtime
 * would. Each test gets a new form, and the instance initializer redirects stdout and stderr into
 * buffers so the tests can check what was printed. restore puts the real streams back after each
 * test. Tests that call onCreate switch the clock off again so no scheduled tick runs later.
 */
package com.lanvilio.android.mmnaidu77.urlshortener;

import static org.junit.Assert.*;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

/* The screen short, called as its callers call it. */
public class ShortTest {
	private final PrintStream stdout = System.out, stderr = System.err;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
	private final short_ form = new short_();

	{
		// Autoflush makes each println visible in the buffer at once.
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
		System.setErr(stderr);
	}

	/**
	 * This works before onCreate because the constructor already binds the runtime procedures.
	 */
	private ModuleMethod procedure(String name) {
		return (ModuleMethod) form.lookupInFormEnvironment(Symbol.valueOf(name));
	}

	@Test
	public void bindsAndLooksUpNamesInBothEnvironments() throws Throwable {
		Symbol bound = Symbol.valueOf("bound"), unbound = Symbol.valueOf("unbound");
		ModuleMethod lookup = procedure("lookup-in-form-environment");
		procedure("add-to-form-environment").applyN(new Object[] {bound, 5});
		procedure("add-to-global-var-environment").applyN(new Object[] {unbound, 6});
		assertEquals(5, lookup.applyN(new Object[] {bound}));
		// Binding in the global variable environment leaves the form environment untouched, so the
		// lookup falls back to false.
		assertEquals(false, lookup.applyN(new Object[] {unbound}));
		assertEquals("default", lookup.applyN(new Object[] {unbound, "default"}));
		assertEquals(false, procedure("is-bound-in-form-environment").applyN(new Object[] {unbound}));
		assertTrue(out.toString().contains("Adding unbound to env short-global-vars with value 6"));
		String message = "lookup-in-form-environment: argument 1 has the wrong type: x";
		// A String where a Symbol is expected is refused as argument 1. A direct apply1 on the
		// frame gives the same message.
		assertEquals(message, assertThrows(WrongType.class, () -> lookup.applyN(new Object[] {"x"})).getMessage());
		assertEquals(message, assertThrows(WrongType.class, () -> lookup.module.apply1(lookup, "x")).getMessage());
	}

	@Test
	public void dispatchesOnlyToTheBoundComponentsHandler() throws Throwable {
		ModuleMethod dispatch = procedure("dispatchEvent");
		Clock clock = new Clock(form);
		EventDispatcher.registerEventForDelegation(form, "Alarm", "Timer");
		// Alarm is not bound yet, so dispatch returns false and also unregisters Alarm/Timer.
		assertEquals(false, dispatch.module.apply4(dispatch, clock, "Alarm", "Timer", null));
		form.addToFormEnvironment(Symbol.valueOf("Alarm"), clock);
		// This handler throws: it takes no call with no arguments.
		form.addToFormEnvironment(Symbol.valueOf("Alarm$Timer"), dispatch);
		// Unregistered, the form is not asked, so nothing is printed.
		assertFalse(EventDispatcher.dispatchEvent(clock, "Timer"));
		// A different Clock fails the identity check before any handler runs.
		assertEquals(false, dispatch.module.apply4(dispatch, new Clock(form), "Alarm", "Timer", null));
		assertEquals("", err.toString());
		// Calling the handler with no arguments fails, and dispatch reports the failure on stderr.
		assertEquals(false, dispatch.module.apply4(dispatch, clock, "Alarm", "Timer", new Object[0]));
		assertEquals("dispatchEvent takes no 0 arguments", err.toString().trim());
	}

	@Test
	public void openingTheScreenShowsTheBannerAfterItsAdAndStartsTheClock() {
		form.onCreate();
		boolean clockEnabled = form.Clock1.TimerEnabled();
		// The enabled state is read first, then the timer is stopped so its thread cannot fire
		// after the test.
		form.Clock1.TimerEnabled(false);
		assertTrue(clockEnabled && form.AdMob_Banner1.Visible());
		// Setup prints the title and hides the banner; Initialize then loads a test-mode ad, whose
		// AdLoaded shows the banner.
		assertTrue(out.toString().contains("Title: URL Shortener\nBanner hidden\nAd loaded for ca-app-pub-3940256099942544/6300978111 (test)"));
		// The variable is bound to null, which differs from the false default for an unbound name.
		assertNull(form.globalVarEnvironment.getOrDefault(Symbol.valueOf("*the-null-value*"), false));
		assertSame(form.AdMob_Banner1, form.lookupInFormEnvironment(Symbol.valueOf("AdMob_Banner1")));
		assertSame(form.Clock1, form.lookupInFormEnvironment(Symbol.valueOf("Clock1")));
	}

	@Test
	public void aClockTickBringsBackAHiddenBannerWithAFreshAd() {
		form.onCreate();
		// With the timer stopped, only the manual tick below fires.
		form.Clock1.TimerEnabled(false);
		form.AdMob_Banner1.Visible(false);
		out.reset();
		form.Clock1.Timer();
		assertTrue(form.AdMob_Banner1.Visible());
		assertTrue(out.toString().startsWith("Ad loaded for "));
	}
}
