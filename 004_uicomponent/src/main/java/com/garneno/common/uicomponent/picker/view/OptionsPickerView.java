/*
 * Builds a single-wheel picker from an OptionsPickerBuilder: a top bar with cancel, a centred
 * title and submit, placed above a WheelView. setPicker gives the wheel its items. Submit reports
 * the wheel's current index to the builder's listener and then dismisses, while cancel only
 * dismisses.
 */
package com.garneno.common.uicomponent.picker.view;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneno.common.uicomponent.picker.adapter.WheelAdapter;
import com.garneno.common.uicomponent.picker.builder.OptionsPickerBuilder;
import com.garneno.common.uicomponent.util.DisplayUtil;

import java.util.List;

/**
 * 单列选择器：取消、标题、确定一栏加一个滚轮，确定时给出选中项的序号
 */
public class OptionsPickerView extends BasePickerView {

    private final WheelView wheel;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        // In non-dialog mode the null decor view attaches the picker to the Activity content view;
        // in dialog mode, true lets outside touches cancel it.
        super(builder.context, builder.isDialog, null, true);
        wheel = new WheelView(context);
        wheel.setBackgroundColor(0xFFFFFFFF);
        wheel.setDividerColor(builder.dividerColor);
        wheel.setDividerType(builder.dividerType);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(builder.titleBgColor);
        Button cancel = button(builder.cancelText, builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(16);
        Button submit = button(builder.submitText, builder.submitColor);
        submit.setOnClickListener(v -> {
            if (builder.optionsSelectListener != null) {
                // Only the first index is meaningful; the second and third are always 0 for this
                // one-column picker.
                builder.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
            }
            dismiss();
        });
        topBar.addView(cancel);
        // Zero width with weight 1 gives the title all the space left between the two buttons.
        topBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submit);
        contentContainer.addView(topBar, LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 44));
        contentContainer.addView(wheel, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private Button button(String text, int color) {
        Button button = new Button(context);
        // A null background removes the default button frame, leaving only the coloured text.
        button.setBackground(null);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    /**
     * 滚轮的选项，显示 toString()（IPickerViewData 显示 getPickerViewText()）
     */
    public void setPicker(final List<?> items) {
        // The adapter reads the given list on every call rather than copying it.
        wheel.setAdapter(new WheelAdapter<Object>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public Object getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(Object item) {
                return items.indexOf(item);
            }
        });
        // Each new list starts at its first item.
        wheel.setCurrentItem(0);
    }
}
