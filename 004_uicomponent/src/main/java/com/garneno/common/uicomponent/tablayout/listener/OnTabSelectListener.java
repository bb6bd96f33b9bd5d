/*
 * Receives a tab position when a tab is selected and when it is reselected.
 */
package com.garneno.common.uicomponent.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
