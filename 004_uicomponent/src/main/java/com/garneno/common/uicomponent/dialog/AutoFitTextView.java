/*
 * An edit field that, on every draw, measures its whole text with its own paint and switches
 * gravity. The text goes left when it is wider than the space inside the horizontal padding, and
 * is centred otherwise.
 */
package com.garneno.common.uicomponent.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @title 自动将输入的text居中或者左对齐
 * @description 存在隐藏弊端,即输入一段文字时会产生跳动（左对齐又居中对齐），体验非常不好
 */
public class AutoFitTextView extends AppCompatEditText {


    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnKeyListener(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(getText() == null)return;
        String info = getText().toString();
        float textLength = getPaint().measureText(info);
        // The available width leaves out the padding. For example, a 300px view with 20px padding
        // on each side leaves 260px, so text measuring 270px goes left.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (textLength > width){
            setGravity(Gravity.LEFT);
        }
        else {
            setGravity(Gravity.CENTER);
        }
    }
}
