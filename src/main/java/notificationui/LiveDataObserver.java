/*
 * A single LiveData observer class serves four screens, chosen by the type code given at
 * construction. onChanged casts the stored owner to the screen for that code and casts the emitted
 * value to that screen's data type. Type 0 refreshes the notification list, and type 1 routes
 * payment status updates to payment views and view-model actions. Type 2 passes a job schedule to
 * the order detail activity, and any other code handles bill history errors. An owner or value of
 * the wrong type fails at the first cast.
 */
package notificationui;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import app.common.LoadingDialogManager;
import app.payment.PaymentViewModel;
import app.payment.InitiatePaymentAction;
import app.payment.OrderProofViewModel;
import app.payment.PaymentCancelFunction;
import app.payment.PaymentFragment;
import app.payment.PaymentResetFunction;
import app.profile.ProfileFragmentInteractor;
import app.ui.base.JobAwareActivity;
import app.ui.billhistory.ProfileBillHistoryFragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus;
import com.braratro.ondemandonduty.model.schedules.JobSchedule;
import com.braratro.ondemandonduty.ui.notification.DriverNotificationAdapter;
import com.braratro.ondemandonduty.ui.notification.NotificationDialogFragment;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.List;

public final class LiveDataObserver implements Observer {
    /**
     * Codes 0, 1 and 2 pick their own branch, and any other value falls through to the bill
     * history branch.
     */
    public final int type;
    /**
     * This holds the owning screen, whatever its name suggests, and each branch casts it to its
     * own type.
     */
    public final Object handleClick;

