/*
 * Stand-in for the Google Mobile Ads banner request, which is not rebuilt here: the Builder makes
 * an empty request.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
