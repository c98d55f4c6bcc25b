/*
 * Holds a nested result: the outer object stores a code, a message, an int count, one more string,
 * a single KeTangZhuYeBean and a list of PingLunListBean. Each PingLunListBean carries its own
 * list of ZhuiPingListEntity plus a list of strings, and each ZhuiPingListEntity carries one more
 * list of strings, giving three levels of nesting. All four classes only assign fields in setters
 * and return them in getters, with no validation, copying or derived values. Until a setter runs,
 * object fields stay null and numeric fields stay 0 or 0.0.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂主页相关bean
 */

public class KeTangZhuYeNewBean {

    /**
     * Null until setKeTangZhuYe runs, so callers must check it before reading nested fields.
     */
    private KeTangZhuYeBean keTangZhuYe;
    private String code;
    /**
     * Stored as given; no method here compares it with any list size.
     */
    private int xiangCeCount;
    private String keFuDianHua;
    private String message;
    /**
     * Holds whatever list reference is passed in, with no copy, so edits through either reference
     * are shared.
     */
    private List<PingLunListBean> pingLunList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getKeFuDianHua() {
        return keFuDianHua;
    }

    public void setKeFuDianHua(String keFuDianHua) {
        this.keFuDianHua = keFuDianHua;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public KeTangZhuYeBean getKeTangZhuYe() {
        return keTangZhuYe;
    }

    public void setKeTangZhuYe(KeTangZhuYeBean keTangZhuYe) {
        this.keTangZhuYe = keTangZhuYe;
    }

    public int getXiangCeCount() {
        return xiangCeCount;
    }

    public void setXiangCeCount(int xiangCeCount) {
        this.xiangCeCount = xiangCeCount;
    }

    /**
     * Returns the live list or null, not an empty list, when nothing was set.
     */
    public List<PingLunListBean> getPingLunList() {
        return pingLunList;
    }

    public void setPingLunList(List<PingLunListBean> pingLunList) {
        this.pingLunList = pingLunList;
    }

    /**
     * Static nested holder, created on its own and attached to the outer object through
     * setKeTangZhuYe.
     */
    public static class KeTangZhuYeBean {

        /**
         * This and the other int fields default to 0, so an unset value reads the same as an
         * explicit 0.
         */
        private int guanZhuBiaoZhi;
        private String niCheng;
        private String beiJingTuUrl;
        private int chengJiaoLiang;
        private String changDiMing;
        private int wiFiBiaoZhi;
        private int dianNaoBiaoZhi;
        /**
         * This and the other double fields default to 0.0 when unset and are stored exactly as
         * passed, with no rounding or range check.
         */
        private double jingDu;
        private int zongPingJiaShu;
        private String zhengShiXingMing;
        private int yingYeZhiZhaoRenZhengZhuangTai;
        private int shenFenZhengRenZhengZhuangTai;
        private String keTangId;
        private double weiDu;
        private String dianHua;
        private double pingJiaFenShu;
        /**
         * Nothing in the class computes this value from other fields; it changes only through
         * setJuLi.
         */
        private double juLi;
        private String changDiWeiZhi;
        /**
         * Kept as a double, so any amount set here carries binary floating point precision rather
         * than exact decimals.
         */
        private double jiaGe;
        private String keTangFuWuTeSe;
        private String keTangJiaoXueTeSe;

        /**
         * Getters and setters in this class follow no field order, so reading the declarations
         * above is the quickest way to see the full set.
         */
        public String getKeTangJiaoXueTeSe() {
            return keTangJiaoXueTeSe;
        }

        public void setKeTangJiaoXueTeSe(String keTangJiaoXueTeSe) {
            this.keTangJiaoXueTeSe = keTangJiaoXueTeSe;
        }

        public double getJiaGe() {
            return jiaGe;
        }

        public void setJiaGe(double jiaGe) {
            this.jiaGe = jiaGe;
        }

        public String getKeTangFuWuTeSe() {
            return keTangFuWuTeSe;
        }

        public void setKeTangFuWuTeSe(String keTangFuWuTeSe) {
            this.keTangFuWuTeSe = keTangFuWuTeSe;
        }

        public double getJuLi() {
            return juLi;
        }

        public void setJuLi(double juLi) {
            this.juLi = juLi;
        }

        public String getChangDiWeiZhi() {
            return changDiWeiZhi;
        }

        public void setChangDiWeiZhi(String changDiWeiZhi) {
            this.changDiWeiZhi = changDiWeiZhi;
        }

        public double getPingJiaFenShu() {
            return pingJiaFenShu;
        }

        public void setPingJiaFenShu(double pingJiaFenShu) {
            this.pingJiaFenShu = pingJiaFenShu;
        }

        public double getWeiDu() {
            return weiDu;
        }

        public void setWeiDu(double weiDu) {
            this.weiDu = weiDu;
        }

        public int getYingYeZhiZhaoRenZhengZhuangTai() {
            return yingYeZhiZhaoRenZhengZhuangTai;
        }

        public void setYingYeZhiZhaoRenZhengZhuangTai(int yingYeZhiZhaoRenZhengZhuangTai) {
            this.yingYeZhiZhaoRenZhengZhuangTai = yingYeZhiZhaoRenZhengZhuangTai;
        }

        public String getKeTangId() {
            return keTangId;
        }

        public void setKeTangId(String keTangId) {
            this.keTangId = keTangId;
        }

        public int getGuanZhuBiaoZhi() {
            return guanZhuBiaoZhi;
        }

        public void setGuanZhuBiaoZhi(int guanZhuBiaoZhi) {
            this.guanZhuBiaoZhi = guanZhuBiaoZhi;
        }

        public String getNiCheng() {
            return niCheng;
        }

        public void setNiCheng(String niCheng) {
            this.niCheng = niCheng;
        }

        public String getBeiJingTuUrl() {
            return beiJingTuUrl;
        }

        public void setBeiJingTuUrl(String beiJingTuUrl) {
            this.beiJingTuUrl = beiJingTuUrl;
        }

        public int getChengJiaoLiang() {
            return chengJiaoLiang;
        }

        public void setChengJiaoLiang(int chengJiaoLiang) {
            this.chengJiaoLiang = chengJiaoLiang;
        }

        public String getChangDiMing() {
            return changDiMing;
        }

        public void setChangDiMing(String changDiMing) {
            this.changDiMing = changDiMing;
        }

        public int getWiFiBiaoZhi() {
            return wiFiBiaoZhi;
        }

        public void setWiFiBiaoZhi(int wiFiBiaoZhi) {
            this.wiFiBiaoZhi = wiFiBiaoZhi;
        }

        public int getDianNaoBiaoZhi() {
            return dianNaoBiaoZhi;
        }

        public void setDianNaoBiaoZhi(int dianNaoBiaoZhi) {
            this.dianNaoBiaoZhi = dianNaoBiaoZhi;
        }

        public int getZongPingJiaShu() {
            return zongPingJiaShu;
        }

        public void setZongPingJiaShu(int zongPingJiaShu) {
            this.zongPingJiaShu = zongPingJiaShu;
        }

        public String getZhengShiXingMing() {
            return zhengShiXingMing;
        }

        public void setZhengShiXingMing(String zhengShiXingMing) {
            this.zhengShiXingMing = zhengShiXingMing;
        }

        public int getShenFenZhengRenZhengZhuangTai() {
            return shenFenZhengRenZhengZhuangTai;
        }

        public void setShenFenZhengRenZhengZhuangTai(int shenFenZhengRenZhengZhuangTai) {
            this.shenFenZhengRenZhengZhuangTai = shenFenZhengRenZhengZhuangTai;
        }

        public double getJingDu() {
            return jingDu;
        }

        public void setJingDu(double jingDu) {
            this.jingDu = jingDu;
        }

        public String getDianHua() {
            return dianHua;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }
    }

    /**
     * Static nested holder for one list entry; instances share no state with one another or with
     * the outer object.
     */
    public static class PingLunListBean {

        private String keTangId;
        private String changDiMing;
        private String pingJiaRenNiCheng;
        private String pingJiaRenTouXiangUrl;
        /**
         * Stored independently of newZongKeShi, so setting one leaves the other unchanged.
         */
        private double zongKeShi;
        private int nianJi;
        private int pingJiaLeiXing;
        private int xueKe;
        private String chuangJianShiJian;
        private String pingJiaRenId;
        private double miaoShuXiangFuPingJia;
        private double newZongKeShi;
        private String pingJiaId;
        /**
         * Declared as a String while the neighbouring fields with the same suffix are int or
         * double, so its getter and setter take and return strings.
         */
        private String fuWuTaiDuPingJia;
        private String xueDuan;
        private int jiaoXueTaiDuPingJia;
        private String neiRong;
        private String xianShiMing;
        private String pingJiaRenXingMing;
        private double xiangYingSuDuPingJia;
        private int shouKeLeiXing;
        private String xianShiRiQi;
        /**
         * Another nesting level: each entry may hold its own list of ZhuiPingListEntity, null
         * until set.
         */
        private List<ZhuiPingListEntity> zhuiPingList;
        /**
         * Declared as ArrayList rather than List, so setPingJiaTuPianList only accepts an
         * ArrayList, and changing this type changes both signatures.
         */
        private ArrayList<String> pingJiaTuPianList;
        private double shiJianChangDu;

        public double getMiaoShuXiangFuPingJia() {
            return miaoShuXiangFuPingJia;
        }

        public void setMiaoShuXiangFuPingJia(double miaoShuXiangFuPingJia) {
            this.miaoShuXiangFuPingJia = miaoShuXiangFuPingJia;
        }

        public String getXianShiRiQi() {
            return xianShiRiQi;
        }

        public void setXianShiRiQi(String xianShiRiQi) {
            this.xianShiRiQi = xianShiRiQi;
        }

        public int getJiaoXueTaiDuPingJia() {
            return jiaoXueTaiDuPingJia;
        }

        public void setJiaoXueTaiDuPingJia(int jiaoXueTaiDuPingJia) {
            this.jiaoXueTaiDuPingJia = jiaoXueTaiDuPingJia;
        }

        public String getXianShiMing() {
            return xianShiMing;
        }

        public void setXianShiMing(String xianShiMing) {
            this.xianShiMing = xianShiMing;
        }

        public List<ZhuiPingListEntity> getZhuiPingList() {
            return zhuiPingList;
        }

        /**
         * Keeps the passed reference as is, so the caller and this object see the same list.
         */
        public void setZhuiPingList(List<ZhuiPingListEntity> zhuiPingList) {
            this.zhuiPingList = zhuiPingList;
        }


        public String getChangDiMing() {
            return changDiMing;
        }

        public void setChangDiMing(String changDiMing) {
            this.changDiMing = changDiMing;
        }

        public String getChuangJianShiJian() {
            return chuangJianShiJian;
        }

        public void setChuangJianShiJian(String chuangJianShiJian) {
            this.chuangJianShiJian = chuangJianShiJian;
        }

        public String getFuWuTaiDuPingJia() {
            return fuWuTaiDuPingJia;
        }

        public void setFuWuTaiDuPingJia(String fuWuTaiDuPingJia) {
            this.fuWuTaiDuPingJia = fuWuTaiDuPingJia;
        }

        public String getKeTangId() {
            return keTangId;
        }

        public void setKeTangId(String keTangId) {
            this.keTangId = keTangId;
        }

        public String getNeiRong() {
            return neiRong;
        }

        public void setNeiRong(String neiRong) {
            this.neiRong = neiRong;
        }

        public double getNewZongKeShi() {
            return newZongKeShi;
        }

        public void setNewZongKeShi(double newZongKeShi) {
            this.newZongKeShi = newZongKeShi;
        }

        public int getNianJi() {
            return nianJi;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public String getPingJiaId() {
            return pingJiaId;
        }

        public void setPingJiaId(String pingJiaId) {
            this.pingJiaId = pingJiaId;
        }

        public int getPingJiaLeiXing() {
            return pingJiaLeiXing;
        }

        public void setPingJiaLeiXing(int pingJiaLeiXing) {
            this.pingJiaLeiXing = pingJiaLeiXing;
        }

        public String getPingJiaRenId() {
            return pingJiaRenId;
        }

        public void setPingJiaRenId(String pingJiaRenId) {
            this.pingJiaRenId = pingJiaRenId;
        }

        public String getPingJiaRenNiCheng() {
            return pingJiaRenNiCheng;
        }

        public void setPingJiaRenNiCheng(String pingJiaRenNiCheng) {
            this.pingJiaRenNiCheng = pingJiaRenNiCheng;
        }

        public String getPingJiaRenTouXiangUrl() {
            return pingJiaRenTouXiangUrl;
        }

        public void setPingJiaRenTouXiangUrl(String pingJiaRenTouXiangUrl) {
            this.pingJiaRenTouXiangUrl = pingJiaRenTouXiangUrl;
        }

        public String getPingJiaRenXingMing() {
            return pingJiaRenXingMing;
        }

        public void setPingJiaRenXingMing(String pingJiaRenXingMing) {
            this.pingJiaRenXingMing = pingJiaRenXingMing;
        }

        public double getShiJianChangDu() {
            return shiJianChangDu;
        }

        public void setShiJianChangDu(double shiJianChangDu) {
            this.shiJianChangDu = shiJianChangDu;
        }

        public int getShouKeLeiXing() {
            return shouKeLeiXing;
        }

        public void setShouKeLeiXing(int shouKeLeiXing) {
            this.shouKeLeiXing = shouKeLeiXing;
        }

        public double getXiangYingSuDuPingJia() {
            return xiangYingSuDuPingJia;
        }

        public void setXiangYingSuDuPingJia(double xiangYingSuDuPingJia) {
            this.xiangYingSuDuPingJia = xiangYingSuDuPingJia;
        }

        public String getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(String xueDuan) {
            this.xueDuan = xueDuan;
        }

        public int getXueKe() {
            return xueKe;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public double getZongKeShi() {
            return zongKeShi;
        }

        public void setZongKeShi(double zongKeShi) {
            this.zongKeShi = zongKeShi;
        }

        /**
         * Returns the stored ArrayList itself, so callers that modify it change this object's
         * contents.
         */
        public ArrayList<String> getPingJiaTuPianList() {
            return pingJiaTuPianList;
        }

        public void setPingJiaTuPianList(ArrayList<String> pingJiaTuPianList) {
            this.pingJiaTuPianList = pingJiaTuPianList;
        }

        /**
         * Static nested inside PingLunListBean, so it is named as
         * PingLunListBean.ZhuiPingListEntity and needs no enclosing instance.
         */
        public static class ZhuiPingListEntity {

            private String dateSpan;
            private String keTangPingLunHuiFuId;
            private String neiRong;
            /**
             * Defaults to 0 when unset, same as the other int fields in these classes.
             */
            private int leiXing;
            private String niCheng;
            private String zhenShiXingMing;
            private String chuangJianShiJian;
            /**
             * Declared as List here, unlike the ArrayList used for the outer entry's string list,
             * so any List implementation can be set.
             */
            private List<String> pingLunHuiFuTuPianList;

            public String getZhenShiXingMing() {
                return zhenShiXingMing;
            }

            public void setZhenShiXingMing(String zhenShiXingMing) {
                this.zhenShiXingMing = zhenShiXingMing;
            }

            public String getChuangJianShiJian() {
                return chuangJianShiJian;
            }

            public void setChuangJianShiJian(String chuangJianShiJian) {
                this.chuangJianShiJian = chuangJianShiJian;
            }

            public String getDateSpan() {
                return dateSpan;
            }

            public void setDateSpan(String dateSpan) {
                this.dateSpan = dateSpan;
            }

            public String getKeTangPingLunHuiFuId() {
                return keTangPingLunHuiFuId;
            }

            public void setKeTangPingLunHuiFuId(String keTangPingLunHuiFuId) {
                this.keTangPingLunHuiFuId = keTangPingLunHuiFuId;
            }

            public int getLeiXing() {
                return leiXing;
            }

            public void setLeiXing(int leiXing) {
                this.leiXing = leiXing;
            }

            public String getNeiRong() {
                return neiRong;
            }

            public void setNeiRong(String neiRong) {
                this.neiRong = neiRong;
            }

            public String getNiCheng() {
                return niCheng;
            }

            public void setNiCheng(String niCheng) {
                this.niCheng = niCheng;
            }

            /**
             * Returns the stored reference or null, never a fresh empty list.
             */
            public List<String> getPingLunHuiFuTuPianList() {
                return pingLunHuiFuTuPianList;
            }

            /**
             * Assigns the reference directly, with no copy and no null check.
             */
            public void setPingLunHuiFuTuPianList(List<String> pingLunHuiFuTuPianList) {
                this.pingLunHuiFuTuPianList = pingLunHuiFuTuPianList;
            }
        }

    }
}
