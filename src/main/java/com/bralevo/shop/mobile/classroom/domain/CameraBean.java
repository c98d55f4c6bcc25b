/*
 * Public-field tree for a response: msg and an int code at the top, a DataBean with an int flag,
 * an accessToken string and a list of CListBean, and in each CListBean a picUrl and one List1Bean
 * object.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class CameraBean {

    /**
     * msg : 处理成功
     * data : {"cList":[{"picUrl":"http://203.0.113.30:8012/webapi/userRes/Custom_100001/dorm/camera-sample.mp4.jpg","list1":{"cameraName":"camera-sample.mp4","channelNo":1,"id":"6e34717fcf45b03c3788252e4de7fe97","deviceSerial":"0","cameraCode":"ba9bb11e5498b0ced759577213487232"}}],"flag":0,"accessToken":"YOUR_ACCESS_TOKEN"}
     * code : 0
     */

    public String msg;
    public DataBean data;
    public int code;

    public static class DataBean {
        /**
         * cList : [{"picUrl":"http://203.0.113.30:8012/webapi/userRes/Custom_100001/dorm/camera-sample.mp4.jpg","list1":{"cameraName":"camera-sample.mp4","channelNo":1,"id":"6e34717fcf45b03c3788252e4de7fe97","deviceSerial":"0","cameraCode":"ba9bb11e5498b0ced759577213487232"}}]
         * flag : 0
         * accessToken : YOUR_ACCESS_TOKEN
         */

        public int flag;
        public String accessToken;
        public List<CListBean> cList;

        public static class CListBean {
            /**
             * picUrl : http://203.0.113.30:8012/webapi/userRes/Custom_100001/dorm/camera-sample.mp4.jpg
             * list1 : {"cameraName":"camera-sample.mp4","channelNo":1,"id":"6e34717fcf45b03c3788252e4de7fe97","deviceSerial":"0","cameraCode":"ba9bb11e5498b0ced759577213487232"}
             */

            public String picUrl;
            /**
             * Despite its name, list1 is a single List1Bean object, matching the sample, where
             * list1 is a JSON object rather than an array.
             */
            public List1Bean list1;

            public static class List1Bean {
                /**
                 * cameraName : camera-sample.mp4
                 * channelNo : 1
                 * id : 6ee42ba0591d48c5844491d3087f5225
                 * deviceSerial : 0
                 * cameraCode : baf4a20091d646e3906987b4c8057aa4
                 */

                public String cameraName;
                /**
                 * channelNo is an int while deviceSerial is a String, even though the sample holds
                 * numbers in both, so deviceSerial "0" and an unset null are different values.
                 */
                public int channelNo;
                public String id;
                public String deviceSerial;
                public String cameraCode;
            }
        }
    }
}
