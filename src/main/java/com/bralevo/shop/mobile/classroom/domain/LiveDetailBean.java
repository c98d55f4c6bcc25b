/*
 * Holds one live-course detail as public fields, with nested lists of schedule entries and
 * teachers, and each schedule entry carrying its own list of recordings. No methods read or change
 * the values, so other code fills and reads the fields directly. An unset String or List is null
 * and an unset int or double is 0. A schedule entry repeats several course-level fields such as
 * address, description and viewType, and has no field pointing back to its parent.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

public class LiveDetailBean {

    public List<ClassScheduleListBean> classScheduleList;
    public List<TeacherListBean> teacherList;
    public String gradeText;
    public String videoUrl ;
    public String marketCourseName;
    public String address;
    public int isHaveLive;
    public int baseBuyerNum;
    public String subText;
    public int classScheduleCount;
    public String description;
    public String className;
    public String organizationName;
    public String auditionClassTitle;
    public String auditionClassVideo;
    public int viewType;
    public double moneyCount;
    public String picture;
    public String pictureDetails;
    /**
     * buyType is an int here but a String in ClassScheduleListBean, so copying between the two
     * levels needs a conversion; viewType is an int in both.
     */
    public int buyType;
    /**
     * Implements Serializable, as RecordingListBean does, so a schedule entry and its recordings
     * can go through Java serialization if the recordingList instance is itself serializable;
     * LiveDetailBean and TeacherListBean do not implement it.
     */
    public static class ClassScheduleListBean implements Serializable{
        //录播课
        public List<RecordingListBean> recordingList;


        public int teacherRuankoUserId;
        public String address;
        public String auditionClassTitle;
        public String auditionClassVideo;
        public String datOfWeek;
        public String monthDay;
        public String marketCourseId;
        public String marketCourseName;
        public String className;
        public String organizationName;
        public String startTime;
        public String endTime;
        public String description;
        public int baseBuyerNum;
        public String cDescription;
        public int duration;
        public String recordMultiTickets;
        public String zhiBoZhuangTai;
        public String videoUrl;
        public String picture;
        public String pictureDetails;
        public int viewType;
        public String buyType;
        public String classId;
        public String classScheduleId;
        //课时
        public int courseHour;
        //field组织Id
        public String organizationId;
        //课程Id
        public String courseId;
        public String courseName;
        //视频回看
        public String videoRecord;
        //回看收费
        public String discountRecord;
        //field校区老师
        public String teacherRuanKuUserName;
        //单价
        public int unitPrice;
        //年级
        public String gradeText;
        //field副标题
        public String subText;
        public String erpDaKeBiaoKeCiUuid;

    }
    public static class RecordingListBean implements Serializable{
        public String luBoUrl;
        public String luBoFengMianUrl;
        public String zhiBoPingTai;
        public String fileName;
    }
    public static class TeacherListBean {
        public int teachingYear;
        public String teacherId;
        public String teacherName;
        public String teacherPhone;
        public String avatar;
        public String laoShiId;
    }


}
