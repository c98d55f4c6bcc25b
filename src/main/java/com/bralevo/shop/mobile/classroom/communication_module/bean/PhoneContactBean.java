/*
 * Holds one phone contact for a sorted contact list: a letter key for grouping, a display name,
 * two phone fields and friend data. All fields are public and have no validation.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

/**
 * 联系人实体
 */
public class PhoneContactBean {
	public String sortLetters;// 根据联系人的姓名 来 生成拼音 A-Z
	/**
	 * Starts as an empty string, so a contact built without a name returns "" from getDisPlayName
	 * rather than null.
	 */
	public String DisPlayName="";// 显示名称 即昵称

	public String Phone; // 手机号码

	public String yongHuId; // 好友id
	/**
	 * Has no getter or setter, so it is read and written only through the public field.
	 */
	public String touXiangUrl;// 好友的头像
	public String biaoZhi;   // 标志
	/**
	 * Kept apart from Phone, and neither setter copies its value into the other field.
	 */
	public String shouJiHaoMa; //手机号码

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getDisPlayName() {
		return DisPlayName;
	}

	public void setDisPlayName(String disPlayName) {
		DisPlayName = disPlayName;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getYongHuId() {
		return yongHuId;
	}

	public void setYongHuId(String yongHuId) {
		this.yongHuId = yongHuId;
	}

	public String getBiaoZhi() {
		return biaoZhi;
	}

	public void setBiaoZhi(String biaoZhi) {
		this.biaoZhi = biaoZhi;
	}

	public String getShouJiHaoMa() {
		return shouJiHaoMa;
	}

	public void setShouJiHaoMa(String shouJiHaoMa) {
		this.shouJiHaoMa = shouJiHaoMa;
	}
}
