/*
 * Describes a chat contact on top of EMContact: profile fields, a pinyin header, an unread count
 * and a selection flag. It also carries group fields, so one type serves both contacts and groups.
 * Identity rests only on the inherited username: equals and hashCode compare it and ignore every
 * other field, while toString prefers the inherited nick. Both equals and hashCode dereference
 * getUsername(), so a User must have its username set before it is compared or put into a
 * hash-based collection.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import com.easemob.chat.EMContact;

import java.io.Serializable;

/**
 * 联系人实体
 */
public class User extends EMContact implements Serializable {

	/**
	 * avatar, touXiang and touXiangUrl are three separate image fields, each with its own
	 * accessors, and none is derived from another.
	 */
	protected String avatar;// 头像
	protected String yongHuId;// 用户id
	protected String yongHuMing;// 用户名
	protected String beiZhuMing;// 备注名
	protected String  header;// 拼音检索首字母

	protected String touXiang;// 头像
	/**
	 * Integer rather than int, so an unset value is null; unboxing it into an int throws
	 * NullPointerException. The same holds for xingBie, xueKe, xueDuan and nianJi.
	 */
	protected Integer leiXing;// 类型 0：学生 1：老师 2：家长 

	protected Integer xingBie;// 性别 0：女 1：男

	protected Integer xueKe;// 学科
	protected Integer xueDuan;// 学段
	protected String niCheng;// 昵称
	protected String xiaoQu;// 校区
	protected Integer nianJi;// 年级

	/**
	 * A plain int, so it reads 0 until set.
	 */
	protected int unreadMsgCount;// 会话未读消息数
	
	/**
	 * Read through getIsCheck and written through setIsCheck, not a bean-style isCheck accessor.
	 */
	private boolean isCheck;//是否选中

	/**
	 * These group fields sit beside the contact fields and are filled only through their setters.
	 */
	private String qunId;// 群Id
	String shouJiHaoMa; //联系人手机号码
	String xianShiMing; //联系人显示名
	String touXiangUrl; //联系人头像
	
	private String qunHao;// 群号码
	private String mingCheng;// 群名称
	private String jianJie;//群简介
	/**
	 * Stored as a string, so do any arithmetic on a parsed copy.
	 */
	private String qunRenYuanShu;//群人数
	private String chuangJianShiJian;//创建时间

	
	public String getAvatar() {
		return avatar;
	}


	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}


	public String getShouJiHaoMa() {
		return shouJiHaoMa;
	}


	public void setShouJiHaoMa(String shouJiHaoMa) {
		this.shouJiHaoMa = shouJiHaoMa;
	}


	public String getXianShiMing() {
		return xianShiMing;
	}


	public void setXianShiMing(String xianShiMing) {
		this.xianShiMing = xianShiMing;
	}


	public String getTouXiangUrl() {
		return touXiangUrl;
	}


	public void setTouXiangUrl(String touXiangUrl) {
		this.touXiangUrl = touXiangUrl;
	}


	public String getYongHuMing() {
		return yongHuMing;
	}


	public void setYongHuMing(String yongHuMing) {
		this.yongHuMing = yongHuMing;
	}


	/**
	 * Leaves username unset, so equals and hashCode cannot be used until it is assigned.
	 */
	public User() {
	}

	/**
	 * Writes the inherited username field, which equals, hashCode and toString all rely on.
	 */
	public User(String username) {
		this.username = username;
	}


	public String getTouXiang() {
		return touXiang;
	}

	public void setTouXiang(String touXiang) {
		this.touXiang = touXiang;
	}

	public String getYongHuId() {
		return yongHuId;
	}

	public void setYongHuId(String yongHuId) {
		this.yongHuId = yongHuId;
	}


	public String getBeiZhuMing() {
		return beiZhuMing;
	}

	public void setBeiZhuMing(String beiZhuMing) {
		this.beiZhuMing = beiZhuMing;
	}

	public Integer getLeiXing() {
		return leiXing;
	}

	public void setLeiXing(Integer leiXing) {
		this.leiXing = leiXing;
	}

	public Integer getXingBie() {
		return xingBie;
	}

	public void setXingBie(Integer xingBie) {
		this.xingBie = xingBie;
	}

	public Integer getXueKe() {
		return xueKe;
	}

	public void setXueKe(Integer xueKe) {
		this.xueKe = xueKe;
	}

	public Integer getXueDuan() {
		return xueDuan;
	}

	public void setXueDuan(Integer xueDuan) {
		this.xueDuan = xueDuan;
	}

	public String getNiCheng() {
		return niCheng;
	}

	public void setNiCheng(String niCheng) {
		this.niCheng = niCheng;
	}

	public String getXiaoQu() {
		return xiaoQu;
	}

	public void setXiaoQu(String xiaoQu) {
		this.xiaoQu = xiaoQu;
	}

	public Integer getNianJi() {
		return nianJi;
	}

	public void setNianJi(Integer nianJi) {
		this.nianJi = nianJi;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	@Override
	public int hashCode() {
		// Equal usernames give equal codes, which keeps this consistent with equals.
		return 17 * getUsername().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// Returns false for null or a non-User. Any User subclass with the same username counts as
		// equal, whatever its other fields hold.
		return o == null ? false : o instanceof User ? getUsername().equals(
				((User) o).getUsername()) : false;
	}


	@Override
	public String toString() {
		// With nick null this returns username, so a User built as new User("a") prints a until a
		// nick is set.
		return nick == null ? username : nick;
	}


	public String getQunId() {
		return qunId;
	}


	public void setQunId(String qunId) {
		this.qunId = qunId;
	}


	public String getQunHao() {
		return qunHao;
	}


	public void setQunHao(String qunHao) {
		this.qunHao = qunHao;
	}


	public String getMingCheng() {
		return mingCheng;
	}


	public void setMingCheng(String mingCheng) {
		this.mingCheng = mingCheng;
	}


	public String getJianJie() {
		return jianJie;
	}


	public void setJianJie(String jianJie) {
		this.jianJie = jianJie;
	}


	public String getQunRenYuanShu() {
		return qunRenYuanShu;
	}


	public void setQunRenYuanShu(String qunRenYuanShu) {
		this.qunRenYuanShu = qunRenYuanShu;
	}


	public String getChuangJianShiJian() {
		return chuangJianShiJian;
	}


	public void setChuangJianShiJian(String chuangJianShiJian) {
		this.chuangJianShiJian = chuangJianShiJian;
	}

 
	public boolean getIsCheck() {
		return isCheck;
	}


	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}


}
