/*
 * Public-field tree: the top level holds message, code and a list of ChengGongZ, and each
 * ChengGongZ holds a string plus three lists of the other nested types. All nested classes are
 * non-static inner classes, so each instance keeps a reference to an enclosing ChengGongBean.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class ChengGongBean {

    /**
     * message : 获取成功
     * code : 0
     * list : [{"ziWoPingJia":"这是一段对自己的描述","guoWangJingLiList":[{"miaoShu":"卡卡卡卡卡卡卡卡卡卡卡卡U","kaiShiShiJian":"2017-08-09","jieShuShiJian":"2017-08-31"}],"youXiuXueShengList":[{"youXiuXueShengId":"f3ae4ae07bdf45d887d88de9f3bb7254","xianShiMing":"xiao ","touXiangUrl":"https://img0.bdstatic.com/img/image/cwtheme/img/personinfo/bg.jpg","jiuDuXueXiao":"宝安中学","zhenShiXingMing":"小明","chengJiTiGao":"8.0","xueShengTeDian":"钢琴比赛省一等奖","anLiMiaoShu":"","jiaZhangId":"c68f4d0c30894564805d36103f4e99c8","niCheng":"示例昵称","anLiBiaoTi":"","leiJiKeShi":"9","paiXu":"1","chuangJianShiJian":"2017-10-03","fuDaoShiJian":"2017-07-26"}],"chengGongAnLiList":[{"xueShengTeDian":"漫画薄弱","jiuDuXueXiao":"宝安中学","chengGongAnLiId":"2cc7003b31314367b986c2d19bcf1269","neiRong":"开展个性辅导和专业规划，提升细化知识，提升判断题和长难题的能力。","biaoTi":"化学","chengJiTiGao":"20"}]}]
     */

    public String message;
    public String code;
    public List<ChengGongZ> list;

    /**
     * As an inner class, it can only be constructed with new through an existing ChengGongBean, as
     * in outer.new ChengGongZ(); the same holds for the three classes below.
     */
    public class ChengGongZ {
        /**
         * ziWoPingJia : 这是一段对自己的描述
         * guoWangJingLiList : [{"miaoShu":"卡卡卡卡卡卡卡卡卡卡卡卡U","kaiShiShiJian":"2017-08-09","jieShuShiJian":"2017-08-31"}]
         * youXiuXueShengList : [{"youXiuXueShengId":"f3ae4ae07bdf45d887d88de9f3bb7254","xianShiMing":"xiao ","touXiangUrl":"https://img0.bdstatic.com/img/image/cwtheme/img/personinfo/bg.jpg","jiuDuXueXiao":"宝安中学","zhenShiXingMing":"小明","chengJiTiGao":"8.0","xueShengTeDian":"钢琴比赛省一等奖","anLiMiaoShu":"","jiaZhangId":"c68f4d0c30894564805d36103f4e99c8","niCheng":"示例昵称","anLiBiaoTi":"","leiJiKeShi":"9","paiXu":"1","chuangJianShiJian":"2017-10-03","fuDaoShiJian":"2017-07-26"}]
         * chengGongAnLiList : [{"xueShengTeDian":"漫画薄弱","jiuDuXueXiao":"宝安中学","chengGongAnLiId":"2cc7003b31314367b986c2d19bcf1269","neiRong":"开展个性辅导和专业规划，提升细化知识，提升判断题和长难题的能力。","biaoTi":"化学","chengJiTiGao":"20"}]
         */

        public String ziWoPingJia;
        /**
         * These lists hold guoWangJingLi, youXiuXueSheng and chengGongAnLi objects and stay null
         * until assigned.
         */
        public List<guoWangJingLi> guoWangJingLiList;
        public List<youXiuXueSheng> youXiuXueShengList;
        public List<chengGongAnLi> chengGongAnLiList;
    }

    public class guoWangJingLi {
        /**
         * miaoShu : 卡卡卡卡卡卡卡卡卡卡卡卡U
         * kaiShiShiJian : 2017-08-09
         * jieShuShiJian : 2017-08-31
         */

        public String miaoShu;
        /**
         * Dates are strings in yyyy-MM-dd form as in the sample, so zero-padded values sort
         * chronologically as text.
         */
        public String kaiShiShiJian;
        public String jieShuShiJian;
    }

    public class youXiuXueSheng {
        /**
         * youXiuXueShengId : f3ae4ae07bdf45d887d88de9f3bb7254
         * xianShiMing : xiao
         * touXiangUrl : https://img0.bdstatic.com/img/image/cwtheme/img/personinfo/bg.jpg
         * jiuDuXueXiao : 宝安中学
         * zhenShiXingMing : 小明
         * chengJiTiGao : 8.0
         * xueShengTeDian : 钢琴比赛省一等奖
         * anLiMiaoShu :
         * jiaZhangId : c68f4d0c30894564805d36103f4e99c8
         * niCheng : 示例昵称
         * anLiBiaoTi :
         * leiJiKeShi : 9
         * paiXu : 1
         * chuangJianShiJian : 2017-10-03
         * fuDaoShiJian : 2017-07-26
         */

        public String youXiuXueShengId;
        public String xianShiMing;
        public String touXiangUrl;
        public String jiuDuXueXiao;
        public String zhenShiXingMing;
        /**
         * Numbers are kept as strings in mixed forms: the sample has "8.0" here and "20" in
         * chengGongAnLi, so parse them as decimals, since Integer.parseInt("8.0") throws
         * NumberFormatException.
         */
        public String chengJiTiGao;
        public String xueShengTeDian;
        public String anLiMiaoShu;
        public String jiaZhangId;
        public String niCheng;
        public String anLiBiaoTi;
        /**
         * Also numeric text in the sample ("9"), and null when unset.
         */
        public String leiJiKeShi;
        /**
         * Any numeric comparison of paiXu needs parsing first, because as text "10" orders before
         * "9".
         */
        public String paiXu;
        public String chuangJianShiJian;
        public String fuDaoShiJian;
    }

    public class chengGongAnLi {
        /**
         * xueShengTeDian : 漫画薄弱
         * jiuDuXueXiao : 宝安中学
         * chengGongAnLiId : 2cc7003b31314367b986c2d19bcf1269
         * neiRong : 开展个性辅导和专业规划，提升细化知识，提升判断题和长难题的能力。
         * biaoTi : 化学
         * chengJiTiGao : 20
         */

        public String xueShengTeDian;
        public String jiuDuXueXiao;
        public String chengGongAnLiId;
        public String neiRong;
        public String biaoTi;
        /**
         * Same string form as chengJiTiGao in youXiuXueSheng, so one parsing routine can serve
         * both.
         */
        public String chengJiTiGao;
    }
}
