// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview, library
// com.prolificinteractive:material-calendarview 1.4.3; the registry serves it, but not the legacy
// support-v4 25.1.1 it is built on). A vertical LinearLayout that shows one month: a title row
// with buttons to the previous and next month, a row of week-day labels and a grid of the
// month's days (Sunday first). Days outside the minimum/maximum dates are greyed and cannot be
// tapped; selected days are drawn on a filled circle. Tapping a day selects or deselects it
// according to the selection mode and tells the OnDateSelectedListener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This stub draws a single month grid that changes only through the two arrow buttons, whereas the
 * library's MaterialCalendarView holds its months in a ViewPager and also changes month by
 * swiping.
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;

    private static final int WEEKS = 6;
    private static final int DAYS_IN_WEEK = 7;
    /**
     * The week always starts on Sunday in this stub, whereas the library takes the first day from
     * the mcv_firstDayOfWeek attribute and otherwise from the locale's Calendar.
     */
    private static final int FIRST_DAY_OF_WEEK = Calendar.SUNDAY;

    private final TextView buttonPast;
    private final TextView buttonFuture;
    private final TextView title;
    private final TextView[] weekDayViews = new TextView[DAYS_IN_WEEK];
    private final LinearLayout[] weekRows = new LinearLayout[WEEKS];
    private final TextView[][] dayViews = new TextView[WEEKS][DAYS_IN_WEEK];

    private final ArrayList<CalendarDay> selectedDates = new ArrayList<>();
    private final State state = new State();
    private CalendarDay currentMonth;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private boolean dynamicHeightEnabled;
    private TitleFormatter titleFormatter;
    private WeekDayFormatter weekDayFormatter;
    private OnDateSelectedListener listener;
    private final int accentColor;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attributes are only handed to LinearLayout here, so mcv_* layout attributes such as
     * mcv_selectionMode have no effect in this stub, unlike the library, which reads them in this
     * constructor.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        accentColor = resolveAccentColor(context);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = cell(context, "\u2039");
        title = cell(context, null);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        buttonFuture = cell(context, "\u203A");
        topBar.addView(buttonPast, new LayoutParams(0, dp(48), 1f));
        topBar.addView(title, new LayoutParams(0, dp(48), 5f));
        topBar.addView(buttonFuture, new LayoutParams(0, dp(48), 1f));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buttonPast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(addMonths(currentMonth, -1));
            }
        });
        buttonFuture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(addMonths(currentMonth, 1));
            }
        });

        LinearLayout weekDayRow = new LinearLayout(context);
        weekDayRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            weekDayViews[i] = cell(context, null);
            weekDayViews[i].setTypeface(Typeface.DEFAULT_BOLD);
            weekDayRow.addView(weekDayViews[i], new LayoutParams(0, dp(40), 1f));
        }
        addView(weekDayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int w = 0; w < WEEKS; w++) {
            weekRows[w] = new LinearLayout(context);
            weekRows[w].setOrientation(HORIZONTAL);
            for (int d = 0; d < DAYS_IN_WEEK; d++) {
                final TextView dayView = cell(context, null);
                dayView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object day = v.getTag();
                        if (day instanceof CalendarDay) {
                            onDayClicked((CalendarDay) day);
                        }
                    }
                });
                dayViews[w][d] = dayView;
                weekRows[w].addView(dayView, new LayoutParams(0, dp(40), 1f));
            }
            addView(weekRows[w], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        CalendarDay today = CalendarDay.today();
        currentMonth = CalendarDay.from(today.getYear(), today.getMonth(), 1);
        render();
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    /** NONE clears the selection and SINGLE keeps at most the first selected day. */
    public void setSelectionMode(int mode) {
        if (mode != SELECTION_MODE_NONE && mode != SELECTION_MODE_SINGLE && mode != SELECTION_MODE_MULTIPLE) {
            mode = SELECTION_MODE_NONE;
        }
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) {
            selectedDates.clear();
        } else if (mode == SELECTION_MODE_SINGLE) {
            while (selectedDates.size() > 1) {
                selectedDates.remove(selectedDates.size() - 1);
            }
        }
        render();
    }

    public boolean isDynamicHeightEnabled() {
        return dynamicHeightEnabled;
    }

    /** When enabled, only the weeks the shown month spans take room; otherwise always six. */
    public void setDynamicHeightEnabled(boolean enabled) {
        dynamicHeightEnabled = enabled;
        render();
    }

    public void setTitleFormatter(TitleFormatter formatter) {
        titleFormatter = formatter;
        render();
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        weekDayFormatter = formatter;
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the month of the given day. */
    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            showMonth(day);
        }
    }

    /** Selects or deselects a day without telling the listener (as when the app restores days). */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        if (selected) {
            if (!selectedDates.contains(day)) {
                selectedDates.add(day);
            }
        } else {
            selectedDates.remove(day);
        }
        render();
    }

    /** The selected days in the order they were selected. */
    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    public State state() {
        return state;
    }

    /** The limits of the days that can be shown and tapped. */
    public class State {

        CalendarDay minimumDate;
        CalendarDay maximumDate;

        public StateBuilder edit() {
            return new StateBuilder(minimumDate, maximumDate);
        }
    }

    public class StateBuilder {

        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        StateBuilder(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimumDate = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximumDate = day;
            return this;
        }

        /** Applies the limits and moves the shown month inside them. */
        public void commit() {
            state.minimumDate = minimumDate;
            state.maximumDate = maximumDate;
            showMonth(currentMonth);
        }
    }

    private void onDayClicked(CalendarDay day) {
        if (selectionMode == SELECTION_MODE_NONE || !isEnabled(day)) {
            return;
        }
        boolean selected = !selectedDates.contains(day);
        if (selectionMode == SELECTION_MODE_SINGLE) {
            selectedDates.clear();
        }
        if (selected) {
            selectedDates.add(day);
        } else {
            selectedDates.remove(day);
        }
        render();
        if (listener != null) {
            listener.onDateSelected(this, day, selected);
        }
    }

    private void showMonth(CalendarDay day) {
        CalendarDay month = CalendarDay.from(day.getYear(), day.getMonth(), 1);
        CalendarDay min = state.minimumDate;
        CalendarDay max = state.maximumDate;
        if (min != null && month.compareTo(CalendarDay.from(min.getYear(), min.getMonth(), 1)) < 0) {
            month = CalendarDay.from(min.getYear(), min.getMonth(), 1);
        }
        if (max != null && month.compareTo(CalendarDay.from(max.getYear(), max.getMonth(), 1)) > 0) {
            month = CalendarDay.from(max.getYear(), max.getMonth(), 1);
        }
        currentMonth = month;
        render();
    }

    private boolean isEnabled(CalendarDay day) {
        return (state.minimumDate == null || day.compareTo(state.minimumDate) >= 0)
                && (state.maximumDate == null || day.compareTo(state.maximumDate) <= 0);
    }

    private void render() {
        if (currentMonth == null) {
            return;
        }
        title.setText(titleFormatter != null ? titleFormatter.format(currentMonth) : defaultTitle(currentMonth));
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            int dayOfWeek = (FIRST_DAY_OF_WEEK - 1 + i) % DAYS_IN_WEEK + 1;
            weekDayViews[i].setText(weekDayFormatter != null
                    ? weekDayFormatter.format(dayOfWeek) : symbols.getShortWeekdays()[dayOfWeek]);
        }

        CalendarDay previous = addMonths(currentMonth, -1);
        CalendarDay next = addMonths(currentMonth, 1);
        boolean canGoBack = state.minimumDate == null
                || CalendarDay.from(previous.getYear(), previous.getMonth(), daysInMonth(previous)).compareTo(state.minimumDate) >= 0;
        boolean canGoForward = state.maximumDate == null || next.compareTo(state.maximumDate) <= 0;
        buttonPast.setEnabled(canGoBack);
        buttonPast.setVisibility(canGoBack ? VISIBLE : INVISIBLE);
        buttonFuture.setEnabled(canGoForward);
        buttonFuture.setVisibility(canGoForward ? VISIBLE : INVISIBLE);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(currentMonth.getYear(), currentMonth.getMonth() - 1, 1);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - FIRST_DAY_OF_WEEK + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        int length = daysInMonth(currentMonth);
        int weeksUsed = (offset + length + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
        CalendarDay today = CalendarDay.today();
        for (int w = 0; w < WEEKS; w++) {
            weekRows[w].setVisibility(!dynamicHeightEnabled || w < weeksUsed ? VISIBLE : GONE);
            for (int d = 0; d < DAYS_IN_WEEK; d++) {
                TextView view = dayViews[w][d];
                int dayOfMonth = w * DAYS_IN_WEEK + d - offset + 1;
                if (dayOfMonth < 1 || dayOfMonth > length) {
                    view.setTag(null);
                    view.setText(null);
                    view.setBackground(null);
                    view.setClickable(false);
                    continue;
                }
                CalendarDay day = CalendarDay.from(currentMonth.getYear(), currentMonth.getMonth(), dayOfMonth);
                boolean enabled = isEnabled(day);
                boolean selected = selectedDates.contains(day);
                view.setTag(day);
                view.setText(String.valueOf(dayOfMonth));
                view.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                view.setSelected(selected);
                view.setEnabled(enabled);
                view.setClickable(enabled && selectionMode != SELECTION_MODE_NONE);
                if (selected) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(accentColor);
                    view.setBackground(circle);
                    view.setTextColor(Color.WHITE);
                } else {
                    view.setBackground(null);
                    view.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
                }
            }
        }
    }

    /**
     * As elsewhere in this stub, the month is taken as 1-12, so January is index 0 of getMonths().
     */
    private static CharSequence defaultTitle(CalendarDay month) {
        return DateFormatSymbols.getInstance().getMonths()[month.getMonth() - 1] + " " + month.getYear();
    }

    /**
     * Months count 1-12 here and in every CalendarDay this stub builds, whereas CalendarDay in
     * library 1.4.3 keeps java.util.Calendar's 0-11 month, so the same from() arguments name the
     * following month there. For example, December 2020 gives index 2020*12 + 11 + 1 = 24252,
     * which is January 2021.
     */
    private static CalendarDay addMonths(CalendarDay day, int months) {
        int index = day.getYear() * 12 + (day.getMonth() - 1) + months;
        return CalendarDay.from(index / 12, index % 12 + 1, 1);
    }

    private static int daysInMonth(CalendarDay month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(month.getYear(), month.getMonth() - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private TextView cell(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static int resolveAccentColor(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        try {
            return values.getColor(0, Color.parseColor("#FF3F51B5"));
        } finally {
            values.recycle();
        }
    }
}
