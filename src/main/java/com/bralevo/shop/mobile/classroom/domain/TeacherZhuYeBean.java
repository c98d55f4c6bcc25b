/*
 * Holds data with no behaviour beyond getters and setters: a top-level code and message string and
 * a list of ListBean records. Each ListBean carries many scalar fields plus two lists, one of
 * LaoShiXiangCeListBean and one of PingLunListBean. Each PingLunListBean in turn holds lists of
 * the inner classes laoShiPingJiaHuiFu and laoShiPingJiaHuiFuTuPian. Every setter stores the value
 * it is given and every getter returns the stored value, so nothing is validated, converted or
 * derived. Reference fields read null until set.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class TeacherZhuYeBean {

    /**
     * code and message are plain Strings that read null until set; no value is checked or
     * required, so any meaning given to particular codes lives with the caller.
     */
    private String code;
    private String message;
    /**
     * Null until setList is called, so callers must check for null before iterating; an empty list
     * and a missing list are two different states here.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes made through either
     * reference show up in this bean.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a ListBean can be created on its own with new TeacherZhuYeBean.ListBean()
     * without any outer instance. Its fields are declared in several places between the accessors,
     * and that placement has no effect on behaviour.
     */
    public static class ListBean {
        public String getShouKeZuiDiJiaGe() {
            return shouKeZuiDiJiaGe;
        }

        public void setShouKeZuiDiJiaGe(String shouKeZuiDiJiaGe) {
            this.shouKeZuiDiJiaGe = shouKeZuiDiJiaGe;
        }

        public String getShanChangXueDuan() {
            return shanChangXueDuan;
        }

        public void setShanChangXueDuan(String shanChangXueDuan) {
            this.shanChangXueDuan = shanChangXueDuan;
        }

        public String getShanChangNianJi() {
            return shanChangNianJi;
        }

        public void setShanChangNianJi(String shanChangNianJi) {
            this.shanChangNianJi = shanChangNianJi;
        }

        public String getShanChangXueKe() {
            return shanChangXueKe;
        }

        public void setShanChangXueKe(String shanChangXueKe) {
            this.shanChangXueKe = shanChangXueKe;
        }

        /**
         * These four values are Strings even where they hold numbers, so any numeric use needs a
         * parse first; compared as text, "9" sorts after "12" because '9' is greater than '1'.
         */
        private String shouKeZuiDiJiaGe;//老师授课最低价
        private String shanChangXueDuan;
        private String shanChangNianJi;
        private String shanChangXueKe;

        public String getZongPingJiaShu() {
            return zongPingJiaShu;
        }

        public void setZongPingJiaShu(String zongPingJiaShu) {
            this.zongPingJiaShu = zongPingJiaShu;
        }

        /**
         * The count fields zongPingJiaShu, haoPingShu, zhongPingShu and chaPingShu are separate
         * Strings, and no code here relates them to each other; each is stored exactly as given.
         */
        private String zongPingJiaShu; //总评价数
        private String shenFenZhengRenZhengZhuangTai;//老师身份认证状态
        /**
         * A primitive int, so it reads 0 when never set, and an unset value cannot be told apart
         * from an explicit 0, unlike the String fields, which read null.
         */
        private int qiangDanBiaoZhi;//抢单标志
        private String dianHua;//电话
        private String beiJingTu;//老师背景图
        private String jiaoShiZhengRenZhengZhuangTai;//教师认证状态
        /**
         * Held as a double that defaults to 0.0, while PingLunListBean keeps a field with the same
         * name as a String, so moving a value between the two needs a parse or a format step.
         */
        private double miaoShuXiangFuPingJia;//老师描述相符平均评价
        private String bangDingJiaoXueDian;//绑定的教学点
        private String liuLanLiang;//浏览量
        private String chaPingShu;//差评数
        private String dengJiMingCheng;//老师等级
        private String zhongPingShu;//中评数
        /**
         * A float, so precision is lower than the double above. For example, 4.7f widened to
         * double gives 4.699999809265137, which shows up if the value is mixed with double
         * arithmetic or printed after widening.
         */
        private float pingJiaFenShu;//评价分数
        private String keFuDianHua;//客服电话
        private String nianLing;//年龄
        private String leiJiShiChang;//累计时长
        private String xingMing;//姓名
        /**
         * yunXuXiaDan, mianDaRaoShiJianBiaoZhi and guanZhuBiaoZhi hold flag-like values as
         * Strings, so tests on them must use equals rather than ==, which only compares object
         * identity.
         */
        private String yunXuXiaDan;//是否允许被下单
        private String geRenQianMing;//个人签名
        /**
         * These two averages are Strings, whereas miaoShuXiangFuPingJia is a double and
         * pingJiaFenShu is a float, so the rating fields in this record do not share a single
         * type.
         */
        private String jiaoXueTaiDuPingJia;//教学态度平均评价
        private String xiangYingSuDuPingJia;//响应速度平均评价
        private String qiTaYongHuMing;//其他用户名
        private String zaiXianZhuangTai;//老师在线状态
        private String yuanXiao;//所毕业的院校
        private String mianDaRaoShiJianBiaoZhi;//是否设置免打扰时间标志
        private String zhiBoQuanXian;//直播权限
        private String zhuanYe;//专业
        private String yiJiaJiaoRenZhengZhuangTai;//一加教的认证状态
        private String jiaoLing;//教龄
        private String xueLi;//学历
        private String guanZhuBiaoZhi;//是否被当前用户关注
        private String huanXinZhangHao;//环信账号
        private String touXiangUrl;//头像URL
        private String zhuanYeZiZhiRenZhengZhuangTai;//专业资质认证状态
        private String haoPingShu;//好评数

        public String getXueLiZhengRenZhengZhuangTai() {
            return xueLiZhengRenZhengZhuangTai;
        }

        public void setXueLiZhengRenZhengZhuangTai(String xueLiZhengRenZhengZhuangTai) {
            this.xueLiZhengRenZhengZhuangTai = xueLiZhengRenZhengZhuangTai;
        }

        /**
         * Declared after its accessors; Java resolves fields regardless of where they appear in
         * the class body, so moving the declaration changes nothing.
         */
        private String xueLiZhengRenZhengZhuangTai; //学历证认证状态

        public String getKeTangBiJiShu() {
            return keTangBiJiShu;
        }

        public void setKeTangBiJiShu(String keTangBiJiShu) {
            this.keTangBiJiShu = keTangBiJiShu;
        }

        private String keTangBiJiShu; //课堂笔记数量
        /**
         * Both lists stay null until their setters run, and each setter keeps the reference it
         * receives rather than a copy.
         */
        private List<LaoShiXiangCeListBean> laoShiXiangCeList;
        private List<PingLunListBean> pingLunList;

        public String getShenFenZhengRenZhengZhuangTai() {
            return shenFenZhengRenZhengZhuangTai;
        }

        public void setShenFenZhengRenZhengZhuangTai(String shenFenZhengRenZhengZhuangTai) {
            this.shenFenZhengRenZhengZhuangTai = shenFenZhengRenZhengZhuangTai;
        }

        /**
         * Returns the raw int. A value that was never set comes back as 0.
         */
        public int getQiangDanBiaoZhi() {
            return qiangDanBiaoZhi;
        }

        public void setQiangDanBiaoZhi(int qiangDanBiaoZhi) {
            this.qiangDanBiaoZhi = qiangDanBiaoZhi;
        }

        public String getDianHua() {
            return dianHua;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }

        public String getBeiJingTu() {
            return beiJingTu;
        }

        public void setBeiJingTu(String beiJingTu) {
            this.beiJingTu = beiJingTu;
        }

        public String getJiaoShiZhengRenZhengZhuangTai() {
            return jiaoShiZhengRenZhengZhuangTai;
        }

        public void setJiaoShiZhengRenZhengZhuangTai(String jiaoShiZhengRenZhengZhuangTai) {
            this.jiaoShiZhengRenZhengZhuangTai = jiaoShiZhengRenZhengZhuangTai;
        }


        /**
         * Returns 0.0 when never set. No range is enforced by the setter below.
         */
        public double getMiaoShuXiangFuPingJia() {
            return miaoShuXiangFuPingJia;
        }

        public void setMiaoShuXiangFuPingJia(double miaoShuXiangFuPingJia) {
            this.miaoShuXiangFuPingJia = miaoShuXiangFuPingJia;
        }

        public String getBangDingJiaoXueDian() {
            return bangDingJiaoXueDian;
        }

        public void setBangDingJiaoXueDian(String bangDingJiaoXueDian) {
            this.bangDingJiaoXueDian = bangDingJiaoXueDian;
        }

        public String getLiuLanLiang() {
            return liuLanLiang;
        }

        public void setLiuLanLiang(String liuLanLiang) {
            this.liuLanLiang = liuLanLiang;
        }

        public String getChaPingShu() {
            return chaPingShu;
        }

        public void setChaPingShu(String chaPingShu) {
            this.chaPingShu = chaPingShu;
        }

        public String getDengJiMingCheng() {
            return dengJiMingCheng;
        }

        public void setDengJiMingCheng(String dengJiMingCheng) {
            this.dengJiMingCheng = dengJiMingCheng;
        }

        public String getZhongPingShu() {
            return zhongPingShu;
        }

        public void setZhongPingShu(String zhongPingShu) {
            this.zhongPingShu = zhongPingShu;
        }

        /**
         * Returns the float as stored. Callers that assign it to a double widen it, with the
         * rounding noted at the field.
         */
        public float getPingJiaFenShu() {
            return pingJiaFenShu;
        }

        public void setPingJiaFenShu(float pingJiaFenShu) {
            this.pingJiaFenShu = pingJiaFenShu;
        }

        public String getKeFuDianHua() {
            return keFuDianHua;
        }

        public void setKeFuDianHua(String keFuDianHua) {
            this.keFuDianHua = keFuDianHua;
        }

        public String getNianLing() {
            return nianLing;
        }

        public void setNianLing(String nianLing) {
            this.nianLing = nianLing;
        }

        public String getLeiJiShiChang() {
            return leiJiShiChang;
        }

        public void setLeiJiShiChang(String leiJiShiChang) {
            this.leiJiShiChang = leiJiShiChang;
        }

        public String getXingMing() {
            return xingMing;
        }

        public void setXingMing(String xingMing) {
            this.xingMing = xingMing;
        }

        public String getYunXuXiaDan() {
            return yunXuXiaDan;
        }

        public void setYunXuXiaDan(String yunXuXiaDan) {
            this.yunXuXiaDan = yunXuXiaDan;
        }

        public String getGeRenQianMing() {
            return geRenQianMing;
        }

        public void setGeRenQianMing(String geRenQianMing) {
            this.geRenQianMing = geRenQianMing;
        }

        public String getJiaoXueTaiDuPingJia() {
            return jiaoXueTaiDuPingJia;
        }

        public void setJiaoXueTaiDuPingJia(String jiaoXueTaiDuPingJia) {
            this.jiaoXueTaiDuPingJia = jiaoXueTaiDuPingJia;
        }

        public String getXiangYingSuDuPingJia() {
            return xiangYingSuDuPingJia;
        }

        public void setXiangYingSuDuPingJia(String xiangYingSuDuPingJia) {
            this.xiangYingSuDuPingJia = xiangYingSuDuPingJia;
        }

        public String getQiTaYongHuMing() {
            return qiTaYongHuMing;
        }

        public void setQiTaYongHuMing(String qiTaYongHuMing) {
            this.qiTaYongHuMing = qiTaYongHuMing;
        }

        public String getZaiXianZhuangTai() {
            return zaiXianZhuangTai;
        }

        public void setZaiXianZhuangTai(String zaiXianZhuangTai) {
            this.zaiXianZhuangTai = zaiXianZhuangTai;
        }

        public String getYuanXiao() {
            return yuanXiao;
        }

        public void setYuanXiao(String yuanXiao) {
            this.yuanXiao = yuanXiao;
        }

        public String getMianDaRaoShiJianBiaoZhi() {
            return mianDaRaoShiJianBiaoZhi;
        }

        public void setMianDaRaoShiJianBiaoZhi(String mianDaRaoShiJianBiaoZhi) {
            this.mianDaRaoShiJianBiaoZhi = mianDaRaoShiJianBiaoZhi;
        }

        public String getZhiBoQuanXian() {
            return zhiBoQuanXian;
        }

        public void setZhiBoQuanXian(String zhiBoQuanXian) {
            this.zhiBoQuanXian = zhiBoQuanXian;
        }

        public String getZhuanYe() {
            return zhuanYe;
        }

        public void setZhuanYe(String zhuanYe) {
            this.zhuanYe = zhuanYe;
        }

        public String getYiJiaJiaoRenZhengZhuangTai() {
            return yiJiaJiaoRenZhengZhuangTai;
        }

        public void setYiJiaJiaoRenZhengZhuangTai(String yiJiaJiaoRenZhengZhuangTai) {
            this.yiJiaJiaoRenZhengZhuangTai = yiJiaJiaoRenZhengZhuangTai;
        }

        public String getJiaoLing() {
            return jiaoLing;
        }

        public void setJiaoLing(String jiaoLing) {
            this.jiaoLing = jiaoLing;
        }

        public String getXueLi() {
            return xueLi;
        }

        public void setXueLi(String xueLi) {
            this.xueLi = xueLi;
        }

        public String getGuanZhuBiaoZhi() {
            return guanZhuBiaoZhi;
        }

        public void setGuanZhuBiaoZhi(String guanZhuBiaoZhi) {
            this.guanZhuBiaoZhi = guanZhuBiaoZhi;
        }

        public String getHuanXinZhangHao() {
            return huanXinZhangHao;
        }

        public void setHuanXinZhangHao(String huanXinZhangHao) {
            this.huanXinZhangHao = huanXinZhangHao;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public String getZhuanYeZiZhiRenZhengZhuangTai() {
            return zhuanYeZiZhiRenZhengZhuangTai;
        }

        public void setZhuanYeZiZhiRenZhengZhuangTai(String zhuanYeZiZhiRenZhengZhuangTai) {
            this.zhuanYeZiZhiRenZhengZhuangTai = zhuanYeZiZhiRenZhengZhuangTai;
        }

        public String getHaoPingShu() {
            return haoPingShu;
        }

        public void setHaoPingShu(String haoPingShu) {
            this.haoPingShu = haoPingShu;
        }

        /**
         * Returns the stored list itself or null, so edits made through the returned list change
         * this record.
         */
        public List<LaoShiXiangCeListBean> getLaoShiXiangCeList() {
            return laoShiXiangCeList;
        }

        public void setLaoShiXiangCeList(List<LaoShiXiangCeListBean> laoShiXiangCeList) {
            this.laoShiXiangCeList = laoShiXiangCeList;
        }

        /**
         * Returns the stored review list or null; its elements are PingLunListBean records, each
         * carrying its own nested lists.
         */
        public List<PingLunListBean> getPingLunList() {
            return pingLunList;
        }

        public void setPingLunList(List<PingLunListBean> pingLunList) {
            this.pingLunList = pingLunList;
        }

        /**
         * Static nested record of a picture id and URL, both free Strings with no format check. It
         * has the same two fields as laoShiPingJiaHuiFuTuPian but is a distinct type, so the two
         * cannot be mixed in one typed list.
         */
        public static class LaoShiXiangCeListBean {

            private String tuPianId;
            private String tuPianUrl;

            public String getTuPianId() {
                return tuPianId;
            }

            public void setTuPianId(String tuPianId) {
                this.tuPianId = tuPianId;
            }

            public String getTuPianUrl() {
                return tuPianUrl;
            }

            public void setTuPianUrl(String tuPianUrl) {
                this.tuPianUrl = tuPianUrl;
            }
        }

        /**
         * Static nested record whose fields, like those of ListBean, are declared in several
         * groups between the accessors. It also owns two non-static inner classes, so instances of
         * those are bound to a PingLunListBean.
         */
        public static class PingLunListBean {

            private String shiJianChangDu;
            private String jiaoXueTaiDuPingJia;
            /**
             * An int here, so it reads 0 when unset; nianJi and xueKe below follow the same rule.
             */
            private int xueDuan;
            private String xiangYingSuDuPingJia;
            /**
             * newZongKeShi and zongKeShi are independent Strings, and setting one leaves the other
             * unchanged.
             */
            private String newZongKeShi;

            public String getShiJianChangDu() {
                return shiJianChangDu;
            }

            public void setShiJianChangDu(String shiJianChangDu) {
                this.shiJianChangDu = shiJianChangDu;
            }

            public String getJiaoXueTaiDuPingJia() {
                return jiaoXueTaiDuPingJia;
            }

            public void setJiaoXueTaiDuPingJia(String jiaoXueTaiDuPingJia) {
                this.jiaoXueTaiDuPingJia = jiaoXueTaiDuPingJia;
            }

            public int getXueDuan() {
                return xueDuan;
            }

            public void setXueDuan(int xueDuan) {
                this.xueDuan = xueDuan;
            }

            public String getXiangYingSuDuPingJia() {
                return xiangYingSuDuPingJia;
            }

            public void setXiangYingSuDuPingJia(String xiangYingSuDuPingJia) {
                this.xiangYingSuDuPingJia = xiangYingSuDuPingJia;
            }

            public String getNewZongKeShi() {
                return newZongKeShi;
            }

            public void setNewZongKeShi(String newZongKeShi) {
                this.newZongKeShi = newZongKeShi;
            }

            public String getMiaoShuXiangFuPingJia() {
                return miaoShuXiangFuPingJia;
            }

            public void setMiaoShuXiangFuPingJia(String miaoShuXiangFuPingJia) {
                this.miaoShuXiangFuPingJia = miaoShuXiangFuPingJia;
            }

            public String getPingJiaId() {
                return pingJiaId;
            }

            public void setPingJiaId(String pingJiaId) {
                this.pingJiaId = pingJiaId;
            }

            public String getPingJiaLeiXing() {
                return pingJiaLeiXing;
            }

            public void setPingJiaLeiXing(String pingJiaLeiXing) {
                this.pingJiaLeiXing = pingJiaLeiXing;
            }

            public String getZongKeShi() {
                return zongKeShi;
            }

            public void setZongKeShi(String zongKeShi) {
                this.zongKeShi = zongKeShi;
            }

            public int getNianJi() {
                return nianJi;
            }

            public void setNianJi(int nianJi) {
                this.nianJi = nianJi;
            }

            public String getShouKeLeiXing() {
                return shouKeLeiXing;
            }

            public void setShouKeLeiXing(String shouKeLeiXing) {
                this.shouKeLeiXing = shouKeLeiXing;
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

            /**
             * A String in this record, unlike the double field of the same name in ListBean.
             */
            private String miaoShuXiangFuPingJia;
            private String pingJiaId;
            private String pingJiaLeiXing;
            private String zongKeShi;
            private int nianJi;
            private String shouKeLeiXing;
            private String pingJiaRenTouXiangUrl;
            private String pingJiaRenXingMing;

            public String getJiaoXueTaiDu() {
                return jiaoXueTaiDu;
            }

            public void setJiaoXueTaiDu(String jiaoXueTaiDu) {
                this.jiaoXueTaiDu = jiaoXueTaiDu;
            }

            /**
             * Kept apart from jiaoXueTaiDuPingJia above; the two fields are never synchronised, so
             * a caller may find one set and the other null.
             */
            private String jiaoXueTaiDu;

            public int getXueKe() {
                return xueKe;
            }

            public void setXueKe(int xueKe) {
                this.xueKe = xueKe;
            }

            /**
             * Primitive int that reads 0 until set.
             */
            private int xueKe;

            public String getChuangJianShiJian() {
                return chuangJianShiJian;
            }

            public void setChuangJianShiJian(String chuangJianShiJian) {
                this.chuangJianShiJian = chuangJianShiJian;
            }

            public long getJiSuanShiJian() {
                return jiSuanShiJian;
            }

            public void setJiSuanShiJian(long jiSuanShiJian) {
                this.jiSuanShiJian = jiSuanShiJian;
            }

            public String getPingJiaRenNiCheng() {
                return pingJiaRenNiCheng;
            }

            public void setPingJiaRenNiCheng(String pingJiaRenNiCheng) {
                this.pingJiaRenNiCheng = pingJiaRenNiCheng;
            }

            public String getPingJiaRenId() {
                return pingJiaRenId;
            }

            public void setPingJiaRenId(String pingJiaRenId) {
                this.pingJiaRenId = pingJiaRenId;
            }

            public String getNeiRong() {
                return neiRong;
            }

            public void setNeiRong(String neiRong) {
                this.neiRong = neiRong;
            }

            public String getDingDanId() {
                return dingDanId;
            }

            public void setDingDanId(String dingDanId) {
                this.dingDanId = dingDanId;
            }

            private String chuangJianShiJian;
            /**
             * jiSuanShiJian is a long that defaults to 0, and chuangJianShiJian is a separate
             * String; nothing converts one into the other.
             */
            private long jiSuanShiJian;
            private String pingJiaRenNiCheng;
            private String pingJiaRenId;
            private String neiRong;
            private String dingDanId;
            /**
             * Both lists are null until set. The picture list reuses laoShiPingJiaHuiFuTuPian as
             * its element type, the same type that a laoShiPingJiaHuiFu uses for its own pictures.
             */
            private List<laoShiPingJiaHuiFuTuPian> laoShiPingJiaTuPianList;
            private List<laoShiPingJiaHuiFu> laoShiPingJiaHuiFuList;

            public List<laoShiPingJiaHuiFu> getLaoShiPingJiaHuiFuList() {
                return laoShiPingJiaHuiFuList;
            }

            public void setLaoShiPingJiaHuiFuList(List<laoShiPingJiaHuiFu> laoShiPingJiaHuiFuList) {
                this.laoShiPingJiaHuiFuList = laoShiPingJiaHuiFuList;
            }

            public List<laoShiPingJiaHuiFuTuPian> getLaoShiPingJiaTuPianList() {
                return laoShiPingJiaTuPianList;
            }

            public void setLaoShiPingJiaTuPianList(List<laoShiPingJiaHuiFuTuPian> laoShiPingJiaTuPianList) {
                // Stores the caller's list reference as is, with no copy and no null check.
                this.laoShiPingJiaTuPianList =laoShiPingJiaTuPianList;
            }

            /**
             * A non-static inner class, so each instance keeps a reference to an enclosing
             * PingLunListBean and must be created through one, as review.new laoShiPingJiaHuiFu().
             * Its fields are public with no accessors, and its picture list reads null until
             * assigned.
             */
            public class laoShiPingJiaHuiFu {
               public String chuangJianShiJian;
                public String pingJiaHuiFuId;
                public String huiFuLeiXing;
                public List<laoShiPingJiaHuiFuTuPian> laoShiPingJiaHuiFuTuPianList;
                public String neiRong;
            }

            /**
             * Also non-static, so it needs an enclosing PingLunListBean instance to be created,
             * even when it is used inside a laoShiPingJiaHuiFu. Its two String fields are public
             * and are read and written directly.
             */
            public class laoShiPingJiaHuiFuTuPian {
                public String tuPianId;
                public String tuPianUrl;
            }
        }
    }
}
