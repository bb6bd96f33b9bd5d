/*
 * A no-argument callback for a time selection change; it carries no selected value.
 */
package com.garneno.common.uicomponent.picker.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
