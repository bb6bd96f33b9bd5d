/*
 * Shows a bottom-anchored, single-wheel date picker covering every day from startDate to endDate.
 * The chained setters only store labels, colours, the range and the listener. show() expands the
 * range into two lists in the same order, formatted strings for the wheel and the matching Date
 * objects. It hands the strings to an OptionsPickerView, styles that view's dialog window and
 * opens it. A selection is mapped back through the wheel index to its Date before the listener is
 * called.
 */
package com.garneno.common.uicomponent.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.picker.builder.OptionsPickerBuilder;
import com.garneno.common.uicomponent.picker.listener.OnTimeSelectListener;
import com.garneno.common.uicomponent.util.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 定制版日期选择器
 */
public class CustTimeEPickerDialogFragment {

    private Context context;
    private String titleText = "选择拜访日期";
    // 日期范围
    private Date startDate = new Date();
    /**
     * Both bounds default to the moment of construction, so without setStartDate/setEndDate the
     * wheel holds a single entry.
     */
    private Date endDate = new Date();
    // 按钮文本
    private String cancelText = "取消";
    private String okText = "确定";
    // 文本颜色
    private int cancelTextColor = 0xFF999999;
    private int okTextColor = 0xFFFF6F21;
    private int titleColor = 0xFF222222;
    /**
     * When this is null, a selection is silently ignored.
     */
    private OnTimeSelectListener onTimeSelectListener;

    public CustTimeEPickerDialogFragment(Context context) {
        this.context = context;
    }

    public CustTimeEPickerDialogFragment setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CustTimeEPickerDialogFragment setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public CustTimeEPickerDialogFragment setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public CustTimeEPickerDialogFragment setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CustTimeEPickerDialogFragment setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    public CustTimeEPickerDialogFragment setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public CustTimeEPickerDialogFragment setOkTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
        return this;
    }

    public CustTimeEPickerDialogFragment setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public CustTimeEPickerDialogFragment setListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
        return this;
    }

    /**
     * Each call rebuilds the lists and the picker from the current fields, so setters called
     * afterwards only affect the next show().
     */
    public void show() {
        // 显示文本列表
        List<String> dateStrList = new ArrayList<>();
        List<Date> dateList = new ArrayList<>();// 日期列表
        SimpleDateFormat sdfShow = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA);  // 转化成可显示的
        Calendar ca = Calendar.getInstance();
        ca.setTime(startDate);
        LocalDate start = new LocalDate(startDate);
        LocalDate end = new LocalDate(endDate);
        // Counts whole local days, e.g. the 1st to the 5th of a month gives 4, so the loop adds 4
        // entries after the first and the wheel shows 5 days; a negative count (end before start)
        // skips the loop and leaves only the start day.
        int days = Days.daysBetween(start, end).getDays();
        // The start day is added before the loop, so neither list is ever empty.
        dateStrList.add(sdfShow.format(ca.getTime()));
        dateList.add(ca.getTime());
        for (int i = 0; i < days; i++) {
            // Calendar.add rolls over month and year ends, and every entry keeps the time of day
            // of startDate.
            ca.add(Calendar.DAY_OF_MONTH, 1);
            dateStrList.add(sdfShow.format(ca.getTime()));
            dateList.add(ca.getTime());
        }

        // options1 is the index in the single wheel, which lines up with dateList because both
        // lists were filled in the same loop.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (options1 < dateList.size()) {
                if (onTimeSelectListener != null) {
                    onTimeSelectListener.onTimeSelect(dateList.get(options1), v);
                }
            }
        })
                .setSubmitText(okText)
                .setSubmitColor(okTextColor)
                .setCancelText(cancelText)
                .setTitleText(titleText)
                .setTitleColor(titleColor)
                .setCancelColor(cancelTextColor)
                .setTitleBgColor(0xFFFFFFFF)
                .setDividerColor(0xFFFF6F21)
                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .build();
        // Passing one list gives the picker exactly one wheel.
        pvOptions.setPicker(dateStrList);
        Dialog dialog = pvOptions.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            // The container sits at the bottom with 10dp margins left and right.
            params.leftMargin = DisplayUtil.dp2px(10.0F);
            params.rightMargin = DisplayUtil.dp2px(10.0F);
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                //去除黑色背景
                dialogWindow.setBackgroundDrawableResource(android.R.color.white);
                // The dialog slides in with the picker's own animation style.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                // 修改显示位置
                dialogWindow.setGravity(Gravity.BOTTOM);
                // 修改宽高
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // A full-width window lets the side margins above define the visible inset.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
            }
        }
        // Window changes are made before showing so the dialog appears already positioned.
        pvOptions.show();
    }

}
