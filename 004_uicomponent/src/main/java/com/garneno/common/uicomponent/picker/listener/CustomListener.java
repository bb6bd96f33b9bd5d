/*
 * A single callback whose customLayout receives a View for setup on the caller's side.
 */
package com.garneno.common.uicomponent.picker.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
