/*
 * Stand-in for the Vungle ad settings, which are not rebuilt here: it takes the settings the app
 * gives and, as no ad is shown, uses none of them.
 */
package com.vungle.publisher;

public class AdConfig {

	public void setIncentivized(boolean incentivized) {
	}

	public void setIncentivizedCancelDialogTitle(String title) {
	}

	public void setIncentivizedCancelDialogBodyText(String text) {
	}

	public void setIncentivizedCancelDialogCloseButtonText(String text) {
	}

	public void setIncentivizedCancelDialogKeepWatchingButtonText(String text) {
	}

	public void setSoundEnabled(boolean enabled) {
	}
}
