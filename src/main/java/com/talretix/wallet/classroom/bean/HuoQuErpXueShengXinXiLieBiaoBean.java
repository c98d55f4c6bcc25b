/*
 * Gson target for the ERP student list. MoneyIntoActivity reads code, message and list, and parses
 * each entry's balance as a number when it is not empty.
 */
package com.talretix.wallet.classroom.bean;

import java.util.List;

/**
 * 机构ERP学生信息列表（huoQuErpXueShengXinXiLieBiao）：code为"1"时list是可转入的ERP学生账户，
 * keYongJinE是钱包里可转出的金额。
 */
public class HuoQuErpXueShengXinXiLieBiaoBean {

	public String code;
	public String message;
	public String keYongJinE;
	public List<XueShengXinXiBean> list;

	public static class XueShengXinXiBean {
		public String studentId;
		public String studentName;
		public String schoolId;
		public String schoolName;
		public String corpCode;
		// ERP账户余额
		public String balance;
	}
}
