/*
 * LiveData Observer that routes a value by switching_field to one of four receivers. Index 0
 * finishes a ScanActivity scan with an action. Index 1 saves photo or signature proof and marks
 * proof for an OrderCompleteActivity. Index 2 acts on an ArrivedPinDialogFragment's validation
 * result. Any other index logs out an OrderListActivity with the given String. The receiver is
 * cast when a value arrives, so the constructor index must match its type. The branches read
 * receiver fields such as orderDetail and view models, which must be set before values arrive.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.order.detail.ActivityHost;
import app.payment.OrderProofViewModel;
import app.ui.base.JobAwareActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.model.FileType;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderdetail.arrived.ArrivedPinDialogFragment;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import java.util.Objects;

public final class StepObserver implements Observer {
    // Selects which receiver type and handler onChanged uses.
    public final int switching_field;
    public final Object receiver;

    public StepObserver(Object receiver, int i) {
        this.switching_field = i;
        this.receiver = receiver;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object p0) {
        int i = this.switching_field;
        // z stays false unless branch 0 receives "1" or "0".
        boolean z = false;
        if (i == 0) {
            ScanActivity scanActivity = (ScanActivity) this.receiver;
            String str = (String) p0;
            Intrinsics.checkNotNullParameter(scanActivity, "this$0");
            scanActivity.progressLoader.dismiss();
            // Both "1" and "0" pass UPDATE_REACHED. Any other string, null included, passes null
            // to finishWithAction. The loader is dismissed in every case.
            if (Intrinsics.areEqual(str, "1")) {
                z = true;
            } else if (Intrinsics.areEqual(str, "0")) {
                z = true;
            }
            scanActivity.finishWithAction(z ? "UPDATE_REACHED" : null);
        } else if (i == 1) {
            OrderCompleteActivity orderCompleteActivity = (OrderCompleteActivity) this.receiver;
            FileType fileType = (FileType) p0;
            Intrinsics.checkNotNullParameter(orderCompleteActivity, "this$0");
            Log.i("OrderCompleteActivity", Intrinsics.stringPlus("OrderCompleteActivity orderDetail", GsonInstrumentation.toJson(new Gson(), fileType)));
            // A null FileType or a null type throws NullPointerException before dispatch.
            String type = fileType.getType();
            // Dispatch uses String.hashCode with an equals check per case. Each constant pairs
            // with SIGNATURE, PHOTO or proof as its equals call shows. Matching is case-sensitive,
            // so "photo" falls through with no action.
            int hashCode = type.hashCode();
            if (hashCode != -434788200) {
                if (hashCode != 76105234) {
                    if (hashCode == 106940740 && type.equals("proof")) {
                        // proof only updates the order's proof marker using the external id. No
                        // file is saved.
                        OrderProofViewModel orderProofViewModel = orderCompleteActivity.orderCompleteViewModel;
                        if (orderProofViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("orderCompleteViewModel");
                            throw null;
                        }
                        OrderDetailResponse orderDetailResponse = orderCompleteActivity.orderDetail;
                        Intrinsics.checkNotNull(orderDetailResponse);
                        orderProofViewModel.updateOrderProof(orderDetailResponse.getExternalId(), "proof");
                        return;
                    }
                } else if (type.equals("PHOTO")) {
                    // PHOTO first saves the file URL against the job id and the last point's POI
                    // id, then marks photo proof. orderDetail and its last point must be non-null
                    // or checkNotNull throws.
                    OrderProofViewModel orderProofViewModel2 = orderCompleteActivity.orderCompleteViewModel;
                    if (orderProofViewModel2 != null) {
                        OrderDetailResponse orderDetailResponse2 = orderCompleteActivity.orderDetail;
                        Intrinsics.checkNotNull(orderDetailResponse2);
                        String orderJobId = orderDetailResponse2.getOrderJobId();
                        OrderDetailResponse orderDetailResponse3 = orderCompleteActivity.orderDetail;
                        Intrinsics.checkNotNull(orderDetailResponse3);
                        Point lastPoint = orderDetailResponse3.getLastPoint();
                        Intrinsics.checkNotNull(lastPoint);
                        orderProofViewModel2.savePhotoProof(orderJobId, lastPoint.getPoiId(), fileType.getFileUrl(), "PHOTO");
                        OrderProofViewModel orderProofViewModel3 = orderCompleteActivity.orderCompleteViewModel;
                        if (orderProofViewModel3 != null) {
                            OrderDetailResponse orderDetailResponse4 = orderCompleteActivity.orderDetail;
                            Intrinsics.checkNotNull(orderDetailResponse4);
                            orderProofViewModel3.updateOrderProof(orderDetailResponse4.getExternalId(), "photo");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("orderCompleteViewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("orderCompleteViewModel");
                    throw null;
                }
            } else if (type.equals("SIGNATURE")) {
                // SIGNATURE mirrors PHOTO: saveSignProof with the same ids, then the signature
                // proof marker.
                OrderProofViewModel orderProofViewModel4 = orderCompleteActivity.orderCompleteViewModel;
                if (orderProofViewModel4 != null) {
                    OrderDetailResponse orderDetailResponse5 = orderCompleteActivity.orderDetail;
                    Intrinsics.checkNotNull(orderDetailResponse5);
                    String orderJobId2 = orderDetailResponse5.getOrderJobId();
                    OrderDetailResponse orderDetailResponse6 = orderCompleteActivity.orderDetail;
                    Intrinsics.checkNotNull(orderDetailResponse6);
                    Point lastPoint2 = orderDetailResponse6.getLastPoint();
                    Intrinsics.checkNotNull(lastPoint2);
                    orderProofViewModel4.saveSignProof(orderJobId2, lastPoint2.getPoiId(), fileType.getFileUrl(), "SIGNATURE");
                    OrderProofViewModel orderProofViewModel5 = orderCompleteActivity.orderCompleteViewModel;
                    if (orderProofViewModel5 != null) {
                        OrderDetailResponse orderDetailResponse7 = orderCompleteActivity.orderDetail;
                        Intrinsics.checkNotNull(orderDetailResponse7);
                        orderProofViewModel5.updateOrderProof(orderDetailResponse7.getExternalId(), "signature");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("orderCompleteViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("orderCompleteViewModel");
                throw null;
            }
        } else if (i == 2) {
            ArrivedPinDialogFragment arrivedPinDialogFragment = (ArrivedPinDialogFragment) this.receiver;
            Integer num = (Integer) p0;
            int i4 = ArrivedPinDialogFragment.defaultFlag;
            Objects.requireNonNull(arrivedPinDialogFragment);
            // A null Integer throws on unboxing. 1 is location validation and ends in
            // confirmPickup with Geo. 3 is PIN validation: it refreshes validationCallback when
            // set, otherwise calls confirmPickup with Pin. 2 shows a location error, and other
            // values do nothing.
            if (num.intValue() == 1) {
                arrivedPinDialogFragment.showToast(R.string.successfully_validated_arrived, R.drawable.ic_check);
                arrivedPinDialogFragment.dismissDialog(arrivedPinDialogFragment.getDialog());
                // For 1, orderDetailNavigator must be a non-null OrderDetailActivity, since this
                // path casts and uses it without a null check.
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) arrivedPinDialogFragment.orderDetailNavigator;
                orderDetailActivity.viewModel.confirmPickup(orderDetailActivity.orderDetail.getExternalId(), "Geo");
            } else if (num.intValue() == 3) {
                arrivedPinDialogFragment.showToast(R.string.successfully_validated_arrived_pin, R.drawable.ic_check);
                arrivedPinDialogFragment.dismissDialog(arrivedPinDialogFragment.getDialog());
                // When validationCallback is set, refresh runs and confirmPickup is not called.
                Refreshable orderStatusSocketListener = arrivedPinDialogFragment.validationCallback;
                if (orderStatusSocketListener != null) {
                    orderStatusSocketListener.refresh();
                } else {
                    ActivityHost orderDetailNavigator = arrivedPinDialogFragment.orderDetailNavigator;
                    if (orderDetailNavigator != null) {
                        OrderDetailActivity orderDetailActivity2 = (OrderDetailActivity) orderDetailNavigator;
                        orderDetailActivity2.viewModel.confirmPickup(orderDetailActivity2.orderDetail.getExternalId(), "Pin");
                    }
                }
            } else if (num.intValue() == 2) {
                arrivedPinDialogFragment.showLocationError();
            }
        } else {
            // Any index other than 0, 1 or 2 lands here, and the String is passed straight to
            // logout.
            JobAwareActivity jobAwareActivity = (OrderListActivity) this.receiver;
            String str2 = (String) p0;
            jobAwareActivity.logout(str2);
        }
    }
}
