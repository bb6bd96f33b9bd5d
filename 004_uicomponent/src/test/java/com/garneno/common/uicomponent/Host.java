/*
 * Test scaffolding shared by the widget tests, built on Robolectric. start builds and resumes an
 * activity for each test, attrs builds an AttributeSet the way an inflated layout would pass it to
 * a constructor, all walks a view tree to find views of one type, drag feeds a wheel a down, move
 * and up touch sequence, and idle runs pending main-looper work.
 */
package com.garneno.common.uicomponent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.garneno.common.uicomponent.picker.view.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.android.AttributeSetBuilder;

import java.util.ArrayList;
import java.util.List;

/** The host app of the tests: an AppCompat activity, attributes as a layout would give them, a finger on a wheel. */
public final class Host {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, because AppCompat checks for an AppCompat
            // theme while the activity is created.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    static HostActivity start() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** attrs(R.attr.x, "value", android.R.attr.y, "value", ...) */
    static AttributeSet attrs(Object... pairs) {
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        // Arguments must alternate an Integer attribute id and a String value. An odd count fails
        // on the missing value, and a wrong type fails on the cast.
        for (int i = 0; i < pairs.length; i += 2) builder.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        return builder.build();
    }

    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, so index 0 of the result is the first
            // matching view in layout order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Drags the wheel by whole items: positive moves to later items. */
    static void drag(WheelView wheel, int items) {
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // One item is taken as a fifth of the measured height, and the finger moves up for later
        // items. For example, a 500 px tall wheel with items = 1 gives dy = -100.
        float dy = -items * wheel.getMeasuredHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
    }

    static void idle() {
        // Runs every task already queued on the paused main looper, such as fragment commits,
        // posts and dismissals.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
