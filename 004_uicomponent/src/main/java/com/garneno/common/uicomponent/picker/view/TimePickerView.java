/*
 * Shows one WheelView for each part enabled in the builder's type array, inside the timepicker
 * LinearLayout of the inflated layout. The wanted array holds the requested value of all six
 * parts. refresh clamps each part to what is valid given the larger parts and the builder's range,
 * rebuilds the visible wheels, and stores the result in current. setDate fills wanted and then
 * refreshes, a wheel selection changes one entry and refreshes, and returnData reports current.
 */
package com.garneno.common.uicomponent.picker.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.picker.adapter.WheelAdapter;
import com.garneno.common.uicomponent.picker.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * 时间选择器：setType 打开的年、月、日、时、分、秒各一个滚轮，范围受 setRangDate 限制
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] wanted = new int[6];
    private Calendar current;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, false, builder.decorView, builder.outSideCancelable);
        this.builder = builder;
        // Inflating with a root attaches the layout to contentContainer and returns that
        // container, so the findViewById below searches the inflated tree.
        View layout = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer);
        if (builder.customListener != null) builder.customListener.customLayout(layout);
        LinearLayout timePicker = layout.findViewById(R.id.timepicker);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            final int part = i;
            WheelView wheel = new WheelView(context);
            wheel.setLabel(builder.labels[i]);
            wheel.setTextXOffset(builder.textXOffsets[i]);
            wheel.setTextSize(builder.contentTextSize);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setOnItemSelectedListener(index -> {
                // The month wheel shows 1 to 12 while Calendar months run 0 to 11, so 1 is
                // subtracted: item 3, March, is stored as 2.
                wanted[part] = (Integer) wheels[part].getAdapter().getItem(index) - (FIELDS[part] == Calendar.MONTH ? 1 : 0);
                refresh();
                if (builder.timeSelectChangeListener != null) {
                    builder.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
                }
            });
            timePicker.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        // Starts at the current time, which also ensures current is set before returnData can run.
        setDate(null);
    }

    /**
     * @param date 当前时间，null 为现在
     */
    public void setDate(Calendar date) {
        Calendar c = date != null ? date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) wanted[i] = c.get(FIELDS[i]);
        refresh();
    }

    /**
     * 把滚轮上的时间交给 OnTimeSelectListener
     */
    public void returnData() {
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(current.getTime(), contentContainer);
        }
    }

    // each part in turn: its full range given the larger parts, narrowed where those equal the start or end date
    private void refresh() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            // The year uses a fixed range of 1900 to 2100. Every other part takes its actual range
            // given the parts already set, so a day of 31 in a February of a non-leap year clamps
            // to 28.
            int lo = i == 0 ? 1900 : c.getActualMinimum(field);
            int hi = i == 0 ? 2100 : c.getActualMaximum(field);
            // A bound narrows this part only when all larger parts match it: if the start date is
            // in March of the chosen year, the month wheel begins at March, otherwise at January.
            if (sameUpTo(c, builder.startDate, i)) lo = Math.max(lo, builder.startDate.get(field));
            if (sameUpTo(c, builder.endDate, i)) hi = Math.min(hi, builder.endDate.get(field));
            int value = Math.max(lo, Math.min(hi, wanted[i]));
            c.set(field, value);
            if (wheels[i] != null) {
                int shown = field == Calendar.MONTH ? 1 : 0;
                wheels[i].setAdapter(new NumberAdapter(lo + shown, hi + shown));
                // The wheel index is the distance from lo, because the adapter's first item is lo.
                wheels[i].setCurrentItem(value - lo);
            }
        }
        current = c;
    }

    private static boolean sameUpTo(Calendar c, Calendar bound, int part) {
        if (bound == null) return false;
        for (int j = 0; j < part; j++) {
            if (c.get(FIELDS[j]) != bound.get(FIELDS[j])) return false;
        }
        return true;
    }

    private static class NumberAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return Math.max(0, max - min + 1);
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer item) {
            return item - min;
        }
    }
}
