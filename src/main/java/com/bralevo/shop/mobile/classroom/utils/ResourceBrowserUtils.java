/*
 * Posts one resource-browsing record to the server as a JSON body. The request carries the login
 * tokenId header when one exists. Whether the post succeeds or fails, it publishes a
 * SaveRecordEvent on the default EventBus and clears isOpenRescource.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

import de.greenrobot.event.EventBus;


import org.apache.http.entity.StringEntity;

/**
 * 记录浏览时长工具类
 */

public class ResourceBrowserUtils {

	/**
	 * Cleared in both response callbacks, so it returns to false once the save request finishes,
	 * whatever the outcome.
	 */
	public static boolean isOpenRescource = false; //是否打开资源


	/**
	 * @param taskId
	 *            任务Id
	 * @param studentId
	 *            班级用户id
	 * @param resourceId
	 *            资源id
	 * @param ruankoName
	 *            老帐号
	 * @param browerDuration
	 *            浏览时长，小于1时按1记录
	 * @param startPosition
	 *            开始的页码或者时间
	 * @param endPosition
	 *            结束的页码或者时间
	 * @param isFinish
	 *            该任务该资源是否已完成（1为是，0为否）
	 */
	public static void saveBrowserRecord(boolean isTask,String taskId, String studentId,
                                         String resourceId, String ruankoName, long browerDuration,
                                         String startPosition, String endPosition, int isFinish) {


		JSONObject js_request = new JSONObject();
		// taskId and studentId are left out of the body when null or empty; the other fields are
		// always put.
		if (!TextUtils.isEmpty(taskId)) {
			js_request.put("taskId", taskId);
		}
		if (!TextUtils.isEmpty(studentId)) {
			js_request.put("studentId", studentId);
		}
		// Durations of zero or below are recorded as 1. For example, 0 becomes 1 and 5 stays 5.
		if (browerDuration < 1) {
			browerDuration = 1;
		}
		
		js_request.put("resourceId", resourceId);
		js_request.put("studentUserName", ruankoName);
		js_request.put("browerTimes", browerDuration);
		js_request.put("browerStartPosition", startPosition);
		js_request.put("browereEndPosition", endPosition);
		js_request.put("isFinish", isFinish);
		RequestParams params = new RequestParams();
		try {
			// The body is encoded as UTF-8 and sent with the JSON content type set below.
			params.setBodyEntity(new StringEntity(js_request.toString(), "UTF-8"));
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		params.setContentType("application/json");
		LoginTokenInfo tokenInfo = MyApplication.getInstance().getTokenInfo();
		String tokenId = null;
		if (tokenInfo != null) {
			// When login info exists, its data object must be non-null here.
			tokenId = tokenInfo.getData().getTokenId();
		}
		// Without a token the request is sent with no tokenId header at all.
		if(tokenId != null){
			params.setHeader("tokenId", tokenId);
		}
		
		MyApplication.getInstance().doPost(HttpUtil.URL_SAVE_RESOURCE_BROWSER, params, new MyApplication.httpCallBack() {
			
			@Override
			public void onSuccess(ResponseInfo<String> response) {
				// The event comes from the no-arg constructor, so code is 0 and studyRate is 0.0.
				// Both callbacks send it, so subscribers hear of every save, failed or not.
				EventBus.getDefault().post(new SaveRecordEvent());
				isOpenRescource = false;
			}
			
			@Override
			public void onFailure(HttpException exception, String msg) {
				EventBus.getDefault().post(new SaveRecordEvent());
				isOpenRescource = false;
			}
		});
	}
}
