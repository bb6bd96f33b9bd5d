/*
 * Describes one tab: a title plus drawable resources for its selected and unselected icons.
 */
package com.garneno.common.uicomponent.tablayout.listener;

import androidx.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
