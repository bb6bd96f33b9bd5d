/*
 * Shows a bottom-anchored dialog for choosing a date range in one of two modes, picked by the
 * radio buttons. In month mode, an embedded year-month wheel in frame_layout_time keeps
 * monthStartTime and monthEndTime at the first and last day of the chosen month. In custom mode,
 * two CustTimeSelectorEditText fields each open their own picker. Text watchers set up in
 * timeRangeMediator copy each field's text into customStartTime or customEndTime and pass it to
 * the other field as a bound. On submit, the pair for the current mode is parsed with the pattern
 * yyyy年MM月dd日 and handed to the OnTimeSelectTwoListener. The fluent setters only take effect if
 * called before the view is first created, because initData reads those fields once.
 */
package com.garneno.common.uicomponent.picker.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.Group;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.picker.builder.TimePickerBuilder;
import com.garneno.common.uicomponent.picker.listener.OnTimeSelectTwoListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Description 自定义的时间选择弹窗，没有时间范围限制
 */

public class CustTimePickerNoLimitDialogFragment extends AppCompatDialogFragment {
    /**
     * The background drawable and the color resource are applied to both mode radio buttons in
     * initData; the color is read through getColorStateList.
     */
    private int selectorBg = R.drawable.selector_cust_time_rb_blue;
    private int selectorColors = R.color.selector_cust_time_rb_text_blue;

    /**
     * Default labels and ARGB colors; each setter below replaces one of them, but only before
     * initData has run.
     */
    private String cancelText = "取消";
    private String titleText = "选择日期";
    private String okText = "完成";
    private int cancelTextColor = 0xff444444;
    private int okTextColor = 0xff0095ff;
    private int titleColor = 0xff222222;
    /**
     * Kept across onCreateView calls so the inflated hierarchy, its listeners and the entered text
     * survive when the dialog's view is recreated.
     */
    private View rootView;
    private Button btnCancel;
    private TextView tvTitle;
    private Button btnSubmit;
    private RadioGroup radioGroup;
    private RadioButton butMonth;
    private RadioButton butWeek;
    private CustTimeSelectorEditText etStart;
    private CustTimeSelectorEditText etEnd;
    private TextView tv_reset;
    private FrameLayout frame_layout_time;
    private Group groups;
    private SimpleDateFormat sdf;
    /**
     * All four range strings use the yyyy年MM月dd日 form, which submit parses with the same pattern.
     */
    private String monthStartTime;//本月开始时间
    private String monthEndTime;//本月结束时间
    private String customStartTime;//自定义开始时间
    private String customEndTime;//自定义结束时间
    /**
     * An int field starts at 0, so submit uses month mode until the custom button is clicked.
     */
    private int type;//0表示本月，1表示自定义
    private OnTimeSelectTwoListener onTimeSelectTwoListener;

    /**
     * 选择器背景
     *
     * @param selectorBg
     * @return
     */
    public CustTimePickerNoLimitDialogFragment setSelectorBg(int selectorBg) {
        this.selectorBg = selectorBg;
        return this;
    }

    /**
     * 选择器文字颜色
     *
     * @param selectorColors
     * @return
     */
    public CustTimePickerNoLimitDialogFragment setSelectorColors(int selectorColors) {
        this.selectorColors = selectorColors;
        return this;
    }

