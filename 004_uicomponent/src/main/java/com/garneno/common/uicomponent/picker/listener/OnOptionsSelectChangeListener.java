package com.garneno.common.uicomponent.picker.listener;

/**
 * Interface definition for a callback to be invoked when an item in this
 * view has been selected.
 */

public interface OnOptionsSelectChangeListener {
    /**
     * Callback method to be invoked when an item in this view has been
     * selected.
     * Implimenter calls it when item has been selected.
     *
     */
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
