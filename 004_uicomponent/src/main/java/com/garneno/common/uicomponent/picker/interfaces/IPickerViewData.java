package com.garneno.common.uicomponent.picker.interfaces;

/**
 * Interface，every class wants to show on PickerView must implements this Interface
 * Show to user by method {@link #getPickerViewText()}
 * ( 用户希望当前对象在PickerView上展示的时候必须要实现此接口 ) <br>
 */

public interface IPickerViewData {
    /**
     * Returns the text the picker shows for this object.
     */
    String getPickerViewText();
}
