/*
 * A form field built as a ConstraintLayout that inflates one of two layouts, reads styled
 * attributes into fields and pushes them into the inner input, title, required marker and message
 * views. It also adds optional validation. Construction runs initConfiguration, then initLayout,
 * which looks up the child views before it calls setData, the text watcher and the clear-button
 * listener, so the views exist before anything touches them. One TextView, exceptionView, is
 * shared: in multi mode it shows errors, otherwise the floating label, and setError and
 * setFloatingLabel each restyle it. Validators sit in a lazily created list and run in insertion
 * order.
 */
package com.garneno.common.uicomponent.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneno.common.uicomponent.R;
import com.garneno.common.uicomponent.form.validation.Validator;
import com.garneno.common.uicomponent.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiModeEditText extends ConstraintLayout {
    /**
     * Picks the inflated layout and which child becomes exceptionView; initConfiguration sets it
     * to true before initLayout reads it.
     */
    private boolean multiMode;
    private int inputType;
    private String hint;
    private float textSize;
    private int textColor;
    private int textColorHint;
    private String title;
    private float titleSize;
    private int titleColor;
    private String floatingLabel;
    private float floatingLabelSize;
    private int floatingLabelColor;
    private float errorSize;
    private int errorColor;
    /**
     * Holds either a pixel size or a layout constant such as WRAP_CONTENT from getLayoutDimension;
     * setData casts it to int for the title width.
     */
    private float titleLayoutWidth;
    private boolean required;

    private EditText inputView;
    private TextView exceptionView;
    private TextView titleView;
    private ImageView clearView;
    private View tvRequired;
    /**
     * Null until the first addValidator call; validate treats null and empty alike and passes.
     */
    private List<Validator> validators;

    public MultiModeEditText(Context context) {
        super(context);
        initConfiguration(context, null);
    }

    public MultiModeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfiguration(context, attrs);
    }

    public MultiModeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfiguration(context, attrs);
    }

    public boolean getiMode() {
        return multiMode;
    }

    /**
     * Only stores the flag; the layout and the role of exceptionView were chosen during
     * construction from the value held then.
     */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        inputView.setInputType(inputType);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        inputView.setTextColor(textColor);
    }

    public int getTextColorHint() {
        return textColorHint;
    }

    public void setTextColorHint(int textColorHint) {
        this.textColorHint = textColorHint;
        inputView.setHintTextColor(textColorHint);
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * The size is taken as pixels, matching how initConfiguration stores textSize.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleView.setTextColor(titleColor);
    }

    public float getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    public int getErrorColor() {
        return errorColor;
    }

    /**
     * Stored only; it is applied to exceptionView the next time setError shows a message.
     */
    public void setErrorColor(int errorColor) {
        this.errorColor = errorColor;
    }

    public float getErrorSize() {
        return errorSize;
    }

    /**
     * Stored only; it is applied as a pixel size the next time setError shows a message.
     */
    public void setErrorSize(float errorSize) {
        this.errorSize = errorSize;
    }

    public String getText() {
        return inputView.getText().toString();
    }

    public void setText(String text) {
        inputView.setText(text);
    }

    public void setHint(String hint) {
        inputView.setHint(hint);

    }

    /**
     * Returns an empty string rather than null when the input has no hint.
     */
    public String getHint() {
        String hint = "";
        if (inputView.getHint() != null)
            hint = inputView.getHint().toString();
        return hint;
    }

    /**
     * Reads whatever exceptionView shows, which in single mode can be the floating label rather
     * than an error.
     */
    public String getError() {
        return exceptionView.getText().toString();
    }

    /**
     * A null error hides exceptionView; any other value, even an empty string, shows it. The
     * colour and size are set again because the view may last have held floating-label styling.
     */
    public void setError(String error) {
        if (error != null) {
            exceptionView.setVisibility(VISIBLE);
            exceptionView.setTextColor(errorColor);
            exceptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorSize);
            exceptionView.setText(error);
        } else {
            exceptionView.setVisibility(GONE);
        }
    }

    /**
     * Uses the same exceptionView as setError and restyles it with the label size and colour; the
     * floatingLabel field is left as it was.
     */
    public void setFloatingLabel(String floatingLabel) {
        if (floatingLabel != null) {
            exceptionView.setVisibility(VISIBLE);
            exceptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floatingLabelSize);
            exceptionView.setTextColor(floatingLabelColor);
            exceptionView.setText(floatingLabel);
        } else {
            exceptionView.setVisibility(GONE);
        }
    }

    /**
     * Returns the stored field, or an empty string when it is null.
     */
    public String getFloatingLabel() {
        if(floatingLabel != null){
            return floatingLabel;
        }
        else{
            return "";
        }
    }

    private void initConfiguration(Context context, AttributeSet attrs) {
        // Attributes are read into fields before any child view exists, and initLayout applies
        // them afterwards; the array is recycled once every value is read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiModeEditText);
        multiMode = true;
        hint = typedArray.getString(R.styleable.MultiModeEditText_hint);
        inputType = typedArray.getInt(R.styleable.MultiModeEditText_inputType, InputType.TYPE_NULL);
        // Sizes are held in px. multiMode was set to true on the line above, so this fallback is
        // always 14sp and 16sp is never used here.
        textSize = typedArray.getDimension(R.styleable.MultiModeEditText_textSize, DisplayUtil.sp2px(context, multiMode ? 14f : 16f));
        textColor = typedArray.getColor(R.styleable.MultiModeEditText_textColor, getResources().getColor(R.color.default_text_level_1));
        textColorHint = typedArray.getColor(R.styleable.MultiModeEditText_textColorHint, getResources().getColor(R.color.default_text_level_3));
        title = typedArray.getString(R.styleable.MultiModeEditText_title);
        titleSize = typedArray.getDimension(R.styleable.MultiModeEditText_titleSize, DisplayUtil.sp2px(context, 14f));
        titleColor = typedArray.getColor(R.styleable.MultiModeEditText_titleColor, getResources().getColor(R.color.default_text_level_1));
        floatingLabel = typedArray.getString(R.styleable.MultiModeEditText_floatingLabel);
        floatingLabelColor = typedArray.getColor(R.styleable.MultiModeEditText_floatingLabelColor, getResources().getColor(R.color.default_text_level_3));
        floatingLabelSize = typedArray.getDimension(R.styleable.MultiModeEditText_floatingLabelSize, DisplayUtil.sp2px(context, 11f));
        errorColor = typedArray.getColor(R.styleable.MultiModeEditText_errorColor, getResources().getColor(R.color.default_failure));
        errorSize = typedArray.getDimension(R.styleable.MultiModeEditText_errorSize, DisplayUtil.sp2px(context, 12f));
        required = typedArray.getBoolean(R.styleable.MultiModeEditText_required, false);
        // getLayoutDimension accepts either a dimension or a layout keyword, with WRAP_CONTENT as
        // the default.
        titleLayoutWidth = typedArray.getLayoutDimension(R.styleable.MultiModeEditText_title_layout_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        typedArray.recycle();
        initLayout(context);
    }

    private void initLayout(Context context) {
        int resID = multiMode ? R.layout.layout_form_multi : R.layout.layout_form_normal;
        LayoutInflater.from(context).inflate(resID, this);
        clearView = findViewById(R.id.form_clear);
        titleView = findViewById(R.id.form_title);
        // In multi mode messages go to form_error, otherwise to form_floatinglabel. Both layouts
        // need form_clear, form_title, form_input and tv_required, since each is dereferenced
        // later.
        exceptionView = multiMode ? findViewById(R.id.form_error) : findViewById(R.id.form_floatinglabel);
        inputView = findViewById(R.id.form_input);
        tvRequired = findViewById(R.id.tv_required);

        // The order matters: setData needs the views found above, and the watcher must be attached
        // before the user types so the clear icon follows the text.
        setData();
        initTextWatcher();
        initClearListener();
    }

    private void setData() {
        inputView.setInputType(inputType);

        inputView.setHint(hint);
        inputView.setTextColor(textColor);
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        inputView.setHintTextColor(textColorHint);

        if (multiMode) {
            titleView.setText(title);
            titleView.setTextColor(titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        } else {
            // Without a floatingLabel attribute, single mode falls back to the hint, or to an
            // empty string when there is no hint, which the watcher then skips.
            if (floatingLabel == null) {
                floatingLabel = getHint();
            }
        }

        tvRequired.setVisibility(required ? VISIBLE : GONE);

        // The title width is applied in both modes. For example, WRAP_CONTENT (-2) stays -2 after
        // the int cast, and 120px stays 120.
        ViewGroup.LayoutParams lp = titleView.getLayoutParams();
        lp.width = (int) titleLayoutWidth;
        titleView.setLayoutParams(lp);
    }

    private void initTextWatcher() {
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText and the clear button. The clear icon is
                // INVISIBLE, keeping its space, while the text is empty.
                boolean isEmpty = TextUtils.isEmpty(s);
                clearView.setVisibility(isEmpty ? INVISIBLE : VISIBLE);
                // In single mode a non-empty label is shown again on every edit, replacing any
                // error text; the isEmpty check below then hides the view when the text is empty.
                if (!multiMode && !TextUtils.isEmpty(floatingLabel)) {
                    setFloatingLabel(floatingLabel);
                }
                if (isEmpty) {
                    exceptionView.setVisibility(GONE);
                }
            }
        });
    }

    private void initClearListener() {
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null empties the input, and the watcher then hides the clear icon and
                // exceptionView.
                inputView.setText(null);
            }
        });
    }

    /**
     * Validators run in order and stop at the first failure, whose message is shown; if all pass,
     * the message view is hidden. For example, with validators A, B and C where B fails, C never
     * runs and B's message appears.
     */
    public boolean validate() {
        if (validators == null || validators.isEmpty()) return true;
        CharSequence input = inputView.getText();
        boolean isEmpty = TextUtils.isEmpty(input);
        boolean isValid = true;
        for (Validator item : validators) {
            // Each validator receives the raw text and a precomputed emptiness flag, so it decides
            // for itself how to treat empty input.
            isValid = isValid && item.isValid(input, isEmpty);
            if (!isValid) {
                setError(item.getErrorMessage());
                break;
            }
        }
        if (isValid) {
            setError(null);
        }
        return isValid;
    }

    /**
     * Runs one validator outside the list; on success it leaves exceptionView as it is rather than
     * hiding it.
     */
    public boolean validateWith(@NonNull Validator validator) {
        CharSequence input = inputView.getText();
        boolean isValid = validator.isValid(input, TextUtils.isEmpty(input));
        if (!isValid) {
            setError(validator.getErrorMessage());
        }
        return isValid;
    }

    /**
     * Returns this so calls can chain. Duplicates are not filtered, so adding the same validator
     * twice runs it twice.
     */
    public MultiModeEditText addValidator(Validator validator) {
        if (validators == null) {
            validators = new ArrayList<>();
        }
        validators.add(validator);
        return MultiModeEditText.this;
    }

    /**
     * Empties the list but keeps it, so validate then returns true and hides the message view.
     */
    public void clearValidators() {
        if (validators != null) {
            validators.clear();
        }
    }
}
