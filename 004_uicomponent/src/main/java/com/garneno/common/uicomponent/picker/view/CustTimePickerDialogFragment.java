/*
 * Lets the user pick a start and end date, either through up to three preset radio buttons or
 * through two CustTimeSelectorEditText fields. Setters must run before the view is created,
 * because onCreateView inflates the layout once and initData reads the fields only then. The
 * current range lives in the shared startTime/endTime strings, formatted with sdf. Presets write
 * them through clearPvTime, and text watchers copy the two fields into them. Submit parses them
 * back to Dates for the listener and then dismisses.
 */
package com.garneno.common.uicomponent.picker.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.picker.listener.OnTimeSelectTwoListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 可自定义按钮文本的日期选择器
 */
public class CustTimePickerDialogFragment extends AppCompatDialogFragment {

    private View rootView;
    private Button btnCancel;
    private TextView tvTitle;
    private Button btnSubmit;
    private RadioGroup radioGroup;
    private RadioButton butMonth;
    private RadioButton butWeek;
    private RadioButton butToday;
    private CustTimeSelectorEditText etStart;
    private CustTimeSelectorEditText etEnd;
    private TextView tv_reset;
    private TextView tvTips;
    private String tips = "（时间范围不能大于180天）";
    /**
     * Days used to offset the opposite bound when a field's picker is opened; the tips text is
     * shown as is and not derived from this.
     */
    private int gapDays = 180;

    private SimpleDateFormat sdf;
    /**
     * Preset N's button is shown only when its start is non-null; its end may still be null, which
     * leaves endTime empty.
     */
    private Date btnDateStart1, btnDateStart2, btnDateStart3, btnDateEnd1, btnDateEnd2, btnDateEnd3;
    private String btnDesc1, btnDesc2, btnDesc3;
    /**
     * Current range as text in the sdf pattern; null or empty means no range, which blocks submit.
     */
    private String startTime, endTime;
    /**
     * True only after the radio group reports no checked button, i.e. the user switched to the
     * text fields.
     */
    private boolean userDefined;
    /**
     * Preset checked at start and on reset; a value outside 1 to 3 checks nothing and yields empty
     * times.
     */
    private int defBtn = 1;
    private OnTimeSelectTwoListener onTimeSelectTwoListener;

    private int selectorBg = R.drawable.selector_cust_time_rb;
    private int selectorColors = R.color.selector_cust_time_rb_text;

    private String cancelText = "取消";
    private String titleText = "选择日期";
    private String okText = "完成";

    private int cancelTextColor = 0xFF444444;
    private int okTextColor = 0xFF0095FF;
    private int titleColor = 0xFF222222;

    /**
     * The public no-argument constructor lets the framework recreate the fragment.
     */
    public CustTimePickerDialogFragment() {

    }

    public CustTimePickerDialogFragment setSelectorBg(int selectorBg) {
        this.selectorBg = selectorBg;
        return this;
    }

    public CustTimePickerDialogFragment setSelectorColors(int selectorColors) {
        this.selectorColors = selectorColors;
        return this;
    }

