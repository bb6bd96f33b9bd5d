/*
 * Shows a date as text. On showPvTime it builds a TimePickerView inside the view with id
 * fragmen_fragment in its parent ConstraintLayout, and writes each picked date back as formatted
 * text. The XML attribute type chooses the format: 1 gives yyyy年MM月 with year and month wheels,
 * and any other value gives yyyy年MM月dd日 with a day wheel as well. Callers store bounds and a
 * starting value through setMinTime, setMaxTime or setAllTime; these take effect only when
 * showPvTime rebuilds the picker.
 */
package com.garneno.common.uicomponent.picker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.picker.builder.TimePickerBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description 自定义的日期选择器的时间显示框，用于显示时间
 */

public class CustTimeSelectorEditText extends AppCompatEditText {

    private LayoutInflater mInflater;
    private TimePickerView mPvTime;
    private Context context;
    /**
     * Read once from the type attribute, defaulting to 0; it picks both the sdf pattern and the
     * wheel layout.
     */
    private int mTimeType;

    private String formatPattern = "yyyy年MM月dd日";
    private String formatPatternYM = "yyyy年MM月";

    private SimpleDateFormat sdf;

    /**
     * Bound strings must match sdf's pattern; null means that side has no bound.
     */
    private String maxTime;
    private String minTime;
    private String curTime;

    public CustTimeSelectorEditText(Context context) {
        this(context, null);
    }

    public CustTimeSelectorEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustTimeSelectorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // The TypedArray is recycled right after the read because it comes from a shared pool.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustTimeSelectorEditText, defStyleAttr, defStyleAttr);
        mTimeType = typedArray.getInteger(R.styleable.CustTimeSelectorEditText_type, 0);
        typedArray.recycle();
        initCustomTextView();
    }

    private void initCustomTextView(){
        if (mTimeType == 1) {
            sdf = new SimpleDateFormat(formatPatternYM, Locale.CHINA);
        } else {
            sdf = new SimpleDateFormat(formatPattern, Locale.CHINA);
        }
    }

    /**
     * Parses the bounds, clamps the field's text into them, then builds a fresh picker limited to
     * that range. For example, if the minimum is later than the text, the text becomes the
     * minimum. A non-blank curTime is set as the text last, after the clamping, and the wheels
     * open on it. A ParseException skips every later step in the try, and a Calendar already
     * created by getInstance keeps the current time.
     */
    private void initPvTime(String max,String min) {
        Calendar minDate = null;
        Calendar maxDate = null;
        Calendar curDate = null;
        try {
            if (min != null) {
                minDate = Calendar.getInstance();
                minDate.setTime(sdf.parse(min));
                if (!"".equals(getText().toString().trim()) && sdf.parse(getText().toString()).getTime() < minDate.getTimeInMillis()) {
                    setText(min);
                }
            }
            if (max != null) {
                maxDate = Calendar.getInstance();
                maxDate.setTime(sdf.parse(max));
                if (!"".equals(getText().toString().trim()) && sdf.parse(getText().toString()).getTime() > maxDate.getTimeInMillis()) {
                    setText(max);
                }
            }
            if(!TextUtils.isEmpty(curTime)){
                curDate = Calendar.getInstance();
                curDate.setTime(sdf.parse(curTime));
                setText(curTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The two branches differ only in whether the day wheel and its label are shown. The
        // parent must be a ConstraintLayout, or the cast throws.
        if (mTimeType == 1) {
            mPvTime = new TimePickerBuilder(context, (Date date, View v) -> setText(getTime(date)))
                    .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLabel("年", "月", "", "", "", "")
                    .setDividerColor(0xffcdcdcd)
                    .setRangDate(minDate, maxDate)
                    .setDecorView(((ConstraintLayout)this.getParent()).findViewById(R.id.fragmen_fragment))
                    .setContentTextSize(23)
                    .setTextXOffset(-40, 0, 40, 0, 0, 0)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> {
                        // Each wheel change calls returnData, so the text follows the wheel
                        // without a confirm tap.
                        if (mPvTime != null) {
                            mPvTime.returnData();
                        }
                    }).build();

            mPvTime.setKeyBackCancelable(false);
            mPvTime.setDate(curDate);
        } else {
            mPvTime = new TimePickerBuilder(context, (Date date, View v) -> setText(getTime(date)))
                    .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(0xffcdcdcd)
                    .setRangDate(minDate, maxDate)
                    .setDecorView(((ConstraintLayout) this.getParent()).findViewById(R.id.fragmen_fragment))
                    .setContentTextSize(23)
                    .setTextXOffset(-40, 0, 40, 0, 0, 0)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> {
                        if (mPvTime != null) {
                            mPvTime.returnData();
                        }
                    }).build();
            mPvTime.setKeyBackCancelable(false);
            mPvTime.setDate(curDate);
        }
    }

    /**
     * Always rebuilds, so bounds set since the last show take effect; the old picker is dismissed
     * first.
     */
    public void showPvTime() {
        if (mPvTime != null) mPvTime.dismiss();

        initPvTime(maxTime, minTime);
        mPvTime.show(false);
    }

    private String getTime(Date date) {
        return sdf.format(date);
    }

    /**
     * Setting a minimum clears any maximum, and setMaxTime clears any minimum; only setAllTime
     * keeps both bounds.
     */
    public void setMinTime(String min, String cur) {
        minTime = min;
        maxTime = null;
        curTime = cur;
    }

    public void setMaxTime(String max, String cur) {
        maxTime = max;
        minTime = null;
        curTime = cur;
    }

    /**
     * 设置最大、最小和当前时间
     *
     * @param max
     * @param cur
     * @param min
     */
    public void setAllTime(String max, String cur, String min) {
        maxTime = max;
        minTime = min;
        curTime = cur;
    }

    /**
     * Only a picker that is showing is dismissed and dropped; a hidden one is kept until the next
     * showPvTime dismisses it and builds a new one.
     */
    public void pvTimeDismiss() {
        if (mPvTime != null && mPvTime.isShowing()) {
            mPvTime.dismiss();
            mPvTime = null;
        }
    }
}
