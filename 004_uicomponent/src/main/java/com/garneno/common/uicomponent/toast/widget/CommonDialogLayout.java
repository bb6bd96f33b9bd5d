/*
 * Builds a rounded, translucent dark box with an icon above white text, used as toast and dialog
 * content. setDialogAttr chooses what shows: it hides the icon for resource 0 and the text when
 * the message is empty.
 */
package com.garneno.common.uicomponent.toast.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneno.common.uicomponent.util.DisplayUtil;

/**
 * 提示框与toast的内容：图标和文字
 */
public class CommonDialogLayout extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;

    public CommonDialogLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dp2px(context, 12);
        setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xCC makes the background about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DisplayUtil.dp2px(context, 8));
        setBackground(bg);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Puts 8dp of space between the icon and the text.
        lp.topMargin = DisplayUtil.dp2px(context, 8);
        addView(textView, lp);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setMsg(CharSequence msg) {
        textView.setText(msg);
    }

    /**
     * @param iconRes 图标，0 不显示图标
     * @param msg     文字，空时不显示
     */
    public void setDialogAttr(int iconRes, CharSequence msg) {
        // Resource 0 means no icon, and GONE also removes the icon's space, so the text is centred
        // on its own.
        if (iconRes == 0) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(iconRes);
        }
        // TextUtils.isEmpty treats null as empty, so a null message also hides the text view.
        textView.setVisibility(TextUtils.isEmpty(msg) ? GONE : VISIBLE);
        setMsg(msg);
    }
}
