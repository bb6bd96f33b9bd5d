package com.garneno.common.uicomponent.picker.listener;

/**
 * Callback for Dismiss.
 */
public interface OnDismissListener {
    /**
     * You can do something on dismiss.
     */
    void onDismiss(Object o);
}
