// Stands in for App Inventor's AdMob banner: the ad service is not rebuilt, so no ad is fetched.
package com.google.appinventor.components.runtime;

/* An ad banner. */
public class AdMobBanner implements Component {
	private String adUnitId;
	private boolean testMode;
	private boolean visible = true;

	public AdMobBanner(Form container) {
	}

	public void AdUnitID(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void TestMode(boolean testMode) {
		this.testMode = testMode;
	}

	public void Visible(boolean visible) {
		this.visible = visible;
		System.out.println(visible ? "Banner shown" : "Banner hidden");
	}

	public boolean Visible() {
		return visible;
	}

	public void LoadAd() {
		System.out.println("Ad loaded for " + adUnitId + (testMode ? " (test)" : ""));
		EventDispatcher.dispatchEvent(this, "AdLoaded");
	}
}
