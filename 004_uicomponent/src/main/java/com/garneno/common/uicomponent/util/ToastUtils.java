/*
 * Static helpers that show a CommonTipToast in one call, with a short or long duration and either
 * no icon or the success icon. Every public method delegates to the private showToast, which
 * builds a new toast and shows it at once.
 */
package com.garneno.common.uicomponent.util;

import android.content.Context;

import com.garneno.common.uicomponent.toast.CommonTipToast;

public class ToastUtils {

    /**
     * Throwing here blocks instantiation, including through reflection.
     */
    private ToastUtils() {
        throw new IllegalArgumentException("工具类不能被初始化");
    }

    /**
     * duration must be a CommonTipToast LENGTH value and iconType an ICON_TYPE value; each call
     * creates a separate toast.
     */
    private static void showToast(Context cxt, String content, int duration, int iconType) {
        new CommonTipToast.Builder(cxt)
                .setTipWord(content)
                .setTipsDuration(duration)
                .setIconType(iconType)
                .create()
                .show();
    }

    public static void showToast(Context cxt, String content) {
        showToast(cxt, content, CommonTipToast.Builder.LENGTH_SHORT, CommonTipToast.Builder.ICON_TYPE_NOTHING);
    }

    /**
     * 展示带成功icon的短时toast
     */
    public static void showToastWithSuccess(Context cxt, String content) {
        showToast(cxt, content, CommonTipToast.Builder.LENGTH_SHORT, CommonTipToast.Builder.ICON_TYPE_SUCCESS);
    }

    /**
     * 展示长时无icon的toast
     */
    public static void showLongToast(Context cxt, String content) {
        showToast(cxt, content, CommonTipToast.Builder.LENGTH_LONG, CommonTipToast.Builder.ICON_TYPE_NOTHING);
    }

    /**
     * 展示带成功icon的长时toast
     */
    public static void showLongToastWithSuccess(Context cxt, String content) {
        showToast(cxt, content, CommonTipToast.Builder.LENGTH_LONG, CommonTipToast.Builder.ICON_TYPE_SUCCESS);
    }
}
