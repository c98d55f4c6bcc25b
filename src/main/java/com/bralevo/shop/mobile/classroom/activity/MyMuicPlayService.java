/*
 * Bound service that plays one audio source at a time through MediaPlayer and reports to a single
 * registered callback. play releases any old player and prepares the new one asynchronously.
 * onPrepared marks it ready, sends the total time, starts playback and schedules a one-second
 * progress loop on the main looper. changeState and skipToPoint do nothing until mPrepared is
 * true, and stopPlayer clears that flag when it releases the player. Errors and unbinding set
 * state back to 0 and switch the callback's icon to play.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.SeekBar;

/**
 * 播放题目音频（听力）的绑定服务。state：1 播放中，0 暂停或未播放；进度条按百分比（0-100）显示和拖动。
 * 播放时长、当前进度和播放/暂停图标通过 MusicPlayerServiceBinderCallBack 交给界面。
 */
public class MyMuicPlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /** 1 播放中，0 暂停或未播放 */
    public int state = 0;
    private MediaPlayer mPlayer;
    /**
     * True only from onPrepared until the next stopPlayer; guards every call that needs a ready
     * player.
     */
    private boolean mPrepared;
    private SeekBar mSeekBar;
    private MusicPlayerServiceBinderCallBack mCallBack;
    private final MusicPlayerServiceBinder mBinder = new MusicPlayerServiceBinder(this);
    /**
     * Bound to the main looper, so progress, SeekBar and callback updates from the loop run on the
     * UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** 播放时每秒刷新一次进度 */
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            // The loop stops itself once playback is paused or the player is released; posting it
            // again restarts it.
            if (mPrepared && state == 1) {
                showProgress(mPlayer.getCurrentPosition());
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    void setCallBack(MusicPlayerServiceBinderCallBack callBack) {
        mCallBack = callBack;
    }

    public int getState() {
        return state;
    }

    /**
     * 进度条，按百分比显示进度
     */
    public void registerSeekBar(SeekBar seekBar) {
        mSeekBar = seekBar;
        // Progress is shown as a percentage, so the bar's range is 0 to 100.
        mSeekBar.setMax(100);
    }

    /**
     * 从头播放 path（本地文件或网址），准备好后开始播放
     */
    public void play(String path) {
        // The old player is released first, so at most one player exists; a new call always starts
        // from the beginning.
        stopPlayer();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad path releases the new player and shows the play icon; onPrepared never fires
            // for it.
            e.printStackTrace();
            state = 0;
            stopPlayer();
            if (mCallBack != null) {
                mCallBack.setImagePlay();
            }
        }
    }

    /**
     * 播放和暂停切换，返回切换后的 state；音频还没准备好时不变
     */
    public int changeState() {
        // Taps before preparation finishes are ignored and return the current state unchanged.
        if (!mPrepared) {
            return state;
        }
        if (state == 1) {
            mPlayer.pause();
            state = 0;
            mHandler.removeCallbacks(mProgress);
            if (mCallBack != null) {
                mCallBack.setImagePlay();
            }
        } else {
            mPlayer.start();
            state = 1;
            mHandler.post(mProgress);
            if (mCallBack != null) {
                mCallBack.setImagePaused();
            }
        }
        return state;
    }

    /**
     * 跳到总时长的 pointInPercent%
     */
    public void skipToPoint(int pointInPercent) {
        if (mPrepared) {
            // Widened to long before multiplying so long durations cannot overflow int; for
            // example, 200000 ms at 30 gives a seek to 60000 ms.
            int position = (int) ((long) mPlayer.getDuration() * pointInPercent / 100);
            mPlayer.seekTo(position);
            showProgress(position);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        if (mCallBack != null) {
            mCallBack.setTotalTime(formatTime(mp.getDuration()));
        }
        mp.start();
        state = 1;
        if (mCallBack != null) {
            mCallBack.setImagePaused();
        }
        // The progress loop starts only after playback has begun.
        mHandler.post(mProgress);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = 0;
        mHandler.removeCallbacks(mProgress);
        // Resets the bar and the time to zero; mPrepared stays true, so changeState can start the
        // same player again.
        showProgress(0);
        if (mCallBack != null) {
            mCallBack.setImagePlay();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        state = 0;
        stopPlayer();
        if (mCallBack != null) {
            mCallBack.setImagePlay();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    private void showProgress(int position) {
        // Duration is read only from a prepared player; without a duration the bar is left alone,
        // but the callback still gets the time.
        int duration = mPrepared ? mPlayer.getDuration() : 0;
        if (mSeekBar != null && duration > 0) {
            // Position 45000 of duration 180000 sets the bar to 25.
            mSeekBar.setProgress((int) ((long) position * 100 / duration));
        }
        if (mCallBack != null) {
            mCallBack.setCurrentTime(formatTime(position), position);
        }
    }

    /** 毫秒转为 mm:ss */
    private static String formatTime(int millis) {
        // Whole seconds only, and minutes do not roll into hours: 125900 ms gives "02:05" and
        // 3725000 ms gives "62:05".
        int seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private void stopPlayer() {
        mHandler.removeCallbacks(mProgress);
        mPrepared = false;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        state = 0;
        stopPlayer();
        // After unbinding, playback stops and the callback is dropped, so nothing calls back into
        // the departed screen.
        mCallBack = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        stopPlayer();
        super.onDestroy();
    }
}
