package com.garneno.common.uicomponent;

import android.view.KeyEvent;
import com.garneno.common.uicomponent.toast.CommonTipDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {
    @Test
    public void t() {
        Host.HostActivity activity = Host.start();
        CommonTipDialog.Builder b = new CommonTipDialog.Builder(activity);
        b.create(true);
        CommonTipDialog d = b.show();
        System.out.println("attached " + d.getWindow().getDecorView().isAttachedToWindow() + " state " + d.getWindow().getDecorView().getKeyDispatcherState());
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        System.out.println("down " + d.dispatchKeyEvent(down) + " tracking " + down.isTracking());
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        System.out.println("up " + d.dispatchKeyEvent(up) + " tracking " + up.isTracking() + " showing " + d.isShowing());
        System.out.println("superDispatch " + d.getWindow().superDispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        d.onBackPressed();
        System.out.println("after onBackPressed " + d.isShowing());
        System.out.println("graphics " + System.getProperty("robolectric.graphicsMode") + " " + org.robolectric.annotation.GraphicsMode.Mode.class);
    }
}
