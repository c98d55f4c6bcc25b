// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a renderer, see GSYVideoPlayer): adds the back and fullscreen
// buttons, the progress hooks and the fullscreen window, a second player laid over the activity's content.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
	protected boolean mShowFullAnimation = true;
	private GSYVideoPlayer mFullWindowPlayer;

	public StandardGSYVideoPlayer(Context context) {
		super(context);
	}

	public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
		super(context, fullFlag);
	}

	public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View getFullscreenButton() {
		return mFullscreenButton;
	}

	public View getBackButton() {
		return mBackButton;
	}

	/**
	 * Writes the seek time into the state text, where GSYVideoPlayer opens a dialog while the user
	 * drags to seek.
	 */
	protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime,
			int totalTimeDuration) {
		mStateTextView.setText(seekTime + " / " + totalTime);
	}

	/**
	 * Empty here; GSYVideoPlayer updates the progress bar and time labels.
	 */
	protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
	}

	@Override
	protected void prepareVideo() {
		super.prepareVideo();
		if (mCurrentState == STATE_PLAYING) {
			setProgressAndTime(0, 0, 0, 0);
		}
	}

	/** Lays a fullscreen player with the same video and state over the activity's content. */
	public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
		// The actionBar and statusBar flags are ignored, unlike GSYVideoPlayer, which uses them to
		// hide those bars for the full window.
		if (mFullWindowPlayer != null || !(context instanceof Activity)) {
			return mFullWindowPlayer;
		}
		final ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
		final StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(context, true);
		full.setUp(mUrl, false, mTitle);
		full.mCurrentState = mCurrentState;
		full.showState();
		full.getBackButton().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				content.removeView(full);
				mCurrentState = full.mCurrentState;
				showState();
				mFullWindowPlayer = null;
				if (mStandardVideoAllCallBack != null) {
					mStandardVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, StandardGSYVideoPlayer.this);
				}
			}
		});
		content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mFullWindowPlayer = full;
		return full;
	}

	public GSYVideoPlayer getFullWindowPlayer() {
		return mFullWindowPlayer;
	}

	/** Turning the device to landscape while playing opens the fullscreen window; back to portrait closes it. */
	public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && mFullWindowPlayer == null) {
			startWindowFullscreen(activity, true, true);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && mFullWindowPlayer != null) {
			((StandardGSYVideoPlayer) mFullWindowPlayer).getBackButton().performClick();
		}
	}
}
