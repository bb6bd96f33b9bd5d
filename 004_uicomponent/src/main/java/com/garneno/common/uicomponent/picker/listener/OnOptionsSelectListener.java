package com.garneno.common.uicomponent.picker.listener;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when an item in this
 * view has been selected.
 */

public interface OnOptionsSelectListener {
    /**
     * Callback method to be invoked when an item in this view has been
     * selected.
     * Implimenter calls it when item has been selected.
     *
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