    /**
     * 取消按钮文字
     *
     * @param cancelText
     * @return
     */
    public CustTimePickerNoLimitDialogFragment setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /**
     * 标题文字
     *
     * @param titleText
     * @return
     */
    public CustTimePickerNoLimitDialogFragment setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * ok按钮文字
     *
     * @param okText
     * @return
     */
    public CustTimePickerNoLimitDialogFragment setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    /**
     * 取消按钮文字的颜色
     *
     * @param cancelTextColor
     * @return
     */
    public CustTimePickerNoLimitDialogFragment setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    /**
     * ok按钮文字的颜色
     *
     * @param okTextColor
     * @return
     */
    public CustTimePickerNoLimitDialogFragment setOkTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
        return this;
    }

    /**
     * 标题文字颜色
     *
     * @param titleColor
     * @return
     */
    public CustTimePickerNoLimitDialogFragment setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    /**
     * 回调函数
     *
     * @param onTimeSelectTwoListener 回调函数
     * @return CustTimePickerNoLimitDialogFragment 对象
     */
    public CustTimePickerNoLimitDialogFragment setOnTimeSelectTwoListener(
            OnTimeSelectTwoListener onTimeSelectTwoListener) {
        this.onTimeSelectTwoListener = onTimeSelectTwoListener;
        return this;
    }

    /**
     * A view can have only one parent, so on a repeat call the kept root is detached from its old
     * parent first; initView and initData run only on the first call, so listeners and pickers are
     * not built twice.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.layout_pickerview_time_cust_no_limit, null);

            initView(rootView);

            initData();
        }

        return rootView;
    }

    /**
     * Must run before initData, which dereferences every view found here.
     */
    private void initView(View view) {
        btnCancel = view.findViewById(R.id.btnCancel);
        tvTitle = view.findViewById(R.id.tvTitle);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        radioGroup = view.findViewById(R.id.radioGroup);
        butMonth = view.findViewById(R.id.rb_month);
        butWeek = view.findViewById(R.id.rb_week);
        etStart = view.findViewById(R.id.et_start);
        etEnd = view.findViewById(R.id.et_end);
        tv_reset = view.findViewById(R.id.tv_reset);
        tvTips = view.findViewById(R.id.tv_tips);
        frame_layout_time = view.findViewById(R.id.frame_layout_time);
        groups = view.findViewById(R.id.groups);
    }

    /**
     * Applies the configured text and colors, builds the month picker and wires every click
     * handler; sdf is created here, so getTime can only be used after this method has run.
     */
    private void initData() {
        tvTitle.setText(titleText);
        btnCancel.setText(cancelText);
        btnSubmit.setText(okText);
        btnCancel.setTextColor(cancelTextColor);
        tvTitle.setTextColor(titleColor);
        btnSubmit.setTextColor(okTextColor);
        sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

        butMonth.setBackgroundResource(selectorBg);
        butWeek.setBackgroundResource(selectorBg);
        // If the color resource cannot be resolved, the exception is logged and the radio buttons
        // keep the text colors from the layout.
        try {
            butMonth.setTextColor(getResources().getColorStateList(selectorColors));
            butWeek.setTextColor(getResources().getColorStateList(selectorColors));
        } catch (Exception e) {
            e.printStackTrace();

            Log.d("A", e.getMessage());
        }
        // Runs after sdf and the configured fields are set; it builds the month picker and shows
        // it inside frame_layout_time.
        timeRangeMediator(etStart, etEnd);
        btnCancel.setOnClickListener((View view) -> dismiss());
        btnSubmit.setOnClickListener((View view) -> {
            //点击确定按钮
            String startTime = LocalDateTime.now().dayOfMonth().withMinimumValue().toString("yyyy年MM月dd日");
            String endTime = LocalDateTime.now().dayOfMonth().withMaximumValue().toString("yyyy年MM月dd日");
            if (type == 0) {
                // If the month wheel has not reported a value yet, this falls back to the current
                // month: in a 30-day month it yields the 1st and the 30th.
                if (TextUtils.isEmpty(monthStartTime) || TextUtils.isEmpty(monthEndTime)) {
                    monthStartTime = LocalDateTime.now().dayOfMonth().withMinimumValue().toString("yyyy年MM月dd日");
                    monthEndTime = LocalDateTime.now().dayOfMonth().withMaximumValue().toString("yyyy年MM月dd日");
                }
                startTime = monthStartTime;
                endTime = monthEndTime;
            } else if (type == 1) {
                // In custom mode, if either end is blank, submit returns early: the dialog stays
                // open and the listener is not called.
                if (TextUtils.isEmpty(customStartTime) || TextUtils.isEmpty(customEndTime)) {
                    return;
                } else {
                    startTime = customStartTime;
                    endTime = customEndTime;
                }
            }

            // With no listener set, submit does nothing and leaves the dialog open; the cancel
            // button still closes it.
            if (onTimeSelectTwoListener != null) {
                onTimeSelectTwoListener.onTimeSelect(
                        DateTime.parse(startTime, DateTimeFormat.forPattern("yyyy年MM月dd日")).toDate(),
                        DateTime.parse(endTime, DateTimeFormat.forPattern("yyyy年MM月dd日")).toDate(), view);
                dismiss();
            }
        });
        // Month mode shows the embedded wheel and hides the custom-range views in groups; the
        // custom button does the reverse.
        butMonth.setOnClickListener((View view) -> {
            type = 0;
            frame_layout_time.setVisibility(View.VISIBLE);
            groups.setVisibility(View.GONE);
        });
        butWeek.setOnClickListener((View view) -> {
            type = 1;
            frame_layout_time.setVisibility(View.GONE);
            groups.setVisibility(View.VISIBLE);
        });
        tv_reset.setOnClickListener((View view) -> clearPvTime());
        // The end picker is closed first. An empty start is seeded with today, or with the end
        // date if one is set, so the picker has a value to open on; setting the text fires the
        // watcher, which updates customStartTime and the end field's minimum.
        etStart.setOnClickListener((View view) -> {
            etEnd.pvTimeDismiss();
            if ("".equals(etStart.getText().toString())) {
                if ("".equals(etEnd.getText().toString())) {
                    etStart.setText(getTime(new Date()));
                } else {
                    etStart.setText(etEnd.getText());
                }
            }
            etStart.setActivated(true);
            etEnd.setActivated(false);
            if (!"".equals(etEnd.getText().toString())) {
                // Uses customEndTime as the upper bound so the start cannot be set after the chosen
                // end; lower bound is cleared.
                etStart.setAllTime(customEndTime, etStart.getText().toString(), null);
            }
            etStart.showPvTime();
        });
        // Mirrors the start handler: an empty end is seeded from the start date or today, and its
        // watcher then updates customEndTime and the start field's maximum.
        etEnd.setOnClickListener((View view) -> {
            etStart.pvTimeDismiss();
            if ("".equals(etEnd.getText().toString())) {
                if ("".equals(etStart.getText().toString())) {
                    etEnd.setText(getTime(new Date()));
                } else {
                    etEnd.setText(etStart.getText().toString());
                }
            }
            etEnd.setActivated(true);
            etStart.setActivated(false);
            if (!"".equals(etStart.getText().toString())) {
                // Uses customStartTime as the lower bound so the end cannot precede the chosen start.
                etEnd.setAllTime(null, etEnd.getText().toString(), customStartTime);
            }
            etEnd.showPvTime();
        });
    }

    /**
     * The embedded month picker. Its select callback and the submit fallback are the only places
     * that write monthStartTime and monthEndTime.
     */
    TimePickerView mPvTime;
    private TextView tvTips;

    /**
     * Builds the year-month picker and the two watchers that keep the custom fields in order. A
     * change to either field sets the other field's bound, together with that other field's
     * current text as its starting value.
     */
    public void timeRangeMediator(CustTimeSelectorEditText edStart, CustTimeSelectorEditText edEnd) {
        mPvTime = new TimePickerBuilder(getContext(), (Date date, View v) -> {
            // For a date in February of a non-leap year, this gives the 1st and the 28th of that
            // month.
            monthStartTime = LocalDateTime.fromDateFields(date).dayOfMonth().withMinimumValue().toString("yyyy年MM月dd日");
            monthEndTime = LocalDateTime.fromDateFields(date).dayOfMonth().withMaximumValue().toString("yyyy年MM月dd日");
        })
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(0xffcdcdcd)
                .setDecorView(frame_layout_time)
                .setContentTextSize(23)
                .setTextXOffset(-40, 0, 40, 0, 0, 0)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> {
                    // Every wheel change triggers returnData, so monthStartTime/monthEndTime follow the
                    // wheel live without a separate confirm step.
                    if (mPvTime != null) {
                        mPvTime.returnData();
                    }
                }).build();

        // The back key does not cancel the wheel, and it starts on the current date before being
        // shown inside frame_layout_time.
        mPvTime.setKeyBackCancelable(false);
        mPvTime.setDate(Calendar.getInstance());
        mPvTime.show(false);

        edStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // setMinTime also clears edEnd's maximum, so the end field is bounded only from
                // below, by the start; its own text is kept as its current value.
                edEnd.setMinTime(charSequence.toString(), edEnd.getText().toString());
                customStartTime = edStart.getText().toString();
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
                // The start field gets the end text as its only bound, which replaces any minimum
                // it had.
                edStart.setMaxTime(charSequence.toString(), edStart.getText().toString());
                customEndTime = edEnd.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Clearing the text fires both watchers, which store empty strings as bounds. The null resets
     * below replace those, so they must stay after the setText calls; otherwise the empty strings
     * would remain.
     */
    private void clearPvTime() {
        //重置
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
        customStartTime = "";
        customEndTime = "";
    }

    /**
     * Formats with the day pattern; sdf is null until initData has run.
     */
    private String getTime(Date date) {
        return sdf.format(date);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to be called before the dialog is created, which is why it is done in
        // onCreate.
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,
                R.style.common_dialog_style);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A transparent window background lets only the layout's own drawing show; the window is
        // then pinned to the bottom at full width and content height, with the slide animation.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params =
                getDialog().getWindow().getAttributes();

        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
    }
}
