package com.garneno.common.uicomponent.picker.listener;

/**
 * Callback for item selected
 */
public interface OnItemSelectedListener {
    /**
     * Receives the index of the item that was just selected.
     */
    void onItemSelected(int index);
}
