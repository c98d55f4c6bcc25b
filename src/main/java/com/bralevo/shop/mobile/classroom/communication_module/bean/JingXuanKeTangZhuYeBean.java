/*
 * A read-only model of one reply: two counts plus four lists of nested entity types, each with
 * getters and no setters. Its code is a string, while MskxkEntity uses an int code, so success
 * checks have to match each class's type. Any field the reply leaves out keeps the Java default:
 * null for strings and lists, 0 for numbers.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

/**
 * 精选课堂主页：课堂信息、相册张数、评价数、代金券、课堂名师和面授课
 */
public class JingXuanKeTangZhuYeBean {
    private String code;
    private int xiangCeCount;
    private int zongPingJiaShu;
    /**
     * This is a list even though it holds the classroom's own details, so callers have to handle a
     * null or empty list before reading an element.
     */
    private List<JingXuanKeTangZhuYeEntity> jingXuanKeTangZhuYe;
    private List<DaiJinQuanListEntity> daiJinQuanList;
    private List<KeTangMingShiEntity> keTangMingShi;
    private List<WdKeChengListEntity> wdKeChengList;

    public String getCode() {
        return code;
    }

    public int getXiangCeCount() {
        return xiangCeCount;
    }

    public int getZongPingJiaShu() {
        return zongPingJiaShu;
    }

    public List<JingXuanKeTangZhuYeEntity> getJingXuanKeTangZhuYe() {
        return jingXuanKeTangZhuYe;
    }

    public List<DaiJinQuanListEntity> getDaiJinQuanList() {
        return daiJinQuanList;
    }

    public List<KeTangMingShiEntity> getKeTangMingShi() {
        return keTangMingShi;
    }

    public List<WdKeChengListEntity> getWdKeChengList() {
        return wdKeChengList;
    }

    /** 课堂（场地）信息 */
    public static class JingXuanKeTangZhuYeEntity {
        private String changDiMing;
        private String beiJingTuUrl;
        /**
         * The two verification states are plain ints; their values come from the server and are
         * not checked here.
         */
        private int shenFenZhengRenZhengZhuangTai;
        private int yingYeZhiZhaoRenZhengZhuangTai;
        private String changDiWeiZhi;
        private String wdKeTangJianJie;
        /**
         * This is a String here but a double in KeTangMingShiEntity, so the two scores are
         * formatted differently.
         */
        private String pingJiaFenShu;

        public String getChangDiMing() {
            return changDiMing;
        }

        public String getBeiJingTuUrl() {
            return beiJingTuUrl;
        }

        public int getShenFenZhengRenZhengZhuangTai() {
            return shenFenZhengRenZhengZhuangTai;
        }

        public int getYingYeZhiZhaoRenZhengZhuangTai() {
            return yingYeZhiZhaoRenZhengZhuangTai;
        }

        public String getChangDiWeiZhi() {
            return changDiWeiZhi;
        }

        public String getWdKeTangJianJie() {
            return wdKeTangJianJie;
        }

        public String getPingJiaFenShu() {
            return pingJiaFenShu;
        }
    }

    /** 代金券：leiXing 0 为通用券，否则满 mianTiaoJian 可用 */
    public static class DaiJinQuanListEntity {
        /**
         * Amounts are doubles, so display code has to format them: String.valueOf turns 50 into
         * "50.0".
         */
        private double mianZhi;
        private int lingQuRenShu;
        private int leiXing;
        private double mianTiaoJian;

        public double getMianZhi() {
            return mianZhi;
        }

        public int getLingQuRenShu() {
            return lingQuRenShu;
        }

        public int getLeiXing() {
            return leiXing;
        }

        public double getMianTiaoJian() {
            return mianTiaoJian;
        }
    }

    /** 课堂名师 */
    public static class KeTangMingShiEntity {
        private String laoShiId;
        private String zhenShiXingMing;
        private String niCheng;
        private String xingXiangZhaoUrl;
        /**
         * Stored as a double, like the other money fields in this file.
         */
        private double shouKeZuiDiJiaGe;
        private double pingJiaFenShu;

        public String getLaoShiId() {
            return laoShiId;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public String getNiCheng() {
            return niCheng;
        }

        public String getXingXiangZhaoUrl() {
            return xingXiangZhaoUrl;
        }

        public double getShouKeZuiDiJiaGe() {
            return shouKeZuiDiJiaGe;
        }

        public double getPingJiaFenShu() {
            return pingJiaFenShu;
        }
    }

    /** 面授课 */
    public static class WdKeChengListEntity {
        private String id;
        private String name;
        private String coverUrl;
        /**
         * price and disCount are both doubles; this class does not combine them.
         */
        private double price;
        private double disCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public double getPrice() {
            return price;
        }

        public double getDisCount() {
            return disCount;
        }
    }
}
