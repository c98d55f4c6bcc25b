/*
 * Holds a three-level tree of plain records. The outer object has int, float, double and String
 * fields plus a list of PingLunListEntity items. Each of those items has its own fields, a
 * List<String> and a list of ZhuiPingListEntity items, which in turn carry a List<String>. Every
 * accessor stores or returns the value as given, including list references, so no level copies,
 * validates or links to another. Several field names repeat across levels with different types, so
 * moving a value between levels needs an explicit conversion.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * No constructor is declared; the implicit no-argument one leaves ints at 0, floats and doubles at
 * 0.0, and the Strings and the list null.
 */
public class KeTangJingXuanPingJiaListBean {
    /**
     * Readable through getPingJiaRenShu, but this class has no setter for it, so through these
     * methods it reads 0.
     */
    private int pingJiaRenShu;

    /**
     * Three of these fields are float, which holds about 7 significant digits, while
     * jiaoXueTaiDuPingJia is double; passing a double to a float setter needs a cast that can drop
     * precision.
     */
    public float getFuWuTaiDuPingJia() {
        return fuWuTaiDuPingJia;
    }

    public void setFuWuTaiDuPingJia(float fuWuTaiDuPingJia) {
        this.fuWuTaiDuPingJia = fuWuTaiDuPingJia;
    }

    public float getMiaoShuXiangFuPingJia() {
        return miaoShuXiangFuPingJia;
    }

    public void setMiaoShuXiangFuPingJia(float miaoShuXiangFuPingJia) {
        this.miaoShuXiangFuPingJia = miaoShuXiangFuPingJia;
    }

    public float getXiangYingSuDuPingJia() {
        return xiangYingSuDuPingJia;
    }

    public void setXiangYingSuDuPingJia(float xiangYingSuDuPingJia) {
        this.xiangYingSuDuPingJia = xiangYingSuDuPingJia;
    }

    public double getJiaoXueTaiDuPingJia() {
        return jiaoXueTaiDuPingJia;
    }

    public void setJiaoXueTaiDuPingJia(double jiaoXueTaiDuPingJia) {
        this.jiaoXueTaiDuPingJia = jiaoXueTaiDuPingJia;
    }

    /**
     * Declared after their accessors, which Java allows for instance fields; moving these lines
     * changes nothing.
     */
    private float fuWuTaiDuPingJia;
    private float miaoShuXiangFuPingJia;
    private float xiangYingSuDuPingJia;
    private double jiaoXueTaiDuPingJia;

