/*
 * Models a response with public code, message and list fields and no accessors, so callers read
 * and write fields directly. The list holds KeChengZ records, each with two text fields, two float
 * fields and five lists: four typed KeChengJiaGe and one typed shouKeQuYu. All three nested
 * classes are inner, not static, so each instance needs an enclosing KeChengBean, for example
 * outer.new KeChengZ().
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class KeChengBean {

    /**
     * code : 200
     * list : [{"shouKeDiZhi":"xiang'ang ",
     *          "shouKeTeDian":"geinln,",
     *          "shouKeDiZhiWeiDu":39.39393,
     *          "shouKeDiZhiJingDu":555.5555,
     *          "laoShiShangMenList":[{"shouKeKeChengId":"-Z0ysLDtJAjK2S44zDkY",
     *                                  "xueDuan":1,
     *                                  "xueKe":2,
     *                                  "jiaGe":300,
     *                                  "nianJi":2}],
     *          "xueShengShangMenList":[],
     *          "shiPinList":[{"shouKeKeChengId":"-Z0ysLDtJAjK2S44zDkY","xueDuan":1,"xueKe":2,"jiaGe":45,"nianJi":2}],
     *          "shouKeQuYuList":[{"province":"3","city":"1","area":"2","shouKeQuYuId":"-Z0ysLDuTjiadKbnWvMd"}],
     *          "xieShangDiZhiList":[]}]
     * message : 操作成功
     */

    public String code;
    public String message;
    /**
     * Null until assigned; no code here creates the list.
     */
    public List<KeChengZ> list;
    /**
     * Inner class holding a hidden reference to its enclosing KeChengBean, so it cannot be built
     * with new KeChengZ() outside one; its float fields keep about seven significant digits, so
     * 39.39393 fits but longer values are rounded.
     */
    public class KeChengZ{
        //         "shouKeDiZhi":"xiang'ang ",
        public String shouKeDiZhi;
        //         "shouKeTeDian":"geinln,",
        public String shouKeTeDian;
        //         "shouKeDiZhiWeiDu":39.39393,
        public float shouKeDiZhiWeiDu;
        //         "shouKeDiZhiJingDu":555.5555,
        public float shouKeDiZhiJingDu;
        public List<KeChengJiaGe> laoShiShangMenList;
        public List<KeChengJiaGe> xueShengShangMenList;
        public List<KeChengJiaGe> shiPinList;
        public List<shouKeQuYu> shouKeQuYuList;
        public List<KeChengJiaGe> xieShangDiZhiList;
    }

    /**
     * Every field is a String even where the sample shows numbers, so a price such as jiaGe 300
     * must be parsed, for example with Integer.parseInt, before arithmetic.
     */
    public  class KeChengJiaGe{
        //         "shouKeKeChengId":"-Z0ysLDtJAjK2S44zDkY",
        public String shouKeKeChengId;
        //         "xueDuan":1,
        public String xueDuan;
        //         "xueKe":2,
        public String xueKe;
        //         "jiaGe":300,
        public String jiaGe;
        //         "nianJi":2
        public String nianJi;
    }


    /**
     * Inner class like the others, named as it stands; its four fields are Strings, so province,
     * city and area arrive as text such as 3, 1 and 2.
     */
    public  class shouKeQuYu{
        //         "shouKeQuYuList":[{"province":"3","city":"1","area":"2","shouKeQuYuId":"-Z0ysLDuTjiadKbnWvMd"}]
        public String province;   //          "province":"3",
        public String city;   //            "city":"1",
        public String area;    //           "area":"2",
        public String shouKeQuYuId;   //         "shouKeQuYuId":"-Z0ysLDuTjiadKbnWvMd"
    }


}
