/*
 * Draws one dashed line through the middle of the view, horizontal or vertical, using a color,
 * dash length, gap, stroke width and orientation read from XML attributes. The constructor reads
 * the attributes once and builds a single stroke Paint, and onDraw reuses it on every draw.
 */
package com.braratro.ondemandonduty.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.CoroutineExceptionUtils;

public class DividerView extends View {
    public Paint paint;
    public int orientation;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indexes below refer to entries of attrsDashedLine: 0 color, 1 gap, 2 dash length, 3
        // stroke width, 4 orientation.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, CoroutineExceptionUtils.attrsDashedLine, 0, 0);

        int backgroundColor;
        int dashGap;
        int dashSize;
        int dashWidth;

        try {
            // Defaults are a 5 px gap, a 5 px dash, a 3 px stroke, black, and orientation 0;
            // recycle runs in finally even if a read throws.
            dashGap = attributes.getDimensionPixelSize(1, 5);
            dashSize = attributes.getDimensionPixelSize(2, 5);
            dashWidth = attributes.getDimensionPixelSize(3, 3);
            backgroundColor = attributes.getColor(0, Color.BLACK);
            orientation = attributes.getInt(4, 0);
        } finally {
            attributes.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dashWidth);
        // The interval array alternates drawn and skipped lengths, so with the defaults the line
        // is 5 px on, 5 px off, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{dashSize, dashGap}, 0.0f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // For example, a view 100 px wide and 10 px tall draws from (0, 5) to (100, 5); any
        // nonzero orientation draws top to bottom through the horizontal centre.
        if (orientation == 0) {//horizontal
            float centreY = getHeight() * 0.5f;
            canvas.drawLine(0, centreY, getWidth(), centreY, paint);
        } else {//vertical
            float centreX = getWidth() * 0.5f;
            canvas.drawLine(centreX, 0, centreX, getHeight(), paint);
        }
    }
}