    /**
     * The int fields are independent: nothing keeps zongPingJiaShu equal to haoPingShu +
     * zhongPingShu + chaPingShu, so after setting 3, 1 and 0 the total still reads whatever
     * setZongPingJiaShu stored, or 0 if it was never called.
     */
    public void setChaPingShu(int chaPingShu) {
        this.chaPingShu = chaPingShu;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHaoPingShu(int haoPingShu) {
        this.haoPingShu = haoPingShu;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Held as text while its neighbours are ints; nothing parses it, so a caller doing arithmetic
     * must convert it and handle null or non-numeric content itself.
     */
    public void setPingJiaFenShu(String pingJiaFenShu) {
        this.pingJiaFenShu = pingJiaFenShu;
    }

    public void setZhongPingShu(int zhongPingShu) {
        this.zhongPingShu = zhongPingShu;
    }

    public void setZongPingJiaShu(int zongPingJiaShu) {
        this.zongPingJiaShu = zongPingJiaShu;
    }

    /**
     * Keeps the caller's list object, not a copy; later changes to that list show through
     * getPingLunList.
     */
    public void setPingLunList(List<PingLunListEntity> pingLunList) {
        this.pingLunList = pingLunList;
    }

    public int getChaPingShu() {
        return chaPingShu;
    }

    public String getCode() {
        return code;
    }

    public int getHaoPingShu() {
        return haoPingShu;
    }

    public String getMessage() {
        return message;
    }

    public String getPingJiaFenShu() {
        return pingJiaFenShu;
    }

    public int getZhongPingShu() {
        return zhongPingShu;
    }

    public int getZongPingJiaShu() {
        return zongPingJiaShu;
    }

    /**
     * Returns null when setPingLunList was never called, so callers must check before iterating.
     */
    public List<PingLunListEntity> getPingLunList() {
        return pingLunList;
    }

    public int getPingJiaRenShu() {
        return pingJiaRenShu;
    }

    private int chaPingShu;
    private String code;
    private int haoPingShu;
    private String message;
    private String pingJiaFenShu;
    private int zhongPingShu;
    private int zongPingJiaShu;
    private List<PingLunListEntity> pingLunList;

    /**
     * Element type of pingLunList, static nested so it needs no outer instance. Here
     * fuWuTaiDuPingJia is a String and miaoShuXiangFuPingJia and xiangYingSuDuPingJia are double,
     * unlike the float fields with the same names on the outer class, so values copied between the
     * levels must be converted.
     */
    public static class PingLunListEntity {
        private String chuangJianShiJian;
        private String fuWuTaiDuPingJia;
        private String keTangId;
        private String keTangMing;
        private double miaoShuXiangFuPingJia;
        private String neiRong;
        private double newZongKeShi;
        private int nianJi;

        /**
         * Placed before the field block; the position has no effect, and it stores the given
         * String unchanged.
         */
        public void setPingJiaRenTouXiangUrl(String pingJiaRenTouXiangUrl) {
            this.pingJiaRenTouXiangUrl = pingJiaRenTouXiangUrl;
        }

        private String pingJiaId;
        private int pingJiaLeiXing;
        private String pingJiaRenId;
        private String pingJiaRenNiCheng;
        private String pingJiaRenTouXiangUrl;
        private String pingJiaRenXingMing;
        /**
         * A String here, while KeCiDetailBean.ListBean holds shiJianChangDu as an int, so copying
         * between them needs parsing that can fail on non-numeric text.
         */
        private String shiJianChangDu;
        private int shouKeLeiXing;
        private double xiangYingSuDuPingJia;
        /**
         * Also a String, whereas nianJi and xueKe next to it are ints; nothing converts between
         * them.
         */
        private String xueDuan;
        private int xueKe;
        /**
         * Separate from newZongKeShi: setting one double never updates the other, so they can hold
         * different values.
         */
        private double zongKeShi;
        /**
         * Either list may be null if its setter never ran; a null list and an empty list are
         * different states.
         */
        private List<String> pingJiaTuPianList;
        private List<ZhuiPingListEntity> zhuiPingList;

        public void setChuangJianShiJian(String chuangJianShiJian) {
            this.chuangJianShiJian = chuangJianShiJian;
        }

        public void setFuWuTaiDuPingJia(String fuWuTaiDuPingJia) {
            this.fuWuTaiDuPingJia = fuWuTaiDuPingJia;
        }

        public void setKeTangId(String keTangId) {
            this.keTangId = keTangId;
        }

        public void setKeTangMing(String keTangMing) {
            this.keTangMing = keTangMing;
        }

        public void setMiaoShuXiangFuPingJia(double miaoShuXiangFuPingJia) {
            this.miaoShuXiangFuPingJia = miaoShuXiangFuPingJia;
        }

        public void setNeiRong(String neiRong) {
            this.neiRong = neiRong;
        }

        public void setNewZongKeShi(double newZongKeShi) {
            this.newZongKeShi = newZongKeShi;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public void setPingJiaId(String pingJiaId) {
            this.pingJiaId = pingJiaId;
        }

        public void setPingJiaLeiXing(int pingJiaLeiXing) {
            this.pingJiaLeiXing = pingJiaLeiXing;
        }

        public void setPingJiaRenId(String pingJiaRenId) {
            this.pingJiaRenId = pingJiaRenId;
        }

        public void setPingJiaRenNiCheng(String pingJiaRenNiCheng) {
            this.pingJiaRenNiCheng = pingJiaRenNiCheng;
        }


        public void setPingJiaRenXingMing(String pingJiaRenXingMing) {
            this.pingJiaRenXingMing = pingJiaRenXingMing;
        }

        public void setShiJianChangDu(String shiJianChangDu) {
            this.shiJianChangDu = shiJianChangDu;
        }

        public void setShouKeLeiXing(int shouKeLeiXing) {
            this.shouKeLeiXing = shouKeLeiXing;
        }

        public void setXiangYingSuDuPingJia(double xiangYingSuDuPingJia) {
            this.xiangYingSuDuPingJia = xiangYingSuDuPingJia;
        }

        public void setXueDuan(String xueDuan) {
            this.xueDuan = xueDuan;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public void setZongKeShi(double zongKeShi) {
            this.zongKeShi = zongKeShi;
        }

        public void setPingJiaTuPianList(List<String> pingJiaTuPianList) {
            this.pingJiaTuPianList = pingJiaTuPianList;
        }

        public void setZhuiPingList(List<ZhuiPingListEntity> zhuiPingList) {
            this.zhuiPingList = zhuiPingList;
        }

        public String getChuangJianShiJian() {
            return chuangJianShiJian;
        }

        public String getFuWuTaiDuPingJia() {
            return fuWuTaiDuPingJia;
        }

        public String getKeTangId() {
            return keTangId;
        }

        public String getKeTangMing() {
            return keTangMing;
        }

        public double getMiaoShuXiangFuPingJia() {
            return miaoShuXiangFuPingJia;
        }

        public String getNeiRong() {
            return neiRong;
        }

        public double getNewZongKeShi() {
            return newZongKeShi;
        }

        public int getNianJi() {
            return nianJi;
        }

        public String getPingJiaId() {
            return pingJiaId;
        }

        public int getPingJiaLeiXing() {
            return pingJiaLeiXing;
        }

        public String getPingJiaRenId() {
            return pingJiaRenId;
        }

        public String getPingJiaRenNiCheng() {
            return pingJiaRenNiCheng;
        }

        public String getPingJiaRenTouXiangUrl() {
            return pingJiaRenTouXiangUrl;
        }

        public String getPingJiaRenXingMing() {
            return pingJiaRenXingMing;
        }

        public String getShiJianChangDu() {
            return shiJianChangDu;
        }

        public int getShouKeLeiXing() {
            return shouKeLeiXing;
        }

        public double getXiangYingSuDuPingJia() {
            return xiangYingSuDuPingJia;
        }

        public String getXueDuan() {
            return xueDuan;
        }

        public int getXueKe() {
            return xueKe;
        }

        public double getZongKeShi() {
            return zongKeShi;
        }

        public List<String> getPingJiaTuPianList() {
            return pingJiaTuPianList;
        }

        public List<ZhuiPingListEntity> getZhuiPingList() {
            return zhuiPingList;
        }

        /**
         * Element type of zhuiPingList, nested inside PingLunListEntity. It repeats
         * chuangJianShiJian, neiRong and zhenShiXingMing with the same String types used at the
         * level above, but the values are stored separately and are never copied between levels.
         * chuangJianShiJian and dateSpan are both kept as given text; neither is derived from the
         * other.
         */
        public static class ZhuiPingListEntity {
            private String chuangJianShiJian;
            private String dateSpan;
            private String keTangPingLunHuiFuId;
            /**
             * The only int here; it reads 0 when never set.
             */
            private int leiXing;
            private String neiRong;
            private String niCheng;
            private String zhenShiXingMing;
            private List<String> pingLunHuiFuTuPianList;

            public void setChuangJianShiJian(String chuangJianShiJian) {
                this.chuangJianShiJian = chuangJianShiJian;
            }

            public void setDateSpan(String dateSpan) {
                this.dateSpan = dateSpan;
            }

            public void setKeTangPingLunHuiFuId(String keTangPingLunHuiFuId) {
                this.keTangPingLunHuiFuId = keTangPingLunHuiFuId;
            }

            public void setLeiXing(int leiXing) {
                this.leiXing = leiXing;
            }

            public void setNeiRong(String neiRong) {
                this.neiRong = neiRong;
            }

            public void setNiCheng(String niCheng) {
                this.niCheng = niCheng;
            }

            public void setZhenShiXingMing(String zhenShiXingMing) {
                this.zhenShiXingMing = zhenShiXingMing;
            }

            /**
             * Keeps the given list reference, so changes the caller makes to it afterwards show
             * through getPingLunHuiFuTuPianList.
             */
            public void setPingLunHuiFuTuPianList(List<String> pingLunHuiFuTuPianList) {
                this.pingLunHuiFuTuPianList = pingLunHuiFuTuPianList;
            }

            public String getChuangJianShiJian() {
                return chuangJianShiJian;
            }

            public String getDateSpan() {
                return dateSpan;
            }

            public String getKeTangPingLunHuiFuId() {
                return keTangPingLunHuiFuId;
            }

            public int getLeiXing() {
                return leiXing;
            }

            public String getNeiRong() {
                return neiRong;
            }

            public String getNiCheng() {
                return niCheng;
            }

            public String getZhenShiXingMing() {
                return zhenShiXingMing;
            }

            public List<String> getPingLunHuiFuTuPianList() {
                return pingLunHuiFuTuPianList;
            }
        }
    }
}
