package app.ui;

import android.view.View;

import com.braratro.ondemandonduty.ui.orderhistory.OrderHistoryDialogFragment;

/**
 * Close button of the order history sheet: a click dismisses the OrderHistoryDialogFragment it was
 * built with. The only caller passes kind 2; target must be that fragment or the cast throws
 * ClassCastException on click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        OrderHistoryDialogFragment fragment = (OrderHistoryDialogFragment) this.target;
        fragment.dismiss();
    }
}
