/*
 * Submit handler on the package confirm screen that sends a package rejection through the view
 * model. NORMAL orders have their reject reason checked first, and the "select" placeholder
 * becomes an empty reason. All other order types submit at once with an empty reason. Before any
 * submit, the fragment's orderDetail, packageViewModel and packageList must be initialised, or an
 * uninitialised-property exception is thrown.
 */
package app.packages;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.Toast;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RejectSubmitClickListener implements android.view.View.OnClickListener {
   public final PackageConfirmFragment fragment;

   @Override
   public final void onClick(View view) {
      PackageConfirmFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      OrderDetailResponse orderDetail = fragment.orderDetail;
      if (orderDetail == null) {
         Intrinsics.throwUninitializedPropertyAccessException("orderDetail");
         throw null;
      }
      // The comparison ignores case, so "normal" and "Normal" also take the validated path.
      boolean isNormal = StringsKt.equals(orderDetail.getOrderType(), "NORMAL", true);
      String rejectReason = "";
      if (isNormal) {
         Collection rejectedPackages = fragment.rejectedPackageList;
         if (rejectedPackages == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rejectedPackageList");
            throw null;
         }

         // && binds tighter than ||, so the toast shows when the reason is "" in any case, or when
         // it is "select" and some packages are rejected. E.g. no rejected packages and "select"
         // passes, while "" is always blocked.
         if (!rejectedPackages.isEmpty() && Intrinsics.areEqual(fragment.rejectReason, "select") || Intrinsics.areEqual(fragment.rejectReason, "")) {
            Toast.makeText(fragment.getContext(), "Please select reason for rejecting items", Toast.LENGTH_SHORT).show();
         } else {
            // The "select" placeholder is submitted as an empty reason
            if (!Intrinsics.areEqual(fragment.rejectReason, "select")) {
               rejectReason = fragment.rejectReason;
            }

            // The cleaned reason is written back, so the fragment's field matches what gets
            // submitted.
            fragment.rejectReason = rejectReason;
            OrderRejectViewModel packageViewModel = fragment.packageViewModel;
            if (packageViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
               throw null;
            }

            OrderDetailResponse detail = fragment.orderDetail;
            if (detail == null) {
               Intrinsics.throwUninitializedPropertyAccessException("orderDetail");
               throw null;
            }

            List packageList = fragment.packageList;
            if (packageList == null) {
               Intrinsics.throwUninitializedPropertyAccessException("packageList");
               throw null;
            }

            // Submits the full package list together with the cleaned reason.
            packageViewModel.submitRejection(detail, packageList, rejectReason);
         }
      } else {
         // Non-NORMAL orders skip reason validation entirely and always send an empty reason.
         OrderRejectViewModel packageViewModel = fragment.packageViewModel;
         if (packageViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
            throw null;
         }

         OrderDetailResponse detail = fragment.orderDetail;
         if (detail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderDetail");
            throw null;
         }

         List packageList = fragment.packageList;
         if (packageList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packageList");
            throw null;
         }

         packageViewModel.submitRejection(detail, packageList, "");
      }
   }

   public RejectSubmitClickListener(PackageConfirmFragment fragment) {
      this.fragment = fragment;
   }
}
