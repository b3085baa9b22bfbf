package com.zenroro.goggles.frames;

/**
 * Values shared by the screens: the ad unit ids and the chkC counter.
 */
public class CommanUtil {
	// Google's published test ad units.
	public static final String BANNER_AD_PUB_ID = "ca-app-pub-3940256099942544/6300978111";
	public static final String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-3940256099942544/1033173712";

	public static int chkC = 0;
}
