/*
 * Collects the settings of a one-wheel option picker in public fields. Each setter stores one
 * value and returns the builder so calls can chain. build() hands the builder to
 * OptionsPickerView, whose constructor reads the fields once, so a field changed after build()
 * does not affect a picker that already exists.
 */
package com.garneno.common.uicomponent.picker.builder;

import android.content.Context;

import com.garneno.common.uicomponent.picker.listener.OnOptionsSelectListener;
import com.garneno.common.uicomponent.picker.view.OptionsPickerView;
import com.garneno.common.uicomponent.picker.view.WheelView;

/**
 * 单列选择器的参数，build() 生成 OptionsPickerView
 */
public class OptionsPickerBuilder {

    /**
     * BasePickerView reads this context, and when isDialog is false it must be an Activity,
     * because the picker is then added to that Activity's content view.
     */
    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    public String submitText = "确定";
    public String cancelText = "取消";
    public String titleText = "";
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleColor = 0xFF000000;
    public int titleBgColor = 0xFFF5F5F5;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    /**
     * False by default, so the picker is attached to the Activity content view; true shows it in a
     * Dialog instead, where a touch outside the content cancels it.
     */
    public boolean isDialog;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType type) {
        this.dividerType = type;
        return this;
    }

    /**
     * 是否以对话框显示
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
