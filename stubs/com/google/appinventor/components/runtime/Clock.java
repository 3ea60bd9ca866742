// Stands in for App Inventor: no registry serves it.
package com.google.appinventor.components.runtime;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/* Raises Timer every interval while enabled. */
public class Clock implements Component {
	private int interval = 1000;
	private ScheduledExecutorService timer;

	public Clock(Form container) {
	}

	public void TimerInterval(int interval) {
		this.interval = interval;
	}

	public void TimerEnabled(boolean enabled) {
		if (timer != null) {
			timer.shutdownNow();
			timer = null;
		}
		if (enabled) {
			timer = Executors.newSingleThreadScheduledExecutor();
			timer.scheduleAtFixedRate(this::Timer, interval, interval, TimeUnit.MILLISECONDS);
		}
	}

	public boolean TimerEnabled() {
		return timer != null;
	}

	// Nothing runs in the background here.
	public void TimerAlwaysFires(boolean alwaysFires) {
	}

	public void Timer() {
		EventDispatcher.dispatchEvent(this, "Timer");
	}
}
