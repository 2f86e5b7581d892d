/*
 * Click handler that asks the adapter's deleteListener to delete one bill by passing that bill's
 * id. Each instance is bound at construction to one adapter and one BillModel.
 */
package app.billing;

import android.view.View;

import com.braratro.ondemandonduty.db.entity.profile.BillModel;

public final class BillClickListener implements View.OnClickListener {
    public final UploadBillAdapter host;
    public final BillModel billModel;
    public BillClickListener(UploadBillAdapter uploadBillAdapter, BillModel billModel2) {
        host = uploadBillAdapter;
        billModel = billModel2;
    }

    @Override
    public final void onClick(View view) {
        UploadBillAdapter uploadBillAdapter = this.host;
        BillModel billModel2 = this.billModel;
        uploadBillAdapter.deleteListener.deleteBill(billModel2.getId());
    }
}
