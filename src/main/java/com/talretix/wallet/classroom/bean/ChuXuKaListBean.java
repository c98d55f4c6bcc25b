package com.talretix.wallet.classroom.bean;

/**
 * 用户绑定的储蓄卡（public2_1_0/getBankList 返回 data 中的一条）
 */
public class ChuXuKaListBean {

	public String id;
	public String yinHangMingCheng;// 银行名称
	public String yinHangKaHao;// 卡号
	public String yinHangKaHuMing;// 开卡人姓名
	public String kaiHuZhiHangMingCheng;// 开户支行
	public String shenFenZhengHaoMa;// 身份证号
}
