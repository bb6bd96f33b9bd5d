/*
 * Robolectric tests of the form widgets TitleEditText, StatisticEditText, MultiModeEditText and
 * AutoFitTextView. Each is built on the activity from Host.start() and, where attributes matter,
 * on an attribute set from Host.attrs given as id and value pairs. The tests find child views by
 * id, set text, and check visibility, sizes, colours and validation results, and use drawnTexts to
 * check the strings a view draws.
 */
package com.garneno.common.uicomponent;

import static com.garneno.common.uicomponent.Host.attrs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garneno.common.uicomponent.dialog.AutoFitTextView;
import com.garneno.common.uicomponent.form.MultiModeEditText;
import com.garneno.common.uicomponent.form.StatisticEditText;
import com.garneno.common.uicomponent.form.TitleEditText;
import com.garneno.common.uicomponent.form.validation.CharacterLengthChecker;
import com.garneno.common.uicomponent.form.validation.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

    /**
     * JUnit creates a new test instance for each method, so every test gets a fresh activity.
     */
    private final Host.HostActivity activity = Host.start();

    @Test
    public void titleEditTextShowsTitleAndInputFromAttributes() {
        TitleEditText view = new TitleEditText(activity, attrs(R.attr.title_text, "姓名", R.attr.title_text_color, "#FF0000",
                android.R.attr.text, "张三", R.attr.input_height, "60px"));
        activity.setContentView(view);
        TextView title = view.findViewById(R.id.tv_title);
        EditText input = view.findViewById(R.id.et_input);
        assertEquals("姓名", title.getText().toString());
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        assertEquals("张三", view.getText());
        // The 60px input_height attribute becomes the input's layout height in pixels.
        assertEquals(60, input.getLayoutParams().height);
    }

    @Test
    public void statisticEditTextCountsAgainstMinAndMax() {
        // With a minimum of 2 and a maximum of 5: a is too short, abc passes and its count 3 is
        // the first text drawn, and longer input is cut to five characters.
        StatisticEditText view = new StatisticEditText(activity, attrs(R.attr.minCharacters, "2", R.attr.maxCharacters, "5"));
        activity.setContentView(view);
        view.setText("a");
        assertFalse(view.isCharactersCountValid());
        view.setText("abc");
        assertTrue(view.isCharactersCountValid());
        assertEquals("3", drawnTexts(view).get(0));
        view.setText("abcdefg");
        assertEquals("abcde", view.getText().toString());
        // a checker that counts a Chinese character as two
        view.setLengthChecker(new CharacterLengthChecker() {
            @Override
            public int getLength(CharSequence content) {
                // Adds one for each char outside 0x00-0xff, so such chars count twice: 中文 counts
                // 4, within the maximum of 5, and 中文字 counts 6, over it.
                return content.length() + content.toString().replaceAll("[\\x00-\\xff]", "").length();
            }
        });
        view.setText("中文");
        assertTrue(view.isCharactersCountValid());
        view.setText("中文字");
        assertFalse(view.isCharactersCountValid());
    }

    @Test
    public void statisticEditTextWithoutMaxHasNoUpperLimit() {
        // Only a minimum is set, so ten characters pass and three fail.
        StatisticEditText view = new StatisticEditText(activity, attrs(R.attr.minCharacters, "5"));
        view.setText("abcdefghij");
        assertTrue(view.isCharactersCountValid());
        view.setText("abc");
        assertFalse(view.isCharactersCountValid());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void titleEditTextDefaultSizeIs14sp() {
        TitleEditText view = new TitleEditText(activity);
        // xxhdpi has density 3, so the default 14sp becomes 42px.
        assertEquals(42f, ((TextView) view.findViewById(R.id.tv_title)).getTextSize(), 0.5f);
        assertEquals(42f, ((TextView) view.findViewById(R.id.et_input)).getTextSize(), 0.5f);
    }

    @Test
    public void statisticEditTextTakesLimitsSetInCode() {
        StatisticEditText view = new StatisticEditText(activity);
        view.setText("abc");
        // Limits set in code take effect on text already entered: abc fits a maximum of 5, then
        // fails a minimum of 4, and later input is still cut to five characters.
        view.setMaxCharacters(5);
        assertTrue(view.isCharactersCountValid());
        view.setMinCharacters(4);
        assertFalse(view.isCharactersCountValid());
        view.setText("abcdefg");
        assertEquals("abcde", view.getText().toString());
    }

    private static List<String> drawnTexts(View view) {
        // Lays the view out first so it has a size to draw in; the Canvas subclass records each
        // string passed to drawText instead of painting it.
        view.layout(0, 0, 400, 400);
        List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static Validator validator(String message, String regex) {
        return new Validator(message) {
            @Override
            public boolean isValid(CharSequence input, boolean isEmpty) {
                // Empty input always fails, and matches requires the whole string to fit the
                // regex.
                return !isEmpty && input.toString().matches(regex);
            }
        };
    }

    @Test
    public void multiModeEditTextRunsValidatorsInOrderAndClears() {
        MultiModeEditText view = new MultiModeEditText(activity, attrs(R.attr.title, "手机号", R.attr.required, "true",
                R.attr.inputType, "phone"));
        activity.setContentView(view);
        view.addValidator(validator("请输入手机号", ".+")).addValidator(validator("至少3位", ".{3,}"))
                .addValidator(validator("只能是数字", "\\d+"));
        TextView error = view.findViewById(R.id.form_error);
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_required).getVisibility());
        assertEquals("手机号", ((TextView) view.findViewById(R.id.form_title)).getText().toString());

        // Validators run in the order they were added, and the first failure supplies the error:
        // empty input fails the first, ab fails the length check, abc fails the digits check, and
        // 139 passes all of them, which hides the error.
        assertFalse(view.validate());
        assertEquals("请输入手机号", view.getError());
        view.setText("ab");
        assertFalse(view.validate());
        assertEquals("至少3位", view.getError());
        view.setText("abc");
        assertFalse(view.validate());
        assertEquals("只能是数字", view.getError());
        assertEquals(View.VISIBLE, error.getVisibility());
        view.setText("139");
        assertTrue(view.validate());
        assertEquals(View.GONE, error.getVisibility());

        View clear = view.findViewById(R.id.form_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", view.getText());
        // After clearing, the clear button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, clear.getVisibility());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void multiModeEditTextSizesFromAttributesArePixels() {
        MultiModeEditText view = new MultiModeEditText(activity, attrs(R.attr.textSize, "20sp", R.attr.errorSize, "10sp",
                R.attr.floatingLabelSize, "11dp"));
        // At density 3, textSize 20sp gives 60px, errorSize 10sp gives 30px and floatingLabelSize
        // 11dp gives 33px, while the title, given no size, is 42px.
        assertEquals(60f, ((TextView) view.findViewById(R.id.form_input)).getTextSize(), 0.5f);
        assertEquals(42f, ((TextView) view.findViewById(R.id.form_title)).getTextSize(), 0.5f);
        TextView error = view.findViewById(R.id.form_error);
        view.setError("格式错误");
        assertEquals(30f, error.getTextSize(), 0.5f);
        view.setFloatingLabel("手机号");
        // After setFloatingLabel, the error view reports the floating label size.
        assertEquals(33f, error.getTextSize(), 0.5f);
    }

    @Test
    public void multiModeEditTextSettersUpdateTheViews() {
        MultiModeEditText view = new MultiModeEditText(activity);
        view.setTitle("姓名");
        view.setTitleColor(0xFFFF0000);
        view.setTextSize(30f);
        view.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView title = view.findViewById(R.id.form_title);
        EditText input = view.findViewById(R.id.form_input);
        assertEquals("姓名", title.getText().toString());
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        assertEquals(30f, input.getTextSize(), 0.5f);
        // Setters called in code update the same child views that the attributes do.
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
    }

    @Test
    public void autoFitTextViewCentresShortTextAndLeftAlignsWideText() {
        AutoFitTextView view = new AutoFitTextView(activity);
        activity.setContentView(view);
        view.setText("短");
        drawnTexts(view);
        // Each gravity check comes after drawnTexts, which lays out and draws the view first.
        assertEquals(Gravity.CENTER_HORIZONTAL, view.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // 500 NUL chars replaced by W make a line much wider than the view.
        view.setText(new String(new char[500]).replace('\0', 'W'));
        drawnTexts(view);
        assertEquals(Gravity.LEFT, view.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
}
