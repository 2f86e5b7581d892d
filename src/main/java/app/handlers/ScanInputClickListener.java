/*
 * Click handling for three screens is chosen by kind, with target cast to the screen each branch
 * expects. Kind 0 submits a typed code in ScanActivity, kind 1 opens a fresh package scan session,
 * and any other kind asks the bill screen's profile interactor to show loading.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;

import java.util.ArrayList;

import app.billing.UploadBillFragment;
import app.packages.PackageDetailFragment;
import app.packages.PackageQuantityAdapter;
import app.packages.PackageSelectionAdapter;
import app.profile.ProfileFragmentInteractor;
import kotlin.jvm.internal.Intrinsics;

public final class ScanInputClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScanInputClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // hasInput becomes true only for non-empty text in kind 0; the other branches never read
        // it.
        boolean hasInput = false;
        switch (this.kind) {
            case 0:
                ScanActivity activity = (ScanActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // scannedValue is stored before the length check, so even empty text overwrites
                // it. Only non-empty text reaches handleScannedValue; otherwise the enter_code
                // toast is shown.
                activity.scannedValue = ((EditText) activity.findViewById(R.id.scannedValueEditView)).getText().toString();
                if (((EditText) activity.findViewById(R.id.scannedValueEditView)).getText().length() > 0) {
                    hasInput = true;
                }
                if (hasInput) {
                    activity.handleScannedValue();
                    return;
                } else {
                    Toast.makeText(activity, R.string.enter_code, Toast.LENGTH_LONG).show();
                    return;
                }
            case 1:
                PackageDetailFragment packageFragment = (PackageDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(packageFragment, "this$0");
                PackageSelectionAdapter packageSelectionAdapter = packageFragment.selectionAdapter;
                Intrinsics.checkNotNull(packageSelectionAdapter);
                // A new empty list replaces the selected packages, discarding any earlier
                // unconfirmed scans, and only quantityAdapter is notified afterwards.
                // ScanResultClickListener kind 1 applies this list, and ArrivalClickListener kind
                // 2 closes the session.
                packageSelectionAdapter.packages = new ArrayList<>();
                PackageQuantityAdapter packageQuantityAdapter = packageFragment.quantityAdapter;
                Intrinsics.checkNotNull(packageQuantityAdapter);
                packageQuantityAdapter.notifyDataSetChanged();
                // The sheet and the scanner view are made visible before resume starts scanning
                // again. Each lookup needs getView() to be non-null, or the call throws
                // NullPointerException.
                View sheetRoot = packageFragment.getView();
                ((LinearLayout) (sheetRoot == null ? null : sheetRoot.findViewById(R.id.bottom_sheet))).setVisibility(View.VISIBLE);
                View scannerRoot = packageFragment.getView();
                ((DecoratedBarcodeView) (scannerRoot == null ? null : scannerRoot.findViewById(R.id.barcodeScannerView))).setVisibility(View.VISIBLE);
                View resumeRoot = packageFragment.getView();
                ((DecoratedBarcodeView) (resumeRoot == null ? null : resumeRoot.findViewById(R.id.barcodeScannerView))).resume();
                return;
            default:
                UploadBillFragment billFragment = (UploadBillFragment) this.target;
                Intrinsics.checkNotNullParameter(billFragment, "this$0");
                ProfileFragmentInteractor profileFragmentInteractor = billFragment.profileInteractor;
                // A null profileInteractor throws an uninitialized-property exception named
                // profileFragmentInteractor, and the throw null after it never runs.
                if (profileFragmentInteractor != null) {
                    profileFragmentInteractor.showLoading();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileFragmentInteractor");
                    throw null;
                }
        }
    }
}
