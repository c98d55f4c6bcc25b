/*
 * Contract for model objects that supply their own display text to a picker.
 */
package com.bralevo.shop.mobile.classroom.widget.pickerview.model;

public interface IPickerViewData {

    /**
     * 获取PickerView的显示Text
     */
    String getPickerViewText();
}
