/*
 * Holds one user's profile as eleven public String fields. The fields can be filled all at once
 * through the positional constructor, or one by one through the no-argument constructor and the
 * setters or direct assignment. Every field is a String, so nothing is validated or converted when
 * a value is stored. Because the class implements Serializable, a whole instance can be written
 * out and restored as a unit.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class LandUser implements Serializable {
	// 存数据用到
	private static final long serialVersionUID = 1L;
	/**
	 * 电话
	 */
	public String dianHua;
	/**
	 * 电子邮箱
	 */
	public String dianZiYouXiang;
	/**
	 * 积分
	 */
	public String jiFen;
	/**
	 * 昵称
	 */
	public String niCheng;
	/**
	 * 头像
	 */
	public String touXiangUrl;
	/**
	 * 用户编号
	 */
	public String yongHuBianHao;
	/**
	 * 用户Id
	 */
	public String yongHuId;
	/**
	 * 真实姓名
	 */
	public String zhenShiXingMin;
	/**
	 * 若可用户名
	 */
	public String ruankoUserName;
	/**
	 * 用户名
	 */
	public String yongHuMing;
	/**
	 * 环信账号
	 */
	public String huanXinZhangHao;

	/**
	 * Leaves every field null until a setter or direct assignment fills it.
	 */
	public LandUser() {
	}

	/**
	 * All eleven parameters are Strings taken in field-declaration order, so passing two of them
	 * in the wrong order still compiles and silently stores swapped values.
	 */
	public LandUser(String dianHua, String dianZiYouXiang, String jiFen,
			String niCheng, String touXiangUrl, String yongHuBianHao,
			String yongHuId, String zhenShiXingMin, String ruankoUserName,
			String yongHuMing, String huanXinZhangHao) {
		super();
		this.dianHua = dianHua;
		this.dianZiYouXiang = dianZiYouXiang;
		this.jiFen = jiFen;
		this.niCheng = niCheng;
		this.touXiangUrl = touXiangUrl;
		this.yongHuBianHao = yongHuBianHao;
		this.yongHuId = yongHuId;
		this.zhenShiXingMin = zhenShiXingMin;
		this.ruankoUserName = ruankoUserName;
		this.yongHuMing = yongHuMing;
		this.huanXinZhangHao = huanXinZhangHao;
	}

	public String getDianHua() {
		return dianHua;
	}

	public void setDianHua(String dianHua) {
		this.dianHua = dianHua;
	}

	public String getDianZiYouXiang() {
		return dianZiYouXiang;
	}

	public void setDianZiYouXiang(String dianZiYouXiang) {
		this.dianZiYouXiang = dianZiYouXiang;
	}

	/**
	 * The value is held as text, not a number, so any arithmetic needs the caller to parse it and
	 * to handle a null or non-numeric value.
	 */
	public String getJiFen() {
		return jiFen;
	}

	public void setJiFen(String jiFen) {
		this.jiFen = jiFen;
	}

	public String getNiCheng() {
		return niCheng;
	}

	public void setNiCheng(String niCheng) {
		this.niCheng = niCheng;
	}

	public String getTouXiangUrl() {
		return touXiangUrl;
	}

	public void setTouXiangUrl(String touXiangUrl) {
		this.touXiangUrl = touXiangUrl;
	}

	public String getYongHuBianHao() {
		return yongHuBianHao;
	}

	public void setYongHuBianHao(String yongHuBianHao) {
		this.yongHuBianHao = yongHuBianHao;
	}

	public String getYongHuId() {
		return yongHuId;
	}

	public void setYongHuId(String yongHuId) {
		this.yongHuId = yongHuId;
	}

	public String getZhenShiXingMin() {
		return zhenShiXingMin;
	}

	public void setZhenShiXingMin(String zhenShiXingMin) {
		this.zhenShiXingMin = zhenShiXingMin;
	}

	public String getRuankoUserName() {
		return ruankoUserName;
	}

	public void setRuankoUserName(String ruankoUserName) {
		this.ruankoUserName = ruankoUserName;
	}
}
