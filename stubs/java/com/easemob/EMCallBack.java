// Stand-in for Easemob 2.x's EMCallBack: the outcome of a chat operation.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
