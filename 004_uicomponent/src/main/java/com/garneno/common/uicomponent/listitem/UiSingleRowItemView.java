/*
 * A single-row list item that inflates a layout holding an optional left icon, a title, a
 * description and an optional right icon as its own children. Each constructor ends in initConfig.
 * initConfig reads the XML attributes into fields, using defaults where they are absent, recycles
 * the TypedArray and then calls initLayout. initLayout looks up the children and applies those
 * fields to them. Each setter writes both its field and the matching child view, so the setters
 * rely on initLayout having run. onMeasure keeps the row at least DEFAULT_HEIGHT tall.
 */
package com.garneno.common.uicomponent.listitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.util.DisplayUtil;

/**
 * 左、中、右都有的listitem
 */
public class UiSingleRowItemView extends ConstraintLayout {


    private Context mContext;
    /**
     * Computed once when the class loads, not once per view; onMeasure uses it as the height for
     * AT_MOST specs and as the floor for any smaller size.
     */
    private static final int DEFAULT_HEIGHT = DisplayUtil.dp2px(45f);

    /**
     * 标题内容
     */
    private String itemTitleText;
    /**
     * 描述内容
     */
    private String itemDescText;
    /**
     * 标题字体
     */
    private float itemTitleTextSize;
    /**
     * 内容字体
     */
    private float itemDescTextSize;
    /**
     * 标题字体颜色
     */
    private int itemTitleTextColor;
    /**
     * 描述字体颜色
     */
    private int itemDescTextColor;
    /**
     * 左边图标
     */
    private Drawable leftIconSrc;
    /**
     * 右边图标
     */
    private Drawable rightIconSrc;
    /**
     * 右边图标宽度
     */
    private float rightIconWidth;
    /**
     * 右边图标高度
     * */
    private float rightIconHeight;

    /**
     * 左边图标宽度
     * */
    private float leftIconWidth;
    private float leftIconHeight;
    /**
     * 是否显示右剪头图标
     */
    private boolean showRightIcon;
    /**
     * These children are found in initLayout and stay null until it runs, which the setters below
     * rely on having happened during construction.
     */
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView titleTv;
    private TextView contentTv;

    public String getItemTitleText() {
        return itemTitleText;
    }

    public void setItemTitleText(String itemTitleText) {
        this.itemTitleText = itemTitleText;
        titleTv.setText(itemTitleText);
    }

    public String getItemDescText() {
        return itemDescText;
    }

    public void setItemDescText(String itemDescText) {
        this.itemDescText = itemDescText;
        contentTv.setText(itemDescText);
    }

    public float getItemTitleTextSize() {
        return itemTitleTextSize;
    }

    /**
     * The value goes to TextView.setTextSize(float), which reads it as sp, while initConfig stores
     * a pixel size, so after this call the getter returns the sp number passed here.
     */
    public void setItemTitleTextSize(float itemTitleTextSize) {
        this.itemTitleTextSize = itemTitleTextSize;
        titleTv.setTextSize(itemTitleTextSize);
    }

    public float getItemDescTextSize() {
        return itemDescTextSize;
    }

    public void setItemDescTextSize(float itemDescTextSize) {
        this.itemDescTextSize = itemDescTextSize;
        contentTv.setTextSize(itemDescTextSize);
    }

    public int getItemTitleTextColor() {
        return itemTitleTextColor;
    }

    /**
     * Expects a color resource id and resolves it through Resources.getColor, while initConfig
     * stores an already resolved color, so the getter returns whichever kind was set last;
     * setItemDescTextColor works the same way.
     */
    public void setItemTitleTextColor(int itemTitleTextColor) {
        this.itemTitleTextColor = itemTitleTextColor;
        titleTv.setTextColor(mContext.getResources().getColor(itemTitleTextColor));
    }

    public int getItemDescTextColor() {
        return itemDescTextColor;
    }

    public void setItemDescTextColor(int itemDescTextColor) {
        this.itemDescTextColor = itemDescTextColor;
        contentTv.setTextColor(mContext.getResources().getColor(itemDescTextColor));
    }

    public Drawable getLeftIconSrc() {
        return leftIconSrc;
    }

    /**
     * A null drawable hides the icon with GONE and any other drawable shows it, so only the
     * drawable's presence decides visibility, as in initLayout.
     */
    public void setLeftIconSrc(Drawable leftIconSrc) {
        this.leftIconSrc = leftIconSrc;
        if (leftIconSrc == null) {
            leftIcon.setVisibility(View.GONE);
        } else {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageDrawable(leftIconSrc);
        }
    }

    public Drawable getRightIconSrc() {
        return rightIconSrc;
    }

    /**
     * Visibility here follows only the drawable and overrides the uiShowRightIcon flag applied in
     * initLayout: null hides the icon even if it was shown, and non-null shows it even if the flag
     * was false.
     */
    public void setRightIconSrc(Drawable rightIconSrc) {
        this.rightIconSrc = rightIconSrc;
        if (rightIconSrc == null) {
            rightIcon.setVisibility(View.GONE);
        } else {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageDrawable(rightIconSrc);
        }
    }

    /**
     * The icon sizes have only getters; they are applied once in initLayout and never updated
     * afterwards.
     */
    public float getRightIconWidth() {
        return rightIconWidth;
    }



    public float getRightIconHeight() {
        return rightIconHeight;
    }


    public float getLeftIconWidth() {
        return leftIconWidth;
    }

    public float getLeftIconHeight() {
        return leftIconHeight;
    }



