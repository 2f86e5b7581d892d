// Stand-in for the calendar picker library (com.library.calender): draws one month of a
// CalendarPickerView (title, weekday names, a grid of days) and passes day taps to the picker.
package com.library.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;

final class MonthView extends View {

    private static final int SELECTED_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int RANGE_COLOR = Color.rgb(0xBB, 0xDE, 0xFB);

    private final CalendarPickerView picker;
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float titleHeight;
    private MonthDescriptor month;

    MonthView(Context context, CalendarPickerView picker) {
        super(context);
        this.picker = picker;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = 48 * density;
        titlePaint.setTextSize(18 * density);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    void setMonth(MonthDescriptor month) {
        this.month = month;
        requestLayout();
        invalidate();
    }

    /** The first day of the month, with the picker's time zone and locale. */
    private Calendar firstDay() {
        return picker.dayOf(month.getDate());
    }

    /** Column (0-6) of the month's first day, counted from the locale's first day of the week. */
    private int firstColumn(Calendar first) {
        return (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7;
    }

    private int weekRows() {
        Calendar first = firstDay();
        int cells = firstColumn(first) + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        return (cells + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float cell = width / 7f;
        int rows = month == null ? 6 : weekRows();
        setMeasuredDimension(width, (int) Math.ceil(titleHeight + cell * (rows + 1)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (month == null) {
            return;
        }
        float cell = getWidth() / 7f;
        canvas.drawText(month.getLabel(), getWidth() / 2f, titleHeight * 0.65f, titlePaint);

        Calendar first = firstDay();
        String[] names = new DateFormatSymbols(picker.getLocale()).getShortWeekdays();
        textPaint.setColor(Color.GRAY);
        for (int column = 0; column < 7; column++) {
            int dayOfWeek = (first.getFirstDayOfWeek() - 1 + column) % 7 + 1;
            drawCentered(canvas, names[dayOfWeek], column, titleHeight, cell);
        }

        int offset = firstColumn(first);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar day = (Calendar) first.clone();
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int index = offset + d - 1;
            int column = index % 7;
            float top = titleHeight + cell * (1 + index / 7);
            int state = picker.selectionState(day);
            if (state != 0) {
                fillPaint.setColor(state == 1 ? SELECTED_COLOR : RANGE_COLOR);
                canvas.drawCircle(cell * column + cell / 2, top + cell / 2, cell * 0.42f, fillPaint);
            }
            textPaint.setColor(state == 1 ? Color.WHITE : picker.isSelectable(day) ? Color.BLACK : Color.LTGRAY);
            drawCentered(canvas, String.valueOf(d), column, top, cell);
        }
    }

    private void drawCentered(Canvas canvas, String text, int column, float top, float cell) {
        float baseline = top + cell / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, cell * column + cell / 2, baseline, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (month == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return false;
        }
        float cell = getWidth() / 7f;
        float y = event.getY() - titleHeight - cell;
        if (cell <= 0 || y < 0 || event.getX() < 0) {
            return true;
        }
        int index = (int) (y / cell) * 7 + Math.min(6, (int) (event.getX() / cell));
        Calendar first = firstDay();
        int dayOfMonth = index - firstColumn(first) + 1;
        if (dayOfMonth >= 1 && dayOfMonth <= first.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            Calendar day = (Calendar) first.clone();
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            picker.onDayTapped(day);
        }
        return true;
    }
}
