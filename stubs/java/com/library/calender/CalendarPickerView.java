// Stand-in for the calendar picker library (com.library.calender): a vertical list of months
// between a first and a last date, in which the user taps days. init() builds the month list;
// the selection mode (SELECTION_SINGLE, SELECTION_MULTIPLE or SELECTION_RANGE) decides what a tap
// does, and getSelectedDates() reports the result (in range mode, every day of the range).
package com.library.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarPickerView extends ListView {

    public static final int SELECTION_SINGLE = 1;
    public static final int SELECTION_MULTIPLE = 2;
    public static final int SELECTION_RANGE = 3;

    private final List<MonthDescriptor> months = new ArrayList<>();
    /** Selected days at midnight, sorted. In range mode: nothing, the start, or start and end. */
    private final List<Calendar> selected = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();
    private Calendar minDay;
    private Calendar maxDay;
    private int selectionMode = SELECTION_SINGLE;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setAdapter(adapter);
    }

    /**
     * Shows the months from minDate's month up to the month before maxDate; days from minDate
     * (inclusive) to maxDate (exclusive) can be picked. Clears the selection.
     */
    public CalendarPickerView init(Date minDate, Date maxDate, TimeZone timeZone, Locale locale, DateFormat monthNameFormat) {
        if (minDate == null || maxDate == null) {
            throw new IllegalArgumentException("minDate and maxDate must be non-null");
        }
        if (!minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + " / " + maxDate);
        }
        if (timeZone == null || locale == null || monthNameFormat == null) {
            throw new IllegalArgumentException("timeZone, locale and monthNameFormat must be non-null");
        }
        this.timeZone = timeZone;
        this.locale = locale;
        monthNameFormat.setTimeZone(timeZone);
        minDay = dayOf(minDate);
        maxDay = Calendar.getInstance(timeZone, locale);
        maxDay.setTime(maxDate);
        selected.clear();
        months.clear();

        Calendar month = (Calendar) minDay.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.before(maxDay)) {
            Date first = month.getTime();
            months.add(new MonthDescriptor(month.get(Calendar.MONTH), month.get(Calendar.YEAR), first, monthNameFormat.format(first)));
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    /** Changing the mode clears the selection. */
    public void setSelectionMode(int mode) {
        if (mode != SELECTION_SINGLE && mode != SELECTION_MULTIPLE && mode != SELECTION_RANGE) {
            throw new IllegalArgumentException("Unknown selection mode " + mode);
        }
        if (mode != selectionMode) {
            selectionMode = mode;
            selected.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /** Checks that init() has run and redraws the months. */
    public void validateAndUpdate() {
        if (months.isEmpty()) {
            throw new IllegalStateException("init() must be called before validateAndUpdate()");
        }
        if (getAdapter() == null) {
            setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public Locale getLocale() {
        return locale;
    }

    public List<MonthDescriptor> getMonths() {
        return Collections.unmodifiableList(months);
    }

    public static boolean sameMonth(Calendar calendar, MonthDescriptor month) {
        return calendar.get(Calendar.MONTH) == month.getMonth() && calendar.get(Calendar.YEAR) == month.getYear();
    }

    public void scrollToMonth(int index) {
        if (index < 0 || index >= months.size()) {
            throw new IndexOutOfBoundsException("No month " + index + " of " + months.size());
        }
        setSelection(index);
    }

    /** The picked days (midnight), oldest first; in range mode every day from start to end. */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (selectionMode == SELECTION_RANGE && selected.size() == 2) {
            Calendar day = (Calendar) selected.get(0).clone();
            Calendar end = selected.get(1);
            while (!day.after(end)) {
                dates.add(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return dates;
        }
        for (Calendar day : selected) {
            dates.add(day.getTime());
        }
        return dates;
    }

    Calendar dayOf(Date date) {
        Calendar day = Calendar.getInstance(timeZone, locale);
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    boolean isSelectable(Calendar day) {
        return minDay != null && !day.before(minDay) && day.before(maxDay);
    }

    /** 0 = not selected, 1 = selected (or an end of the range), 2 = inside a range. */
    int selectionState(Calendar day) {
        for (Calendar s : selected) {
            if (s.equals(day)) {
                return 1;
            }
        }
        if (selectionMode == SELECTION_RANGE && selected.size() == 2
                && day.after(selected.get(0)) && day.before(selected.get(1))) {
            return 2;
        }
        return 0;
    }

    /** Applies a tap on a day according to the selection mode. */
    void onDayTapped(Calendar day) {
        if (!isSelectable(day)) {
            return;
        }
        switch (selectionMode) {
            case SELECTION_MULTIPLE: {
                int index = indexOf(day);
                if (index >= 0) {
                    selected.remove(index);
                } else {
                    selected.add(day);
                    Collections.sort(selected);
                }
                break;
            }
            case SELECTION_RANGE:
                if (selected.size() == 1 && day.after(selected.get(0))) {
                    selected.add(day);
                } else {
                    selected.clear();
                    selected.add(day);
                }
                break;
            default:
                selected.clear();
                selected.add(day);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    private int indexOf(Calendar day) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).equals(day)) {
                return i;
            }
        }
        return -1;
    }

    private final class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext(), CalendarPickerView.this);
            view.setMonth(months.get(position));
            return view;
        }
    }
}
