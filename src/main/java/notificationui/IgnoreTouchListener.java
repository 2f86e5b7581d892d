package notificationui;

import android.view.MotionEvent;
import android.view.View;

import com.braratro.ondemandonduty.ui.notification.NotificationDialogFragment;

public final class IgnoreTouchListener implements View.OnTouchListener {
    public static final IgnoreTouchListener INSTANCE = new IgnoreTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultState = NotificationDialogFragment.DEFAULT_STATE;
        // Returning false lets the touch reach the view's normal handling, such as scrolling.
        return false;
    }
}
