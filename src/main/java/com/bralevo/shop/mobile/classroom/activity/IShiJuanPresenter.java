/*
 * Interface only: it declares operations without bodies, so their behaviour lives in the
 * implementing classes. Every method except huoQuXuanShangLeiXingLieBiao takes a Context first;
 * the void methods give the caller nothing back, while the others return a String.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;

import com.bralevo.shop.mobile.classroom.domain.DatiXiangqingInfo;
import com.bralevo.shop.mobile.classroom.domain.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

public interface IShiJuanPresenter {

	/**
	 * 获取我的试题资源待批阅详情
	 */
	void huoQuWoDeShiTiZiYuanDaiPiYueXiangQing(Context context, String id);
	/**
	 * 保存试题作答结果
	 */
	void baoCunShiTiZuoDa(Context context, String shiTiZuoDaJsonStr, List<UploadFileInfo> files);
	/**
	 * 获取我的试题资源未作答详情
	 */
	void huoQuWoDeShiTiZiYuanWeiZuoDaXiangQing(Context context, String id);

	/**
	 * 判卷完成
	 */
	void shiTiHuoShiJuanPiGaiWanCheng(Context context,String woDeZiYuanId,String shiJuanId,ArrayList<DatiXiangqingInfo> mDaans, int zhiYuanLeiXing);
	
	/**
	 * 保存试卷作答结果
	 */
	void baoCunShiJuanZuoDa(Context context,String woDeZiYuanId,ArrayList<DatiXiangqingInfo> mDaans,String kaiShiZuoDaShiJian, int from);
	/**
	 * 获取试题或试卷去作答
	 */
	void huoQuShiTiHuoShiJuanQuZuoDa(Context context, String id);
	/**
	 * 获取试题或试卷去作答
	 */
	void huoQuShiTiHuoShiJuanQuZuoDa(Context context,String woDeZiYuanId,String yongHuId,int ziYuanLeiXing,int shiTiShiJuanZhuangTai, String xuanShangId);
	
	/**
	 * 获取悬赏分类列表
	 */
	String huoQuXuanShangLeiXingLieBiao();
	
	/**
	 * Takes the ids and the reward as Strings, payType as a boxed Double that can hold null, and
	 * an int type; the content of the returned String is not defined by this interface.
	 */
	String faBuYueJuanXuanShang(Context context, String userId, String subjectId, String typeId, String reward, Double payType, int type);

	/**
	 * Takes task and resource ids, a name, a duration as a long, and start and end positions as
	 * Strings; no unit is given for the duration.
	 */
	void saveBrowserRecord(Context context, String taskId, String resourceId, String ruankoName, long browerDuration, String startPosition, String endPosition);
	
	/**
	 * 获取我的试卷资源待批阅详情
	 */
	String huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing(Context context, String id);
	
	/**
	 * 获取我的试卷资源已批阅详情
	 */
	String huoQuWoDeShiJuanZiYuanYiPiYueXiangQing(Context context, String id);
	
	/**
	 * 获取我的试题资源已批阅详情
	 */
	String huoQuWoDeShiTiZiYuanYiPiYueXiangQing(Context context, String id);
	
	/**
	 * 清空作答
	 */
	String qingKongZuoDaYuPiGai(Context context, String state, Integer type);
	
}
