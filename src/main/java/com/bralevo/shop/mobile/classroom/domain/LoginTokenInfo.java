/*
 * Holds a login response: an int code, a message string and a DataBean with a token id, login
 * state, user fields and a list of OrgBean records. Each level is a plain holder whose getters
 * return the stored value and whose setters replace it, and nothing derives, checks or copies
 * values. Unset ints and longs read as 0, unset doubles as 0.0, and unset Strings and lists as
 * null, so a missing value and a real zero cannot be told apart. No class here declares
 * serialVersionUID, so the JVM computes one from the class shape, and adding, removing or retyping
 * a field makes previously written instances fail to read back.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * This class and its nested DataBean and OrgBean classes implement Serializable, so an instance
 * can be written with ObjectOutputStream.
 */
public class LoginTokenInfo implements Serializable {

    /**
     * Primitive int: it is 0 until setCode is called, the same as a response whose code really is
     * 0.
     */
    private int code;
    /**
     * Null until setData runs, so getData().getTokenId() throws NullPointerException on a response
     * that carried no data.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, so setter calls on the returned object change this
     * LoginTokenInfo.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns null if setMsg was never called.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This class has no validation. Every field is only stored and
     * returned.
     */
    public static class DataBean implements Serializable {

        /**
         * loginState is a primitive int, 0 until set.
         */
        private int loginState;
        private String ruankoUserName;
        /**
         * ruankoUserId and yongHuId are separate Strings, each with its own setter; nothing keeps
         * them in step.
         */
        private String ruankoUserId;
        private String niCheng;
        /**
         * tokenId is stored and returned unchanged; nothing here trims, checks or expires it.
         */
        private String tokenId;
        private String yongHuId;
        private String image;


        /**
         * Serializing a DataBean writes this list too, which works only if the List implementation
         * given to setOrg is serializable; OrgBean elements are.
         */
        private List<OrgBean> org;


        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getYongHuId() {
            return yongHuId;
        }

        public void setYongHuId(String yongHuId) {
            this.yongHuId = yongHuId;
        }

        public int getLoginState() {
            return loginState;
        }

