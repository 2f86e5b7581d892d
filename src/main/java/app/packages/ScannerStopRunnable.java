/*
 * Delayed task that brings the package screen's barcode scanner back to scanning and clears its
 * status message, once the fragment still has a view.
 */
package app.packages;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.braratro.ondemandonduty.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerStopRunnable implements Runnable {
   public final PackageDetailFragment fragment;

   @Override
   public final void run() {
      Fragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // The driver may have left the package screen within the two seconds: nothing to resume.
      if (fragment.getView() == null) return;
      // resume() restarts the camera preview and decoding on the scanner's inner barcode view.
      View view = fragment.getView();
      ((DecoratedBarcodeView)(view == null ? null : view.findViewById(R.id.barcodeScannerView))).getBarcodeView().resume();
      // Clearing the status text removes whatever message was shown while scanning was stopped.
      View view1 = fragment.getView();
      ((DecoratedBarcodeView)(view1 != null ? view1.findViewById(R.id.barcodeScannerView) : null)).setStatusText("");
   }

   public ScannerStopRunnable(PackageDetailFragment fragment) {
      this.fragment = fragment;
   }
}
