/*
 * Builds a centred toast whose custom view is a CommonDialogLayout showing an optional status icon
 * and a tip text. The nested Builder stores the text, icon type and duration. create() makes a new
 * toast on each call, maps the icon type to a drawable and passes both to the layout. Callers show
 * the returned toast themselves.
 */
package com.garneno.common.uicomponent.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.IntDef;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.toast.widget.CommonDialogLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonTipToast extends Toast {

    public CommonTipToast(Context context) {
        super(context);
    }

    public static class Builder {

        private Context mContext;
        private String mTipWord;
        /**
         * These equal Toast.LENGTH_SHORT and Toast.LENGTH_LONG, so create() passes the value
         * straight to setDuration.
         */
        public static final int LENGTH_SHORT = 0;
        public static final int LENGTH_LONG = 1;
        /**
         * Types 1 to 3 each pick a drawable in create(); type 0 and any other value give resource
         * 0.
         */
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_SUCCESS = 1;
        public static final int ICON_TYPE_FAIL = 2;
        public static final int ICON_TYPE_INFO = 3;

        @IntDef({ICON_TYPE_NOTHING, ICON_TYPE_SUCCESS, ICON_TYPE_FAIL, ICON_TYPE_INFO})
        @Retention(RetentionPolicy.SOURCE)
        public @interface IconType {

        }

        @IntDef({LENGTH_SHORT, LENGTH_LONG})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Duration {

        }

        private @IconType
        int mCurrentIconType = CommonTipToast.Builder.ICON_TYPE_NOTHING;
        /**
         * Defaults to 0, which is a short toast.
         */
        private int mDuration;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mCurrentIconType = iconType;
            return this;
        }

        public Builder setTipWord(String tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public Builder setTipsDuration(@Duration int duration) {
            mDuration = duration;
            return this;
        }


        public CommonTipToast create() {

            CommonTipToast toast = null;
            CommonDialogLayout view = null;
            if (toast == null) {
                toast = new CommonTipToast(mContext);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(mDuration);
                view = new CommonDialogLayout(mContext);
            } else {
                if (toast.getView() instanceof CommonDialogLayout) view = (CommonDialogLayout) toast.getView();
                if (view == null) view = new CommonDialogLayout(mContext);
            }

            int imgRes;
            // For example, ICON_TYPE_FAIL (2) selects icon_common_tip_failed, while
            // ICON_TYPE_NOTHING (0) leaves imgRes at 0.
            if (mCurrentIconType == ICON_TYPE_SUCCESS) {
                imgRes = R.drawable.ic_toast_success;
            } else if (mCurrentIconType == ICON_TYPE_FAIL) {
                imgRes = R.drawable.icon_common_tip_failed;
            } else if (mCurrentIconType == ICON_TYPE_INFO) {
                imgRes = R.drawable.icon_common_tip_notnet;
            } else {
                imgRes = 0;
            }

            view.setDialogAttr(imgRes, mTipWord);

            toast.setView(view);
            return toast;
        }
    }
}
