/*
 * LiveData observer that dispatches on a kind code. Kind 0 sets a fixed document-proof FileType on
 * the DocumentProofFragment view model whenever any String arrives. Kind 1 shows the order
 * clubbing dialog from OrderListActivity when the emitted code equals 1. Any other kind replaces
 * the OtherStatusConfirmationDialogFragment adapter's items with the emitted list and redraws it.
 */
package app.payment;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.model.FileType;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusAdapter;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusConfirmationDialogFragment;

import order.clubbing.OrderClubbingDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class OrderEventObserver implements Observer {
    public final int kind;
    public final Object target;

    public OrderEventObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        String it;
        switch (kind) {
            case 0:
                DocumentProofFragment this$0 = (DocumentProofFragment) this.target;
                it = (String) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                OrderProofViewModel viewModel = this$0.paymentViewModel;
                // An unset view model field raises Kotlin's uninitialized-property error before
                // any file type is posted.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderCompleteViewModel");
                    throw null;
                }
                // The emitted string is ignored; every event posts this same pair.
                FileType fileType = new FileType("document collected", "proof");
                viewModel.getFileType().setValue(fileType);
                return;
            case 1:
                OrderListActivity this$02 = (OrderListActivity) this.target;
                Integer code = (Integer) value;
                Objects.requireNonNull(this$02);
                // Only code 1 opens the dialog and other codes do nothing. A null code throws
                // while unboxing.
                if (code.intValue() == 1) {
                    OrderClubbingDialog dialog = new OrderClubbingDialog();
                    FragmentManager supportFragmentManager = this$02.getSupportFragmentManager();
                    // Each emission of 1 shows a new dialog instance under the same tag.
                    dialog.show(supportFragmentManager, "ClubbingOrderDialogTag");
                }
                return;
            default:
                OtherStatusConfirmationDialogFragment this$03 = (OtherStatusConfirmationDialogFragment) this.target;
                List orders = (List) value;
                OtherStatusAdapter adapter = this$03.adapter;
                // Clearing and then adding makes the adapter hold exactly the emitted list, in its
                // order. notifyDataSetChanged redraws every row because no diff is computed.
                adapter.items.clear();
                adapter.items.addAll(orders);
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
