package app.order.pod;

import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

/**
 * Runs once the proof-of-delivery step of an order is settled (the proofs were counted, or there
 * was no order to count them for): it reloads the order on the screen's UI thread, so the detail
 * screen shows what the server holds after the proof.
 */
public class OrderPodTask extends Thread {
    public final OrderDetailActivity activity;

    public OrderPodTask(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(activity::fetchOrder);
    }
}
