/*
 * A callback that receives the newly selected time as a java.util.Date.
 */
package com.garneno.common.uicomponent.picker.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
