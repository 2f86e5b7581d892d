/*
 * Click handler that reloads the package reject reasons from stored preferences into the view
 * model's rejectReasons LiveData.
 */
package app.packages;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PackageRefreshClickListener implements android.view.View.OnClickListener {
   public final PackageDetailFragment fragment;

   @Override
   public final void onClick(View it) {
      PackageDetailFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      OrderRejectViewModel packageViewModel = fragment.packageViewModel;
      if (packageViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("packageViewModel");
         throw null;
      }
      // setValue sends the stored reason to any active observers of rejectReasons; it has to run
      // on the main thread, where click callbacks run.
      packageViewModel.rejectReasons.setValue(packageViewModel.prefs.getPackageRejectReason());
   }

   public PackageRefreshClickListener(PackageDetailFragment fragment) {
      this.fragment = fragment;
   }
}
