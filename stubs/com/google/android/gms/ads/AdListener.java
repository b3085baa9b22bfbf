package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads service: no ad is ever served. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
