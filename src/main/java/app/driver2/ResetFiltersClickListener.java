/*
 * Click handler set on the cash warning close icon. It clears both the cash warning and time cash
 * warning alerts on the view model's order view, then sets busy to false.
 */
package app.driver2;

import android.view.View;

import app.ui.OrderActionViewModel;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

public final class ResetFiltersClickListener implements View.OnClickListener {

    public final OrderListActivity activity;

    public ResetFiltersClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrderActionViewModel viewModel = activity.viewModel;
        viewModel.orderView.setCashWarningAlert(null);
        viewModel.orderView.setTimeCashWarningAlert(null);
        viewModel.busy.setValue(Boolean.FALSE);
    }
}
