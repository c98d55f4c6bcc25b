/*
 * Models a response made of a code string, a message string and a list of XueXiDanXiangQing, with
 * nested static classes ListBean, MuLuBean inside ListBean, and FuJianBean inside MuLuBean
 * describing records, their entries and their attachments. None of the classes runs any logic:
 * each getter returns its field as stored and each setter overwrites it. Objects are therefore
 * filled by setter calls in any order and then read back. Fields never set keep Java defaults, 0
 * for int and null for String and List, so an absent value and a real 0 look the same to readers.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * The outer list holds XueXiDanXiangQing, not ListBean, so the nested classes here are separate
 * types reached by qualified names such as HuoQuXueXiDanXiangQingResult.ListBean.
 */
public class HuoQuXueXiDanXiangQingResult {

    /**
     * Kept as a String, so status checks need equals rather than ==; it stays null until setCode
     * runs.
     */
    private String code;
    private String message;
    /**
     * Null until setList is called, so readers must check for null before iterating.
     */
    private List<XueXiDanXiangQing> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<XueXiDanXiangQing> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getList, and changes made through getList reach the caller's list.
     */
    public void setList(List<XueXiDanXiangQing> mList) {
        this.list = mList;
    }


    /**
     * Static nested class, so it can be created without an outer instance; it carries one record's
     * biaoQian and muLu lists alongside plain int and String fields.
     */
    public static class ListBean {
        /**
         * The list fields in this class are stored and returned by reference like the outer list,
         * and are null until their setters run.
         */
        private List<BiaoQianInfo> biaoQian;
        /**
         * Kept as a String with no parsing, so its format is whatever the setter received.
         */
        private String chuangJianShiJian;
        /**
         * The int fields in this class read 0 when never set, so a 0 cannot be told apart from a
         * missing value.
         */
        private int leiXing;
        private String miaoShu;
        private List<MuLuInfo> muLu;
        private String niCheng;
        /**
         * laiYuan is a String while ziYuanLaiYuanValue below is an int; each is set on its own and
         * neither is derived from the other here.
         */
        private String laiYuan;
        private int nianJi;
        private String fengMian;
        private String xueXiDanId;
        private int ziYuanLaiYuanValue;
        private String biaoTi;
        private int zhuangTai;
        private int xueKe;
        /**
         * shiChangZiYuanId and xueXiDanId are separate Strings set independently; neither is
         * checked for null or emptiness in this class.
         */
        private String shiChangZiYuanId;
        // 学段
        private int xueDuan;

        private int yueDuRenShu;
        private int shiFouXuYaoGengXin;

        private int faSongRenShu;
        /**
         * The BiaoZhi fields are plain ints with no range enforced, so any int, negatives
         * included, is stored exactly as given.
         */
        private int xiaZaiQuanXianBiaoZhi;

        /**
         * 打印权限标志
         */
        private int daYinQuanXianBiaoZhi;

        /**
         *  是否下架
         */
        private int shiFouXiaJia;

        /**
         * 是否有H5包标志
         */
        private int shiFouZipH5BiaoZhi;

        /**
         * 是否有复制权限标志
         */
        private int fuZhiQuanXianBiaoZhi;
        /**
         * Declared with a wildcard, so callers can read elements only as Object and cannot add
         * anything but null through this type.
         */
        private List<?> haoYouYiDuJiLuList;

        /**
         * 发布者id
         */
        private String yongHuId;

        public String getShiChangZiYuanId() {
            return shiChangZiYuanId;
        }

        public void setShiChangZiYuanId(String shiChangZiYuanId) {
            this.shiChangZiYuanId = shiChangZiYuanId;
        }

        /**
         * Like setMuLu below, this keeps the passed list itself, and getBiaoQian returns that same
         * reference.
         */
        public void setBiaoQian(List<BiaoQianInfo> biaoQian) {
            this.biaoQian = biaoQian;
        }

        public void setMuLu(List<MuLuInfo> muLu) {
            this.muLu = muLu;
        }

        public int getXiaZaiQuanXianBiaoZhi() {
            return xiaZaiQuanXianBiaoZhi;
        }

        public List<BiaoQianInfo> getBiaoQian() {
            return biaoQian;
        }

