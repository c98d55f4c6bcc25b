/*
 * Callback that receives the id and title of a chosen subject.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm;

public interface CourseCallBack {
    void courseCall(String subject_id ,String subject_title);
}
