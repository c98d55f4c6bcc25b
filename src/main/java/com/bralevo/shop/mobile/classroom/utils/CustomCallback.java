/*
 * Turns Retrofit's two callbacks into onSuccess and onFail. Each outcome is posted through one
 * shared main-looper Handler, so subclasses can touch views directly. A network failure is logged
 * before its message is posted.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit 回调：结果一律转到主线程再交给页面。HTTP 成功且有返回体时走 onSuccess，
 * 其余情况（网络错误、HTTP 错误码、空返回体）走 onFail，并带上原因。
 */
public abstract class CustomCallback<T> implements Callback<T> {

    /**
     * One Handler bound to the main looper, created when the class loads and shared by every
     * callback instance.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(Response<T> response);

    public abstract void onFail(String message);

    @Override
    public void onResponse(Call<T> call, final Response<T> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // A 2xx reply with a null body, such as an empty 204, still goes to onFail
                // carrying that code.
                if (response.isSuccessful() && response.body() != null) {
                    onSuccess(response);
                } else {
                    onFail("服务器错误（" + response.code() + "）");
                }
            }
        });
    }

    @Override
    public void onFailure(Call<T> call, final Throwable t) {
        LogUtils.d("request failed: " + t);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onFail("网络连接失败");
            }
        });
    }
}