    public UiSingleRowItemView(@NonNull Context context) {
        this(context, null);
    }

    public UiSingleRowItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attributes and defStyleAttr 0; every path stores the
     * context and then runs initConfig, which also inflates the children.
     */
    public UiSingleRowItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initConfig(attrs);
    }

    private void initConfig(AttributeSet attrs){
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.UiSingleRowItemView);
        itemTitleText = typedArray.getString(R.styleable.UiSingleRowItemView_uiItemTitleText);
        itemDescText = typedArray.getString(R.styleable.UiSingleRowItemView_uiItemDescText);
        // getDimension returns pixels and the fallback is converted to pixels as well, so both
        // text size fields hold pixels until a setter replaces them.
        itemTitleTextSize = typedArray.getDimension(R.styleable.UiSingleRowItemView_uiItemTitleTextSize, DisplayUtil.sp2px(mContext,14f));
        itemDescTextSize = typedArray.getDimension(R.styleable.UiSingleRowItemView_uiItemDescTextSize, DisplayUtil.sp2px(mContext,14f));
        itemTitleTextColor = typedArray.getColor(R.styleable.UiSingleRowItemView_uiItemTitleTextColor, getResources().getColor(R.color.COLOR_111111));
        itemDescTextColor = typedArray.getColor(R.styleable.UiSingleRowItemView_uiItemDescTextColor, getResources().getColor(R.color.COLOR_111111));
        // Absent drawables come back null; initLayout uses that to hide the left icon and to skip
        // setting an image on the right one.
        leftIconSrc = typedArray.getDrawable(R.styleable.UiSingleRowItemView_uiLeftIconSrc);
        rightIconSrc = typedArray.getDrawable(R.styleable.UiSingleRowItemView_uiRightIconSrc);
        rightIconWidth = typedArray.getDimension(R.styleable.UiSingleRowItemView_uiRightIconWidth,  DisplayUtil.dp2px(mContext,10f));
        rightIconHeight = typedArray.getDimension(R.styleable.UiSingleRowItemView_uiRightIconHeight, DisplayUtil.dp2px(mContext,10f));
        leftIconWidth = typedArray.getDimension(R.styleable.UiSingleRowItemView_uiLeftIconWidth,  DisplayUtil.dp2px(mContext,10f));
        leftIconHeight = typedArray.getDimension(R.styleable.UiSingleRowItemView_uiLeftIconHeight, DisplayUtil.dp2px(mContext,10f));
        // Defaults to true, so the right icon is shown unless the attribute says false; only
        // initLayout reads this flag.
        showRightIcon = typedArray.getBoolean(R.styleable.UiSingleRowItemView_uiShowRightIcon, true);
        // Recycled only after every value has been copied into fields, because the array must not
        // be read after recycling.
        typedArray.recycle();
        initLayout();
    }

    private void initLayout() {
        // Inflating with this as the root attaches the layout's views to this view and returns
        // this view, so the lookups below search its own children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ui_row_single_item_layout, this);
        leftIcon = view.findViewById(R.id.ui_row_single_item_left_iv);
        titleTv = view.findViewById(R.id.ui_row_single_item_title_tv);
        contentTv = view.findViewById(R.id.ui_row_single_item_content_tv);
        rightIcon = view.findViewById(R.id.ui_row_single_item_right_iv);

        boolean showLeftIcon = leftIconSrc != null;

        ViewGroup.LayoutParams leftParams = leftIcon.getLayoutParams();
        // The float pixel sizes are truncated by the cast, so 27.6 becomes 27; the size is applied
        // even when the icon ends up GONE.
        leftParams.width = (int) leftIconWidth;
        leftParams.height = (int) leftIconHeight;
        leftIcon.setLayoutParams(leftParams);
        if (showLeftIcon) {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageDrawable(leftIconSrc);
        } else {
            leftIcon.setVisibility(View.GONE);
        }
        // Unlike the left icon, visibility here comes from the flag and not the drawable, so the
        // icon can be visible with no drawable set by this code.
        rightIcon.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams rightParams = rightIcon.getLayoutParams();
        rightParams.width=(int)rightIconWidth;
        rightParams.height=(int)rightIconHeight;
        rightIcon.setLayoutParams(rightParams);
        if (rightIconSrc!=null){
            rightIcon.setImageDrawable(rightIconSrc);
        }

        // The colors here are already resolved values from the TypedArray, so they go straight to
        // setTextColor without the resource lookup the setters do.
        titleTv.setTextColor(itemTitleTextColor);
        // The stored size is in pixels but setTextSize expects sp, so it is converted back with
        // px2sp first.
        titleTv.setTextSize(DisplayUtil.px2sp(mContext,itemTitleTextSize));
        titleTv.setText(itemTitleText);
        contentTv.setTextColor(itemDescTextColor);
        contentTv.setTextSize(DisplayUtil.px2sp(mContext,itemDescTextSize));
        contentTv.setText(itemDescText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // wrap_content or too small heights fall back to the fixed default height
        if (MeasureSpec.AT_MOST == heightMode || height < DEFAULT_HEIGHT) {
            height = DEFAULT_HEIGHT;
            heightMode = MeasureSpec.EXACTLY;
        }
        // With DEFAULT_HEIGHT at 135 px, AT_MOST 600 becomes EXACTLY 135 and EXACTLY 100 becomes
        // EXACTLY 135. EXACTLY 200 stays EXACTLY 200, and UNSPECIFIED 0 becomes EXACTLY 135.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
