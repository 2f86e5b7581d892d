/*
 * Checked-change handler for rows of PackageSelectionAdapter. It keeps the adapter's per-package
 * selection and the row's quantity stepper consistent. It fires on every change of the checkbox
 * state, including changes made from code, not only on user clicks. Unlike
 * PackageCheckClickListener, it asks the adapter to rebind nothing.
 */
package app.packages;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointPackage;
import com.braratro.ondemandonduty.ui.ordercomplete.packages.IncrementButton;

import kotlin.jvm.internal.Intrinsics;

public final class PackageCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
   public final PackageSelectionAdapter adapter;
   public final PointPackage pointPackage;
   public final PackageSelectionAdapter.PackageQuantityViewHolder holder;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      PackageSelectionAdapter adapter = this.adapter;
      PointPackage pointPackage = this.pointPackage;
      RecyclerView.ViewHolder holder = this.holder;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(pointPackage, "$pointPackage");
      Intrinsics.checkNotNullParameter(holder, "this$1");
      // isChecked is the new state passed in by CompoundButton, so no view lookup is needed.
      if (isChecked) {
         String packageId = pointPackage.getPackageId();
         Intrinsics.checkNotNullExpressionValue(packageId, "pointPackage.packageId");
         PackageSelectionAdapter.setSelectedById(adapter, packageId, true);
         IncrementButton incrementButton = (IncrementButton)holder.itemView.findViewById(R.id.increment_button_layout);
         String count = pointPackage.getCount();
         Intrinsics.checkNotNullExpressionValue(count, "pointPackage.count");
         // Caps the stepper at the package count; e.g. count "5" gives a maximum of 5, and a count
         // that is not an integer throws NumberFormatException.
         incrementButton.setMaxValue(Integer.parseInt(count));
      } else {
         // Unselecting by id and resetting the stepper together keep the stored selection and the
         // shown quantity from drifting apart.
         String packageId = pointPackage.getPackageId();
         Intrinsics.checkNotNullExpressionValue(packageId, "pointPackage.packageId");
         PackageSelectionAdapter.setSelectedById(adapter, packageId, false);
         ((IncrementButton)holder.itemView.findViewById(R.id.increment_button_layout)).resetQuantity();
      }

   }

   public PackageCheckedChangeListener(PackageSelectionAdapter adapter, PointPackage pointPackage, PackageSelectionAdapter.PackageQuantityViewHolder holder) {
      this.adapter = adapter;
      this.pointPackage = pointPackage;
      this.holder = holder;
   }
}
