/*
 * Shows a paged gallery of frame thumbnails with banner and interstitial ads, and opens the
 * photo-creation screen with the chosen frame's image address. Pages move through a ViewFlipper in
 * two ways: horizontal flings that onTouchEvent routes to the gesture listener, or taps on the
 * left and right arrow images. Both paths end in SwipeLeft or SwipeRight, which set the matching
 * pair of animations before flipping. isNetworkAvailable decides whether the banner area is shown
 * and whether a frame can be opened. onCreate must run first, since it fills page and the
 * animation fields that the swipe methods read.
 */
package com.zenroro.goggles.frames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SelectFrameActivity extends Activity {
	ViewFlipper page;
	ImageView imgRight, imgLeft;
	Animation animFlipInForeward, animFlipOutForeward, animFlipInBackward,
			animFlipOutBackward;
	/**
	 * Compares the start and end x of a fling against a 20-pixel threshold. For example, start 300
	 * and end 250 gives 300 - 250 = 50 > 20, a leftward drag, so SwipeLeft shows the next page. A
	 * drag of 20 pixels or less in either direction changes nothing, and vertical movement is
	 * ignored. The fling is reported as handled in every case.
	 */
	GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			float sensitvity = 20;
			if ((e1.getX() - e2.getX()) > sensitvity) {
				SwipeLeft();
			} else if ((e2.getX() - e1.getX()) > sensitvity) {
				SwipeRight();
			}

			return true;
		}

	};
	/**
	 * Built at field initialization so it exists before any touch arrives; onTouchEvent is the
	 * only code that feeds it.
	 */
	GestureDetector gestureDetector = new GestureDetector(
			simpleOnGestureListener);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_frame);

		// Any exception thrown while building the ads is caught here, so the flipper, arrows and
		// animations below are still set up.
		try {
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);

			adView.setAdUnitId(CommanUtil.BANNER_AD_PUB_ID);
			RelativeLayout ll = (RelativeLayout) findViewById(R.id.adView);

			// When offline, the container is hidden, yet the banner is still added and requested;
			// nothing shown here makes the container visible again.
			if (!isNetworkAvailable()) {
				ll.setVisibility(View.GONE);
			}
			ll.addView(adView);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(CommanUtil.INTRESTITIAL_AD_PUB_ID);
			interstitial.loadAd(adRequest);
			// The interstitial is shown as soon as it finishes loading, so it appears over this
			// screen without any user action; a failed load is ignored.
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

					if (interstitial.isLoaded())
						interstitial.show();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
		} catch (Exception e) {
		}
		page = (ViewFlipper) findViewById(R.id.flipper);

		imgRight = (ImageView) findViewById(R.id.imgRight);
		imgLeft = (ImageView) findViewById(R.id.imgLeft);

		// SwipeLeft uses the forward pair and SwipeRight the reverse pair; each swipe sets its
		// pair again because the flipper keeps only the last animations assigned.
		animFlipInForeward = AnimationUtils.loadAnimation(this,
				R.anim.flipin);
		animFlipOutForeward = AnimationUtils.loadAnimation(this,
				R.anim.flipout);
		animFlipInBackward = AnimationUtils.loadAnimation(this,
				R.anim.flipin_reverse);
		animFlipOutBackward= AnimationUtils.loadAnimation(this,
				R.anim.flipout_reverse);

		imgRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SwipeRight();
			}
		});

		imgLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SwipeLeft();
			}
		});

	}

	/**
	 * Each of the 24 thumbnail ids maps to its own remote frame image, which is passed to
	 * CreatePhotoActivity under the "frames" extra. When offline, only a toast is shown and no
	 * activity is started.
	 */
	public void selectFrame(View v) {
		if (!isNetworkAvailable()) {
			Toast.makeText(SelectFrameActivity.this, "No Internet Connection!",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent inte = new Intent(this, CreatePhotoActivity.class);

			switch (v.getId()) {
			case R.id.imgF1:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p1.png");

				break;

			case R.id.imgF2:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p2.png");			
				break;

			case R.id.imgF3:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p3.png");			
				break;
			case R.id.imgF4:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p4.png");			
				break;

			case R.id.imgF5:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p5.png");			
				break;
			case R.id.imgF6:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p6.png");			
				break;

			case R.id.imgF7:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p7.png");			
				break;
			case R.id.imgF8:	
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p8.png");	
				break;
			case R.id.imgF9:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p9.png");				
				break;

			case R.id.imgF10:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p10.png");						
				break;

			case R.id.imgF11:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p11.png");
				break;
			case R.id.imgF12:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p12.png");			
				break;

			case R.id.imgF13:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p13.png");			
				break;
			case R.id.imgF14:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p14.png");			
				break;

			case R.id.imgF15:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p15.png");			
				break;
			case R.id.imgF16:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p16.png");			
				break;

			case R.id.imgF17:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p17.png");							
				break;
			case R.id.imgF18:	
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p18.png");	
				break;
			case R.id.imgF19:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p19.png");						
				break;

			case R.id.imgF20:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p20.png");						
				break;

			case R.id.imgF21:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p21.png");		
				break;
			
			case R.id.imgF22:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p22.png");							
				break;
			case R.id.imgF23:	
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p23.png");	
				break;
			case R.id.imgF24:
				inte.putExtra("frames",
						"http://www.frames-host.example/www/goggles_frames/photo_p24.png");						
				break;
			
			default:
				break;
			}


			// Connectivity is checked a second time just before the activity is started.
			if (isNetworkAvailable()) {
				startActivity(inte);
			} else {
				Toast.makeText(this, "No internet connection!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Goes back one page using the reverse animations; from the first child the flipper wraps to
	 * the last.
	 */
	private void SwipeRight() {
		page.setInAnimation(animFlipInBackward);
		page.setOutAnimation(animFlipOutBackward);
		page.showPrevious();

	}

	/**
	 * Advances one page using the forward animations; after the last child the flipper wraps to
	 * the first.
	 */
	private void SwipeLeft() {
		page.setInAnimation(animFlipInForeward);
		page.setOutAnimation(animFlipOutForeward);
		page.showNext();

	}

	/**
	 * Only touches that no child view consumes reach this method. They are handed to the gesture
	 * detector, and its result is returned as this method's result.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets CommanUtil.chkC to 0 each time this screen comes back to the foreground.
		CommanUtil.chkC = 0;
	}

	/**
	 * Check Internet Connection
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// A null result means there is no active network. A network that exists but is not
		// connected also counts as unavailable.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Kept as a field so the anonymous listener in onCreate can reach it; it is assigned only
	 * there.
	 */
	private InterstitialAd interstitial;
}
