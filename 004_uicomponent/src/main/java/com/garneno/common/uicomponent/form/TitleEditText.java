/*
 * A FrameLayout that inflates a layout holding a title TextView and an EditText, then styles both
 * from XML attributes. It exposes the text and text watchers by forwarding to the EditText. Sizes
 * are applied in pixels, with 14sp as the size default for both views.
 */
package com.garneno.common.uicomponent.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garneno.common.uicomponent.R;

/**
 * 描述：带标题的输入框
 */

public class TitleEditText extends FrameLayout {

    private final TextView tvTitle;
    private final EditText etInput;
    private static final float DEF_TITLE_TEXT_SIZE_SP = 14;
    /**
     * An ARGB colour with full alpha, used when the title colour attribute is absent.
     */
    private static final int DEF_TITLE_TEXT_COLOR = 0xFF161616;
    /**
     * An ARGB colour with full alpha, used when android:textColor is absent.
     */
    private static final int DEF_INPUT_TEXT_COLOR = 0xFF111111;

    public TitleEditText(Context context) {
        this(context, null);
    }

    public TitleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleEditText);

        // Both sizes are applied with COMPLEX_UNIT_PX, so the default of 14sp is turned into pixels.
        float defTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEF_TITLE_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        float titleTextSize = typedArray.getDimension(R.styleable.TitleEditText_title_text_size, defTextSize);
        int titleTextColor = typedArray.getColor(R.styleable.TitleEditText_title_text_color, DEF_TITLE_TEXT_COLOR);
        String titleText = typedArray.getString(R.styleable.TitleEditText_title_text);

        // The input reuses the title's 14sp default when android:textSize is not set.
        float inputTextSize = typedArray.getDimension(R.styleable.TitleEditText_android_textSize, defTextSize);
        int inputTextColor = typedArray.getColor(R.styleable.TitleEditText_android_textColor, DEF_INPUT_TEXT_COLOR);
        String inputText = typedArray.getString(R.styleable.TitleEditText_android_text);
        // Accepts a dimension or MATCH_PARENT or WRAP_CONTENT, defaulting to WRAP_CONTENT.
        int inputHeight = typedArray.getLayoutDimension(R.styleable.TitleEditText_input_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        typedArray.recycle();

        // The attributes are read before inflation. The layout must provide tv_title and et_input.
        LayoutInflater.from(context).inflate(R.layout.layout_form_edit_text, this);

        tvTitle = findViewById(R.id.tv_title);
        etInput = findViewById(R.id.et_input);

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        tvTitle.setTextColor(titleTextColor);
        tvTitle.setText(titleText);

        etInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
        etInput.setTextColor(inputTextColor);
        etInput.setText(inputText);

        // The height is written into the params the inflated layout assigned, so the width and the
        // other values from the layout are kept.
        ViewGroup.LayoutParams lp =etInput.getLayoutParams();
        lp.height = inputHeight;
        etInput.setLayoutParams(lp);
    }

    /**
     * Setting text fires any watcher added through addTextChangedListener.
     */
    public void setText(String text){
        etInput.setText(text);
    }

    public String getText(){
        return etInput.getText().toString();
    }

    /**
     * Watchers go straight to the inner EditText, so removing one needs the same instance that was
     * passed here.
     */
    public void addTextChangedListener(TextWatcher textWatcher){
        etInput.addTextChangedListener(textWatcher);
    }

    public void removeTextChangedListener(TextWatcher textWatcher){
        etInput.removeTextChangedListener(textWatcher);
    }
}
