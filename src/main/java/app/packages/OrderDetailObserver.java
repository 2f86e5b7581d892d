/*
 * One LiveData observer class serves three screens, and the kind passed to the constructor picks
 * the branch. Kind 0 takes a package reject reason, detaches the fragment's reason and
 * order-detail observers, and passes the order, selected packages and reason to the confirm
 * callback. Kind 1 shows a bottom reminder dialog with the order's pickup and delivery details.
 * Any other kind stops the profile loading shimmer and reports the error through the profile
 * interactor.
 */
package app.packages;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.db.entity.order.PointPackage;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.packagereason.PackageRejectReason;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.utilities.views.RemindingDialog;

import java.util.ArrayList;
import java.util.Objects;

import app.profile.ProfileFragment;
import app.profile.ProfileFragmentInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailObserver implements Observer {
   // Selects the handler: 0 = reject reason, 1 = order reminder, otherwise profile error
   public final int kind;
   /**
    * Its runtime class must match kind: PackageDetailFragment for 0, OrderListActivity for 1,
    * ProfileFragment otherwise; a mismatch fails with ClassCastException.
    */
   public final Object target;

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0: {
         PackageDetailFragment fragment = (PackageDetailFragment)this.target;
         PackageRejectReason reason = (PackageRejectReason)value;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // A null reason is ignored, so nothing is detached or submitted.
         if (reason != null) {
            OrderRejectViewModel viewModel = fragment.packageViewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
               throw null;
            }

            // Removes every rejectReasons observer tied to the view lifecycle, this one included,
            // so a later reason value cannot submit again.
            viewModel.rejectReasons.removeObservers(fragment.getViewLifecycleOwner());
            viewModel = fragment.packageViewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
               throw null;
            }

            // Order-detail observers were registered with the activity as owner, so they are
            // removed with that owner.
            viewModel.orderDetail.removeObservers(fragment.requireActivity());
            // Confirmation runs only when confirmCallback is set.
            PackageConfirmCallback callback = fragment.confirmCallback;
            if (callback != null) {
               OrderDetailResponse orderDetail = fragment.orderDetail;
               PackageQuantityAdapter adapter = fragment.quantityAdapter;
               // quantityAdapter must be set by now; otherwise checkNotNull throws.
               Intrinsics.checkNotNull(adapter);
               // Copies the adapter's packages into a new list, so the callback gets a list
               // separate from the adapter's own collection.
               ArrayList<PointPackage> packages = new ArrayList<>();
               for (PointPackage pointPackage : adapter.getPackages()) {
                  packages.add(pointPackage);
               }
               callback.submitOrder(orderDetail, packages, reason);
            }
         }
         return;
      }
      case 1: {
         OrderListActivity activity = (OrderListActivity)this.target;
         OrderDetailResponse response = (OrderDetailResponse)value;
         Objects.requireNonNull(activity);
         RemindingDialog dialog = new RemindingDialog(activity);
         // The window attributes are changed before show(), so the bottom slide animation is in
         // place when the dialog appears.
         dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationBottom;
         // FEATURE_NO_TITLE has to be requested before show().
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         // Color 0 is fully transparent, which leaves only the dialog layout's own background
         // visible.
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
         // The first point supplies the pickup details; an order with no points throws
         // IndexOutOfBoundsException here.
         Point point = (Point)response.getPoints().get(0);
         dialog.pickupAddress = point.getAddress();
         dialog.pickupName = point.getCustomer();
         // The last point supplies the delivery details.
         Point lastPoint = response.getLastPoint();
         dialog.deliveryAddress = lastPoint.getAddress();
         dialog.deliveryName = lastPoint.getCustomer();
         dialog.orderName = response.getDescription();
         dialog.show();
         return;
      }
      default: {
         ProfileFragment fragment = (ProfileFragment)this.target;
         ErrorData data = (ErrorData)value;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         Intrinsics.checkNotNullExpressionValue(data, "it");
         View view = fragment.getView();
         ((ShimmerFrameLayout)(view == null ? null : view.findViewById(R.id.shimmer_view_container))).stopShimmer();
         View view1 = fragment.getView();
         ((ShimmerFrameLayout)(view1 == null ? null : view1.findViewById(R.id.shimmer_view_container))).setShimmer(null);
         ProfileFragmentInteractor interactor = fragment.interactor;
         if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileFragmentInteractor");
            throw null;
         }

         // The interactor decides how the error is presented.
         interactor.showError(data);
         return;
      }
      }
   }

   public OrderDetailObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
