// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity between portrait and landscape for the player.
// The device's rotation sensor is not followed, so enabling or releasing that listening changes nothing here.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
	private final Activity activity;
	private boolean landscape;

	public OrientationUtils(Activity activity, GSYVideoPlayer player) {
		this.activity = activity;
	}

	/** The fullscreen button: switches between portrait and landscape. */
	public void resolveByClick() {
		landscape = !landscape;
		if (activity != null) {
			activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	public void setEnable(boolean enable) {
	}

	/** Back to portrait, as when the fullscreen window closes. */
	public void backToProtVideo() {
		if (landscape && activity != null) {
			landscape = false;
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	public void releaseListener() {
	}
}
