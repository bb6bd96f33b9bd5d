/*
 * A mutable pair of key and value strings, which OnItemClickListener.click receives.
 */
package com.garneno.common.uicomponent.picker.entity;

public class BottomItem {
    public String key;
    public String value;
    public BottomItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
