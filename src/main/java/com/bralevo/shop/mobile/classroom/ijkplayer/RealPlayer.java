/*
 * Video player view built on the GSY standard player. Once setRealUp binds a source and an
 * activity, it wires the fullscreen and back buttons, orientation handling and playback callbacks.
 * It also pauses or resumes whichever player is current, inline or fullscreen, as window focus
 * changes. isPlay (set once the video is prepared) and isPause (set while focus is lost) gate
 * configuration changes and teardown. On detach it completes a prepared video, releases the
 * orientation helper and removes the focus listener.
 */
package com.bralevo.shop.mobile.classroom.ijkplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class RealPlayer extends StandardGSYVideoPlayer {

    private String TAG = RealPlayer.class.getSimpleName();

    /**
     * Built lazily by getOrientationUtils or by realInit; realInit replaces any instance given to
     * the constructor.
     */
    private OrientationUtils mOrientationUtils;

    private Activity mActivity;

    private Context mContext;

    private int mType, mSourcePosition;

    /**
     * isPlay becomes true in onPrepared and is not reset here; isPause mirrors lost window focus.
     */
    private boolean isPlay, isPause;

    public OnProgressListener mListener;

    public OnStartPlayListener mStartPlayListener;

    /**
     * The instance is kept so the same listener can be removed before it is added again, leaving
     * one registration.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener mFocusListener;

    public RealPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealPlayer(Context context, AttributeSet attrs, OrientationUtils mOrientationUtils) {
        super(context, attrs);
        this.mOrientationUtils = mOrientationUtils;
    }

    public RealPlayer(Context context) {
        super(context);
        this.mContext = context;
    }

    public RealPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        this.mContext = context;
    }

    public void setRealUp(String url, boolean cacheWithPlay, String title, Activity activity) {
        super.setUp(url, cacheWithPlay, title);
        // The activity must be stored before realInit, which builds the orientation helper and the
        // back-button handler from it.
        mActivity = activity;
        realInit();

        // Window focus listeners exist only from API 18 (JELLY_BEAN_MR2), matching the
        // @RequiresApi on registListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            registListener();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.mListener = listener;
    }

    public void setOnStartListener(OnStartPlayListener startPlayListener){
        this.mStartPlayListener = startPlayListener;
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition,
                                      String totalTime, int totalTimeDuration) {
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        // Fires after the base class has updated its own progress UI, passing the current time it
        // received.
        if (mListener != null)
            mListener.progress(currentTime);
    }

    @Override
    protected void prepareVideo() {
        super.prepareVideo();
        // Runs right after the base prepareVideo returns, before onPrepared sets isPlay.
        if (mStartPlayListener != null)
            mStartPlayListener.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void registListener() {

        // Drops the earlier listener so repeated setRealUp calls do not stack focus handlers.
        if (mFocusListener != null)
            getViewTreeObserver().removeOnWindowFocusChangeListener(mFocusListener);
        mFocusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {

                // Pausing goes through getCurPlay, so in fullscreen the fullscreen copy pauses,
                // not the hidden inline view.
                isPause = !hasFocus;
                if (hasFocus) {
                    getCurPlay().onVideoResume();
                } else {
                    getCurPlay().onVideoPause();
                }

            }
        };
        getViewTreeObserver().addOnWindowFocusChangeListener(mFocusListener);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && mFocusListener != null) {
            // Remove-then-add re-registers on reattach while still leaving exactly one
            // registration.
            getViewTreeObserver().removeOnWindowFocusChangeListener(mFocusListener);
            getViewTreeObserver().addOnWindowFocusChangeListener(mFocusListener);
        }
    }

    private void realInit() {
        mShowFullAnimation = false;

        // Replaces any helper passed to the constructor and uses the activity set in setRealUp.
        mOrientationUtils = new OrientationUtils(mActivity, this);
        getFullscreenButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orientation is resolved first, then the fullscreen copy of the player is opened
                // in the same activity.
                getOrientationUtils().resolveByClick();
                startWindowFullscreen(mActivity, true, true);
            }
        });

        getBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    mActivity.finish();
                }

            }
        });

        setStandardVideoAllCallBack(new VideoListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Orientation sensing turns on only once the video is prepared, and isPlay arms
                // configuration handling and completion on detach.
                getOrientationUtils().setEnable(true);
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Leaving fullscreen hands orientation back through backToProtVideo.
                getOrientationUtils().backToProtVideo();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
            }
        });
    }

    public OrientationUtils getOrientationUtils() {
        if (mOrientationUtils != null) {
            return mOrientationUtils;
        }
        // Before setRealUp, mActivity is still null and the helper is built with it.
        mOrientationUtils = new OrientationUtils(mActivity, this);
        return mOrientationUtils;
    }

    /**
     * 当前播放器，全屏时返回全屏播放器
     */
    public GSYVideoPlayer getCurPlay() {
        // getFullWindowPlayer is non-null only while a fullscreen copy exists.
        if (getFullWindowPlayer() != null) {
            return getFullWindowPlayer();
        }
        return this;
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        // Changes are ignored until the video is prepared and while focus is lost; the stored
        // activity and this view's helper replace the passed arguments.
        if (!isPause && isPlay) {
            super.onConfigurationChanged(mActivity, newConfig, getOrientationUtils());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (isPlay) {
            // Completes a prepared video on the current player so playback ends when the view
            // leaves the window.
            getCurPlay().onCompletion();
        }

        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && mFocusListener != null)
            getViewTreeObserver().removeOnWindowFocusChangeListener(mFocusListener);
    }

    /**
     * Receives the current playback time on every progress update.
     */
    public interface OnProgressListener {
        void progress(int currentTime);
    }

    /**
     * Notified each time the player starts preparing a video.
     */
    public interface OnStartPlayListener {
        void start();
    }

}
