/*
 * Builds a one-line list row with an optional leading icon, a title, an optional description and a
 * trailing detail arrow, and keeps the row at least a default height. During construction,
 * initConfig reads the SingleRowItemView attributes into fields. initLayout then inflates one
 * layout, finds the four children and applies the fields to them. Setters write both the field and
 * the child view, so they work only once construction has finished. onMeasure rewrites the height
 * spec so the row is never measured shorter than DEFAULT_HEIGHT.
 */
package com.garneno.common.uicomponent.listitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.util.DisplayUtil;

/**
 * @description: 一行完整Item
 */
public class SingleRowItemView extends ConstraintLayout {
    private Context mContext;


    /**
     * 44dp in px; the height the row takes when it wraps its content or is offered less than this.
     */
    private static final int DEFAULT_HEIGHT = DisplayUtil.dp2px(44);
    /**
     * No vertical padding; only left and right are padded, by 15dp each.
     */
    private static final int PADDING_VERTICAL = DisplayUtil.dp2px(0);
    private static final int PADDING_HORIZONTAL = DisplayUtil.dp2px(15);
    private String itemTitleText;
    private int itemTitleTextColor;
    private float itemTitleTextSize;

    private String itemDescText;
    private int itemDescTextColor;
    private float itemDescTextSize;
    private ImageView mIcon, mDetail;


    public String getItemDescText() {
        return itemDescText;
    }

    /**
     * A non-null text makes the description visible, but a null text does not hide it again, so
     * its visibility stays as it was.
     */
    public void setItemDescText(String itemDescText) {
        this.itemDescText = itemDescText;
        if (itemDescText != null) {
            mDesc.setVisibility(VISIBLE);
        }
        mDesc.setText(itemDescText);
    }

    public int getItemDescTextColor() {
        return itemDescTextColor;
    }

    public void setItemDescTextColor(int itemDescTextColor) {
        this.itemDescTextColor = itemDescTextColor;
        mDesc.setTextColor(itemDescTextColor);
    }

    public float getItemDescTextSize() {
        return itemDescTextSize;
    }

    /**
     * The size is applied in raw pixels, the same unit as the px value read from XML.
     */
    public void setItemDescTextSize(float itemDescTextSize) {
        this.itemDescTextSize = itemDescTextSize;
        mDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemDescTextSize);
    }

    public String getItemTitleText() {
        return itemTitleText;
    }

    public void setItemTitleText(String itemTitleText) {
        this.itemTitleText = itemTitleText;
        mTitle.setText(itemTitleText);
    }

    public int getItemTitleTextColor() {
        return itemTitleTextColor;
    }

    public void setItemTitleTextColor(int itemTitleTextColor) {
        this.itemTitleTextColor = itemTitleTextColor;
        mTitle.setTextColor(itemTitleTextColor);
    }

    public float getItemTitleTextSize() {
        return itemTitleTextSize;
    }

    public void setItemTitleTextSize(float itemTitleTextSize) {
        this.itemTitleTextSize = itemTitleTextSize;
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTitleTextSize);
    }

    public Drawable getIconSrc() {
        return mIconSrc;
    }

    /**
     * A null drawable hides the icon with GONE and a non-null one shows it, so the icon can be
     * added or removed after construction.
     */
    public void setIconSrc(Drawable iconSrc) {
        mIconSrc = iconSrc;
        mIcon.setVisibility(iconSrc != null ? VISIBLE : GONE);
        mIcon.setImageDrawable(iconSrc);
    }

    private TextView mTitle, mDesc;

    private Drawable mIconSrc;
    private Drawable goDetailSrc;
    private boolean isGoDetail;


    public SingleRowItemView(Context context) {
        this(context, null);
    }

    public SingleRowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleRowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initConfig(attrs);
    }

    private void initConfig(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SingleRowItemView);
        itemTitleText = typedArray.getString(R.styleable.SingleRowItemView_itemTitleText);
        itemTitleTextColor = typedArray.getColor(R.styleable.SingleRowItemView_itemTitleTextColor, getResources().getColor(R.color.default_text_level_1));
        itemTitleTextSize = typedArray.getDimension(R.styleable.SingleRowItemView_itemTitleTextSize, DisplayUtil.sp2px(mContext, 14));
        // The description stays null when the attribute is absent, and initLayout uses that to
        // decide whether to make it visible.
        if (typedArray.hasValue(R.styleable.SingleRowItemView_itemDescText)) {
            itemDescText = typedArray.getString(R.styleable.SingleRowItemView_itemDescText);
        }
        itemDescTextColor = typedArray.getColor(R.styleable.SingleRowItemView_itemDescTextColor, getResources().getColor(R.color.default_text_level_3));
        // Like the title, the description falls back to 14sp, converted to px.
        itemDescTextSize = typedArray.getDimension(R.styleable.SingleRowItemView_itemDescTextSize, DisplayUtil.sp2px(mContext, 14));
        mIconSrc = typedArray.getDrawable(R.styleable.SingleRowItemView_src);
        goDetailSrc = typedArray.getDrawable(R.styleable.SingleRowItemView_detailIconSrc);
        // The detail arrow is shown unless showDetailIcon is explicitly false.
        isGoDetail = typedArray.getBoolean(R.styleable.SingleRowItemView_showDetailIcon, true);

        typedArray.recycle();
        initLayout();
    }

    private void initLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflating with this as root attaches the children and returns this view, so the padding
        // below is set on the row itself.
        View layout = layoutInflater.inflate(R.layout.layout_item_row_single, this);

        layout.setPadding(PADDING_HORIZONTAL, PADDING_VERTICAL, PADDING_HORIZONTAL, PADDING_VERTICAL);

        mIcon = layout.findViewById(R.id.item_single_iv_icon);
        mTitle = layout.findViewById(R.id.item_single_tv_title);
        mDesc = layout.findViewById(R.id.item_single_tv_desc);
        mDetail = layout.findViewById(R.id.item_iv_detail);


        // The icon is shown only when the src attribute supplied a drawable.
        boolean isIConSrc = true;
        if (mIconSrc == null) {
            isIConSrc = false;
        }

        // goDetail
        if (!isGoDetail) {
            // GONE removes the arrow from the layout entirely, so it takes no space.
            mDetail.setVisibility(GONE);
        } else if (goDetailSrc != null) {
            mDetail.setImageDrawable(goDetailSrc);
        }

        // This only switches the description on; when the text is null, the layout's own
        // visibility setting is left in place.
        if (itemDescText != null) {
            mDesc.setVisibility(VISIBLE);
        }

        mIcon.setVisibility(isIConSrc ? VISIBLE : GONE);
        if (isIConSrc) {
            mIcon.setImageDrawable(mIconSrc);
        }

        mTitle.setText(itemTitleText);
        mTitle.setTextColor(itemTitleTextColor);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTitleTextSize);

        mDesc.setText(itemDescText);
        mDesc.setTextColor(itemDescTextColor);
        mDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemDescTextSize);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        // Wrap content (AT_MOST) or any size below the default becomes exactly the default. For
        // example, if DEFAULT_HEIGHT is 132px, then AT_MOST 600px or EXACTLY 100px both become
        // EXACTLY 132px, while EXACTLY 200px is kept. An UNSPECIFIED spec with size 0 also becomes
        // exactly 132px.
        if (MeasureSpec.AT_MOST == mode || height < DEFAULT_HEIGHT) {
            height = DEFAULT_HEIGHT;
            mode = MeasureSpec.EXACTLY;
        }

        // The width spec passes through untouched; only the height spec is rebuilt.
        int defaultHeightSpec = MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, defaultHeightSpec);
    }

}
