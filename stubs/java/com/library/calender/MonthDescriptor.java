// Stand-in for the calendar picker library (com.library.calender): one month shown by
// CalendarPickerView.
package com.library.calender;

import java.util.Date;

public class MonthDescriptor {

    private final int month;
    private final int year;
    private final Date date;
    private final String label;

    MonthDescriptor(int month, int year, Date date, String label) {
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    /** The month as a Calendar.MONTH value (0 = January). */
    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /** Midnight of the first day of the month. */
    public Date getDate() {
        return date;
    }

    /** The title, formatted with the month format given to init(). */
    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
