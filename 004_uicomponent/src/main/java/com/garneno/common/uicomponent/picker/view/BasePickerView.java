/*
 * Hosts a picker's content LinearLayout in one of two ways: inside a Dialog, or added to a decor
 * ViewGroup. The constructor picks the mode once, and show, dismiss, isShowing and
 * setKeyBackCancelable then branch on whether dialog is non-null. In decor mode the picker counts
 * as shown exactly when the container has a parent.
 */
package com.garneno.common.uicomponent.picker.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garneno.common.uicomponent.R;

/**
 * 选择器的外壳：内容放进 decorView（默认为 Activity 的内容区），或放进一个对话框
 */
public class BasePickerView {

    protected final Context context;
    protected final LinearLayout contentContainer;
    private final ViewGroup decorView;
    private Dialog dialog;

    protected BasePickerView(Context context, boolean isDialog, ViewGroup decorView, boolean outSideCancelable) {
        this.context = context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        if (isDialog) {
            FrameLayout dialogView = new FrameLayout(context);
            // Gravity BOTTOM keeps the content at the bottom of the dialog's frame.
            dialogView.addView(contentContainer, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
            this.decorView = null;
        } else {
            // With no decor view given, the context must be an Activity, and its content frame
            // becomes the host.
            this.decorView = decorView != null ? decorView
                    : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        }
    }

    public void show() {
        show(true);
    }

    public void show(boolean withAnim) {
        // In dialog mode withAnim is ignored, and the Dialog's own window handles showing.
        if (dialog != null) {
            dialog.show();
        } else if (!isShowing()) {
            decorView.addView(contentContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (withAnim) {
                contentContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.picker_slide_in));
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (isShowing()) {
            decorView.removeView(contentContainer);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : contentContainer.getParent() != null;
    }

    /**
     * 返回键是否关闭选择器
     */
    public void setKeyBackCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            return;
        }
        // Being focusable in touch mode lets the container take focus and receive key events; the
        // key listener is removed when back should not cancel.
        contentContainer.setFocusableInTouchMode(cancelable);
        contentContainer.setOnKeyListener(!cancelable ? null : (v, keyCode, event) -> {
            // Back is passed on when the picker is not shown. Otherwise both down and up are
            // consumed and only up dismisses, so one press closes it once.
            if (keyCode != KeyEvent.KEYCODE_BACK || !isShowing()) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
