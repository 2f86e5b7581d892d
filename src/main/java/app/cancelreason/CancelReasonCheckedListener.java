package app.cancelreason;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason;
import com.braratro.ondemandonduty.ui.otherstatus.ClientReasonAdapter;

public final class CancelReasonCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ClientReasonAdapter adapter;
    public final CancelReason cancelReason;

    public CancelReasonCheckedListener(ClientReasonAdapter adapter, CancelReason cancelReason) {
        this.adapter = adapter;
        this.cancelReason = cancelReason;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ClientReasonAdapter adapter = this.adapter;
        CancelReason cancelReason = this.cancelReason;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(cancelReason, "$cancelReason");
        // Only one choice stays selected: when checked, every reason whose id equals the tapped one is selected,
        // and all others are cleared; unchecking clears them all.
        for (CancelReason clientReason : adapter.cancelReasons) {
            clientReason.setSelected(isChecked && clientReason.getId() == cancelReason.getId());
        }
        // Only a checked box reports this reason to the listener.
        if (isChecked) {
            adapter.listener.onCancelReasonSelected(cancelReason);
        }
    }
}
