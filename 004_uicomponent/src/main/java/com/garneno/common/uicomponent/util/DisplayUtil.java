/*
 * Converts between dp or sp and pixels using the display density, rounding positive values to the
 * nearest pixel by adding 0.5 before the int cast truncates.
 */
package com.garneno.common.uicomponent.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/sp 与 px 的换算
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * Without a Context: the system display metrics (usable in static initialisers).
     */
    public static int dp2px(float dpValue) {
        // For example, 14dp at density 2.75 is 38.5, plus 0.5 gives 39px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // The inverse of sp2px: it divides by scaledDensity, which includes the user's font scale.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