        public void setLoginState(int loginState) {
            this.loginState = loginState;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getRuankoUserName() {
            return ruankoUserName;
        }


        public void setRuankoUserName(String ruankoUserName) {
            this.ruankoUserName = ruankoUserName;
        }

        public String getRuankoUserId() {
            return ruankoUserId;
        }

        public void setRuankoUserId(String ruankoUserId) {
            this.ruankoUserId = ruankoUserId;
        }

        public String getNiCheng() {
            return niCheng;
        }

        public void setNiCheng(String niCheng) {
            this.niCheng = niCheng;
        }

        /**
         * Returns the same list object setOrg received, so adding or removing through it changes
         * this DataBean; it is null if setOrg was never called.
         */
        public List<OrgBean> getOrg() {
            return org;
        }



        /**
         * Keeps the caller's reference rather than a copy, so changes the caller makes to the list
         * afterwards show up here.
         */
        public void setOrg(List<OrgBean> org) {
            this.org = org;
        }
        /**
         * Every field is private with a getter and setter that only pass the value through. The
         * accessors are not in field order; getUpdateDataTime and setUpdateDataTime, for example,
         * sit apart.
         */
        public static class OrgBean implements Serializable {

            private int appDisplaySort;
            private int badNum;
            private int baoMingRenShu;
            private int changingCourseState;
            private String city;
            private String cityStr;
            private String createDataSys;
            /**
             * createDataTime, createTime, updateDataTime and updateTime are long, while
             * createDataSys and updateDataSys are Strings; the class stores whatever number it is
             * given without conversion.
             */
            private long createDataTime;
            private long createTime;
            /**
             * deleteFlag is an int here but a String in LiveDingDanResultBean and
             * LiveFollowResultBean.
             */
            private int deleteFlag;
            private int displaySort;
            private String district;
            private String districtStr;
            /**
             * erpIsCentralCampus, isOpen and isShow are ints, not booleans, so any int is
             * accepted, not only 0 and 1.
             */
            private int erpIsCentralCampus;
            private int goodNum;
            private String id;
            private int inClassNums;
            private int isOpen;
            private int isShow;
            private String jianCheng;
            /**
             * latPointer and lngPointer are double and read as 0.0 when unset, the same as a
             * stored 0.0.
             */
            private double latPointer;
            private double lngPointer;
            private int manageType;
            private int middleNum;
            private String name;
            private String personName;
            private String phone;
            private String province;
            private String provinceStr;
            private int recommend;
            private int score;
            /**
             * sort is a String, unlike the int displaySort and appDisplaySort, so any ordering by
             * it compares text: "10" comes before "9".
             */
            private String sort;
            private int spreadState;
            private int totalNum;
            private String updateDataSys;
            private long updateDataTime;
            private long updateTime;
            private int viewsCount;
            private String walletUserName;
            private String classTime;
            private String address;
            private String userId;
            private String schoolCode;
            //erp 校区id
            private String schoolIdErp;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public long getUpdateDataTime() {
                return updateDataTime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setUpdateDataTime(long updateDataTime) {
                this.updateDataTime = updateDataTime;
            }

            public int getBadNum() {
                return badNum;
            }

            public void setBadNum(int badNum) {
                this.badNum = badNum;
            }

            public int getMiddleNum() {
                return middleNum;
            }

            public void setMiddleNum(int middleNum) {
                this.middleNum = middleNum;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getSpreadState() {
                return spreadState;
            }

            public void setSpreadState(int spreadState) {
                this.spreadState = spreadState;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public String getCreateDataSys() {
                return createDataSys;
            }

            public void setCreateDataSys(String createDataSys) {
                this.createDataSys = createDataSys;
            }

            public int getChangingCourseState() {
                return changingCourseState;
            }

            public void setChangingCourseState(int changingCourseState) {
                this.changingCourseState = changingCourseState;
            }

            public double getLngPointer() {
                return lngPointer;
            }

            public void setLngPointer(double lngPointer) {
                this.lngPointer = lngPointer;
            }

            public String getClassTime() {
                return classTime;
            }

            public void setClassTime(String classTime) {
                this.classTime = classTime;
            }

            public String getJianCheng() {
                return jianCheng;
            }

            public void setJianCheng(String jianCheng) {
                this.jianCheng = jianCheng;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            /**
             * schoolIdErp and schoolCode are separate Strings; setting one leaves the other
             * unchanged.
             */
            public String getSchoolIdErp() {
                return schoolIdErp;
            }

            public void setSchoolIdErp(String schoolIdErp) {
                this.schoolIdErp = schoolIdErp;
            }



            /**
             * score, goodNum, middleNum and badNum are independent ints; nothing here keeps them
             * in step with each other or with totalNum.
             */
            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public long getCreateDataTime() {
                return createDataTime;
            }

            public void setCreateDataTime(long createDataTime) {
                this.createDataTime = createDataTime;
            }

            public String getWalletUserName() {
                return walletUserName;
            }

            public void setWalletUserName(String walletUserName) {
                this.walletUserName = walletUserName;
            }

            public String getDistrictStr() {
                return districtStr;
            }

            public void setDistrictStr(String districtStr) {
                this.districtStr = districtStr;
            }

            public int getManageType() {
                return manageType;
            }

            public void setManageType(int manageType) {
                this.manageType = manageType;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCityStr() {
                return cityStr;
            }

            public void setCityStr(String cityStr) {
                this.cityStr = cityStr;
            }

            public int getBaoMingRenShu() {
                return baoMingRenShu;
            }

            public void setBaoMingRenShu(int baoMingRenShu) {
                this.baoMingRenShu = baoMingRenShu;
            }

            public int getInClassNums() {
                return inClassNums;
            }

            public void setInClassNums(int inClassNums) {
                this.inClassNums = inClassNums;
            }

            public double getLatPointer() {
                return latPointer;
            }

            public void setLatPointer(double latPointer) {
                this.latPointer = latPointer;
            }

            /**
             * OrgBean does not override equals or hashCode, so two instances with the same id are
             * unequal, and List.contains or remove by object matches only the very same instance.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProvinceStr() {
                return provinceStr;
            }

            public void setProvinceStr(String provinceStr) {
                this.provinceStr = provinceStr;
            }

            public int getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }

            public String getUpdateDataSys() {
                return updateDataSys;
            }

            public void setUpdateDataSys(String updateDataSys) {
                this.updateDataSys = updateDataSys;
            }

            public int getErpIsCentralCampus() {
                return erpIsCentralCampus;
            }

            public void setErpIsCentralCampus(int erpIsCentralCampus) {
                this.erpIsCentralCampus = erpIsCentralCampus;
            }

            public int getViewsCount() {
                return viewsCount;
            }

            public void setViewsCount(int viewsCount) {
                this.viewsCount = viewsCount;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }



            public int getDisplaySort() {
                return displaySort;
            }

            public void setDisplaySort(int displaySort) {
                this.displaySort = displaySort;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public int getAppDisplaySort() {
                return appDisplaySort;
            }

            public void setAppDisplaySort(int appDisplaySort) {
                this.appDisplaySort = appDisplaySort;
            }

            public int getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSchoolCode() {
                return schoolCode;
            }

            public void setSchoolCode(String schoolCode) {
                this.schoolCode = schoolCode;
            }


        }
    }
}
