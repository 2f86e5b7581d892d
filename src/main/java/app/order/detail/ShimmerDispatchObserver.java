/*
 * Routes each emission by kind. Kind 0 stores a DriverLocation on the order screen. Any other kind
 * ends a profile distance fragment's loading shimmer, then either shows a zero distance or reports
 * the error through the fragment's listener.
 */
package app.order.detail;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import java.util.Objects;

import app.profile.ProfileDistanceFragment;

/**
 * A kind of 0 expects an OrderDetailActivity and a DriverLocation. Any other value
 * expects a ProfileDistanceFragment and an ErrorData.
 */
public final class ShimmerDispatchObserver implements Observer {
    public final int kind;
    public final Object target;

    public ShimmerDispatchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                // Only the driverLocation field, declared through the MapBaseActivity type, is
                // updated; nothing is redrawn here.
                MapBaseActivity mapBaseActivity = (OrderDetailActivity) target;
                mapBaseActivity.driverLocation = (DriverLocation) object;
                return;
            }
            default: {
                // Every kind other than 0 expects a ProfileDistanceFragment target and an
                // ErrorData value.
                ProfileDistanceFragment fragment = (ProfileDistanceFragment) target;
                ErrorData data = (ErrorData) object;
                View view = fragment.getView();
                ((ShimmerFrameLayout) (view == null ? null : view.findViewById(R.id.shimmer_view_container))).stopShimmer();
                ((ShimmerFrameLayout) (view == null ? null : view.findViewById(R.id.shimmer_view_container))).setShimmer(null);
                // Objects.equals accepts a null message. Only the exact text "No Driver data
                // found" shows a distance of "0"; any other message, including null, goes to
                // showError.
                if (Objects.equals(data.getExceptionMessage(), "No Driver data found")) {
                    ((TextView) (view == null ? null : view.findViewById(R.id.text_total_distance_value))).setText("0");
                } else {
                    fragment.listener.showError(data);
                }
                return;
            }
        }
    }
}
