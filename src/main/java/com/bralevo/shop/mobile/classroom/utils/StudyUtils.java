/*
 * Counts online study minutes on a shared background Timer and reports them to the server.
 * startTimer schedules one task that adds a minute every 60 seconds after a first 60-second delay.
 * stopTimer resets the count and cancels that task, which lets a later start schedule a fresh one.
 * saveStudyTime stops counting, uploads the minutes taken, and after the server replies posts an
 * EventBus event to the screen picked by sentEvent.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.communication_module.event.EventBusBean;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class StudyUtils {
    /**
     * One Timer serves the whole process; only its tasks are cancelled, so it can be scheduled
     * again after a stop.
     */
    private static Timer mTimer = new Timer();
    /**
     * Null means no counting task is active; startTimer and stopTimer use it as the running flag.
     */
    private static TimerTask timerTask;
    private static int min;//用来记录当前时间
    public static final int DURATION = 60000;//统计频率
    public static final int MAIN_UI = 0;//主界面
    public static final int RESOURCE = 1;//资源界面
    /**
     * Holds MAIN_UI or RESOURCE and chooses which refresh event sendEvent posts.
     */
    public static int sentEvent = 0;//用于触发主界面/资源界面事件

    private static void init() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                min = min + 1;
                LogUtils.i("当前计时：" + min + "分钟");
            }
        };
    }

    public static void startTimer() {
        //确保Timer线程只开启一次，否则会出现重复加时间
        if (timerTask == null) {
            init();
            // Period equals delay, so the first increment comes a full minute after starting.
            mTimer.schedule(timerTask, DURATION, DURATION);
        }
    }

    public static void stopTimer() {
        min = 0;
        if (timerTask != null) {
            timerTask.cancel();
            // Clearing the reference lets the next startTimer schedule a new task, since a
            // cancelled TimerTask cannot be scheduled again.
            timerTask = null;
        }
    }

    public int getMinutes() {
        return min;
    }

    /**
     * 将当前的学习时间上传到服务器
     */
    public static void saveStudyTime(Context context) {
        // Taken before stopTimer because stopTimer resets min to 0.
        final int tempMin = min;
        stopTimer();
        // Zero minutes sends no request and posts no event.
        if (tempMin != 0) {
            RequestParams params = new RequestParams();
            params.put("type", "1");
            params.put("yongHuId", MyApplication.getInstance().getTokenInfo().getData().getYongHuId());
            params.put("onLineStudyTime", tempMin);
            HttpUtil.startHttp(context, HttpUtil.XUEXIZIYUAN_SHICHANG_TONGJI, params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject json) {
                    try {
                        String code = json.optString("code");
                        if (TextUtils.equals("0", code)) {
                            LogUtils.d("统计成功" + tempMin);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // In finally so the refresh event is posted even if reading the response
                        // throws; onFail posts nothing.
                        sendEvent();
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    private static void sendEvent() {
        if (sentEvent == MAIN_UI) {//发送事件，通知主界面刷新学习时长
            EventBus.getDefault().post(new EventBusBean(100));
        } else if (sentEvent == RESOURCE) {//发送事件，通知资源界面刷新学习时长
            EventBus.getDefault().post(new EventBusBean(101));
        }
    }
}
