/*
 * Read-only holder for one progress entry: Gson fills the private fields by reflection, and
 * callers read them through getters only, since there are no setters.
 */
package com.talretix.wallet.classroom.bean;

/**
 * 转入ERP申请的进度（huoQuShenQingErpZhuanChuJingDu返回list中的一条）。
 * chuLiZhuangTai：0 已申请，1 处理中，2 已到账，3 失败。时间均为"yyyy-MM-dd HH:mm:ss"。
 */
public class ZhuanRuJinDuBean {

	private String jinE;
	private String studentName;
	private String schoolName;
	private String jiGouDianHua;
	/**
	 * This field is an int, so an entry without it reads as 0, the same value as the 已申请 state.
	 */
	private int chuLiZhuangTai;
	private String shenQingShiJian;
	private String chuLiZhongShiJian;
	private String wanChengShiJian;

	public String getJinE() {
		return jinE;
	}

	public String getStudentName() {
		return studentName;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getJiGouDianHua() {
		return jiGouDianHua;
	}

	public int getChuLiZhuangTai() {
		return chuLiZhuangTai;
	}

	public String getShenQingShiJian() {
		return shenQingShiJian;
	}

	public String getChuLiZhongShiJian() {
		return chuLiZhongShiJian;
	}

	public String getWanChengShiJian() {
		return wanChengShiJian;
	}
}
