/*
 * Extends GroupInfo with the current user's own view of one group: their id, whether they own it,
 * whether its messages are blocked, and the member list. The list is stored and returned as given.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

public class QuQunChengYuanLieBiaoInfo extends GroupInfo{

	String yongHuId;//	用户id 本人的id
	/**
	 * Stored as a string, so compare it with equals against "0" or "1", not numerically.
	 */
	String qunZhuBiaoZhi;//	群主标识 0群员，1群主
	/**
	 * Defaults to false until setGetMsgBlocked is called.
	 */
	boolean getMsgBlocked;// 是否屏蔽消息
	List<UserInfo> qunChengYuan;//群成员


	public String getYongHuId() {
		return yongHuId;
	}

	public void setYongHuId(String yongHuId) {
		this.yongHuId = yongHuId;
	}

	public String getQunZhuBiaoZhi() {
		return qunZhuBiaoZhi;
	}

	public void setQunZhuBiaoZhi(String qunZhuBiaoZhi) {
		this.qunZhuBiaoZhi = qunZhuBiaoZhi;
	}

	public List<UserInfo> getQunChengYuan() {
		return qunChengYuan;
	}

	public void setQunChengYuan(List<UserInfo> qunChengYuan) {
		this.qunChengYuan = qunChengYuan;
	}

	public boolean isGetMsgBlocked() {
		return getMsgBlocked;
	}

	public void setGetMsgBlocked(boolean getMsgBlocked) {
		this.getMsgBlocked = getMsgBlocked;
	}
}