    public LiveDataObserver(Object obj, int i) {
        this.type = i;
        this.handleClick = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Holds views looked up by id in the 6/34 payment branch and in the bill history branch.
        // The result is used without a check, so the fragment's view must exist there.
        View foundView = null;
        switch (this.type) {
            case 0:
                NotificationDialogFragment notificationDialogFragment = (NotificationDialogFragment) this.handleClick;
                List<DriverNotification> list = (List) obj;
                // The recycler view consumes touches while its contents are swapped. At the end,
                // IgnoreTouchListener, which returns false, lets touches through again.
                notificationDialogFragment.notificationRecyclerView.setOnTouchListener(ConsumeTouchListener.INSTANCE);
                // A non-empty list replaces the empty view with the list, and an empty list does
                // the reverse.
                if (list.size() > 0) {
                    notificationDialogFragment.emptyView.setVisibility(View.GONE);
                    notificationDialogFragment.notificationRecyclerView.setVisibility(View.VISIBLE);
                    DriverNotificationAdapter driverNotificationAdapter = notificationDialogFragment.adapter;
                    // The adapter's list is cleared and refilled in place before a full refresh,
                    // so the adapter never holds the LiveData's own list.
                    driverNotificationAdapter.notifications.clear();
                    driverNotificationAdapter.notifications.addAll(list);
                    notificationDialogFragment.adapter.notifyDataSetChanged();
                } else {
                    notificationDialogFragment.notificationRecyclerView.setVisibility(View.GONE);
                    notificationDialogFragment.emptyView.setVisibility(View.VISIBLE);
                }
                notificationDialogFragment.notificationRecyclerView.setOnTouchListener(IgnoreTouchListener.INSTANCE);
                return;
            case 1:
                PaymentFragment paymentFragment = (PaymentFragment) this.handleClick;
                PaymentStatus paymentStatus = (PaymentStatus) obj;
                int currentState = PaymentFragment.currentState;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                // The status is logged as JSON twice, once through Log and once through Timber.
                Log.i("OrderCompleteActivity", Intrinsics.stringPlus("OrderCompleteActivity paymentStatus ", GsonInstrumentation.toJson(new Gson(), paymentStatus)));
                Intrinsics.checkNotNullExpressionValue(paymentStatus, "paymentInfo");
                Timber.i(Intrinsics.stringPlus("event onPaymentStatusUpdate called", GsonInstrumentation.toJson(new Gson(), paymentStatus)));
                // The status is stored and the progress dialog is dismissed before dispatching, so
                // every id, even one with no case, does both.
                paymentFragment.paymentStatusData = paymentStatus;
                LoadingDialogManager loadingDialogManager = paymentFragment.progressDialog;
                // The progress dialog must already exist; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(loadingDialogManager);
                loadingDialogManager.dismiss();
                // The status id selects the screen state, for example 1 or 20 shows progress and
                // 2, 3, 21 or 22 show the initialization error dialog. Ids with no case stop after
                // the dismissal above.
                switch (paymentStatus.getId()) {
                    case 1:
                    case 20:
                        paymentFragment.showPaymentProgressView();
                        return;
                    case 2:
                    case 3:
                    case 21:
                    case 22:
                        // The dialog gets a PaymentCancelFunction built on this fragment as its
                        // action.
                        paymentFragment.showConfirmationDialog(paymentFragment.requireContext(), paymentFragment.getResources().getString(R.string.payment_initilize_error), paymentStatus.getMessage(), new PaymentCancelFunction(paymentFragment));
                        return;
                    case 6:
                    case 34:
                        paymentFragment.showPaymentProgressView();
                        // 8 is View.GONE, so the scan layout is hidden while the progress view
                        // shows.
                        paymentFragment.setScanLayoutVisibility(8);
                        // currentState is static, so this progress state is shared by every
                        // PaymentFragment.
                        PaymentFragment.currentState = paymentFragment.progressState;
                        String message = paymentStatus.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message, "paymentStatus.message");
                        // The status message is written into initErrorTextView, and the same view
                        // is then looked up again to make it visible.
                        View view = paymentFragment.getView();
                        ((TextView) (view == null ? null : view.findViewById(R.id.initErrorTextView))).setText(message);
                        View view2 = paymentFragment.getView();
                        if (view2 != null) {
                            foundView = view2.findViewById(R.id.initErrorTextView);
                        }
                        ((TextView) foundView).setVisibility(View.VISIBLE);
                        return;
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 52:
                        paymentFragment.showEzetapErrorView();
                        return;
                    case 10:
                    case 23:
                    case 33:
                    case 39:
                        String message2 = paymentStatus.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message2, "paymentStatus.message");
                        paymentFragment.showPaymentSuccessView(message2);
                        return;
                    case 15:
                    case 16:
                    case 41:
                        paymentFragment.showCcodPaymentView();
                        return;
                    case 18:
                        // Id 18 differs from the initialization error only in its title and in
                        // passing a PaymentResetFunction.
                        paymentFragment.showConfirmationDialog(paymentFragment.requireContext(), paymentFragment.getResources().getString(R.string.payment_error), paymentStatus.getMessage(), new PaymentResetFunction(paymentFragment));
                        return;
                    case 27:
                    case 30:
                    case 48:
                        paymentFragment.showPaymentView();
                        return;
                    case 28:
                    case 35:
                    case 37:
                    case 38:
                    case 40:
                    case 42:
                    case 43:
                    case 44:
                        paymentFragment.showPendingErrorView();
                        return;
                    case 45:
                        paymentFragment.showChangeCodView();
                        return;
                    case 46:
                    case 47:
                        // Ids 46 and 47 route the order by partner. The follow-up action carries
                        // the order's external id and amount text, so orderDetail must be set.
                        paymentFragment.dismissProgressDialog();
                        PaymentViewModel cardPaymentViewModel = paymentFragment.paymentViewModel;
                        if (cardPaymentViewModel != null) {
                            OrderDetailResponse orderDetailResponse = paymentFragment.orderDetail;
                            Intrinsics.checkNotNull(orderDetailResponse);
                            String externalId = orderDetailResponse.getExternalId();
                            OrderDetailResponse orderDetailResponse2 = paymentFragment.orderDetail;
                            Intrinsics.checkNotNull(orderDetailResponse2);
                            cardPaymentViewModel.routeByPartner(externalId, new InitiatePaymentAction(cardPaymentViewModel, externalId, paymentFragment.getAmountText(orderDetailResponse2)));
                            return;
                        }
                        // If the view model was never set, this call throws, naming the property,
                        // and the statement after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                        throw null;
                    case 49:
                    case 50:
                        // Ids 49 and 50 record the payment as collected with the order amount and
                        // the last known point, and both must be non-null.
                        paymentFragment.dismissProgressDialog();
                        PaymentViewModel cardPaymentViewModel2 = paymentFragment.paymentViewModel;
                        if (cardPaymentViewModel2 != null) {
                            OrderDetailResponse orderDetailResponse3 = paymentFragment.orderDetail;
                            Intrinsics.checkNotNull(orderDetailResponse3);
                            String amountText = paymentFragment.getAmountText(orderDetailResponse3);
                            Point point = paymentFragment.lastPoint;
                            Intrinsics.checkNotNull(point);
                            cardPaymentViewModel2.markPaymentCollected(amountText, point);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                        throw null;
                    case 51:
                        Log.i("OrderCompleteActivity", "OrderCompleteActivity onPaymentCompleteStatusUpdate ");
                        OrderProofViewModel orderProofViewModel = paymentFragment.statusViewModel;
                        if (orderProofViewModel != null) {
                            // Id 51 signals the owning screen to close by setting shouldClose to
                            // true.
                            orderProofViewModel.getShouldClose().setValue(Boolean.TRUE);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("orderCompleteViewModel");
                        throw null;
                    default:
                        return;
                }
            case 2:
                // Type 2 forwards the job schedule to the activity without checks.
                JobAwareActivity orderDetailActivity = (OrderDetailActivity) this.handleClick;
                JobSchedule jobSchedule = (JobSchedule) obj;
                orderDetailActivity.updateJobSchedule(jobSchedule);
                return;
            default:
                ProfileBillHistoryFragment profileBillHistoryFragment = (ProfileBillHistoryFragment) this.handleClick;
                ErrorData errorData = (ErrorData) obj;
                Intrinsics.checkNotNullParameter(profileBillHistoryFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(errorData, "it");
                // The exact message "No Bills found" is treated as an empty history rather than a
                // failure: the shimmer is stopped and hidden, and the empty view is shown.
                if (Intrinsics.areEqual(errorData.getExceptionMessage(), "No Bills found")) {
                    View view3 = profileBillHistoryFragment.getView();
                    ((ShimmerFrameLayout) (view3 == null ? null : view3.findViewById(R.id.layout_shimmer))).stopShimmer();
                    View view4 = profileBillHistoryFragment.getView();
                    ((ShimmerFrameLayout) (view4 == null ? null : view4.findViewById(R.id.layout_shimmer))).setVisibility(View.GONE);
                    View view5 = profileBillHistoryFragment.getView();
                    if (view5 != null) {
                        foundView = view5.findViewById(R.id.empty_view);
                    }
                    ((RelativeLayout) foundView).setVisibility(View.VISIBLE);
                    return;
                }
                // For any other error, the activity leaves the screen if the fragment is still
                // attached, and the error is then passed to the interactor.
                ComponentActivity w = profileBillHistoryFragment.getActivity();
                if (w != null) {
                    w.onBackPressed();
                }
                ProfileFragmentInteractor profileFragmentInteractor = profileBillHistoryFragment.interactor;
                if (profileFragmentInteractor != null) {
                    profileFragmentInteractor.showError(errorData);
                    return;
                } else {
                    // A missing interactor throws, naming the property.
                    Intrinsics.throwUninitializedPropertyAccessException("profileFragmentInteractor");
                    throw null;
                }
        }
    }
}
