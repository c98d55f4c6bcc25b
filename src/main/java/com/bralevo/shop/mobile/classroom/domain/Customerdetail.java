/*
 * Models the customer detail reply as a list with one entry for each person serving the same
 * customer. Each entry carries that person's name, the parent's contact details, the child's
 * section and subject, a remark, impressions, an address and follow-up records. The class exposes
 * only getters, and any field, nested object or list may be null when the reply lacks it, so
 * callers must check before use.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 客户详情（customerdetail）：同一客户在每个服务人（经纪人/老师）名下各有一条
 */
public class Customerdetail {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String agentName;// 服务人姓名（页签标题）
        private String avatar;// 家长头像
        private String parName;// 家长名字
        private String phone;// 家长电话
        private String section;// 孩子学段
        private String subject;// 孩子科目
        private String remarkName;// 客户备注
        /**
         * Kept as one comma-separated string; String.split(",") on an empty string yields one
         * empty item and drops trailing empties, so blank items should be filtered before showing
         * tags.
         */
        private String customerImpression;// 对客户的印象，逗号分隔
        private AddressBean address;// 客户地址
        private List<RecordBean> record;// 跟进记录

        public String getAgentName() {
            return agentName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getParName() {
            return parName;
        }

        public String getPhone() {
            return phone;
        }

        public String getSection() {
            return section;
        }

        public String getSubject() {
            return subject;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public String getCustomerImpression() {
            return customerImpression;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        /**
         * The address comes in four separate parts, any of which may be null; the class does not
         * join them for display.
         */
        public static class AddressBean {
            private String province;
            private String city;
            private String district;
            private String address;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * createTime is kept as a raw string and content as free text; the class does not sort
         * records or parse the time.
         */
        public static class RecordBean {
            private String createTime;
            private String content;

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
