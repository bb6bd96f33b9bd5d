package com.garneno.common.uicomponent.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Interface definition for a callback to be invoked when an item in this
 * view has been selected.
 */
public interface  OnTimeSelectListener {
    /**
     * Callback method to be invoked when an item in this view has been
     * selected.
     * Implimenter calls it when item has been selected.
     */
    void onTimeSelect(Date date, View v);
}
