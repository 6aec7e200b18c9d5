/*
 * Stand-in for the Vungle video ad service, which is not rebuilt here: one shared instance with
 * its global ad settings; it shows no ads.
 */
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {

	private static final VunglePub instance = new VunglePub();
	private final AdConfig globalAdConfig = new AdConfig();

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
	}

	public AdConfig getGlobalAdConfig() {
		return globalAdConfig;
	}

	public void playAd(AdConfig config) {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
