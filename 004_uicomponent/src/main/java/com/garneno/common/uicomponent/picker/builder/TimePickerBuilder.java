/*
 * Holds the settings of a date and time picker as public fields, which TimePickerView's
 * constructor reads when build() is called. Setters store a value and return the builder for
 * chaining. The six-slot arrays are indexed year, month, day, hour, minute, second, the same order
 * as the view's wheels, so each needs six entries.
 */
package com.garneno.common.uicomponent.picker.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.picker.listener.CustomListener;
import com.garneno.common.uicomponent.picker.listener.OnTimeSelectChangeListener;
import com.garneno.common.uicomponent.picker.listener.OnTimeSelectListener;
import com.garneno.common.uicomponent.picker.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器的参数，build() 生成 TimePickerView
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public int layoutRes = R.layout.pickerview_custom_time;
    public CustomListener customListener;
    /**
     * By default only the year, month and day wheels are created; hidden parts still keep a value
     * taken from setDate.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    /**
     * Horizontal shift in pixels of each wheel's text; all are zero by default.
     */
    public int[] textXOffsets = new int[6];
    public int dividerColor = 0xFFD5D5D5;
    /**
     * Given in dp, because WheelView multiplies it by the screen density: 18 on a density 3 screen
     * draws 54px text.
     */
    public int contentTextSize = 18;
    /**
     * Either bound may be null, and that side then uses the full range, with years running from
     * 1900 to 2100.
     */
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Null means the picker is added to the Activity's content view, which requires the context to
     * be an Activity.
     */
    public ViewGroup decorView;
    public boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /**
     * @param res 含 id 为 timepicker 的 LinearLayout 的布局
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        // The custom listener receives the inflated layout before the wheels are added to its
        // timepicker LinearLayout.
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    /**
     * 年、月、日、时、分、秒是否显示
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /**
     * 可选范围，null 为不限
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    /**
     * @param size dp
     */
    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        this.textXOffsets = new int[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
