/*
 * Sends a POST through the application's shared AsyncHttpClient and turns the handler's byte-array
 * results into strings for a NetHttpCallBack. Each URL is logged together with its outcome.
 */
package com.talretix.wallet.classroom.utils;

import android.content.Context;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 钱包模块的网络请求：用应用的 AsyncHttpClient 发 POST，结果交给 NetHttpCallBack（主线程回调）。
 */
public class NetUtils {

    private NetUtils() {
    }

    public static void doPost(Context context, final String url, RequestParams params, final NetHttpCallBack callBack) {
        AsyncHttpClient client = MyApplication.getInstance().asyncHttpClient;
        client.post(context, url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null success body becomes "", so onOk always receives a non-null string. The
                // bytes are decoded with the platform's default charset.
                String json = responseBody == null ? "" : new String(responseBody);
                LogUtils.i("NetUtils " + url + " >>> " + json);
                callBack.onOk(json);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtils.i("NetUtils " + url + " failed: " + statusCode);
                // On failure a missing body stays null, as NetHttpCallBack notes, and only the
                // status code is logged.
                callBack.onFail(responseBody == null ? null : new String(responseBody), error);
            }

            // loopj 1.4.8 报告 long 型进度，回调里是 int
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Both counts are narrowed to int by a cast before they are passed on.
                callBack.onProgress((int) bytesWritten, (int) totalSize);
            }
        });
    }
}
