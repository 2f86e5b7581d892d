/*
 * Extends the bottom sheet behavior so that touch dragging can be switched off with locked, while
 * nested scrolling never moves the sheet. onStartNestedScroll always declines and the pre-scroll
 * and stop callbacks do nothing, whatever locked is. While locked, touch interception, touch
 * handling and pre-fling return false without calling the base class, so the sheet ignores drags
 * and flings; unlocked, they defer to the base class.
 */
package com.braratro.ondemandonduty.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Read on every touch event, so a change applies to the next event; && skips the base class
     * entirely while locked.
     */
    public boolean locked = false;

    /**
     * CoordinatorLayout uses this constructor when the behavior is declared in layout XML.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableBottomSheetBehavior() {
        super();
    }

    // Legacy nested scroll callbacks are ignored.
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull V child,
                                  @NonNull View target,
                                  int dx,
                                  int dy,
                                  @NonNull int[] consumed) {
    }

    /**
     * Left empty, so the base class does no work when a nested scroll ends.
     */
    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull V child,
                                   @NonNull View target) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent,
                                         @NonNull V child,
                                         @NonNull MotionEvent event) {
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent,
                                @NonNull V child,
                                @NonNull MotionEvent event) {
        return !locked && super.onTouchEvent(parent, child, event);
    }

    /**
     * Declining every nested scroll means scrolling content inside the sheet never drags it,
     * locked or not.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull V child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int nestedScrollAxes) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout,
                                    @NonNull V child,
                                    @NonNull View target,
                                    float velocityX,
                                    float velocityY) {
        return !locked &&
                super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
