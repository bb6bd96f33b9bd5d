/*
 * Checks the list-row widgets against what a layout attribute or setter asks for. Each widget is
 * built directly with Host.attrs, and the test reads back the child views found by id. It asserts
 * their text, text size, colour, visibility, layout width and drawable. Drawables are compared
 * through their ConstantState, so an image loaded from the same resource counts as equal.
 */
package com.garneno.common.uicomponent;

import static com.garneno.common.uicomponent.Host.attrs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garneno.common.uicomponent.listitem.MultiRowItemView;
import com.garneno.common.uicomponent.listitem.SingleRowItemView;
import com.garneno.common.uicomponent.listitem.UiMultiRowItemView;
import com.garneno.common.uicomponent.listitem.UiSingleRowItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ListItemTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own started
     * activity.
     */
    private final Host.HostActivity activity = Host.start();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void assertIcon(int drawableRes, View image) {
        // Two loads of one resource give distinct Drawable objects that share a ConstantState.
        // Comparing the states tells whether the view shows that resource.
        assertSame(activity.getDrawable(drawableRes).getConstantState(), ((ImageView) image).getDrawable().getConstantState());
    }

    @Test
    public void singleRowItemViewShowsItsAttributes() {
        // itemDescText and src are given and showDetailIcon is false. The description and icon
        // become visible, and the detail arrow is GONE.
        SingleRowItemView view = new SingleRowItemView(activity, attrs(R.attr.itemTitleText, "我的订单",
                R.attr.itemDescText, "全部", R.attr.src, "@drawable/ic_toast_success", R.attr.showDetailIcon, "false"));
        activity.setContentView(view);
        assertEquals("我的订单", text(view, R.id.item_single_tv_title));
        assertEquals("全部", text(view, R.id.item_single_tv_desc));
        assertEquals(View.VISIBLE, view.findViewById(R.id.item_single_tv_desc).getVisibility());
        assertIcon(R.drawable.ic_toast_success, view.findViewById(R.id.item_single_iv_icon));
        assertEquals(View.GONE, view.findViewById(R.id.item_iv_detail).getVisibility());

        // With only a title, the description and icon collapse to GONE, while the detail arrow
        // stays VISIBLE by default.
        SingleRowItemView bare = new SingleRowItemView(activity, attrs(R.attr.itemTitleText, "设置"));
        assertEquals(View.GONE, bare.findViewById(R.id.item_single_tv_desc).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.item_single_iv_icon).getVisibility());
        assertEquals(View.VISIBLE, bare.findViewById(R.id.item_iv_detail).getVisibility());
    }

    @Test
    public void multiRowItemViewShowsItsAttributesPerIconState() {
        MultiRowItemView square = new MultiRowItemView(activity, attrs(R.attr.icon_state, "square", R.attr.titleText, "药品",
                R.attr.descriptionText, "规格 10mg", R.attr.iconSrc, "@drawable/icon_common_tip_notnet", R.attr.goDetail, "false"));
        activity.setContentView(square);
        assertEquals("药品", text(square, R.id.item_multi_tv_title));
        assertEquals("规格 10mg", text(square, R.id.item_multi_tv_description));
        assertIcon(R.drawable.icon_common_tip_notnet, square.findViewById(R.id.item_multi_iv_icon));
        // goDetail false leaves the multi-row arrow INVISIBLE, so it still takes space, unlike the
        // single-row arrow, which is GONE.
        assertEquals(View.INVISIBLE, square.findViewById(R.id.item_iv_detail).getVisibility());

        // With the circle state the icon view exists, and goDetailSrc replaces the drawable of the
        // detail arrow.
        MultiRowItemView circle = new MultiRowItemView(activity, attrs(R.attr.icon_state, "circle", R.attr.goDetailSrc, "@drawable/ic_form_clear"));
        assertNotNull(circle.findViewById(R.id.item_multi_iv_icon));
        assertIcon(R.drawable.ic_form_clear, circle.findViewById(R.id.item_iv_detail));
        // Without icon_state, no view with the icon id is in the tree at all.
        MultiRowItemView none = new MultiRowItemView(activity, attrs(R.attr.titleText, "无图"));
        assertNull(none.findViewById(R.id.item_multi_iv_icon));
        assertEquals("无图", text(none, R.id.item_multi_tv_title));
    }

    private static float size(View root, int id) {
        return ((TextView) root.findViewById(id)).getTextSize();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void itemTextSizesFromAttributesArePixels() {
        MultiRowItemView multi = new MultiRowItemView(activity, attrs(R.attr.titleTextSize, "20sp"));
        assertEquals(60f, size(multi, R.id.item_multi_tv_title), 0.5f);
        assertEquals(36f, size(multi, R.id.item_multi_tv_description), 0.5f);
        SingleRowItemView single = new SingleRowItemView(activity, attrs(R.attr.itemDescTextSize, "10dp"));
        assertEquals(30f, size(single, R.id.item_single_tv_desc), 0.5f);
        assertEquals(42f, size(single, R.id.item_single_tv_title), 0.5f);
    }

    @Test
    public void itemSettersUpdateTheShownViews() {
        MultiRowItemView multi = new MultiRowItemView(activity, attrs(R.attr.icon_state, "square"));
        multi.setTitleText("药品");
        multi.setDescriptionColor(0xFF2E6BE6);
        multi.setTitleSize(30f);
        multi.setIconSrc(activity.getDrawable(R.drawable.ic_toast_success));
        assertEquals("药品", text(multi, R.id.item_multi_tv_title));
        assertEquals(0xFF2E6BE6, ((TextView) multi.findViewById(R.id.item_multi_tv_description)).getCurrentTextColor());
        assertEquals(30f, size(multi, R.id.item_multi_tv_title), 0.5f);
        assertIcon(R.drawable.ic_toast_success, multi.findViewById(R.id.item_multi_iv_icon));

        // Built without attributes, so the text, description and icon here come only from the
        // setters.
        SingleRowItemView single = new SingleRowItemView(activity);
        single.setItemTitleText("设置");
        single.setItemDescText("全部");
        single.setItemTitleTextSize(30f);
        single.setIconSrc(activity.getDrawable(R.drawable.ic_toast_success));
        assertEquals("设置", text(single, R.id.item_single_tv_title));
        assertEquals("全部", text(single, R.id.item_single_tv_desc));
        // Setting a description makes its view visible, though a row built without one starts with
        // it GONE.
        assertEquals(View.VISIBLE, single.findViewById(R.id.item_single_tv_desc).getVisibility());
        assertEquals(30f, size(single, R.id.item_single_tv_title), 0.5f);
        assertEquals(View.VISIBLE, single.findViewById(R.id.item_single_iv_icon).getVisibility());
        assertIcon(R.drawable.ic_toast_success, single.findViewById(R.id.item_single_iv_icon));
    }

    @Test
    public void uiSingleRowItemViewShowsItsAttributes() {
        // uiLeftIconWidth "20px" reaches the icon's LayoutParams as exactly 20, and
        // uiShowRightIcon false hides the right icon.
        UiSingleRowItemView view = new UiSingleRowItemView(activity, attrs(R.attr.uiItemTitleText, "客户", R.attr.uiItemDescText, "张三",
                R.attr.uiItemTitleTextColor, "#FF2E6BE6", R.attr.uiLeftIconSrc, "@drawable/ic_toast_success",
                R.attr.uiLeftIconWidth, "20px", R.attr.uiShowRightIcon, "false"));
        activity.setContentView(view);
        assertEquals("客户", text(view, R.id.ui_row_single_item_title_tv));
        assertEquals("张三", text(view, R.id.ui_row_single_item_content_tv));
        assertEquals(0xFF2E6BE6, ((TextView) view.findViewById(R.id.ui_row_single_item_title_tv)).getCurrentTextColor());
        View left = view.findViewById(R.id.ui_row_single_item_left_iv);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(20, left.getLayoutParams().width);
        assertEquals(View.GONE, view.findViewById(R.id.ui_row_single_item_right_iv).getVisibility());

        // A null left drawable hides the left icon view, not just its image.
        view.setLeftIconSrc(null);
        assertEquals(View.GONE, left.getVisibility());
    }

    @Test
    public void uiMultiRowItemViewShowsItsAttributesAndLineLimit() {
        // uiMultiLineNum 2 sets maxLines to 2 and ellipsizes the end.
        UiMultiRowItemView view = new UiMultiRowItemView(activity, attrs(R.attr.uiMultiTitleText, "地址",
                R.attr.uiMultiDescText, "北京市朝阳区", R.attr.uiMultiLineNum, "2"));
        activity.setContentView(view);
        assertEquals("地址", text(view, R.id.ui_row_multi_item_title_tv));
        TextView content = view.findViewById(R.id.ui_row_multi_item_content_tv);
        assertEquals("北京市朝阳区", content.getText().toString());
        assertEquals(2, content.getMaxLines());
        assertEquals(TextUtils.TruncateAt.END, content.getEllipsize());
        // A row built without the attribute has no line limit, so maxLines stays
        // Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, ((TextView) new UiMultiRowItemView(activity)
                .findViewById(R.id.ui_row_multi_item_content_tv)).getMaxLines());
    }
}
