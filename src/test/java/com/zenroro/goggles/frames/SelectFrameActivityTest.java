/*
 * Robolectric tests that launch SelectFrameActivity through the manifest's launcher intent and
 * check what the user sees and triggers: the banner container, paging by arrows and flings,
 * thumbnail picks that start CreatePhotoActivity with a frame URL, the offline toast, and the chkC
 * reset. Each test builds a fresh activity with launch(). Offline tests clear the active network
 * with goOffline() before or after launch, depending on whether the check they target runs during
 * setup or on a click.
 */
package com.zenroro.goggles.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectFrameActivityTest {

	/** Starts the manifest's launcher activity, as the device does. */
	private SelectFrameActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher entry no longer points at SelectFrameActivity,
		// since every test depends on it.
		assertEquals(SelectFrameActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(SelectFrameActivity.class, launcher).setup().get();
	}

	private void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what the activity reads as no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private int page(SelectFrameActivity activity) {
		return ((ViewFlipper) activity.findViewById(R.id.flipper)).getDisplayedChild();
	}

	/**
	 * Sends a down, a move and an up at the same height within 100 ms, so only the horizontal
	 * distance fromX minus toX decides the gesture.
	 */
	private void fling(SelectFrameActivity activity, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 200, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void opensWithBannerInAdContainer() {
		SelectFrameActivity activity = launch();
		ViewGroup ads = (ViewGroup) activity.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, ads.getVisibility());
		assertTrue(ads.getChildAt(0) instanceof AdView);
		assertEquals(0, page(activity));
	}

	@Test
	public void offlineHidesAdContainer() {
		goOffline();
		// goOffline runs before launch here because the container's visibility is settled during
		// setup().
		assertEquals(View.GONE, launch().findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void arrowsPageForwardAndBack() {
		SelectFrameActivity activity = launch();
		// The left arrow moves forward to page 1 and the right arrow moves back to 0.
		activity.findViewById(R.id.imgLeft).performClick();
		assertEquals(1, page(activity));
		activity.findViewById(R.id.imgRight).performClick();
		assertEquals(0, page(activity));
	}

	@Test
	public void flingsOverTwentyPixelsPage() {
		SelectFrameActivity activity = launch();
		// 300 to 250 is a 50 px move left, so the page goes to 1; 250 to 300 moves it back to 0;
		// 300 to 280 is exactly 20 px, which does not page.
		fling(activity, 300, 250);
		assertEquals(1, page(activity));
		fling(activity, 250, 300);
		assertEquals(0, page(activity));
		fling(activity, 300, 280);
		assertEquals(0, page(activity));
	}

	@Test
	public void thumbnailStartsCreatePhotoWithItsFrame() {
		SelectFrameActivity activity = launch();
		activity.findViewById(R.id.imgF1).performClick();
		// getNextStartedActivity removes the intent it returns, so the next read gets the intent
		// from imgF13's click.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreatePhotoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("http://www.frames-host.example/www/goggles_frames/photo_p1.png", started.getStringExtra("frames"));
		activity.findViewById(R.id.imgF13).performClick();
		assertEquals("http://www.frames-host.example/www/goggles_frames/photo_p13.png",
				shadowOf(activity).getNextStartedActivity().getStringExtra("frames"));
	}

	@Test
	public void offlinePickShowsToastAndStartsNothing() {
		SelectFrameActivity activity = launch();
		goOffline();
		activity.findViewById(R.id.imgF1).performClick();
		assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
		// Null means the click queued no intent at all.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void resumeResetsChkC() {
		// Set to a nonzero value first, so reading 0 after setup() shows the activity reset it.
		CommanUtil.chkC = 3;
		launch();
		assertEquals(0, CommanUtil.chkC);
	}
}
