package app.payment;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;

/**
 * Receives proofSubmitted: once a proof has been submitted the order's proofs are read again, so
 * the proof list observer opens the next step.
 */
public final class ProofSubmittedObserver implements Observer<Boolean> {

    public final OrderCompleteActivity activity;
    public final int kind;

    public ProofSubmittedObserver(OrderCompleteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean submitted) {
        Log.i("OrderCompleteActivity", "OrderCompleteActivity onProofSubmitted " + submitted);
        activity.progressLoader.dismiss();
        activity.orderCompleteViewModel.refreshOrderProof(activity.getExternalId());
    }
}
