/*
 * Click handler for a checkbox row in PackageQuantityAdapter. It keeps the adapter's selection,
 * the row's quantity limit and the row display in step. Checking a row marks the package selected
 * and caps its quantity at the package count. Unchecking deselects it and resets the quantity, and
 * either way only that row is rebound.
 */
package app.packages;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointPackage;
import com.braratro.ondemandonduty.ui.ordercomplete.packages.IncrementButton;

import kotlin.jvm.internal.Intrinsics;

public final class PackageCheckClickListener implements android.view.View.OnClickListener {
   public final PackageQuantityAdapter.PackageViewHolder holder;
   public final PackageQuantityAdapter adapter;
   public final PointPackage pointPackage;
   /**
    * Adapter position captured at bind time; it is used only to rebind this row.
    */
   public final int position;

   @Override
   public final void onClick(View it) {
      RecyclerView.ViewHolder holder = this.holder;
      PackageQuantityAdapter adapter = this.adapter;
      PointPackage pointPackage = this.pointPackage;
      int position = this.position;
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(adapter, "this$1");
      Intrinsics.checkNotNullParameter(pointPackage, "$pointPackage");
      // The checkbox state is read after the click has toggled it, so it is the new state.
      if (((CheckBox)holder.itemView.findViewById(R.id.packageCheckbox)).isChecked()) {
         String packageId = pointPackage.getPackageId();
         Intrinsics.checkNotNullExpressionValue(packageId, "pointPackage.packageId");
         PackageQuantityAdapter.setPackageSelected(adapter, packageId, true);
         IncrementButton incrementButton = (IncrementButton)holder.itemView.findViewById(R.id.increment_button_layout);
         String count = pointPackage.getCount();
         Intrinsics.checkNotNullExpressionValue(count, "pointPackage.count");
         // The stepper's ceiling is the package count, e.g. count "3" allows picking at most 3; a
         // count that is not an integer throws NumberFormatException.
         incrementButton.setMaxValue(Integer.parseInt(count));
      } else {
         // Deselecting clears the chosen quantity, so a later re-check starts again from the
         // stepper's reset value.
         String packageId = pointPackage.getPackageId();
         Intrinsics.checkNotNullExpressionValue(packageId, "pointPackage.packageId");
         PackageQuantityAdapter.setPackageSelected(adapter, packageId, false);
         ((IncrementButton)holder.itemView.findViewById(R.id.increment_button_layout)).resetQuantity();
      }

      // Rebinds just this one row, e.g. position 4 refreshes item 4 only.
      adapter.notifyItemRangeChanged(position, 1);
   }

   public PackageCheckClickListener(PackageQuantityAdapter.PackageViewHolder holder, PackageQuantityAdapter adapter, PointPackage pointPackage, int position) {
      this.holder = holder;
      this.adapter = adapter;
      this.pointPackage = pointPackage;
      this.position = position;
   }
}
