/*
 * Gson target for a page of transaction records. The item field names match the extra keys that
 * JiaoYiDetailsActivity reads.
 */
package com.talretix.wallet.classroom.bean;

import java.util.List;

/**
 * 用户交易记录（jiaoYiJiLu）的返回：code为"1"时list是当前页的记录。
 */
public class JiaoYiJiLuBean {

	public String code;
	public String message;
	public List<JiaoYiItem> list;

	public static class JiaoYiItem {
		public String jiaoYiHao;// 交易号
		public String jinQian;// 金额
		public String caoZuoLeiXingStr;// 操作类型名称（提现、转账、转入ERP…）
		public String caoZuoRiQiStr;// 操作时间 "yyyy-MM-dd HH:mm:ss"
		public String shuoMing;// 说明/备注
		// 年月（列表按月分组用，由适配器填）
		public String year_month;
	}
}
