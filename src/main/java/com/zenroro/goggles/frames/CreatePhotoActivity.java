package com.zenroro.goggles.frames;

import android.app.Activity;

/**
 * Opened with the chosen frame's URL in the "frames" extra.
 */
public class CreatePhotoActivity extends Activity {
}
