/*
 * Same DataBean shape as StandardGrade and StandardSection, with settable id, textValue and
 * checked. The reply keeps no code field, though, so no status can be read from this object.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 标准科目 centerSchoolService/getStandardSubject：id 和显示的名称；checked 记录筛选框里的选中状态。
 */
public class StandardSubject {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String textValue;
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTextValue() {
            return textValue;
        }

        public void setTextValue(String textValue) {
            this.textValue = textValue;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