        public List<MuLuInfo> getMuLu() {
            return muLu;
        }

        public void setXiaZaiQuanXianBiaoZhi(int xiaZaiQuanXianBiaoZhi) {
            this.xiaZaiQuanXianBiaoZhi = xiaZaiQuanXianBiaoZhi;
        }

        public int getFaSongRenShu() {
            return faSongRenShu;
        }

        public void setFaSongRenShu(int faSongRenShu) {
            this.faSongRenShu = faSongRenShu;
        }

        public int getDaYinQuanXianBiaoZhi() {
            return daYinQuanXianBiaoZhi;
        }

        public void setDaYinQuanXianBiaoZhi(int daYinQuanXianBiaoZhi) {
            this.daYinQuanXianBiaoZhi = daYinQuanXianBiaoZhi;
        }

        public int getShiFouZipH5BiaoZhi() {
            return shiFouZipH5BiaoZhi;
        }

        public void setShiFouZipH5BiaoZhi(int shiFouZipH5BiaoZhi) {
            this.shiFouZipH5BiaoZhi = shiFouZipH5BiaoZhi;
        }

        public int getXueKe() {
            return xueKe;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public int getFuZhiQuanXianBiaoZhi() {
            return fuZhiQuanXianBiaoZhi;
        }

        public void setFuZhiQuanXianBiaoZhi(int fuZhiQuanXianBiaoZhi) {
            this.fuZhiQuanXianBiaoZhi = fuZhiQuanXianBiaoZhi;
        }

        public String getChuangJianShiJian() {
            return chuangJianShiJian;
        }

        public void setChuangJianShiJian(String chuangJianShiJian) {
            this.chuangJianShiJian = chuangJianShiJian;
        }

        public int getYueDuRenShu() {
            return yueDuRenShu;
        }

        public void setYueDuRenShu(int yueDuRenShu) {
            this.yueDuRenShu = yueDuRenShu;
        }

        public int getShiFouXuYaoGengXin() {
            return shiFouXuYaoGengXin;
        }

        public void setShiFouXuYaoGengXin(int shiFouXuYaoGengXin) {
            this.shiFouXuYaoGengXin = shiFouXuYaoGengXin;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public String getNiCheng() {
            return niCheng;
        }

        public void setNiCheng(String niCheng) {
            this.niCheng = niCheng;
        }

        public String getLaiYuan() {
            return laiYuan;
        }

        public void setLaiYuan(String laiYuan) {
            this.laiYuan = laiYuan;
        }

        public String getMiaoShu() {
            return miaoShu;
        }

        public void setMiaoShu(String miaoShu) {
            this.miaoShu = miaoShu;
        }

        public int getShiFouXiaJia() {
            return shiFouXiaJia;
        }

        public void setShiFouXiaJia(int shiFouXiaJia) {
            this.shiFouXiaJia = shiFouXiaJia;
        }

        public int getNianJi() {
            return nianJi;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public int getLeiXing() {
            return leiXing;
        }

        public void setLeiXing(int leiXing) {
            this.leiXing = leiXing;
        }

        public String getYongHuId() {
            return yongHuId;
        }

        public void setYongHuId(String yongHuId) {
            this.yongHuId = yongHuId;
        }

        public String getFengMian() {
            return fengMian;
        }

        public void setFengMian(String fengMian) {
            this.fengMian = fengMian;
        }


        public String getXueXiDanId() {
            return xueXiDanId;
        }

        public void setXueXiDanId(String xueXiDanId) {
            this.xueXiDanId = xueXiDanId;
        }

        public int getZiYuanLaiYuanValue() {
            return ziYuanLaiYuanValue;
        }

        public void setZiYuanLaiYuanValue(int ziYuanLaiYuanValue) {
            this.ziYuanLaiYuanValue = ziYuanLaiYuanValue;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public void setBiaoTi(String biaoTi) {
            this.biaoTi = biaoTi;
        }

        public int getZhuangTai() {
            return zhuangTai;
        }

        public void setZhuangTai(int zhuangTai) {
            this.zhuangTai = zhuangTai;
        }


        public List<?> getHaoYouYiDuJiLuList() {
            return haoYouYiDuJiLuList;
        }

        public void setHaoYouYiDuJiLuList(List<?> haoYouYiDuJiLuList) {
            this.haoYouYiDuJiLuList = haoYouYiDuJiLuList;
        }

        /**
         * Static class nested in ListBean, named HuoQuXueXiDanXiangQingResult.ListBean.MuLuBean
         * from outside; it holds one entry's String fields, an int shunXu and a fuJian list of
         * FuJianBean.
         */
        public static class MuLuBean {

            private String beiZhu;
            private String chuangJianShiJian;
            /**
             * fuId is a plain String; nothing here checks it against the xueXiDanMuLuId of another
             * entry, so any relation between entries is left to callers.
             */
            private String fuId;
            private String mingCheng;
            /**
             * shunXu is only stored; this class does not sort entries or attachments by it, so
             * lists keep the order in which they were built.
             */
            private int shunXu;
            private String xueXiDanMuLuId;
            /**
             * Null until setFuJian runs; the getter hands back the same list object that was set.
             */
            private List<FuJianBean> fuJian;

            public String getMingCheng() {
                return mingCheng;
            }

            public void setMingCheng(String mingCheng) {
                this.mingCheng = mingCheng;
            }

            public String getXueXiDanMuLuId() {
                return xueXiDanMuLuId;
            }

            public void setXueXiDanMuLuId(String xueXiDanMuLuId) {
                this.xueXiDanMuLuId = xueXiDanMuLuId;
            }

            public String getChuangJianShiJian() {
                return chuangJianShiJian;
            }

            public void setChuangJianShiJian(String chuangJianShiJian) {
                this.chuangJianShiJian = chuangJianShiJian;
            }

            public int getShunXu() {
                return shunXu;
            }

            public void setShunXu(int shunXu) {
                this.shunXu = shunXu;
            }

            public String getFuId() {
                return fuId;
            }

            public void setFuId(String fuId) {
                this.fuId = fuId;
            }

            public String getBeiZhu() {
                return beiZhu;
            }

            public void setBeiZhu(String beiZhu) {
                this.beiZhu = beiZhu;
            }

            public List<FuJianBean> getFuJian() {
                return fuJian;
            }

            public void setFuJian(List<FuJianBean> fuJian) {
                this.fuJian = fuJian;
            }

            /**
             * Static nested class for one attachment; like the others it only stores values, with
             * int fields at 0 and String fields at null until set.
             */
            public static class FuJianBean {

                private String baiDuYunDocId;
                private String biaoTi;
                /**
                 * 附件创建时间
                 */
                private String chuangJianShiJian;
                private int daYinQuanXianBiaoZhi;
                private String fuJianId;
                /**
                 * This field and its accessors are spelled fuZhiQunXianBiaoZhi, unlike the
                 * fuZhiQuanXianBiaoZhi pair in ListBean, so code copying the flag between the two
                 * classes must call getFuZhiQunXianBiaoZhi and setFuZhiQunXianBiaoZhi.
                 */
                private int fuZhiQunXianBiaoZhi;
                private String kaoLaZiYuanId;
                private int leiXing;
                private int nianJi;
                private String qiniuPersistentId;
                private int shiFouZipH5BiaoZhi;
                /**
                 * Independent of MuLuBean.shunXu; each attachment carries its own value, and
                 * nothing here compares the two.
                 */
                private int shunXu;
                private String tuoZhanMing;
                private String woDeZiYuanId;
                private int xiaZaiQuanXianBiaoZhi;
                private int xueDuan;
                private int xueKe;

                /**
                 * 所有者的id
                 */
                private String yongYouZheId;
                /**
                 * An int, so it holds values only up to Integer.MAX_VALUE, 2147483647; a larger
                 * size cannot be represented in this field.
                 */
                private int ziYuanDaXiao;
                /**
                 * ziYuanLuJing and tuoZhanMing are separate Strings; this class neither joins nor
                 * validates them.
                 */
                private String ziYuanLuJing;

                public int getFuZhiQunXianBiaoZhi() {
                    return fuZhiQunXianBiaoZhi;
                }

                public void setFuZhiQunXianBiaoZhi(int fuZhiQunXianBiaoZhi) {
                    this.fuZhiQunXianBiaoZhi = fuZhiQunXianBiaoZhi;
                }

                public int getXiaZaiQuanXianBiaoZhi() {
                    return xiaZaiQuanXianBiaoZhi;
                }

                public void setXiaZaiQuanXianBiaoZhi(int xiaZaiQuanXianBiaoZhi) {
                    this.xiaZaiQuanXianBiaoZhi = xiaZaiQuanXianBiaoZhi;
                }

                public int getDaYinQuanXianBiaoZhi() {
                    return daYinQuanXianBiaoZhi;
                }

                public void setDaYinQuanXianBiaoZhi(int daYinQuanXianBiaoZhi) {
                    this.daYinQuanXianBiaoZhi = daYinQuanXianBiaoZhi;
                }

                public int getShiFouZipH5BiaoZhi() {
                    return shiFouZipH5BiaoZhi;
                }

                public void setShiFouZipH5BiaoZhi(int shiFouZipH5BiaoZhi) {
                    this.shiFouZipH5BiaoZhi = shiFouZipH5BiaoZhi;
                }

                public String getZiYuanLuJing() {
                    return ziYuanLuJing;
                }

                public void setZiYuanLuJing(String ziYuanLuJing) {
                    this.ziYuanLuJing = ziYuanLuJing;
                }

                public int getXueKe() {
                    return xueKe;
                }

                public void setXueKe(int xueKe) {
                    this.xueKe = xueKe;
                }

                public String getChuangJianShiJian() {
                    return chuangJianShiJian;
                }

                public void setChuangJianShiJian(String chuangJianShiJian) {
                    this.chuangJianShiJian = chuangJianShiJian;
                }

                public String getYongYouZheId() {
                    return yongYouZheId;
                }

                public void setYongYouZheId(String yongYouZheId) {
                    this.yongYouZheId = yongYouZheId;
                }

                public int getXueDuan() {
                    return xueDuan;
                }

                public void setXueDuan(int xueDuan) {
                    this.xueDuan = xueDuan;
                }

                public int getShunXu() {
                    return shunXu;
                }

                public void setShunXu(int shunXu) {
                    this.shunXu = shunXu;
                }

                public String getQiniuPersistentId() {
                    return qiniuPersistentId;
                }

                public void setQiniuPersistentId(String qiniuPersistentId) {
                    this.qiniuPersistentId = qiniuPersistentId;
                }

                public String getBaiDuYunDocId() {
                    return baiDuYunDocId;
                }

                public void setBaiDuYunDocId(String baiDuYunDocId) {
                    this.baiDuYunDocId = baiDuYunDocId;
                }

                public int getNianJi() {
                    return nianJi;
                }

                public void setNianJi(int nianJi) {
                    this.nianJi = nianJi;
                }

                public String getKaoLaZiYuanId() {
                    return kaoLaZiYuanId;
                }

                public void setKaoLaZiYuanId(String kaoLaZiYuanId) {
                    this.kaoLaZiYuanId = kaoLaZiYuanId;
                }

                public int getLeiXing() {
                    return leiXing;
                }

                public void setLeiXing(int leiXing) {
                    this.leiXing = leiXing;
                }

                public String getTuoZhanMing() {
                    return tuoZhanMing;
                }

                public void setTuoZhanMing(String tuoZhanMing) {
                    this.tuoZhanMing = tuoZhanMing;
                }

                public String getWoDeZiYuanId() {
                    return woDeZiYuanId;
                }

                public void setWoDeZiYuanId(String woDeZiYuanId) {
                    this.woDeZiYuanId = woDeZiYuanId;
                }

                public String getFuJianId() {
                    return fuJianId;
                }

                public void setFuJianId(String fuJianId) {
                    this.fuJianId = fuJianId;
                }

                public String getBiaoTi() {
                    return biaoTi;
                }

                public void setBiaoTi(String biaoTi) {
                    this.biaoTi = biaoTi;
                }

                public int getZiYuanDaXiao() {
                    return ziYuanDaXiao;
                }

                public void setZiYuanDaXiao(int ziYuanDaXiao) {
                    this.ziYuanDaXiao = ziYuanDaXiao;
                }
            }
        }

    }
}