    public CustTimePickerDialogFragment setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CustTimePickerDialogFragment setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CustTimePickerDialogFragment setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    public CustTimePickerDialogFragment setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public CustTimePickerDialogFragment setOkTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
        return this;
    }

    public CustTimePickerDialogFragment setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public CustTimePickerDialogFragment setOnTimeSelectTwoListener(OnTimeSelectTwoListener onTimeSelectTwoListener) {
        this.onTimeSelectTwoListener = onTimeSelectTwoListener;
        return this;
    }

    public CustTimePickerDialogFragment setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public CustTimePickerDialogFragment setGapDays(int gapDays) {
        this.gapDays = gapDays;
        return this;
    }

    /**
     * Preset 1 is shown on butMonth, preset 2 on butWeek and preset 3 on butToday, whatever their
     * desc says.
     */
    public CustTimePickerDialogFragment setBtn1(Date start, Date end, String desc) {
        this.btnDateStart1 = start;
        this.btnDateEnd1 = end;
        this.btnDesc1 = desc;
        return this;
    }

    public CustTimePickerDialogFragment setBtn2(Date start, Date end, String desc) {
        this.btnDateStart2 = start;
        this.btnDateEnd2 = end;
        this.btnDesc2 = desc;
        return this;
    }

    public CustTimePickerDialogFragment setBtn3(Date start, Date end, String desc) {
        this.btnDateStart3 = start;
        this.btnDateEnd3 = end;
        this.btnDesc3 = desc;
        return this;
    }

    public CustTimePickerDialogFragment setDefBtn(int defBtn) {
        this.defBtn = defBtn;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载布局
        if (null != rootView) {
            // On a repeated call the cached view is detached from its old parent so it can be
            // attached again without being rebuilt.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.layout_pickerview_time_cust, null);
            // initView must run first, because initData writes into the views it binds.
            initView(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.common_dialog_style);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created, so it is adjusted here rather than in
        // onCreate.
        Window win = getDialog().getWindow();
        // A transparent window background lets the layout's own background show.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 一句话搞定背景透明
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
    }

    private void initView(View rootView) {
        btnCancel = rootView.findViewById(R.id.btnCancel);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        radioGroup = rootView.findViewById(R.id.radioGroup);
        butMonth = rootView.findViewById(R.id.rb_month);
        butWeek = rootView.findViewById(R.id.rb_week);
        butToday = rootView.findViewById(R.id.rb_today);
        etStart = rootView.findViewById(R.id.et_start);
        etEnd = rootView.findViewById(R.id.et_end);
        tv_reset = rootView.findViewById(R.id.tv_reset);
        tvTips = rootView.findViewById(R.id.tv_tips);
    }

    private void initData() {
        tvTitle.setText(titleText);
        btnCancel.setText(cancelText);
        btnSubmit.setText(okText);
        btnCancel.setTextColor(cancelTextColor);
        tvTitle.setTextColor(titleColor);
        btnSubmit.setTextColor(okTextColor);
        tvTips.setText(tips);

        // getTime, getStartTime and getEndTime all use sdf, so they only work after initData has
        // run.
        sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

        butMonth.setBackgroundResource(selectorBg);
        butWeek.setBackgroundResource(selectorBg);
        butToday.setBackgroundResource(selectorBg);
        // An invalid selectorColors id throws here; the error is printed and the buttons keep
        // their default text colour.
        try {
            butMonth.setTextColor(getResources().getColorStateList(selectorColors));
            butWeek.setTextColor(getResources().getColorStateList(selectorColors));
            butToday.setTextColor(getResources().getColorStateList(selectorColors));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no presets the group is hidden and startTime/endTime stay null, which submit treats
        // as empty until a field is edited.
        if (btnDateStart1 == null && btnDateStart2 == null && btnDateStart3 == null) {
            radioGroup.setVisibility(View.GONE);
        } else {
            if (btnDateStart1 != null) {
                butMonth.setText(btnDesc1);
            } else {
                butMonth.setVisibility(View.GONE);
            }
            if (btnDateStart2 != null) {
                butWeek.setText(btnDesc2);
            } else {
                butWeek.setVisibility(View.GONE);
            }
            if (btnDateStart3 != null) {
                butToday.setText(btnDesc3);
            } else {
                butToday.setVisibility(View.GONE);
            }

            // The times come from the defBtn preset. If that preset has no dates, both stay empty
            // strings, which submit takes as no range chosen yet.
            startTime = getStartTime(defBtn);
            endTime = getEndTime(defBtn);
            // No change listener is attached yet, so checking a preset here leaves userDefined
            // false.
            switch (defBtn) {
                case 1:
                    butMonth.setChecked(true);
                    break;
                case 2:
                    butWeek.setChecked(true);
                    break;
                case 3:
                    butToday.setChecked(true);
                    break;
            }

        }

        // Watchers are attached before any click can set field text, so every later text change
        // updates startTime/endTime.
        timeRangeMediator(etStart, etEnd);

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // clearCheck reports -1, which is what switches to custom mode.
            userDefined = checkedId == -1;
        });
        btnCancel.setOnClickListener(v -> dismiss());
        btnSubmit.setOnClickListener(v -> {
            // In custom mode a missing side copies the other, so filling only the start yields a
            // one-day range.
            if (userDefined) {
                if (TextUtils.isEmpty(etStart.getText().toString())) {
                    startTime = endTime;
                }
                if (TextUtils.isEmpty(etEnd.getText().toString())) {
                    endTime = startTime;
                }
            }
            // Without a chosen range, submit does nothing and the dialog stays open.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                return;
            }
            if (onTimeSelectTwoListener != null) {
                // Both strings must match the format the sdf field uses.
                onTimeSelectTwoListener.onTimeSelect(DateTime.parse(startTime, DateTimeFormat.forPattern("yyyy年MM月dd日")).toDate(),
                        DateTime.parse(endTime, DateTimeFormat.forPattern("yyyy年MM月dd日")).toDate(), v);
            }
            // Dismissed only after a complete range was handed on.
            dismiss();
        });
        // Tapping a preset clears both fields and loads that preset's dates.
        butMonth.setOnClickListener(v -> clearPvTime(1));
        butWeek.setOnClickListener(v -> clearPvTime(2));
        butToday.setOnClickListener(v -> clearPvTime(3));
        // Reset re-checks the default preset and reloads its dates, undoing any custom entry.
        tv_reset.setOnClickListener(v -> {
            switch (defBtn) {
                case 1:
                    butMonth.setChecked(true);
                    break;
                case 2:
                    butWeek.setChecked(true);
                    break;
                case 3:
                    butToday.setChecked(true);
                    break;
            }
            clearPvTime(defBtn);
        });
        // Only one field's picker is open at a time. An empty start is prefilled from the end
        // field, or today if both are empty. Its setText fires the watcher, so startTime follows.
        etStart.setOnClickListener(v -> {
            etEnd.pvTimeDismiss();
            if ("".equals(etStart.getText().toString())) {
                if ("".equals(etEnd.getText().toString())) {
                    etStart.setText(getTime(new Date()));
                } else {
                    etStart.setText(etEnd.getText());
                }
            }
            // Clearing the group sets userDefined to true through the change listener.
            radioGroup.clearCheck();
            etStart.setActivated(true);
            etEnd.setActivated(false);
            if (!"".equals(etEnd.getText().toString())) {
                // With the default gapDays of 180, the third argument is the day 180 days before
                // endTime.
                etStart.setAllTime(endTime, etStart.getText().toString(), DateTime.parse(endTime, DateTimeFormat.forPattern("yyyy年MM月dd日"))
                        .minusDays(gapDays).toString("yyyy年MM月dd日"));
            }
            etStart.showPvTime();
        });
        etEnd.setOnClickListener(v -> {
            etStart.pvTimeDismiss();
            if ("".equals(etEnd.getText().toString())) {
                if ("".equals(etStart.getText().toString())) {
                    etEnd.setText(getTime(new Date()));
                } else {
                    etEnd.setText(etStart.getText().toString());
                }
            }
            radioGroup.clearCheck();
            etEnd.setActivated(true);
            etStart.setActivated(false);
            if (!"".equals(etStart.getText().toString())) {
                // startTime here equals the start field's text, because the watcher copies it on
                // every change; the first argument is gapDays after it.
                etEnd.setAllTime(DateTime.parse(startTime, DateTimeFormat.forPattern("yyyy年MM月dd日")).plusDays(gapDays)
                        .toString("yyyy年MM月dd日"), etEnd.getText().toString(), startTime);
            }
            etEnd.showPvTime();
        });
    }

    /**
     * Clearing the texts fires both watchers, which blank startTime/endTime and feed empty strings
     * to setMinTime/setMaxTime. The limits are then reset to null and the preset's times are
     * assigned last; otherwise the watchers would wipe them.
     */
    private void clearPvTime(int defBtn) {
        etStart.setText("");
        etEnd.setText("");
        etStart.setActivated(false);
        etEnd.setActivated(false);
        etStart.pvTimeDismiss();
        etEnd.pvTimeDismiss();
        etStart.setMaxTime(null, null);
        etEnd.setMaxTime(null, null);
        etStart.setMinTime(null, null);
        etEnd.setMinTime(null, null);
        startTime = getStartTime(defBtn);
        endTime = getEndTime(defBtn);
    }

    private String getTime(Date date) {
        // Depends on sdf, which initData creates.
        return sdf.format(date);
    }

    private String getStartTime(int defBtn) {
        // Returns empty when the preset has no start or defBtn is outside 1 to 3.
        String startTime = "";
        if (defBtn == 1) {
            if (btnDateStart1 != null) {
                startTime = sdf.format(btnDateStart1);
            }
        } else if (defBtn == 2) {
            if (btnDateStart2 != null) {
                startTime = sdf.format(btnDateStart2);
            }
        } else if (defBtn == 3) {
            if (btnDateStart3 != null) {
                startTime = sdf.format(btnDateStart3);
            }
        }
        return startTime;
    }

    private String getEndTime(int defBtn) {
        // Same mapping as getStartTime, but for the end dates.
        String endTime = "";
        switch (defBtn) {
            case 1:
                if (btnDateEnd1 != null) {
                    endTime = sdf.format(btnDateEnd1);
                }
                break;
            case 2:
                if (btnDateEnd2 != null) {
                    endTime = sdf.format(btnDateEnd2);
                }
                break;
            case 3:
                if (btnDateEnd3 != null) {
                    endTime = sdf.format(btnDateEnd3);
                }
                break;
        }
        return endTime;
    }

    /**
     * 设置时间区间关联
     */
    public void timeRangeMediator(CustTimeSelectorEditText edStart, CustTimeSelectorEditText edEnd) {
        // 设置时间区间关联
        edStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each start edit becomes the end field's lower bound, and startTime mirrors the
                // start text.
                edEnd.setMinTime(charSequence.toString(), edEnd.getText().toString());
                startTime = edStart.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        edEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each end edit becomes the start field's upper bound, and endTime mirrors the end
                // text.
                edStart.setMaxTime(charSequence.toString(), edStart.getText().toString());
                endTime = edEnd.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

}
