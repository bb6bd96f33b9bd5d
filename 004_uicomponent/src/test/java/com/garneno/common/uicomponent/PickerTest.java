/*
 * Drives the date pickers and the multi-choice adapter through real clicks and wheel drags. Dialog
 * fragments are shown on the test activity and the main looper is idled. Views are then found by
 * id, or by type with Host.all. The tests read the wheels' item texts and check the Date values
 * the listeners write into the shared chosen array. The range pickers are checked for their preset
 * buttons, their 180-day limits, and the no-limit variant's whole-month choice. The embedded
 * selector field is checked for clamping to its min and max, and for writing back the date that is
 * dragged to.
 */
package com.garneno.common.uicomponent;

import static com.garneno.common.uicomponent.Host.all;
import static com.garneno.common.uicomponent.Host.attrs;
import static com.garneno.common.uicomponent.Host.drag;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.common.uicomponent.picker.adapter.MultiChoiceAdapterImpl;
import com.garneno.common.uicomponent.picker.view.CustTimeEPickerDialogFragment;
import com.garneno.common.uicomponent.picker.view.CustTimePickerDialogFragment;
import com.garneno.common.uicomponent.picker.view.CustTimePickerNoLimitDialogFragment;
import com.garneno.common.uicomponent.picker.view.CustTimeSelectorEditText;
import com.garneno.common.uicomponent.picker.view.WheelView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    private final Host.HostActivity activity = Host.start();
    /**
     * The listeners write the start at index 0 and the end at index 1. Both stay null unless a
     * listener fires.
     */
    private final Date[] chosen = new Date[2];

    /**
     * Parses the pattern the pickers display, such as 2024年03月01日. ParseException is rethrown
     * unchecked, so d can be called inside builder chains and array literals.
     */
    private static Date d(String text) {
        try {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Without the idle the fragment transaction is still pending and requireView would throw.
     */
    private View show(DialogFragment fragment) {
        fragment.show(activity.getSupportFragmentManager(), null);
        Host.idle();
        return fragment.requireView();
    }

    /**
     * Reads every item's text through the adapter count, not only the items on screen.
     */
    private static List<String> items(WheelView wheel) {
        String[] texts = new String[wheel.getAdapter().getItemsCount()];
        for (int i = 0; i < texts.length; i++) texts[i] = wheel.getItemText(i);
        return Arrays.asList(texts);
    }

    @Test
    public void custTimePickerOffersPresetsAndSubmitsTheChosenOne() {
        // setDefBtn(2) pre-checks the second preset. No third preset is set, and rb_today is GONE.
        CustTimePickerDialogFragment fragment = new CustTimePickerDialogFragment()
                .setBtn1(d("2024年03月01日"), d("2024年03月31日"), "本月")
                .setBtn2(d("2024年03月25日"), d("2024年03月31日"), "本周").setDefBtn(2)
                .setOnTimeSelectTwoListener((start, end, v) -> { chosen[0] = start; chosen[1] = end; });
        View root = show(fragment);
        RadioButton month = root.findViewById(R.id.rb_month);
        assertEquals("本月", month.getText().toString());
        assertTrue(((RadioButton) root.findViewById(R.id.rb_week)).isChecked());
        assertEquals(View.GONE, root.findViewById(R.id.rb_today).getVisibility());

        // Choosing the first preset and submitting passes its own start and end to the listener,
        // then removes the fragment.
        month.performClick();
        root.findViewById(R.id.btnSubmit).performClick();
        Host.idle();
        assertArrayEquals(new Date[]{d("2024年03月01日"), d("2024年03月31日")}, chosen);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void custTimePickerSubmitWaitsWhileNoRangeIsChosen() {
        // Without presets and without typed dates, submit neither calls the listener nor dismisses
        // the fragment.
        CustTimePickerDialogFragment fragment = new CustTimePickerDialogFragment()
                .setOnTimeSelectTwoListener((start, end, v) -> chosen[0] = start);
        show(fragment).findViewById(R.id.btnSubmit).performClick();
        Host.idle();
        assertNull(chosen[0]);
        assertTrue(fragment.isAdded());

        // only the second preset, the default button left at the first
        View root = show(new CustTimePickerDialogFragment().setBtn2(d("2024年03月25日"), d("2024年03月31日"), "本周")
                .setOnTimeSelectTwoListener((start, end, v) -> chosen[0] = start));
        // The default points at the unset first preset, so nothing is selected yet.
        root.findViewById(R.id.btnSubmit).performClick();
        assertNull(chosen[0]);
        root.findViewById(R.id.rb_week).performClick();
        root.findViewById(R.id.btnSubmit).performClick();
        // After the second preset is chosen, submit passes that preset's start.
        assertEquals(d("2024年03月25日"), chosen[0]);
    }

    @Test
    public void custTimePickerKeepsTheTwoFieldsWithin180Days() {
        View root = show(new CustTimePickerDialogFragment()
                .setOnTimeSelectTwoListener((start, end, v) -> { chosen[0] = start; chosen[1] = end; }));
        // With no preset given, the whole preset group is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.radioGroup).getVisibility());
        CustTimeSelectorEditText start = root.findViewById(R.id.et_start);
        CustTimeSelectorEditText end = root.findViewById(R.id.et_end);
        ViewGroup pickerFrame = root.findViewById(R.id.fragmen_fragment);
        // The end is set first, so the start picker's range is derived from 2024年06月30日.
        end.setText("2024年06月30日");
        start.setText("2023年01月01日");

        // the start may be at most 180 days before the end: 2024年01月02日 .. 2024年06月30日
        start.performClick();
        // The wheels are year, month and day. 180 days before 2024-06-30 is 2024-01-02, so only
        // 2024 is offered, months run from 1 to 6, and January's days begin at the 2nd.
        List<WheelView> wheels = all(pickerFrame, WheelView.class);
        assertEquals(Arrays.asList("2024年"), items(wheels.get(0)));
        assertEquals(Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月"), items(wheels.get(1)));
        assertEquals("2日", items(wheels.get(2)).get(0));
        drag(wheels.get(1), 1);
        // Dragging the month wheel one item later moves the start to February and writes the 1st
        // of that month.
        assertEquals("2024年02月01日", start.getText().toString());

        // the end may be at most 180 days after the start: .. 2024年07月30日
        end.performClick();
        wheels = all(pickerFrame, WheelView.class);
        // Opening the second field leaves exactly three wheels, so the earlier picker is no longer
        // in the frame.
        assertEquals(3, wheels.size());
        assertEquals(Arrays.asList("2月", "3月", "4月", "5月", "6月", "7月"), items(wheels.get(1)));

        root.findViewById(R.id.btnSubmit).performClick();
        // The end was only opened, not dragged, so it keeps 2024年06月30日.
        assertArrayEquals(new Date[]{d("2024年02月01日"), d("2024年06月30日")}, chosen);
    }

    @Test
    public void noLimitPickerGivesAWholeMonthOrTheCustomRange() {
        CustTimePickerNoLimitDialogFragment fragment = new CustTimePickerNoLimitDialogFragment()
                .setOnTimeSelectTwoListener((start, end, v) -> { chosen[0] = start; chosen[1] = end; });
        View root = show(fragment);
        View monthFrame = root.findViewById(R.id.frame_layout_time);
        View submit = root.findViewById(R.id.btnSubmit);

        // rb_week switches to the custom range: the month frame hides and the date fields show.
        root.findViewById(R.id.rb_week).performClick();
        assertEquals(View.GONE, monthFrame.getVisibility());
        CustTimeSelectorEditText start = root.findViewById(R.id.et_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        submit.performClick();
        assertNull("custom range needs both dates", chosen[0]);
        // This range is well over 180 days, and it is still accepted here.
        start.setText("2024年01月05日");
        ((CustTimeSelectorEditText) root.findViewById(R.id.et_end)).setText("2024年09月01日");
        submit.performClick();
        Host.idle();
        assertArrayEquals(new Date[]{d("2024年01月05日"), d("2024年09月01日")}, chosen);
        assertFalse(fragment.isAdded());

        fragment = new CustTimePickerNoLimitDialogFragment()
                .setOnTimeSelectTwoListener((s, e, v) -> { chosen[0] = s; chosen[1] = e; });
        root = show(fragment);
        // The month frame holds a year wheel and a month wheel.
        List<WheelView> wheels = all(root.findViewById(R.id.frame_layout_time), WheelView.class);
        assertEquals(2, wheels.size());
        // Dragging the year back one item and submitting yields the first and last day of the
        // current month last year. The expected value is computed when the test runs.
        drag(wheels.get(0), -1);
        root.findViewById(R.id.btnSubmit).performClick();
        LocalDate lastYear = LocalDate.now().minusYears(1);
        assertArrayEquals(new Date[]{lastYear.dayOfMonth().withMinimumValue().toDate(),
                lastYear.dayOfMonth().withMaximumValue().toDate()}, chosen);
    }

    @Test
    public void ePickerListsEachDayFromStartToEndAndGivesTheChosenDate() {
        // The list covers each day from start to end inclusive, so 2024's leap day appears.
        // Dragging 3 items from the first selects the fourth, 03月01日.
        new CustTimeEPickerDialogFragment(activity).setStartDate(d("2024年02月27日")).setEndDate(d("2024年03月02日"))
                .setListener((date, v) -> chosen[0] = date).show();
        Host.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = all(dialog.getWindow().getDecorView(), WheelView.class).get(0);
        assertEquals(Arrays.asList("02月27日 星期二", "02月28日 星期三", "02月29日 星期四", "03月01日 星期五", "03月02日 星期六"), items(wheel));
        drag(wheel, 3);
        for (Button button : all(dialog.getWindow().getDecorView(), Button.class)) {
            // The confirm button is found by its label, because it has no id used here.
            if ("确定".contentEquals(button.getText())) button.performClick();
        }
        assertEquals(d("2024年03月01日"), chosen[0]);
        assertFalse(dialog.isShowing());

        // An end before the start leaves a single item on the wheel.
        new CustTimeEPickerDialogFragment(activity).setStartDate(d("2024年02月27日")).setEndDate(d("2024年02月20日")).show();
        Host.idle();
        assertEquals(1, all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class).get(0).getAdapter().getItemsCount());
    }

    /**
     * Adds a FrameLayout with the fragmen_fragment id beside the field. The selector's picker
     * appears in that frame, which the tests then inspect.
     */
    private CustTimeSelectorEditText selectorIn(ConstraintLayout parent, CustTimeSelectorEditText field) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(R.id.fragmen_fragment);
        parent.addView(field);
        parent.addView(frame);
        return field;
    }

    @Test
    public void selectorEditTextClampsToItsRangeAndWritesThePickedDate() {
        ConstraintLayout layout = new ConstraintLayout(activity);
        activity.setContentView(layout);
        CustTimeSelectorEditText field = selectorIn(layout, new CustTimeSelectorEditText(activity));
        field.setText("2024年03月01日");
        // showPvTime clamps the current text: 03-01 is below the minimum of 03-10, so the field
        // shows 03-10.
        field.setMinTime("2024年03月10日", null);
        field.showPvTime();
        assertEquals("2024年03月10日", field.getText().toString());
        // The new maximum of 03-05 is below the 03-10 now shown, so the field drops to 03-05.
        field.setMaxTime("2024年03月05日", null);
        field.showPvTime();
        assertEquals("2024年03月05日", field.getText().toString());

        ViewGroup frame = layout.findViewById(R.id.fragmen_fragment);
        // The frame holds one child after two showPvTime calls, so the first picker does not stay
        // next to the second.
        assertEquals(1, frame.getChildCount());
        List<WheelView> wheels = all(frame, WheelView.class);
        assertEquals("5日", wheels.get(2).getItemText(wheels.get(2).getCurrentItem()));
        // Dragging the day wheel one item back from 5日 writes 2024年03月04日 at once, with no confirm
        // step.
        drag(wheels.get(2), -1);
        assertEquals("2024年03月04日", field.getText().toString());
        // Dismissing removes the picker from the frame.
        field.pvTimeDismiss();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void yearMonthSelectorShowsTwoWheelsAndWritesYearAndMonth() {
        ConstraintLayout layout = new ConstraintLayout(activity);
        activity.setContentView(layout);
        // Type "1" gives the year-month form: two wheels, and text without a day.
        CustTimeSelectorEditText field = selectorIn(layout, new CustTimeSelectorEditText(activity, attrs(R.attr.type, "1")));
        field.setMaxTime("2024年05月", "2024年05月");
        field.showPvTime();
        List<WheelView> wheels = all(layout.findViewById(R.id.fragmen_fragment), WheelView.class);
        assertEquals(2, wheels.size());
        // Starting from the maximum of 2024年05月, two items back on the month wheel gives 2024年03月.
        drag(wheels.get(1), -2);
        assertEquals("2024年03月", field.getText().toString());
    }

    @Test
    public void multiChoiceAdapterBindsItemsAndChecksChosenRows() {
        // Each row is a CheckedTextView whose click toggles its check. A rebind keeps the check,
        // so the chosen rows are held beyond the row view itself.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MultiChoiceAdapterImpl(new java.util.ArrayList<>(Arrays.asList("阿莫西林", "布洛芬", "维生素C"))));
        activity.setContentView(list);
        // The idle lets the RecyclerView lay out its rows before the child count is read.
        Host.idle();
        assertEquals(3, list.getChildCount());
        CheckedTextView row = (CheckedTextView) list.getChildAt(1);
        assertEquals("布洛芬", row.getText().toString());
        assertFalse(row.isChecked());
        row.performClick();
        assertTrue(row.isChecked());

        // notifyDataSetChanged rebinds every row. Row 1 must stay checked and row 0 unchecked.
        list.getAdapter().notifyDataSetChanged();
        Host.idle();
        assertTrue(((CheckedTextView) list.getChildAt(1)).isChecked());
        assertFalse(((CheckedTextView) list.getChildAt(0)).isChecked());
        list.getChildAt(1).performClick();
        assertFalse(((CheckedTextView) list.getChildAt(1)).isChecked());
    }
}
