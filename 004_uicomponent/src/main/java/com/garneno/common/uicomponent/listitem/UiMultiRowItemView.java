/*
 * Builds a row with a title and a description, where the description can be capped to a set number
 * of lines. During construction, initConfig reads the UiMultiRowItemView attributes into fields.
 * initLayout then inflates the layout, converts the stored px sizes to sp for the two TextViews
 * and applies the line cap. Each setter updates both the field and the matching TextView, so
 * setters work only once construction has finished.
 */
package com.garneno.common.uicomponent.listitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.util.DisplayUtil;

/**
 * @description: 多行itemview，可设置行数
 */
public class UiMultiRowItemView extends ConstraintLayout {

    private Context mContext;
    private String itemTitleText;
    private String itemDescText;
    private float itemTitleTextSize;
    private float itemDescTextSize;
    private int itemTitleTextColor;
    private int itemDescTextColor;
    private TextView titleTv;
    private TextView contentTv;
    /**
     * The line cap for the description; 0, the default, means no cap is applied.
     */
    private int uiMultiLineNum;

    /**
     * 获取标题字体大小
     */
    public float getItemTitleTextSize() {
        return itemTitleTextSize;
    }

    /**
     * 设置标题字体大小
     */
    public void setItemTitleTextSize(float itemTitleTextSize) {
        this.itemTitleTextSize = itemTitleTextSize;
        // The argument goes straight to TextView.setTextSize(float), which reads it as sp.
        titleTv.setTextSize(itemTitleTextSize);
    }

    /**
     * 获取详细信息字体大小
     */
    public float getItemDescTextSize() {
        return itemDescTextSize;
    }

    /**
     * 设置详细信息字体大小
     */
    public void setItemDescTextSize(float itemDescTextSize) {
        this.itemDescTextSize = itemDescTextSize;
        // Like the title setter, this passes the value to setTextSize(float), which reads it as
        // sp.
        contentTv.setTextSize(itemDescTextSize);
    }

    /**
     * 获取标题字体颜色
     */
    public int getItemTitleTextColor() {
        return itemTitleTextColor;
    }

    /**
     * 设置标题字体颜色
     */
    public void setItemTitleTextColor(int itemTitleTextColor) {
        this.itemTitleTextColor = itemTitleTextColor;
        // The argument is resolved as a color resource id through getResources().getColor, and the
        // field keeps that id as passed, which is what the getter returns.
        titleTv.setTextColor(mContext.getResources().getColor(itemTitleTextColor));
    }

    /**
     * 获取详细信息字体颜色
     */
    public int getItemDescTextColor() {
        return itemDescTextColor;
    }

    /**
     * 设置详细信息字体颜色
     */
    public void setItemDescTextColor(int itemDescTextColor) {
        this.itemDescTextColor = itemDescTextColor;
        // The argument is resolved as a color resource id, as in the title color setter, and the
        // field stores the id.
        contentTv.setTextColor(mContext.getResources().getColor(itemDescTextColor));
    }

    /**
     * 获取标题名
     */
    public String getItemTitleText() {
        return itemTitleText;
    }

    /**
     * 设置标题名
     */
    public void setItemTitleText(String itemTitleText) {
        this.itemTitleText = itemTitleText;
        titleTv.setText(itemTitleText);
    }

    /**
     * 获取详细信息
     */
    public String getItemDescText() {
        return itemDescText;
    }

    /**
     * 设置详细信息
     */
    public void setItemDescText(String itemDescText) {
        this.itemDescText = itemDescText;
        contentTv.setText(itemDescText);
    }

    public UiMultiRowItemView(@NonNull Context context) {
        this(context, null);
    }

    public UiMultiRowItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiMultiRowItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initConfig(attrs);
    }

    private void initConfig(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.UiMultiRowItemView);
        itemTitleText = typedArray.getString(R.styleable.UiMultiRowItemView_uiMultiTitleText);
        itemDescText = typedArray.getString(R.styleable.UiMultiRowItemView_uiMultiDescText);
        // getDimension returns px, so both sizes hold px; the 14sp fallbacks are converted by
        // DisplayUtil.sp2px.
        itemTitleTextSize = typedArray.getDimension(R.styleable.UiMultiRowItemView_uiMultiTitleTextSize, DisplayUtil.sp2px(mContext, 14));
        itemDescTextSize = typedArray.getDimension(R.styleable.UiMultiRowItemView_uiMultiDescTextSize, DisplayUtil.sp2px(mContext, 14));
        itemTitleTextColor = typedArray.getColor(R.styleable.UiMultiRowItemView_uiMultiTitleTextColor, getResources().getColor(R.color.COLOR_111111));
        itemDescTextColor = typedArray.getColor(R.styleable.UiMultiRowItemView_uiMultiDescTextColor, getResources().getColor(R.color.COLOR_111111));
        // An absent attribute yields 0, which leaves the description uncapped.
        uiMultiLineNum = typedArray.getInt(R.styleable.UiMultiRowItemView_uiMultiLineNum, 0);
        typedArray.recycle();
        initLayout();

    }

    private void initLayout() {
        //实例化成一个View
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with this as root attaches the layout's children to this view.
        View ui_row_multi_item_layout = inflater.inflate(R.layout.ui_row_multi_item_layout, this);

        titleTv = ui_row_multi_item_layout.findViewById(R.id.ui_row_multi_item_title_tv);
        contentTv = ui_row_multi_item_layout.findViewById(R.id.ui_row_multi_item_content_tv);

        titleTv.setTextColor(itemTitleTextColor);
        // The stored px size is turned back into sp because setTextSize(float) expects sp; for
        // example, the 14sp fallback made into px by sp2px comes back here as about 14sp.
        titleTv.setTextSize(DisplayUtil.px2sp(mContext, itemTitleTextSize));
        titleTv.setText(itemTitleText);

        contentTv.setTextColor(itemDescTextColor);
        contentTv.setTextSize(DisplayUtil.px2sp(mContext, itemDescTextSize));
        contentTv.setText(itemDescText);

        // With a cap of 3, text longer than three lines is cut after the third line with an
        // ellipsis at the end; 0 or a negative value leaves the TextView's own line settings
        // alone.
        if (uiMultiLineNum > 0) {
            contentTv.setMaxLines(uiMultiLineNum);
            contentTv.setEllipsize(TextUtils.TruncateAt.END);
        }

    }

}
