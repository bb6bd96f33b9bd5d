/*
 * A multi-line edit field that draws a character counter in its bottom padding and keeps a
 * validity flag against minimum and maximum limits. init reads the limits and the counter text
 * size, installs a length filter for a non-zero maximum and sets fixed padding and top-start
 * gravity. It then adds a watcher that recomputes validity after every edit. onMeasure raises the
 * height to a default minimum, and onDraw paints the counter before the text. Lengths come from an
 * optional CharacterLengthChecker, falling back to the plain character count.
 */
package com.garneno.common.uicomponent.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.form.validation.CharacterLengthChecker;
import com.garneno.common.uicomponent.util.DisplayUtil;

/**
 * 带字数统计
 */
public class StatisticEditText extends AppCompatEditText {


    private int minCharacters;
    private int maxCharacters;
    private int statisticTextSize;

    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    /**
     * Set to 113dp in pixels; onMeasure never lets the height fall below this.
     */
    private int defaultHeight;


    /**
     * When null, checkLength uses CharSequence.length.
     */
    private CharacterLengthChecker lengthChecker;
    TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);


    public StatisticEditText(Context context) {
        super(context);
        init(context, null);
    }

    public StatisticEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StatisticEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public int getMinCharacters() {
        return minCharacters;
    }

    public void setMinCharacters(int minCharacters) {
        this.minCharacters = minCharacters;
        checkCharactersCount();
        invalidate();
    }

    public int getMaxCharacters() {
        return maxCharacters;
    }

    /**
     * A non-zero maximum replaces every filter with a single length filter; zero keeps whatever
     * filters were set before.
     */
    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;
        if (maxCharacters != 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCharacters)});
        }
        checkCharactersCount();
        invalidate();
    }

    public int getStatisticTextSize() {
        return statisticTextSize;
    }

    /**
     * Stored only; onDraw reads it on the next draw.
     */
    public void setStatisticTextSize(int statisticTextSize) {
        this.statisticTextSize = statisticTextSize;
    }

    /**
     * The checker is used for later counts; the validity flag is not recomputed here.
     */
    public void setLengthChecker(CharacterLengthChecker lengthChecker) {
        this.lengthChecker = lengthChecker;
    }


    public boolean isCharactersCountValid() {
        return charactersCountValid;
    }

    /**
     * Only updated while a counter is active, so it stays false if no limit was ever set.
     */
    private boolean charactersCountValid;

    private void init(Context context, AttributeSet attrs) {
        // Padding is fixed at 15dp on three sides and 39dp at the bottom, which leaves room below
        // the text for the counter.
        paddingLeft = paddingTop = paddingRight = getPixel(15);

        paddingBottom = getPixel(39);

        defaultHeight = getPixel(113);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatisticEditText);
        minCharacters = typedArray.getInt(R.styleable.StatisticEditText_minCharacters, 0);
        maxCharacters = typedArray.getInt(R.styleable.StatisticEditText_maxCharacters, 0);
        // The counter size is in whole pixels and defaults to the sp_14 dimension.
        statisticTextSize = typedArray.getDimensionPixelSize(R.styleable.StatisticEditText_statisticTextSize, getResources().getDimensionPixelSize(R.dimen.sp_14));
        typedArray.recycle();

        // The filter is installed only after maxCharacters is read, because the setFilters
        // override drops the call while it is zero.
        if (maxCharacters != 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCharacters)});
        }
        setBackgroundColor(getResources().getColor(R.color.white));
        initGravityAndPadding();
        initTextWatcher();

        // Sets the initial validity for any text already present.
        checkCharactersCount();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An AT_MOST spec or any height below defaultHeight becomes EXACTLY defaultHeight. For
        // example, EXACTLY 80dp becomes EXACTLY 113dp, while EXACTLY 200dp stays as given.
        if (MeasureSpec.AT_MOST == heightMode || height < defaultHeight) {
            heightMode = MeasureSpec.EXACTLY;
            height = defaultHeight;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // While maxCharacters is zero, every filter list is ignored, including lists set by
        // callers.
        if (maxCharacters != 0) {
            super.setFilters(filters);
        }
    }

    private void initGravityAndPadding() {
        setGravity(Gravity.START | Gravity.TOP);
        super.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void initTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCharactersCount();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The anchor is the bottom-right corner of the text area, shifted by the scroll offsets so
        // the counter stays put while the content scrolls.
        int x = getScrollX() + (getWidth() - getPaddingRight());
        int y = getScrollY() + getHeight() - getPaddingBottom();
        textPaint.setTextSize(statisticTextSize);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Since ascent is negative, -ascent - descent is the height above the baseline minus the
        // descent, and the baseline is placed that far below the padding edge.
        float fontH = -fm.ascent - fm.descent;
        if (hasCharactersCounter() || !isCharactersCountValid()) {
            textPaint.setColor(getResources().getColor(R.color.default_text_level_3));
            // At length zero the whole count/max string is drawn in one colour; otherwise the
            // count and "/max" are drawn separately so they can take different colours.
            if (checkLength(getText()) == 0)
                canvas.drawText(getCharactersCounterText(), x - textPaint.measureText(getCharactersCounterText()), y + fontH, textPaint);
            else {
                textPaint.setColor(getResources().getColor(R.color.COLOR_2E6BE6));
                // Both pieces right-align to x. The count starts where the full count/max text
                // would start, and "/max" ends at x; for "5/100", "5" is drawn at x minus the
                // width of "5/100", and "/100" at x minus its own width.
                canvas.drawText(checkLength(getText()) + "", x - textPaint.measureText(getCharactersCounterText()), y + fontH, textPaint);
                textPaint.setColor(getResources().getColor(R.color.default_text_level_3));
                canvas.drawText("/" + maxCharacters, x - textPaint.measureText("/" + maxCharacters), y + fontH, textPaint);
            }
        }
        // The counter is drawn first, so the text drawn by super lies above it.
        super.onDraw(canvas);
    }

    private void checkCharactersCount() {
        if (hasCharactersCounter()) {
            CharSequence s = getText();
            int length = s == null ? 0 : checkLength(s);
            // A zero or negative maximum means no upper bound. For example, with min 5 and max 0,
            // three characters give false and seven give true.
            charactersCountValid = (length >= minCharacters) && (maxCharacters <= 0 || length <= maxCharacters);
        }
    }

    private boolean hasCharactersCounter() {
        return minCharacters > 0 || maxCharacters > 0;
    }

    private int checkLength(CharSequence s) {
        return lengthChecker == null ? s.length() : lengthChecker.getLength(s);
    }

    private String getCharactersCounterText() {
        return checkLength(getText()) + "/" + maxCharacters;
    }

    private int getPixel(int dp) {
        return DisplayUtil.dp2px(dp);
    }
}
