/*
 * Callback interface of six methods; three receive a paper id, and the others receive an id with a
 * grade number, or several strings.
 */
package com.bralevo.shop.mobile.classroom.utils;

public interface NotifySwitchPaperListener {
    public void switchPaper(String paperId);

    public void switchPaper2(String paperId);

    public void switchPaper3(String paperId);

    public void commonSwitcher(String zID,int nianji);

    public void notifyPrade(String openType,String id,String jiFenChangHungID,String zhangJieVersionID);

    public void daSanZhuangTai(String dasanzhuangtai);

}
