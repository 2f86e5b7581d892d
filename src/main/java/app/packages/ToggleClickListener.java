/*
 * Click handler that switches all package rows between selected and unselected, using the
 * fragment's viewModelInitialized field as the select-all flag.
 */
package app.packages;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements android.view.View.OnClickListener {
   public final PackageDetailFragment fragment;

   @Override
   public final void onClick(View it) {
      PackageDetailFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      PackageQuantityAdapter adapter = fragment.quantityAdapter;
      // The quantity adapter must already exist, or checkNotNull throws.
      Intrinsics.checkNotNull(adapter);
      // The flag holds the last applied state: false leads to select all and sets it true, and the
      // next click deselects all and sets it false.
      adapter.setAllSelected(!fragment.viewModelInitialized);
      fragment.viewModelInitialized = !fragment.viewModelInitialized;
   }

   public ToggleClickListener(PackageDetailFragment fragment) {
      this.fragment = fragment;
   }
}
