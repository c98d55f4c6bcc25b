/*
 * Holds a three-level tree of plain values: the outer object keeps an int code, a msg string and
 * one DataBean, and DataBean keeps one OrganizationBean, a list of McListBean items and the string
 * juLi. None of the classes computes, validates or converts anything; every method only reads or
 * writes one field. Reads walk down the tree, so reaching one list item goes getData(), then
 * getMcList(), then an index, and each step can yield null if that level was never set. Primitive
 * fields start at zero and object fields at null until a setter runs.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

public class Kecheng {

    /**
     * Root of the nested data; it stays null until setData runs, so callers must check it before
     * chaining into getMcList() or getOrganization().
     */
    private DataBean data;
    private String msg;
    /**
     * A plain int whose only default is zero, so an instance whose code was never set cannot be
     * told apart from one explicitly set to 0.
     */
    private int code;

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned DataBean are
     * seen by every other holder of this Kecheng.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested class, so it can be created without a Kecheng instance and holds no link back
     * to an enclosing object.
     */
    public static class DataBean {

        private OrganizationBean organization;
        /**
         * Kept as the exact list passed to setMcList with no copy, so adding or removing items
         * through getMcList() changes what every reader of this DataBean sees; the list may also
         * be null or empty.
         */
        private List<McListBean> mcList;
        /**
         * Held as a String, not a number, so any numeric comparison or sorting on juLi needs the
         * caller to parse it first.
         */
        private String juLi;

        public String getJuLi() {
            return juLi;
        }

        public void setJuLi(String juLi) {
            this.juLi = juLi;
        }

        public OrganizationBean getOrganization() {
            return organization;
        }

        public void setOrganization(OrganizationBean organization) {
            this.organization = organization;
        }

        public List<McListBean> getMcList() {
            return mcList;
        }

        public void setMcList(List<McListBean> mcList) {
            this.mcList = mcList;
        }

        /**
         * Flat record of one organization's values with no behavior; each field is read and
         * written only through its own getter and setter, and no setter checks one field against
         * another.
         */
        public static class OrganizationBean {

            /**
             * The int fields here that look like flags or states (changingCourseState, deleteFlag,
             * isCentralCampus, manageType, spreadState, isOpen, isShow, recommend) are plain ints,
             * not booleans, so the meaning of each value lives in the code that reads them, and a
             * field never set reads as 0.
             */
            private int changingCourseState;
            /**
             * province, city and district each sit beside a separate ...Str field; each pair is
             * independent, so setting one never updates its partner and the two can disagree.
             */
            private String province;
            private String provinceStr;
            private String city;
            private String cityStr;
            private String district;
            private String districtStr;
            /**
             * id is a String, so comparing two organizations by it must use equals rather than ==.
             */
            private String id;
            private int baoMingRenShu;
            /**
             * latPointer and lngPointer are doubles that start at 0.0, so a pair that was never
             * set reads as 0.0 and 0.0 rather than as missing.
             */
            private double latPointer;
            /**
             * schoolTime is a long while classTime below is a String; the two are kept in
             * different forms and nothing here converts between them.
             */
            private long schoolTime;
            private String address;
            /**
             * totalNum, registrationNumber and baoMingRenShu are three separate int fields;
             * nothing here ties them together or keeps them in step.
             */
            private int totalNum;
            private int registrationNumber;
            /**
             * updateTime, updateDataTime, createTime and createDataTime are four distinct long
             * fields; writing one leaves the others unchanged, so code that needs a single
             * timestamp must pick which one it reads.
             */
            private long updateTime;
            private int deleteFlag;
            private String updateDataSys;
            private int isCentralCampus;
            private int manageType;
            private double lngPointer;
            private int spreadState;
            private String classTime;
            private String name;//名字
            private String jianCheng;//简称
            private String schoolCode;//学校代码
            /**
             * sort is a String, unlike the int displaySort and displaySortApp fields, so it cannot
             * be compared numerically without parsing.
             */
            private String sort;// 学校类型
            private String phone;// 学校联系电话
            private long createTime;// 创建时间
            private long updateDataTime;
            private long createDataTime;// 创建时间

            /**
             * displaySortApp and displaySort are independent ints, so a list ordered by one need
             * not match a list ordered by the other, and since both default to 0, entries that
             * were never set tie with each other.
             */
            private int displaySortApp;//排序
            private int displaySort;//排序
            /**
             * schoolIdOne, schoolIdErp and id are three separate String identifiers; none is
             * derived from or checked against another.
             */
            private String schoolIdOne;//学校对应原系统培训机构ID
            private int isOpen;

            private int isShow;

            /**
             * viewsCount, goodNum, middleNum, badNum and score are plain ints with no range
             * checks, so any value, negatives included, is stored and returned as given.
             */
            private int viewsCount;

            private int goodNum;

            private int badNum;

            private int inClassNums;//在读人数

            private int middleNum;

            private int score;

            private String schoolIdErp;

            private int recommend;

            private String personName;

            private String createDataSys;

            /**
             * Like every accessor in this class, the getter returns the field as stored and the
             * setter overwrites it with no check or conversion; the class declares no equals or
             * hashCode, so two instances holding the same values are still unequal under equals.
             */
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

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getSchoolIdErp() {
                return schoolIdErp;
            }

            public void setSchoolIdErp(String schoolIdErp) {
                this.schoolIdErp = schoolIdErp;
            }

            public int getMiddleNum() {
                return middleNum;
            }

            public void setMiddleNum(int middleNum) {
                this.middleNum = middleNum;
            }

            public int getBadNum() {
                return badNum;
            }

            public void setBadNum(int badNum) {
                this.badNum = badNum;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public long getUpdateDataTime() {
                return updateDataTime;
            }

            public void setUpdateDataTime(long updateDataTime) {
                this.updateDataTime = updateDataTime;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getUpdateDataSys() {
                return updateDataSys;
            }

            public void setUpdateDataSys(String updateDataSys) {
                this.updateDataSys = updateDataSys;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getManageType() {
                return manageType;
            }

            public void setManageType(int manageType) {
                this.manageType = manageType;
            }

            public int getDisplaySortApp() {
                return displaySortApp;
            }

            public void setDisplaySortApp(int displaySortApp) {
                this.displaySortApp = displaySortApp;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }

            public long getCreateDataTime() {
                return createDataTime;
            }

            public void setCreateDataTime(long createDataTime) {
                this.createDataTime = createDataTime;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public int getChangingCourseState() {
                return changingCourseState;
            }

            public void setChangingCourseState(int changingCourseState) {
                this.changingCourseState = changingCourseState;
            }

            public int getSpreadState() {
                return spreadState;
            }

            public void setSpreadState(int spreadState) {
                this.spreadState = spreadState;
            }

            public long getSchoolTime() {
                return schoolTime;
            }

            public void setSchoolTime(long schoolTime) {
                this.schoolTime = schoolTime;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public int getBaoMingRenShu() {
                return baoMingRenShu;
            }

            public void setBaoMingRenShu(int baoMingRenShu) {
                this.baoMingRenShu = baoMingRenShu;
            }

            public String getJianCheng() {
                return jianCheng;
            }

            public void setJianCheng(String jianCheng) {
                this.jianCheng = jianCheng;
            }

            public String getDistrictStr() {
                return districtStr;
            }

            public void setDistrictStr(String districtStr) {
                this.districtStr = districtStr;
            }

            public String getProvinceStr() {
                return provinceStr;
            }

            public void setProvinceStr(String provinceStr) {
                this.provinceStr = provinceStr;
            }

            public String getClassTime() {
                return classTime;
            }

            public void setClassTime(String classTime) {
                this.classTime = classTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getInClassNums() {
                return inClassNums;
            }

            public void setInClassNums(int inClassNums) {
                this.inClassNums = inClassNums;
            }

            public String getCreateDataSys() {
                return createDataSys;
            }

            public void setCreateDataSys(String createDataSys) {
                this.createDataSys = createDataSys;
            }

            public String getSchoolCode() {
                return schoolCode;
            }

            public void setSchoolCode(String schoolCode) {
                this.schoolCode = schoolCode;
            }

            public String getCityStr() {
                return cityStr;
            }

            public void setCityStr(String cityStr) {
                this.cityStr = cityStr;
            }

            public int getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public int getIsCentralCampus() {
                return isCentralCampus;
            }

            public void setIsCentralCampus(int isCentralCampus) {
                this.isCentralCampus = isCentralCampus;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getRegistrationNumber() {
                return registrationNumber;
            }

            public void setRegistrationNumber(int registrationNumber) {
                this.registrationNumber = registrationNumber;
            }

            public double getLatPointer() {
                return latPointer;
            }

            public void setLatPointer(double latPointer) {
                this.latPointer = latPointer;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getViewsCount() {
                return viewsCount;
            }

            public void setViewsCount(int viewsCount) {
                this.viewsCount = viewsCount;
            }

            public double getLngPointer() {
                return lngPointer;
            }

            public void setLngPointer(double lngPointer) {
                this.lngPointer = lngPointer;
            }

            public int getDisplaySort() {
                return displaySort;
            }

            public void setDisplaySort(int displaySort) {
                this.displaySort = displaySort;
            }

            public String getSchoolIdOne() {
                return schoolIdOne;
            }

            public void setSchoolIdOne(String schoolIdOne) {
                this.schoolIdOne = schoolIdOne;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * One entry of mcList; it does no arithmetic, and its money and count values are kept as
         * text.
         */
        public static class McListBean {

            private String id;
            /**
             * agentMoney, price and saleNum are Strings, so totals or comparisons need the caller
             * to parse them, and a value such as "12.50" is kept exactly as written, format
             * included.
             */
            private String agentMoney;
            private String subText;
            private String price;
            private String gradeText;
            /**
             * nums is the only int in this class; it starts at 0 until setNums runs, while every
             * String field starts at null.
             */
            private int nums;
            private String name;
            private String sectionText;
            /**
             * courseTimes is a String, so a count held here cannot be summed or compared
             * numerically without parsing.
             */
            private String courseTimes;
            /**
             * Kept as a String rather than a boolean, so a test on it has to compare text with
             * equals, and null means it was never set.
             */
            private String primeState;//判断是不是超级卡
            private String saleNum;//销量
            /**
             * Stored exactly as given; nothing checks that the value is non-empty or well-formed.
             */
            private String coverUrl;//图片连接

            /**
             * Getters return fields as stored, so null comes back for any String never set and
             * code that displays these values must handle null.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAgentMoney() {
                return agentMoney;
            }

            public void setAgentMoney(String agentMoney) {
                this.agentMoney = agentMoney;
            }

            public String getSubText() {
                return subText;
            }

            public void setSubText(String subText) {
                this.subText = subText;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGradeText() {
                return gradeText;
            }

            public void setGradeText(String gradeText) {
                this.gradeText = gradeText;
            }

            public int getNums() {
                return nums;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSectionText() {
                return sectionText;
            }

            public void setSectionText(String sectionText) {
                this.sectionText = sectionText;
            }

            public String getCourseTimes() {
                return courseTimes;
            }

            public void setCourseTimes(String courseTimes) {
                this.courseTimes = courseTimes;
            }

            public String getPrimeState() {
                return primeState;
            }

            public void setPrimeState(String primeState) {
                this.primeState = primeState;
            }

            public String getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(String saleNum) {
                this.saleNum = saleNum;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }
        }
    }
}
