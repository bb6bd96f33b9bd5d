/*
 * Builds a two-line list row as a ConstraintLayout that inflates its own children: a title over a
 * description, an optional leading icon and a trailing detail arrow. During construction,
 * initConfig reads the MultiRowItemView attributes into fields. initLayout then picks one of three
 * layouts from the icon state, finds the child views and pushes the field values into them. Each
 * setter afterwards updates both the field and the matching child, so getters report the last
 * value set. Setters rely on child references that are only assigned during construction.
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
 * @description: 两行完整item
 */
public class MultiRowItemView extends ConstraintLayout {

    /**
     * Values of the icon_state attribute; each one picks a different row layout in initLayout, and
     * ICON_NONE is the fallback when the attribute is absent.
     */
    public static final int ICON_SQUARE = 0x01;
    public static final int ICON_CIRCLE = 0x02;
    public static final int ICON_NONE = 0x03;

    /**
     * Computed once at class load through DisplayUtil.dp2px and applied as the padding of every
     * instance.
     */
    private static final int PADDING_VERTICAL = DisplayUtil.dp2px(10);
    private static final int PADDING_HORIZONTAL = DisplayUtil.dp2px(15);

    private Context mContext;
    /**
     * Holds the icon_state value that chose the inflated layout.
     */
    private int mCurrentState;
    private View mLayout;
    private ImageView mIcon, goDetail;
    private TextView mTitle, mDescroption;

    private String mTitleText;
    private float mTitleSize;
    private int mTitleColor;
    private String mDescriptionText;
    private float mDescriptionSize;
    private int mDescriptionColor;
    private Drawable mIconSrc;
    private Drawable goDetailSrc;
    private boolean isGoDetail;

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Only stores the value: the layout is chosen once during construction, so a later change
     * neither swaps layouts nor adds or removes the icon.
     */
    public void setCurrentState(int currentState) {
        mCurrentState = currentState;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String titleText) {
        mTitleText = titleText;
        mTitle.setText(titleText);
    }

    public float getTitleSize() {
        return mTitleSize;
    }

    /**
     * The size is applied in raw pixels, the same unit as the value read from XML, so callers pass
     * px rather than sp.
     */
    public void setTitleSize(float titleSize) {
        mTitleSize = titleSize;
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
        mTitle.setTextColor(titleColor);
    }

    public String getDescriptionText() {
        return mDescriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        mDescriptionText = descriptionText;
        mDescroption.setText(descriptionText);
    }

    public float getDescriptionSize() {
        return mDescriptionSize;
    }

    public void setDescriptionSize(float descriptionSize) {
        mDescriptionSize = descriptionSize;
        mDescroption.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionSize);
    }

    public int getDescriptionColor() {
        return mDescriptionColor;
    }

    public void setDescriptionColor(int descriptionColor) {
        mDescriptionColor = descriptionColor;
        mDescroption.setTextColor(descriptionColor);
    }

    public Drawable getIconSrc() {
        return mIconSrc;
    }

    public void setIconSrc(Drawable iconSrc) {
        // The field is kept even when there is no icon view, so getIconSrc still returns what was
        // set.
        mIconSrc = iconSrc;
        // Needed for the ICON_NONE layout, where mIcon is never assigned.
        if (mIcon != null) {
            mIcon.setImageDrawable(iconSrc);
        }
    }

    public MultiRowItemView(Context context) {
        this(context, null);
    }

    public MultiRowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiRowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initConfig(attrs);
    }

    private void initConfig(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MultiRowItemView);
        mCurrentState = typedArray.getInt(R.styleable.MultiRowItemView_icon_state, ICON_NONE);

        mTitleText = typedArray.getString(R.styleable.MultiRowItemView_titleText);
        // Sizes are held in px, so the 14sp and 12sp fallbacks are turned into px as well.
        mTitleSize = typedArray.getDimension(R.styleable.MultiRowItemView_titleTextSize, DisplayUtil.sp2px(mContext, 14));
        mTitleColor = typedArray.getColor(R.styleable.MultiRowItemView_titleTextColor, getResources().getColor(R.color.default_text_level_1));

        mDescriptionText = typedArray.getString(R.styleable.MultiRowItemView_descriptionText);
        mDescriptionSize = typedArray.getDimension(R.styleable.MultiRowItemView_descriptionTextSize, DisplayUtil.sp2px(mContext, 12));
        mDescriptionColor = typedArray.getColor(R.styleable.MultiRowItemView_descriptionTextColor, getResources().getColor(R.color.default_text_level_3));

        mIconSrc = typedArray.getDrawable(R.styleable.MultiRowItemView_iconSrc);

        goDetailSrc = typedArray.getDrawable(R.styleable.MultiRowItemView_goDetailSrc);
        // The detail arrow is shown unless goDetail is explicitly false.
        isGoDetail = typedArray.getBoolean(R.styleable.MultiRowItemView_goDetail, true);

        // recycle releases the TypedArray, so every value must be copied into fields before this
        // point.
        typedArray.recycle();

        // Runs only after all attributes are read, because initLayout picks its layout from
        // mCurrentState and fills the children from these fields.
        initLayout();
    }


    private void initLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        switch (mCurrentState) {
            case ICON_SQUARE:
                // Inflating with this as root and attachToRoot true adds the children to this view
                // and returns this view, so mLayout is the row itself and the padding below pads
                // the row.
                mLayout = layoutInflater.inflate(R.layout.layout_item_row_double_image_square, this);
                mIcon = mLayout.findViewById(R.id.item_multi_iv_icon);
                goDetail = mLayout.findViewById(R.id.item_iv_detail);
                break;

            case ICON_CIRCLE:
                mLayout = layoutInflater.inflate(R.layout.layout_item_row_double_image_circle, this);
                mIcon = mLayout.findViewById(R.id.item_multi_iv_icon);
                goDetail = mLayout.findViewById(R.id.item_iv_detail);
                break;

            case ICON_NONE:
                // This layout has no icon view, so mIcon stays null for the life of the view.
                mLayout = layoutInflater.inflate(R.layout.layout_item_row_double_image_none, this);
                goDetail = mLayout.findViewById(R.id.item_iv_detail);
                break;
            default:
                break;
        }

        // The padding is 15dp left and right and 10dp top and bottom, each converted to px.
        mLayout.setPadding(PADDING_HORIZONTAL, PADDING_VERTICAL, PADDING_HORIZONTAL, PADDING_VERTICAL);

        mTitle = mLayout.findViewById(R.id.item_multi_tv_title);
        mDescroption = mLayout.findViewById(R.id.item_multi_tv_description);

        // goDetail
        if (!isGoDetail) {
            // INVISIBLE rather than GONE, so the hidden arrow still keeps its space in the layout.
            goDetail.setVisibility(INVISIBLE);
        } else if (goDetailSrc != null) {
            // A custom arrow drawable replaces the layout's own image only when one was given.
            goDetail.setImageDrawable(goDetailSrc);
        }

        // Applying the fields here makes the XML values show without any setter call; a null title
        // or description shows as empty text.
        mTitle.setText(mTitleText);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        mTitle.setTextColor(mTitleColor);

        mDescroption.setText(mDescriptionText);
        mDescroption.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDescriptionSize);
        mDescroption.setTextColor(mDescriptionColor);

        // ICON_NONE 布局没有图标控件
        if (mIconSrc != null && mIcon != null) {
            mIcon.setImageDrawable(mIconSrc);
        }
    }

}
