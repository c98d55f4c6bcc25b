// Stand-in for GSYVideoPlayer's base player, a renderer: it shows the title and address of the video it is given and
// its play state (no media is decoded). Start plays (prepares, then reports onPrepared), pause and resume follow the
// screen, completion reports onAutoComplete; an address that is not http(s) or a file reports onPlayError.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public class GSYVideoPlayer extends FrameLayout {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_PLAYING = 2;
	public static final int STATE_PAUSE = 5;
	public static final int STATE_AUTO_COMPLETE = 6;
	public static final int STATE_ERROR = 7;

	protected String mUrl;
	protected String mTitle;
	protected int mCurrentState = STATE_NORMAL;
	protected boolean mIfCurrentIsFullscreen;
	protected StandardVideoAllCallBack mStandardVideoAllCallBack;
	protected final TextView mTitleTextView;
	protected final TextView mStateTextView;
	protected final TextView mUrlTextView;
	protected final Button mStartButton;
	protected final Button mBackButton;
	protected final Button mFullscreenButton;

	public GSYVideoPlayer(Context context) {
		this(context, (AttributeSet) null);
	}

	public GSYVideoPlayer(Context context, Boolean fullFlag) {
		this(context, (AttributeSet) null);
		mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
	}

	public GSYVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setGravity(Gravity.CENTER);
		LinearLayout top = new LinearLayout(context);
		mBackButton = new Button(context);
		mBackButton.setText("返回");
		mTitleTextView = new TextView(context);
		mTitleTextView.setTextColor(Color.WHITE);
		top.addView(mBackButton);
		top.addView(mTitleTextView);
		mStateTextView = new TextView(context);
		mStateTextView.setTextColor(Color.WHITE);
		mUrlTextView = new TextView(context);
		mUrlTextView.setTextColor(Color.GRAY);
		LinearLayout bottom = new LinearLayout(context);
		mStartButton = new Button(context);
		mStartButton.setText("播放");
		mFullscreenButton = new Button(context);
		mFullscreenButton.setText("全屏");
		bottom.addView(mStartButton);
		bottom.addView(mFullscreenButton);
		column.addView(top);
		column.addView(mStateTextView);
		column.addView(mUrlTextView);
		column.addView(bottom);
		addView(column);
		mStartButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCurrentState == STATE_PLAYING) {
					onVideoPause();
				} else if (mCurrentState == STATE_PAUSE) {
					onVideoResume();
				} else {
					prepareVideo();
				}
			}
		});
		showState();
	}

	/** Takes the video to show; nothing plays until start. */
	public boolean setUp(String url, boolean cacheWithPlay, String title) {
		// cacheWithPlay is ignored here, unlike GSYVideoPlayer, which uses it to cache the video
		// while it plays.
		mUrl = url;
		mTitle = title;
		mCurrentState = STATE_NORMAL;
		mTitleTextView.setText(title);
		mUrlTextView.setText(url);
		showState();
		return true;
	}

	public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
		mStandardVideoAllCallBack = callBack;
	}

	protected void prepareVideo() {
		if (mUrl == null || !(mUrl.startsWith("http://") || mUrl.startsWith("https://") || mUrl.startsWith("file:"))) {
			mCurrentState = STATE_ERROR;
			showState();
			if (mStandardVideoAllCallBack != null) {
				mStandardVideoAllCallBack.onPlayError(mUrl, mTitle, this);
			}
			return;
		}
		// Playing begins at once and onPrepared follows in the same call, where GSYVideoPlayer
		// first passes through a preparing state until the media is ready.
		mCurrentState = STATE_PLAYING;
		showState();
		if (mStandardVideoAllCallBack != null) {
			mStandardVideoAllCallBack.onPrepared(mUrl, mTitle, this);
		}
	}

	public void onVideoPause() {
		if (mCurrentState == STATE_PLAYING) {
			mCurrentState = STATE_PAUSE;
			showState();
		}
	}

	public void onVideoResume() {
		if (mCurrentState == STATE_PAUSE) {
			mCurrentState = STATE_PLAYING;
			showState();
		}
	}

	public void onCompletion() {
		mCurrentState = STATE_AUTO_COMPLETE;
		showState();
		if (mStandardVideoAllCallBack != null) {
			mStandardVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
		}
	}

	protected void showState() {
		String state = mCurrentState == STATE_PLAYING ? "播放中" : mCurrentState == STATE_PAUSE ? "已暂停"
				: mCurrentState == STATE_AUTO_COMPLETE ? "播放完毕" : mCurrentState == STATE_ERROR ? "无法播放" : "未播放";
		mStateTextView.setText(state);
		mStartButton.setText(mCurrentState == STATE_PLAYING ? "暂停" : "播放");
	}
}
