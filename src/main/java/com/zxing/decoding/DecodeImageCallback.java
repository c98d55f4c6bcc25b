/*
 * A decoder reports either a decoded Result or a failure type with its reason.
 */
package com.zxing.decoding;

import com.google.zxing.Result;

/**
 * 解码的回调接口
 *
 */
public interface DecodeImageCallback {
	void decodeSucceed(Result result);
	void decodeFail(int type,String reason);
}
