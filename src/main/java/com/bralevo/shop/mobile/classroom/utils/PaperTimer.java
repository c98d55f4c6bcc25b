/*
 * Singleton countdown for a timed paper. init stores a limit in seconds and a task deadline in
 * epoch milliseconds, copies both into working fields and starts a Timer that ticks at once and
 * then every second. Each tick counts the working seconds down, reports them to the listener, and
 * ends the run when the deadline or the seconds run out. stopTimer cancels the timer, drops the
 * listener and restores the working values.
 */
package com.bralevo.shop.mobile.classroom.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 慕课堂-随堂测（试卷）-简易计时器
 */

public class PaperTimer {

    private static PaperTimer instance;


    private IPaperTaskListener mListener;

    private Timer mTimer;
    private TimerTask mTimeTask;

    /**
     * The original limits are kept so resetParams can restore them; only the Temp copies change
     * while ticking.
     */
    private int mPaperTime; //试卷限时
    private int mPaperTimeTemp;//临时
    private long mTaskEndTime; //任务结束时间
    private long mTaskEndTimeTemp;//临时


    //试卷监听
    public interface IPaperTaskListener {

        /**
         * 更新时间
         */
        void updatePaperTime(int paperTime);

        /**
         * 试卷结束
         *
         * @param isPaperEnd
         *            true，试卷结束；false，任务结束（可能有些测试题未加载完成）
         */
        void taskOrExamEnd(boolean isPaperEnd);
    }

    /**
     * 单例模式（双重检查）
     */
    public static PaperTimer getInstance() {
        if (instance == null) {
            synchronized (PaperTimer.class) {
                if (instance == null) {
                    instance = new PaperTimer();
                }
            }
        }
        return instance;
    }

    /**
     * @param paperTime
     *            试卷限时
     * @param taskEndTime
     *            任务结束时间
     */
    public PaperTimer init(int paperTime, long taskEndTime) {
        mPaperTime = paperTime;
        mTaskEndTime = taskEndTime;

        mPaperTimeTemp = paperTime;
        mTaskEndTimeTemp = mTaskEndTime;


        initTimer();
        return this;
    }

    /**
     * 添加监听回调
     */
    public PaperTimer setListner(IPaperTaskListener listener) {
        mListener = listener;
        return this;
    }

    //构造函数
    private PaperTimer() {
    }

    /**
     * 初始化Timer
     */
    private void initTimer() {
        mTimer = new Timer();
        mTimeTask = new TimerTask() {
            @Override
            public void run() {
                // The remaining seconds stop at zero. For example, a limit of 10 gives 9 on the
                // first tick at time 0, and 0 on the tick near 9 s.
                mPaperTimeTemp -= 1;
                if (mPaperTimeTemp < 0) {
                    mPaperTimeTemp = 0;

                }

                // Read once into a local because stopTimer nulls mListener, so this tick's update
                // and end callbacks reach the same listener.
                IPaperTaskListener listener = mListener;
                if (listener != null){
                    listener.updatePaperTime(mPaperTimeTemp);
                }

                //任务时间到
                if ((mTaskEndTimeTemp - System.currentTimeMillis()) <= 0) {

                    // The deadline is checked first, so if it and the paper limit both run out on
                    // one tick, false is reported.
                    if (listener != null) {
                        listener.taskOrExamEnd(false);
                    }
                    // Cancelling from inside the running task makes this tick the last, and the
                    // working values are reset.
                    stopTimer();
                } else if (mPaperTimeTemp <= 0) {
                    //试卷限时到且 任务时间未到

                    if (listener != null) {
                        listener.taskOrExamEnd(true);
                    }
                    stopTimer();
                }


            }
        };
        mTimer.schedule(mTimeTask, 0, 1*1000);
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimeTask != null) {
            mTimeTask.cancel();
            mTimeTask = null;
        }

        mListener = null;
        resetParams();
    }

    /**
     * 重置时间
     */
    public void resetParams() {
        mPaperTimeTemp = mPaperTime;
        mTaskEndTimeTemp = mTaskEndTime;
    }

}
