/*
 * Room list reply: code, msg and data wrapping crList, where each CrListBean gives a room id and
 * name. Everything is read-only; walk getData().getCrList() with a null check at both steps.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 机构的直播教室列表（XIANCHANG_URL 的返回）；code 为 0 表示成功。
 */
public class XianChangBean {
	private int code;
	private String msg;
	private DataBean data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		/** 教室列表，每个教室一页摄像头 */
		private List<CrListBean> crList;

		public List<CrListBean> getCrList() {
			return crList;
		}

		public static class CrListBean {
			/** 教室 id */
			private String id;
			/** 教室名称 */
			private String roomName;

			public String getId() {
				return id;
			}

			public String getRoomName() {
				return roomName;
			}
		}
	}
}
