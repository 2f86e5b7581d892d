/*
 * Two LiveData observers drive screens from emitted values, with an integer kind choosing the
 * handler and target the screen it updates. Kind 0 turns camera workflow states into prompt-chip
 * text, preview start or stop, and an entry animation. Kind 1 dismisses the loader and then
 * branches on an order-action mode string to geofence checks, QR scans, PIN dialogs or compliance
 * messages. Kind 2 saves a signature or photo proof and closes the extras screen after a delay.
 * Any other kind fills the COD revenue panel and ends its shimmer.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.FileType;
import com.braratro.ondemandonduty.model.profile.RevenueModel;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderextras.OrderExtrasActivity;

import camera.WorkflowModel;
import app.common.DateUtils;
import app.order.detail.LocationValidationCallback;
import app.order.detail.OrderDetailViewModel;
import app.profile.ProfileCodFragment;

import java.util.Objects;

public final class EventObserver<T> implements Observer<T> {

  // Selects which of the observer bodies below handles the emitted value.
  public final int kind;
  /**
   * Must match the class that the kind's branch casts to, or the first emission throws
   * ClassCastException.
   */
  public final Object target;

  public EventObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(T it) {

    switch (kind) {
      case 0: {
        LiveBarcodeFragment f = (LiveBarcodeFragment) target;

        final WorkflowModel.WorkflowState state = (WorkflowModel.WorkflowState) it;
        // A null state, or a state equal to the last one handled, is skipped, so a repeated
        // emission does not restart the preview or the animation.
        if (state != null && !com.google.android.gms.common.internal.Objects.equal(f.currentWorkflowState, state)) {
          f.currentWorkflowState = state;
          Log.d("TAG", "Current workflow state: " + state.name());
          // Recorded before the switch changes visibility, so the later check can tell whether the
          // chip has only just appeared.
          boolean wasPromptChipHidden = f.promptChip != null && f.promptChip.getVisibility() == View.GONE;
          // Update the status of the chip; the cases follow the state's ordinal.
          switch (state.ordinal()) {
            case 1:
              if (f.promptChip != null) {
                f.promptChip.setVisibility(View.VISIBLE);
              }
              if (f.promptChip != null) {
                f.promptChip.setText(R.string.prompt_point_at_a_barcode);
              }
              f.startCameraPreview();
              break;
            case 3:
              if (f.promptChip != null) {
                f.promptChip.setVisibility(View.VISIBLE);
              }
              if (f.promptChip != null) {
                f.promptChip.setText(R.string.prompt_move_camera_closer);
              }
              f.startCameraPreview();
              break;
            case 5:
              if (f.promptChip != null) {
                f.promptChip.setVisibility(View.VISIBLE);
              }
              if (f.promptChip != null) {
                f.promptChip.setText(R.string.prompt_searching);
              }
              f.stopCameraPreview();
              break;
            case 2:
            case 6:
              if (f.promptChip != null) {
                f.promptChip.setVisibility(View.GONE);
              }
              f.stopCameraPreview();
              break;
            default:
              if (f.promptChip != null) {
                f.promptChip.setVisibility(View.GONE);
              }
              break;
          }

          // Play the entering animation only when the chip has just become visible.
          boolean shouldPlayPromptChipEnteringAnimation =
              wasPromptChipHidden && f.promptChip != null && f.promptChip.getVisibility() == View.VISIBLE;
          AnimatorSet promptChipAnimator = f.promptChipAnimator;
          // For example, the chip is GONE and ordinal 1 arrives, so it becomes VISIBLE and the
          // animator starts, unless it is already running.
          if (promptChipAnimator != null && shouldPlayPromptChipEnteringAnimation && !promptChipAnimator.isRunning()) {
            promptChipAnimator.start();
          }
        }

        break;
      }

      case 1: {

        OrderDetailActivity f = (OrderDetailActivity) target;

        String mode = (String) it;
        // The loader is dismissed before the mode is examined, so it also closes for modes that no
        // case matches.
        f.progressLoader.dismiss();

        // The mode must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (mode) {
          case "GEOFENCE": {
            OrderDetailViewModel viewModel = f.viewModel;
            String externalId = f.orderDetail.getExternalId();
            // The validation callback gets the view model and the same external id, so it can act
            // on this order once the reach check answers.
            viewModel.actionRepository.checkStoreReach(externalId,
                "Arrived For Pickup"
                , new LocationValidationCallback(viewModel, externalId));
            break;
          }
          case "Reached":
            // With no network this mode does nothing. The QR mode below falls back to the PIN
            // dialog instead.
            if (DateUtils.isNetworkAvailable(f.getApplicationContext())) {
              f.startReachQrScan();
            }
            break;

          case "Pickup photo": {
            Intent intent = new Intent(f, OrderExtrasActivity.class);
            intent.putExtra("externalId", f.orderDetail.getExternalId());
            intent.putExtra("poiId", f.orderDetail.getActivePoint().getPoiId());
            intent.putExtra("type", "PHOTO");
            // The result comes back to the activity's onActivityResult with request code 1006.
            f.startActivityForResult(intent, 1006);
            break;
          }

          case "AFP_PIN":
            f.showArrivedPinDialog(0);
            break;

          case "QR":
            if (DateUtils.isNetworkAvailable(f.getApplicationContext())) {
              f.startArriveQrScan();
            } else
              f.showArrivedPinDialog(0);
            break;

          case "Delivery compliance_PIN":
          case "Pickup compliance_PIN":
            SpannableString spanString;
            String textValue;
            // The switch has already matched exactly, so only the two listed labels reach this
            // point. The else branch therefore always means the delivery label.
            if (mode.equalsIgnoreCase("Pickup compliance_PIN"))
            {
              textValue = f.getString(R.string.unable_to_mark_pick_up);
              DateUtils.showSnackbar(f.getString(R.string.unable_to_mark_pick_up_message), f.findViewById(R.id.coordinatorLayout));
            } else {
              textValue = f.getString(R.string.unable_to_mark_delivered);
              DateUtils.showSnackbar(f.getString(R.string.unable_to_mark_delivered_message), f.findViewById(R.id.coordinatorLayout));
            }
            spanString = new SpannableString(textValue);
            // The underline covers the whole text, from 0 to its length.
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            f.getPinTextview.setText(spanString);
            f.getPinTextview.setVisibility(View.VISIBLE);
            break;

          default:
            break;
        }

        break;

      }

      case 2: {

        final OrderExtrasActivity f = (OrderExtrasActivity) target;

        final FileType value = (FileType) it;
        Log.i("OrderExtrasActivity",
            "OrderExtrasActivity orderDetail" + GsonInstrumentation.toJson(new Gson(), value));

        // Types other than SIGNATURE and PHOTO save nothing, but the screen still finishes below.
        String fileType = value.getType();
        if (Objects.equals(fileType, "SIGNATURE"))
          f.extrasViewModel.saveSignProof(f.externalId, f.poiId, value.getFileUrl(), "SIGNATURE");
        else if (Objects.equals(fileType, "PHOTO"))
          f.extrasViewModel.savePhotoProof(f.externalId, f.poiId, value.getFileUrl(), "PHOTO");

        // A Handler built with no arguments posts to the calling thread's looper, and the activity
        // finishes 500 ms after the save is requested.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            f.finish();
          }
        }, 500L);
        break;
      }

      // Any kind other than 0 to 2 lands here, and the value must be a RevenueModel.
      default: {
        ProfileCodFragment f = (ProfileCodFragment) target;

        final RevenueModel revenueModel = (RevenueModel) it;

        ((TextView) f.getView().findViewById(R.id.text_total_cod_value))
            .setText(String.valueOf(revenueModel.getTotal()));
        ((TextView) f.getView().findViewById(R.id.text_total_cod_currency)).setText(revenueModel.getCurrency());
        ((TextView) f.getView().findViewById(R.id.text_cod_delivered_orders_value))
            .setText(String.valueOf(revenueModel.getDeliveredOrders()));
        ((TextView) f.getView().findViewById(R.id.text_cod_not_delivered_orders_value))
            .setText(String.valueOf(revenueModel.getNotDeliveredOrders()));
        ((TextView) f.getView().findViewById(R.id.text_cod_assigned_orders_value))
            .setText(String.valueOf(revenueModel.getAssignedOrders()));

        // The orders block is hidden only when both delivered and assigned are zero. For example,
        // 0 delivered with 3 assigned still shows it, and the not-delivered count plays no part in
        // the test.
        if (revenueModel.getDeliveredOrders() == 0 && revenueModel.getAssignedOrders() == 0) {
          f.getView().findViewById(R.id.view_divider_cod_first).setVisibility(View.GONE);
          f.getView().findViewById(R.id.layout_cod_values).setVisibility(View.GONE);
          f.getView().findViewById(R.id.text_cod_orders_label).setVisibility(View.GONE);
        } else {
          f.getView().findViewById(R.id.view_divider_cod_first).setVisibility(View.VISIBLE);
          f.getView().findViewById(R.id.layout_cod_values).setVisibility(View.VISIBLE);
          f.getView().findViewById(R.id.text_cod_orders_label).setVisibility(View.VISIBLE);
        }

        // Each category follows the same rule: a zero count hides its value and label, and the
        // text is set only when the count is nonzero, so a hidden view keeps its last text.
        if (revenueModel.getEcommerceCount() == 0) {
          f.getView().findViewById(R.id.text_cod_ecommerce_value).setVisibility(View.GONE);
          f.getView().findViewById(R.id.text_cod_ecommerce_label).setVisibility(View.GONE);
        } else {
          f.getView().findViewById(R.id.text_cod_ecommerce_value).setVisibility(View.VISIBLE);
          f.getView().findViewById(R.id.text_cod_ecommerce_label).setVisibility(View.VISIBLE);
          ((TextView) f.getView().findViewById(R.id.text_cod_ecommerce_value))
              .setText(String.valueOf(revenueModel.getEcommerceCount()));
        }

        // Food uses the same zero-hides rule as ecommerce.
        if (revenueModel.getFoodCount() == 0) {
          f.getView().findViewById(R.id.text_cod_food_value).setVisibility(View.GONE);
          f.getView().findViewById(R.id.text_cod_food_label).setVisibility(View.GONE);
        } else {
          f.getView().findViewById(R.id.text_cod_food_value).setVisibility(View.VISIBLE);
          f.getView().findViewById(R.id.text_cod_food_label).setVisibility(View.VISIBLE);
          ((TextView) f.getView().findViewById(R.id.text_cod_food_value))
              .setText(String.valueOf(revenueModel.getFoodCount()));
        }

        // Groceries uses the same zero-hides rule.
        if (revenueModel.getGroceriesCount() == 0) {
          f.getView().findViewById(R.id.text_cod_groceries_value).setVisibility(View.GONE);
          f.getView().findViewById(R.id.text_cod_groceries_label).setVisibility(View.GONE);
        } else {
          f.getView().findViewById(R.id.text_cod_groceries_value).setVisibility(View.VISIBLE);
          f.getView().findViewById(R.id.text_cod_groceries_label).setVisibility(View.VISIBLE);
          ((TextView) f.getView().findViewById(R.id.text_cod_groceries_value))
              .setText(String.valueOf(revenueModel.getGroceriesCount()));
        }

        // The postal value pairs with the view named text_cod_post_label.
        if (revenueModel.getPostalCount() == 0) {
          f.getView().findViewById(R.id.text_cod_postal_value).setVisibility(View.GONE);
          f.getView().findViewById(R.id.text_cod_post_label).setVisibility(View.GONE);
        } else {
          f.getView().findViewById(R.id.text_cod_postal_value).setVisibility(View.VISIBLE);
          f.getView().findViewById(R.id.text_cod_post_label).setVisibility(View.VISIBLE);
          ((TextView) f.getView().findViewById(R.id.text_cod_postal_value))
              .setText(String.valueOf(revenueModel.getPostalCount()));
        }

        ((ShimmerFrameLayout) f.getView().findViewById(R.id.shimmer_view_container)).stopShimmer();
        ((ShimmerFrameLayout) f.getView().findViewById(R.id.shimmer_view_container)).setShimmer(null);

        break;
      }

    }
  }
}
