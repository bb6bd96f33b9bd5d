/*
 * Checks the tip toasts and the tip dialog. The toast's custom CommonDialogLayout is read through
 * ShadowToast, and the dialog's layout is found in its window with Host.all. The tests assert the
 * text, the icon drawable for each type, and the toast duration. For the dialog they also check
 * that the loading animation runs while shown and stops on dismiss, and that the cancelable flag
 * decides whether back closes it.
 */
package com.garneno.common.uicomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garneno.common.uicomponent.toast.CommonTipDialog;
import com.garneno.common.uicomponent.toast.CommonTipToast;
import com.garneno.common.uicomponent.toast.widget.CommonDialogLayout;
import com.garneno.common.uicomponent.util.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {

    private final Host.HostActivity activity = Host.start();

    /**
     * The cast holds only while the latest toast uses a custom CommonDialogLayout view.
     */
    private CommonDialogLayout latestToast() {
        return (CommonDialogLayout) ShadowToast.getLatestToast().getView();
    }

    private void assertIcon(int drawableRes, CommonDialogLayout view) {
        assertEquals(View.VISIBLE, view.getImageView().getVisibility());
        // Drawables from the same resource share a ConstantState, so this shows which resource the
        // icon displays.
        assertSame(activity.getDrawable(drawableRes).getConstantState(), view.getImageView().getDrawable().getConstantState());
    }

    @Test
    public void toastUtilsShowsTextWithTheIconOfItsType() {
        ToastUtils.showToastWithSuccess(activity, "保存成功");
        assertEquals("保存成功", latestToast().getTextView().getText().toString());
        assertIcon(R.drawable.ic_toast_success, latestToast());

        ToastUtils.showLongToast(activity, "请稍候");
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // The plain long toast hides its icon, while the success toast shows one.
        assertEquals(View.GONE, latestToast().getImageView().getVisibility());
        assertEquals("请稍候", latestToast().getTextView().getText().toString());

        // Each icon type of the builder maps to its own drawable: failure and info are checked
        // here.
        new CommonTipToast.Builder(activity).setIconType(CommonTipToast.Builder.ICON_TYPE_FAIL).setTipWord("失败").create().show();
        assertIcon(R.drawable.icon_common_tip_failed, latestToast());
        new CommonTipToast.Builder(activity).setIconType(CommonTipToast.Builder.ICON_TYPE_INFO).setTipWord("无网络").create().show();
        assertIcon(R.drawable.icon_common_tip_notnet, latestToast());
    }

    @Test
    public void commonTipDialogShowsAPlainIcon() {
        // create is called before show, so the builder's show returns the dialog that was built.
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder(activity).setTipIconId(R.drawable.ic_toast_success);
        builder.create();
        CommonTipDialog dialog = builder.show();
        Host.idle();
        assertIcon(R.drawable.ic_toast_success, Host.all(dialog.getWindow().getDecorView(), CommonDialogLayout.class).get(0));
    }

    /**
     * Sends a full back press, down and then up, and idles so that any dismissal completes before
     * isShowing is read.
     */
    private static boolean pressBack(CommonTipDialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.idle();
        return dialog.isShowing();
    }

    @Test
    public void commonTipDialogAnimatesAndHonoursCancelable() {
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder(activity).setTipWord("加载中");
        // create(false) builds a dialog that cannot be cancelled. With no icon set, its image is a
        // running AnimationDrawable.
        builder.create(false);
        CommonTipDialog dialog = builder.show();
        Host.idle();
        assertTrue(dialog.isShowing());
        CommonDialogLayout content = Host.all(dialog.getWindow().getDecorView(), CommonDialogLayout.class).get(0);
        assertEquals("加载中", content.getTextView().getText().toString());
        AnimationDrawable loading = (AnimationDrawable) content.getImageView().getDrawable();
        assertTrue(loading.isRunning());
        assertTrue("not cancelable: back is swallowed", pressBack(dialog));
        // Dismissing through the builder also stops the animation.
        builder.dismiss();
        Host.idle();
        assertFalse(loading.isRunning());

        CommonTipDialog.Builder cancelable = new CommonTipDialog.Builder(activity);
        cancelable.create(true);
        CommonTipDialog shown = cancelable.show();
        Host.idle();
        ImageView icon = Host.all(shown.getWindow().getDecorView(), ImageView.class).get(0);
        // Without a tip word the text view is GONE.
        assertEquals(View.GONE, Host.all(shown.getWindow().getDecorView(), CommonDialogLayout.class).get(0).getTextView().getVisibility());
        assertFalse("cancelable: back closes it", pressBack(shown));
        // Closing the dialog with back also stops the loading animation.
        assertFalse(((AnimationDrawable) icon.getDrawable()).isRunning());
    }
}
