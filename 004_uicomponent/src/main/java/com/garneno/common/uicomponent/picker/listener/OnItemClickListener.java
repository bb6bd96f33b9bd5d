/*
 * A callback that receives the BottomItem, with its key and value, that was clicked.
 */
package com.garneno.common.uicomponent.picker.listener;

import com.garneno.common.uicomponent.picker.entity.BottomItem;

public interface OnItemClickListener {
    void click(BottomItem item);
}
