/*
 * Holds app-wide constants: page sizes, resource type codes, request and result codes, chat list
 * item keys, Weibo authorization settings and a storage path. Most are static final and fixed at
 * compile time. bitmap and NUM are plain mutable statics shared by every class that reads them,
 * and filePath is computed once when the class is first loaded.
 */
package com.bralevo.shop.mobile.classroom;

import android.os.Environment;

/**
 * 常量
 * 
 */
public class Constant {

	/**分页*/
	public static final int PAGESIZE=20;
	public static final int SMALLPAGESIZE=10;
	
	
	/**
	 * Not final and starts null, so any class can overwrite it and every reader sees the change.
	 */
	public static String bitmap ;
	/**
	 * These five type codes form a dense range from 0 to 4 in order.
	 */
	public static final int XUEXIDAN=0;
	public static final int JIAOAN=1;
	public static final int SHIPIN=2;
	public static final int SHIJUAN=3;
	public static final int KEJIAN=4;
	/**
	 * Not final, so its starting value of 9 can be changed at run time.
	 */
	public static int NUM=9;
	
	/*
	选择完成回调接口成功标记
	 */
	public static final int SELECT_RESOURCE_SULT = 125;
	public static final int SEND_SUCCESS_SULT = 126;

	public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

	/**
	 * Shares the value 125 with SELECT_RESOURCE_SULT.
	 */
	public static final int HINDEFLAG = 125;


	// 返回码
	public static final String CHANGE_NAME = "0x100";
	/**
	 * These codes are strings, not numbers, so they are compared with equals; the sequence skips
	 * "0x101" and "0x104".
	 */
	public static final String CHANGE_SCHOOL = "0x102";
	public static final String CHANGE_ZHUANYE = "0x103";
	public static final String CHANGE_SUBJECT = "0x105";
	public static final String CHANGE_LINIAN = "0x106";
	public static final String CHANGE_TEDIAN = "0x107";
	public static final String CHANGE_JIANJIE = "0x108";
	// main01 跳转码
	public static final int MAIN01_GO_CURRENTLACATION = 18 ;
	public static final int MAIN01_GO_MYTEACHER = 19 ;
	public static final int MAIN01_GO_MYDAIJINJUAN = 20 ;
	public static final int MAIN01_GO_TUIGUANG = 21 ;

	// 新的朋友
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	// 群聊
	public static final String GROUP_USERNAME = "item_groups";
	// 聊天室
	public static final String CHAT_ROOM = "item_chatroom";
	public static final String ACCOUNT_REMOVED = "account_removed";
	public static final String ACCOUNT = "account";

	public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
	public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";

	public static final String FRESH_TAG_LIST = "fresh_tag_list";

	/**
	 * 新浪微博授权 SCOPE= 代表三个权限：
	 * 第一：所有平台都要获取 email 权限
	 * 第二：需要获取用户私信 direct_messages 权限
	 * 第三：根据您选择安卓和ios平台来选择对应的权限
	 */
	public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	/**
	 * Eight permission names joined by commas, with no spaces and no trailing comma.
	 */
	public static final String SCOPE =
			"email," +
					"direct_messages_read," +
					"direct_messages_write," +
					"friendships_groups_read," +
					"friendships_groups_write," +
					"statuses_to_me_read," +
					"follow_app_official_microblog," + "invitation_write";



	/**
	 * 分享的消息Model
	 */
	public static class ShowMsgActivity {
		public static final String STitle = "showmsg_title";
		public static final String SMessage = "showmsg_message";
		public static final String BAThumbData = "showmsg_thumb_data";
	}

	/**
	 * Built once, when the class loads, from the external storage root plus "/marker".
	 */
	public static final String filePath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/marker";

}
