/*
 * Draws adapter items as rows of text with the current item centred between two divider lines, and
 * scrolls them by touch. During a drag only offset changes. On release the offset is rounded to
 * whole rows, current moves by that many rows, offset resets, and the listener is told the new
 * index. Rows are twice the text size tall, and the view asks for five of them.
 */
package com.garneno.common.uicomponent.picker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garneno.common.uicomponent.picker.adapter.WheelAdapter;
import com.garneno.common.uicomponent.picker.interfaces.IPickerViewData;
import com.garneno.common.uicomponent.picker.listener.OnItemSelectedListener;

/**
 * 滚轮：拖动后停在最近的一项，选中项居中并在两条分隔线之间
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    /**
     * Rows requested in onMeasure; onDraw paints one extra row on each side so rows sliding in
     * during a drag are drawn.
     */
    private static final int ITEMS_SHOWN = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int current;
    /**
     * Drag distance in pixels since the last settle; a positive value moves the rows down, towards
     * earlier items.
     */
    private float offset;
    private float lastY;
    private float textSize;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private String label = "";
    private int textXOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Re-clamps the old index to the new item count and clears any drag offset.
        setCurrentItem(current);
        requestLayout();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Clamps to 0 through count-1; with no items count-1 is -1, so the result is 0.
        current = Math.max(0, Math.min(index, count - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * @param size dp
     */
    public void setTextSize(float size) {
        textSize = size * getResources().getDisplayMetrics().density;
        paint.setTextSize(textSize);
        requestLayout();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    /**
     * 第 index 项显示的文字（IPickerViewData 显示其 getPickerViewText()）
     */
    public String getItemText(int index) {
        Object item = adapter.getItem(index);
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        // The label is appended to every row, so item 5 with label 月 shows as 5月.
        return text + label;
    }

    private int itemHeight() {
        return (int) (textSize * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height: 18dp text on a density 2 screen is 36px, giving 72px rows
        // and 360px in total.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * ITEMS_SHOWN, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // k runs from -3 to 3: two visible rows on each side of the centre plus one partly visible
        // row.
        for (int k = -ITEMS_SHOWN / 2 - 1; k <= ITEMS_SHOWN / 2 + 1; k++) {
            int index = current + k;
            if (index < 0 || index >= count) continue;
            float y = centerY + k * h + offset;
            // The row within half a row of the centre, which is the selected band, is drawn dark
            // and all others grey.
            paint.setColor(Math.abs(y - centerY) < h / 2f ? 0xFF2A2A2A : 0xFFA8A8A8);
            // The baseline is moved down by 0.35 of the text size so the glyphs sit around y
            // rather than above it.
            canvas.drawText(getItemText(index), centerX, y + textSize * 0.35f, paint);
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && count > 0) {
            // WRAP dividers span the current item's text plus one text size of margin on each
            // side.
            float half = paint.measureText(getItemText(current)) / 2 + textSize;
            left = centerX - half;
            right = centerX + half;
        }
        paint.setColor(dividerColor);
        canvas.drawLine(left, centerY - h / 2f, right, centerY - h / 2f, paint);
        canvas.drawLine(left, centerY + h / 2f, right, centerY + h / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not handled, so it goes to the parent.
        if (adapter == null || adapter.getItemsCount() == 0) return false;
        int h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops scrolling parents from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // no dragging past the first or the last item
                offset = Math.max(-(adapter.getItemsCount() - 1 - current) * h, Math.min(current * h, offset));
                invalidate();
                break;
            default:
                // Rounds to the nearest row: with 100px rows, an offset of -160 rounds to -2 and
                // moves current 2 items later.
                int index = current - Math.round(offset / h);
                boolean changed = index != current;
                setCurrentItem(index);
                if (changed && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(current);
                }
        }
        return true;
    }
}
