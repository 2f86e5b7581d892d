package app.payment;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

/**
 * Receives proofSent, which the setPaid answer sets: true once the order is paid, so the stored
 * proofs are uploaded in the background and the driver goes back to the order list; false leaves
 * the screen open.
 */
public final class ProofSentObserver implements Observer<Boolean> {

    public final OrderCompleteActivity activity;
    public final int kind;

    public ProofSentObserver(OrderCompleteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean sent) {
        Log.i("OrderCompleteActivity", "OrderCompleteActivity onPaidStatusComplete " + sent);
        activity.progressLoader.dismiss();
        if (Boolean.TRUE.equals(sent)) {
            activity.startUploadService("", "ALL");
            activity.startActivity(new Intent(activity, OrderListActivity.class));
            activity.finish();
        }
    }
}
