package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads service: no ad is ever served. */
public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
