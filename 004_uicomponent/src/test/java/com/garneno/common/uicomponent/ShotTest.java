package com.garneno.common.uicomponent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import com.garneno.common.uicomponent.picker.view.*;
import com.garneno.common.uicomponent.form.*;
import com.garneno.common.uicomponent.listitem.*;
import com.garneno.common.uicomponent.toast.widget.CommonDialogLayout;
import java.io.FileOutputStream;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static com.garneno.common.uicomponent.Host.attrs;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ShotTest {
    static void save(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), Math.max(1, v.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFEEEEEE);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/uic-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test public void shots() throws Exception {
        Host.HostActivity a = Host.start();
        CustTimePickerDialogFragment f = new CustTimePickerDialogFragment().setBtn1(new Date(), new Date(), "本月").setBtn2(new Date(), new Date(), "本周").setBtn3(new Date(), new Date(), "今天");
        f.show(a.getSupportFragmentManager(), null); Host.idle();
        f.requireView().findViewById(R.id.et_start).performClick();
        save(f.requireView(), "cust");
        CustTimePickerNoLimitDialogFragment g = new CustTimePickerNoLimitDialogFragment();
        g.show(a.getSupportFragmentManager(), null); Host.idle();
        save(g.requireView(), "nolimit");
        LinearLayout col = new LinearLayout(a); col.setOrientation(LinearLayout.VERTICAL);
        col.addView(new TitleEditText(a, attrs(R.attr.title_text, "姓名", android.R.attr.text, "张三")));
        MultiModeEditText m = new MultiModeEditText(a, attrs(R.attr.title, "手机号", R.attr.required, "true")); m.setText("12"); m.setError("错误提示");
        col.addView(m);
        StatisticEditText s = new StatisticEditText(a, attrs(R.attr.maxCharacters, "50")); s.setText("abc"); col.addView(s);
        col.addView(new SingleRowItemView(a, attrs(R.attr.itemTitleText, "我的订单", R.attr.itemDescText, "全部", R.attr.src, "@drawable/ic_toast_success")));
        col.addView(new MultiRowItemView(a, attrs(R.attr.icon_state, "square", R.attr.titleText, "药品", R.attr.descriptionText, "规格", R.attr.iconSrc, "@drawable/icon_common_tip_notnet")));
        col.addView(new UiSingleRowItemView(a, attrs(R.attr.uiItemTitleText, "客户", R.attr.uiItemDescText, "张三", R.attr.uiLeftIconSrc, "@drawable/icon_common_tip_failed")));
        col.addView(new UiMultiRowItemView(a, attrs(R.attr.uiMultiTitleText, "地址", R.attr.uiMultiDescText, "北京市朝阳区")));
        CommonDialogLayout t = new CommonDialogLayout(a); t.setDialogAttr(R.drawable.ic_toast_success, "保存成功");
        col.addView(t, new LinearLayout.LayoutParams(-2, -2));
        save(col, "forms");
        new CustTimeEPickerDialogFragment(a).show(); Host.idle();
        save(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "epicker");
    }
}
