// Stand-in for the picker library's date picker (picker.lib.framework.widget.DatePickerView, the
// code's obfuscated d.a.a.a.e_2), written from the app's callers: a bottom dialog with year, month
// (and, in mode 0, day) wheels kept inside the set range. Submit reports zero-padded strings in the
// order (year, month[, day]). Wheels carry the tags "year", "month", "day" (see PickerDialog for
// the bar's tags).
package picker.lib.framework.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerView extends PickerDialog {

    /** Either of the two listeners below. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    /** 0: year, month and day; 1: year and month. */
    private final int mode;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private boolean resetWhileWheel = true;
    private int labelTextColor = 0xFF000000;
    private OnDatePickListener onDatePickListener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePickerView(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeEnd(int year, int month) {
        setRangeEnd(year, month, 31);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    /** true: turning the year (or month) wheel moves the wheels after it back to their first value. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        boolean chinese = "zh".equals(activity.getResources().getConfiguration().locale.getLanguage());

        yearWheel = makeWheel();
        yearWheel.setTag("year");
        yearWheel.setWrapSelectorWheel(false);
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(Math.max(startYear, endYear));
        yearWheel.setValue(selectedYear);
        addWheel(layout, yearWheel, chinese ? "年" : "");

        monthWheel = makeWheel();
        monthWheel.setTag("month");
        monthWheel.setFormatter(new TwoDigits());
        addWheel(layout, monthWheel, chinese ? "月" : "");
        setRange(monthWheel, minMonth(), maxMonth(), selectedMonth);

        if (mode == 0) {
            dayWheel = makeWheel();
            dayWheel.setTag("day");
            dayWheel.setFormatter(new TwoDigits());
            addWheel(layout, dayWheel, chinese ? "日" : "");
            setRange(dayWheel, minDay(), maxDay(), selectedDay);
        }

        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setRange(monthWheel, minMonth(), maxMonth(),
                        resetWhileWheel ? minMonth() : monthWheel.getValue());
                updateDays();
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        String year = String.valueOf(yearWheel.getValue());
        String month = twoDigits(monthWheel.getValue());
        if (mode == 0) {
            if (onDatePickListener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(year, month, twoDigits(dayWheel.getValue()));
            }
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(year, month);
        }
    }

    private void updateDays() {
        if (dayWheel != null) {
            setRange(dayWheel, minDay(), maxDay(), resetWhileWheel ? minDay() : dayWheel.getValue());
        }
    }

    private int minMonth() {
        return yearWheel.getValue() == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return yearWheel.getValue() == endYear ? endMonth : 12;
    }

    private int minDay() {
        return yearWheel.getValue() == startYear && monthWheel.getValue() == startMonth ? startDay : 1;
    }

    private int maxDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (yearWheel.getValue() == endYear && monthWheel.getValue() == endMonth) {
            return Math.min(days, endDay);
        }
        return days;
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(Math.max(min, max));
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    private void addWheel(LinearLayout layout, NumberPicker wheel, String label) {
        layout.addView(wheel);
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextColor(labelTextColor);
        labelView.setPadding(dp(4), 0, dp(12), 0);
        layout.addView(labelView);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private static class TwoDigits implements NumberPicker.Formatter {
        @Override
        public String format(int value) {
            return twoDigits(value);
        }
    }
}
