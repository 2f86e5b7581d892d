// Stand-in for the SwipeButton widget library (com.ebanx.swipebtn): a track with a round handle
// that the user drags from left to right. Releasing it past 90% of the way makes the button
// active and calls the OnActiveListener; released earlier, the handle goes back to the start.
// The centre text comes from android:text in the layout.
package com.ebanx.swipebtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwipeButton extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final float ACTIVATE_FRACTION = 0.9f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private OnActiveListener onActiveListener;
    private CharSequence text;
    private float handleOffset;
    private float touchStartX;
    private float offsetAtTouchStart;
    private boolean dragging;
    private boolean active;

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        handlePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        if (attrs != null) {
            // Unlike this stub, the SwipeButton library reads its label from its own inner_text
            // attribute rather than from android:text.
            int textRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            text = textRes != 0 ? context.getText(textRes) : attrs.getAttributeValue(ANDROID_NS, "text");
        }
        setClickable(true);
    }

    public void setOnActiveListener(OnActiveListener listener) {
        this.onActiveListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = (int) (56 * getResources().getDisplayMetrics().density);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(Math.max(minHeight, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float handleSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private float maxOffset() {
        return Math.max(0f, getWidth() - getPaddingLeft() - getPaddingRight() - handleSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = handleSize();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        rect.set(left, top, getWidth() - getPaddingRight(), top + size);
        canvas.drawRoundRect(rect, size / 2, size / 2, trackPaint);
        if (text != null && !active) {
            float baseline = top + size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text.toString(), rect.centerX(), baseline, textPaint);
        }
        canvas.drawCircle(left + handleOffset + size / 2, top + size / 2, size / 2 * 0.85f, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || active) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float handleLeft = getPaddingLeft() + handleOffset;
                dragging = event.getX() >= handleLeft && event.getX() <= handleLeft + handleSize();
                touchStartX = event.getX();
                offsetAtTouchStart = handleOffset;
                if (dragging && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    handleOffset = Math.max(0f, Math.min(maxOffset(), offsetAtTouchStart + event.getX() - touchStartX));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (maxOffset() > 0 && handleOffset >= maxOffset() * ACTIVATE_FRACTION) {
                        activate();
                    } else {
                        handleOffset = 0f;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                handleOffset = 0f;
                invalidate();
                return true;
            default:
                return dragging;
        }
    }

    private void activate() {
        active = true;
        handleOffset = maxOffset();
        invalidate();
        if (onActiveListener != null) {
            onActiveListener.onActive();
        }
    }
}
