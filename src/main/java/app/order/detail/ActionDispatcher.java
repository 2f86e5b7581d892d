/*
 * Keeps one shared action that subscribes a listener callback to a subject, plus a static helper
 * that paints a view with a color resource read through the activity.
 */
package app.order.detail;

import android.view.View;

import app.core.Dispatcher;
import app.core.Listener;
import app.core.Subject;

import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

public final class ActionDispatcher implements Dispatcher.Action {
    // This class' instance
    public static final ActionDispatcher instance = new ActionDispatcher();

    // Dispatch an action to the specified target
    @Override
    public void dispatch(Object target, Object param) {
        ((Subject) target).subscribe((Listener.Callback) param);
    }

    public static void setBackgroundColorRes(OrderDetailActivity activity, int id, View param) {
        // The color resource id is resolved to a color integer through the activity's resources
        // before it is set as the background.
        param.setBackgroundColor(activity.getResources().getColor(id));
    }
}
