package com.talretix.wallet.classroom.widget;

/**
 * NetUtils 的请求回调：onOk 收到服务器返回的原始文本；onFail 在请求失败时调用（返回体可能为 null）；
 * onProgress 报告上传/下载进度（字节数）。
 */
public abstract class NetHttpCallBack {

    public abstract void onOk(String json);

    public void onFail(String json, Throwable error) {
    }

    public void onProgress(int bytesWritten, int totalSize) {
    }
}
