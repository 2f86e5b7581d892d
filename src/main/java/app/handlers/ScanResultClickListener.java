/*
 * Click handling for three screens is chosen by kind, with target cast to the screen each branch
 * expects. Kind 0 resets live scanning in ScanActivity, and kind 1 confirms a package scan session
 * by copying the scanned packages onto the quantity list. Any other kind opens the system image
 * picker for a bill photo.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointPackage;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.billing.UploadBillFragment;
import app.packages.PackageDetailFragment;
import app.packages.PackageQuantityAdapter;
import app.packages.PackageSelectionAdapter;
import app.callbacks.LiveBarcodeFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScanResultClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScanResultClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ScanActivity activity = (ScanActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The fragment tagged liveBarcodeScanning must already be added; if it is absent,
                // checkNotNull throws before anything is reset. The scanner fragment is reset
                // first, then the activity's own scan view.
                Fragment liveBarcodeFragment = activity.getSupportFragmentManager().findFragmentByTag("liveBarcodeScanning");
                Intrinsics.checkNotNull(liveBarcodeFragment);
                ((LiveBarcodeFragment) liveBarcodeFragment).resetScanner();
                activity.resetScanView();
                return;
            case 1:
                PackageDetailFragment packageFragment = (PackageDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(packageFragment, "this$0");
                Gson gson = new Gson();
                PackageSelectionAdapter packageSelectionAdapter = packageFragment.selectionAdapter;
                Intrinsics.checkNotNull(packageSelectionAdapter);
                // The selected packages are logged as JSON before any check, even when the list is
                // empty.
                Log.i("DetailPackageFragment", Intrinsics.stringPlus("DetailPackageFragment", GsonInstrumentation.toJson(gson, packageSelectionAdapter.packages)));
                PackageSelectionAdapter selectionToCheck = packageFragment.selectionAdapter;
                Intrinsics.checkNotNull(selectionToCheck);
                // An empty selection only shows the "Please scan packages" toast and leaves the
                // scanner running and the sheet as it is.
                if (!selectionToCheck.packages.isEmpty()) {
                    // Scanning is paused and the scanner hidden before matches are applied; the
                    // sheet is hidden only after the selection list is cleared.
                    View pauseRoot = packageFragment.getView();
                    ((DecoratedBarcodeView) (pauseRoot == null ? null : pauseRoot.findViewById(R.id.barcodeScannerView))).pause();
                    View scannerRoot = packageFragment.getView();
                    ((DecoratedBarcodeView) (scannerRoot == null ? null : scannerRoot.findViewById(R.id.barcodeScannerView))).setVisibility(View.GONE);
                    PackageSelectionAdapter selectionToApply = packageFragment.selectionAdapter;
                    Intrinsics.checkNotNull(selectionToApply);
                    // For each scanned package, every entry in quantityAdapter's list whose name
                    // matches, ignoring case, takes that package's selected flag and accepted
                    // value. Rejected is count minus accepted: count "10" with 7 accepted gives 3.
                    // Duplicate names are all updated.
                    Iterator<PointPackage> packageIterator = selectionToApply.packages.iterator();
                    // The outer loop walks the selection and the inner loop walks every quantity
                    // entry, so 3 selected packages against 20 listed entries means 60 name
                    // checks.
                    while (packageIterator.hasNext()) {
                        PointPackage pointPackage = packageIterator.next();
                        Log.i("DetailPackageFragment", Intrinsics.stringPlus("DetailPackageFragment checkScannedItem", GsonInstrumentation.toJson(new Gson(), pointPackage)));
                        // quantityAdapter must be set; it is re-read for each selected package.
                        PackageQuantityAdapter packageQuantityAdapter = packageFragment.quantityAdapter;
                        Intrinsics.checkNotNull(packageQuantityAdapter);
                        Intrinsics.checkNotNullParameter(pointPackage, "packageToCheck");
                        Iterator<PointPackage> scannedIterator = packageQuantityAdapter.getPackages().iterator();
                        while (scannedIterator.hasNext()) {
                            PointPackage scannedPackage = scannedIterator.next();
                            // Entries whose names differ are left unchanged and are only logged.
                            if (StringsKt.equals(scannedPackage.getName(), pointPackage.getName(), true)) {
                                scannedPackage.setSelected(pointPackage.isSelected());
                                scannedPackage.setAcceptedValue(pointPackage.getAcceptedValue());
                                String count = pointPackage.getCount();
                                Intrinsics.checkNotNullExpressionValue(count, "packageToCheck.count");
                                // Integer.parseInt throws NumberFormatException for a count that
                                // is not a whole number, such as "" or "2.5". The loop then stops
                                // with earlier entries already updated and the selection not
                                // cleared.
                                scannedPackage.setRejectedValue(Integer.parseInt(count) - pointPackage.getAcceptedValue());
                                Log.i("DetailPackageFragment", Intrinsics.stringPlus("DetailPackageFragment unCheckIsItemInPackageList", GsonInstrumentation.toJson(new Gson(), scannedPackage)));
                            } else {
                                Log.i("DetailPackageFragment", Intrinsics.stringPlus("DetailPackageFragment unCheckIsItemInPackageList else", GsonInstrumentation.toJson(new Gson(), scannedPackage)));
                            }
                        }
                        // notifyDataSetChanged runs once per selected package, even when no entry
                        // matched, so n packages give n refreshes.
                        packageQuantityAdapter.notifyDataSetChanged();
                    }
                    PackageSelectionAdapter selectionToClear = packageFragment.selectionAdapter;
                    Intrinsics.checkNotNull(selectionToClear);
                    // A new empty list ends the session, and selectionAdapter is not notified of
                    // the change.
                    selectionToClear.packages = new ArrayList<>();
                    View sheetRoot = packageFragment.getView();
                    ((LinearLayout) (sheetRoot == null ? null : sheetRoot.findViewById(R.id.bottom_sheet))).setVisibility(View.INVISIBLE);
                    return;
                }
                Toast.makeText(packageFragment.getActivity(), "Please scan packages", Toast.LENGTH_SHORT).show();
                return;
            default:
                UploadBillFragment billFragment = (UploadBillFragment) this.target;
                Intrinsics.checkNotNullParameter(billFragment, "this$0");
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                String[] mimeTypes = {"image/jpeg", "image/png"};
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                billFragment.startActivityForResult(intent, billFragment.imagePickRequestCode);
                return;
        }
    }
}
