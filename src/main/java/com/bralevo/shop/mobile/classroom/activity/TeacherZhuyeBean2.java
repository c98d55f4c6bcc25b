/*
 * Mirrors the teacher homepage response: a code and message wrap a list of ListBean, and each
 * ListBean carries profile text, counters, rating sub-scores, certification states, an album and
 * reviews. The nested types follow the response's nesting: a review owns its image URLs and a list
 * of follow-ups, and each follow-up owns its own image objects. Every field is public and has no
 * getter or setter.
 */
package com.bralevo.shop.mobile.classroom.activity;

import java.util.List;

/**
 * 老师主页个人信息（TeacherDetailActivity 及其资料页使用，字段直接读取）
 */
public class TeacherZhuyeBean2 {
    public String code;
    public String message;
    /**
     * Each ListBean is one teacher profile; the type puts no limit on how many entries the list
     * holds.
     */
    public List<ListBean> list;

    public static class ListBean {
        public String xingMing;
        public String touXiangUrl;
        public String beiJingTu;
        public int liuLanLiang;//浏览量
        /**
         * A double, so fractional lesson hours survive parsing instead of being truncated.
         */
        public double leiJiShiChang;//累计课时
        public int keTangBiJiShu;//课堂笔记数
        public int jiaoLing;//教龄
        public String shanChangXueDuan;
        public String shanChangNianJi;
        public String shanChangXueKe;
        public double shouKeZuiDiJiaGe;//授课最低价
        public String geRenQianMing;
        public double pingJiaFenShu;
        public String dengJiMingCheng;//老师等级
        public int guanZhuBiaoZhi;//是否被当前用户关注
        public int zhiBoQuanXian;//直播权限，1为有
        public int bangDingJiaoXueDian;//0：没有绑定教学点，1：绑定了教学点
        public int nianLing;
        public String xueLi;
        public String yuanXiao;
        public String zhuanYe;
        public int zongPingJiaShu;
        /**
         * Three rating sub-scores kept next to the overall pingJiaFenShu; they are stored
         * separately and none is computed from another here.
         */
        public double miaoShuXiangFuPingJia;
        public double jiaoXueTaiDuPingJia;
        public double xiangYingSuDuPingJia;
        // 认证状态：0未认证，1审核中，2已认证，3认证失败
        public int yiJiaJiaoRenZhengZhuangTai;
        public int xueLiZhengRenZhengZhuangTai;
        public int jiaoShiZhengRenZhengZhuangTai;
        public int zhuanYeZiZhiRenZhengZhuangTai;
        public int shenFenZhengRenZhengZhuangTai;
        public List<LaoShiXiangCeListBean> laoShiXiangCeList;
        public List<PingLunListBean> pingLunList;

        /** 老师相册的一张图片 */
        public static class LaoShiXiangCeListBean {
            public String tuPianUrl;
        }

        /** 家长对老师的评价 */
        public static class PingLunListBean {
            public String pingJiaRenTouXiangUrl;
            public String pingJiaRenXingMing;
            public String chuangJianShiJian;
            public String neiRong;
            /**
             * Stage, grade and subject of the reviewed lesson are numeric codes, not display text.
             */
            public int xueDuan;
            public int nianJi;
            public int xueKe;
            public int shouKeLeiXing;//0老师上门，1学生上门，2认证课堂，3视频辅导
            /**
             * A double, so a lesson length such as 1.5 is kept exactly as sent.
             */
            public double shiJianChangDu;
            /**
             * Review images are plain URL strings, while album images and follow-up images are
             * objects that wrap a tuPianUrl field.
             */
            public List<String> laoShiPingJiaTuPianList;
            public List<LaoShiPingJiaHuiFuListBean> laoShiPingJiaHuiFuList;

            /** 评价下的追评或老师回复 */
            public static class LaoShiPingJiaHuiFuListBean {
                public String huiFuLeiXing;//"追评"或"回复"
                public String chuangJianShiJian;
                public String neiRong;
                public List<laoShiPingJiaHuiFuTuPian> laoShiPingJiaHuiFuTuPianList;

                public static class laoShiPingJiaHuiFuTuPian {
                    public String tuPianUrl;
                }
            }
        }
    }
}
