package com.garneno.common.uicomponent.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Interface definition for a callback to be invoked when an item in this
 * view has been selected.
 *
 */
public interface OnTimeSelectTwoListener {
    /**
     * Receives the start and end of the chosen range, plus a view.
     */
    void onTimeSelect(Date startDate, Date endDate, View vi);
}
