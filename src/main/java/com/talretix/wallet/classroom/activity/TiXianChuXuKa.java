/*
 * Plain holder of public String fields that carries code and message alongside the bank-card
 * details, with no methods or checks.
 */
package com.talretix.wallet.classroom.activity;

public class TiXianChuXuKa {

	public String code;
	public String message;
	public String yinHangKaLeiXing;

	/**
	 * 开户支行名称
	 */
	public String kaiHuZhiHangMingCheng;
	public String shenFenZhengHaoMa;

	/**
	 * 银行卡id
	 */
	public String yongHuYinHangKaId;
	public String yinHangKaHao;
	public String yinHangKaHuMing;
}
