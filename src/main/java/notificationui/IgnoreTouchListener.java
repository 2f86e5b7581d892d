/*
 * Shared touch listener that handles nothing and returns false, so each touch reaches the view
 * normally.
 */
package notificationui;

import android.view.MotionEvent;
import android.view.View;

public final class IgnoreTouchListener implements View.OnTouchListener {
    public static final IgnoreTouchListener INSTANCE = new IgnoreTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
