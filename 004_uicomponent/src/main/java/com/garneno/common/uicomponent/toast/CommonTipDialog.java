/*
 * Shows a small, barely dimmed square tip dialog with an icon and an optional message, by default
 * an animated loading indicator. The nested Builder collects text and icon; create() builds the
 * dialog and its CommonDialogLayout, and show() displays it, starts any frame animation and puts
 * in the layout at a fixed size. The Builder keeps the dialog, layout and animation in fields, so
 * create() must run before show() or dismiss(), and the dismiss listener stops the animation that
 * show() started.
 */
package com.garneno.common.uicomponent.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.toast.widget.CommonDialogLayout;
import com.garneno.common.uicomponent.util.DisplayUtil;

public class CommonTipDialog extends AlertDialog {
    public CommonTipDialog(Context context) {
        this(context, R.style.AlertDialog);
    }

    /**
     * Both constructors stop taps outside from closing the dialog; create() sets this again after
     * building.
     */
    public CommonTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {

        private Context mContext;
        private String mTipWord;
        private int mIconId;
        private CommonTipDialog commonTipDialog;
        private CommonDialogLayout dialogView;
        /**
         * Set by create() only when the icon is an AnimationDrawable; started in show() and
         * stopped by the dismiss listener.
         */
        private Animatable loadingDrawable;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTipWord(String tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public Builder setTipIconId(@DrawableRes int iconId) {
            mIconId = iconId;
            return this;
        }

        public CommonTipDialog create() {
            return create(true);
        }

        /**
         * Always shows the message when one is set, and uses the default AlertDialog style.
         */
        public CommonTipDialog create(boolean cancelable) {
            return create(true, cancelable, R.style.AlertDialog);
        }

        /**
         * Each call replaces the Builder's dialog, layout and animation fields, so show() and
         * dismiss() act on the latest dialog. cancelable controls both the dialog's cancel state
         * and whether the listed keys are swallowed.
         */
        public CommonTipDialog create(boolean showMsg, final boolean cancelable, int style) {
            commonTipDialog = new CommonTipDialog(mContext, style);
            commonTipDialog.setCancelable(cancelable);
            dialogView = new CommonDialogLayout(mContext);
            // 获取提示信息的ImageView
            ImageView iv = dialogView.getImageView();
            // Falls back to a new ImageView so the icon setup below still has a view to work on.
            if (iv == null) {
                iv = new ImageView(mContext);
            }
            // An icon id of zero or below, including the unset default, selects the loading
            // drawable.
            iv.setImageResource(mIconId > 0 ? mIconId : R.drawable.loading);
            // Only an animation-list is animated; a plain icon is shown as it is.
            loadingDrawable = iv.getDrawable() instanceof AnimationDrawable ? (AnimationDrawable) iv.getDrawable() : null;
            commonTipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                //来屏蔽回退键
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // When not cancelable, these keys are consumed and do nothing; when
                    // cancelable, they pass on to default handling, so back cancels the dialog.
                    if (keyCode == KeyEvent.KEYCODE_APP_SWITCH || keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
                            || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACKSLASH) {
                        return !cancelable;
                    }
                    return false;
                }
            });
            // A null or empty tip hides the text view even when showMsg is true.
            if (TextUtils.isEmpty(mTipWord)) showMsg = false;
            dialogView.getTextView().setVisibility(showMsg ? View.VISIBLE : View.GONE);
            if (showMsg) dialogView.setMsg(mTipWord);
            commonTipDialog.setCanceledOnTouchOutside(false);
            commonTipDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                }
            });
            commonTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Stops the frame animation so it does not keep running after the dialog
                    // closes.
                    if (loadingDrawable != null) loadingDrawable.stop();
                }
            });


            return commonTipDialog;
        }

        public CommonTipDialog show() {
            // The dialog is shown before setContentView because AlertDialog installs its own
            // content on first show, which would otherwise replace dialogView.
            commonTipDialog.show();
            if (loadingDrawable != null) loadingDrawable.start();
            commonTipDialog.getWindow().setContentView(dialogView);
            android.view.WindowManager.LayoutParams params = commonTipDialog.getWindow()
                    .getAttributes();
            // The window is fixed at 100 dp square whatever the message length.
            params.width = DisplayUtil.dp2px(100);
            params.height = DisplayUtil.dp2px(100);
            // A dim of 0.01 leaves the content behind almost unchanged.
            params.dimAmount = 0.01f;
            commonTipDialog.getWindow().setAttributes(params);
            return commonTipDialog;
        }

        /**
         * The animation is stopped by the dismiss listener set in create(), not here.
         */
        public CommonTipDialog dismiss() {
            commonTipDialog.dismiss();
            return commonTipDialog;
        }
    }
}
