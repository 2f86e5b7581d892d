/*
 * A LiveData observer whose integer kind, fixed at construction, chooses one of five handlers.
 * Each handler casts target to the screen type it expects and the emitted value to its payload
 * type. A kind paired with the wrong target or value type throws ClassCastException on the first
 * emission. Kind 0 forwards scanned barcodes, 1 routes login state, 2 opens the clubbing dialog, 3
 * stops the loading shimmer and reports an error, and any other kind applies a driver location.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import java.util.ArrayList;
import java.util.Objects;

import talberen.TalbeRenFragment;
import order.clubbing.OrderClubbingDialog;
import timber.log.Timber;
import app.ui.observers.LoginViewModel;
import app.profile.ProfileCodFragment;
import results.BarcodeField;
import scanning.BarcodeResult;

public final class ActionObserver<T> implements Observer<T> {

  // Selects which of the observer bodies below handles the emitted value.
  public final int kind;
  /**
   * Must be an instance of the class that the kind's branch casts to, because the cast happens on
   * every emission.
   */
  public final Object target;

  public ActionObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(T it) {

    switch (kind) {

      case 0: {

        LiveBarcodeFragment f = (LiveBarcodeFragment) target;

        final BarcodeResult barcode = (BarcodeResult) it;

        // A null barcode is ignored and nothing reaches the scan processor.
        if (barcode != null) {
          String rawValue = barcode.getRawValue();
          final ArrayList<BarcodeField> fields = new ArrayList<>();
          fields.add(new BarcodeField("Raw Value", rawValue != null ? rawValue : ""));

          LiveBarcodeFragment.ScanProcessor scanProcessor = f.scanProcessor;
          // Fails with NullPointerException when the fragment has no processor, rather than
          // dropping the scan silently.
          Objects.requireNonNull(scanProcessor);
          // Passes the raw value itself, which may be null, not the empty-string fallback used for
          // the field.
          scanProcessor.process(barcode.getRawValue());

        }
        break;
      }

      case 1: {
        AuthActivity activity = (AuthActivity) target;

        Boolean alreadyLoggedIn = (Boolean) it;

        Timber.e("AUTH ACTION ON ALREADY LOGGEDIN");
        // When the login_again extra is present and false, the stored credential is reloaded
        // whatever the emitted flag says. The logged-in branch runs only when the extra is absent
        // or true.
        if (activity.getIntent().hasExtra("login_again")
            && !activity.getIntent().getBooleanExtra("login_again", false)) {
          LoginViewModel viewModel = activity.viewModel;
          viewModel.credentialState.setValue(viewModel.appConfig.getLoginCredential());
        } else if (alreadyLoggedIn) {
          activity.loginLayout.setVisibility(View.GONE);
          activity.logEvent("", "log");
          activity.openHome();
        } else {
          LoginViewModel viewModel = activity.viewModel;
          viewModel.credentialState.setValue(viewModel.appConfig.getLoginCredential());
        }
        break;
      }


      case 2: {
        OrderDetailActivity f = (OrderDetailActivity) target;

        // The emitted value is not read, so every emission shows a new dialog instance.
        OrderClubbingDialog dialog = new OrderClubbingDialog();
        dialog.show(f.getSupportFragmentManager(), "ClubbingOrderDialogTag");

        break;
      }

      case 3: {
        ProfileCodFragment f = (ProfileCodFragment) target;

        ErrorData error = (ErrorData) it;

        ((ShimmerFrameLayout) f.getView().findViewById(R.id.shimmer_view_container)).stopShimmer();
        ((ShimmerFrameLayout) f.getView().findViewById(R.id.shimmer_view_container)).setShimmer(null);

        f.listener.showError(error);

        break;
      }

      // Catches every kind other than 0 to 3, including negative values.
      default: {

        TalbeRenFragment f = (TalbeRenFragment) target;

        final DriverLocation location = (DriverLocation) it;

        f.setDriverLocation(location);
        break;

      }
    }
  }
}
