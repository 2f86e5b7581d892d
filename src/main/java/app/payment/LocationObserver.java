/*
 * LiveData observer shared by three screens, where the kind code picks how each emitted value is
 * handled. Kind 0 logs a package-complete flag as JSON and asks the OrderCompleteActivity view
 * model to complete the order that activity holds. Kind 1 passes the Boolean to
 * PinDialogFragment's validation display. Any other kind stores a driver location on
 * OrderListActivity. While the map is visible it centers the camera on that location, and a null
 * location resets the GPS status instead.
 */
package app.payment;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderdetail.arrived.PinDialogFragment;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.gson.Gson;
import com.google.android.gms.maps.GoogleMap;
import kotlin.jvm.internal.Intrinsics;

public final class LocationObserver implements Observer {
    /**
     * Branch selector for onChanged: 0, 1, or any other value for the driver-location case.
     */
    public final int kind;
    public final Object target;

    public LocationObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Boolean packageStatusComplete;
        switch (kind) {
            case 0:
                OrderCompleteActivity this$0 = (OrderCompleteActivity) this.target;
                packageStatusComplete = (Boolean) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Log.i("OrderCompleteActivity", Intrinsics.stringPlus("OrderCompleteActivity onPackageStatusComplete", GsonInstrumentation.toJson(new Gson(), packageStatusComplete)));
                OrderProofViewModel viewModel = this$0.orderCompleteViewModel;
                // An unset view model field raises Kotlin's uninitialized-property error, and no
                // request is made.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderCompleteViewModel");
                    throw null;
                }
                OrderDetailResponse response = this$0.orderDetail;
                Intrinsics.checkNotNull(response);

                // Completion uses the order detail held by the activity. The emitted Boolean is
                // only logged above.
                viewModel.completeOrder(response);
                return;
            case 1:
                PinDialogFragment this$02 = (PinDialogFragment) this.target;
                packageStatusComplete = (Boolean) value;
                PinDialogFragment.showValidationResult(this$02, packageStatusComplete);
                return;
            default:
                OrderListActivity this$03 = (OrderListActivity) this.target;
                DriverLocation it = (DriverLocation) value;

                // The field is assigned before the null check, so a null emission also clears the
                // stored location.
                this$03.driverLocation = it;
                if (it != null) {

                    if (this$03.mapVisible) {

                        LatLng latLng = new LatLng(it.getLatitude(), this$03.driverLocation.getLongitude());
                        GoogleMap googleMapWrapper = this$03.googleMap;
                        if (googleMapWrapper != null) {
                            // Zoom level 16 with moveCamera jumps without animation. With no map
                            // yet, the location is still stored and only the camera move is
                            // skipped.
                            googleMapWrapper.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
                        }
                    }
                } else {

                    this$03.resetGpsStatus();
                }
                return;
        }
    }
}
