/*
 * Presents a bottom sheet of alternative order statuses and, once one is picked, works through
 * that status's actions one at a time before submitting the change. setupDialog builds the sheet,
 * registers view model observers and loads the status list and order passed in the arguments;
 * OtherStatusAdapter reports a pick through onStatusSelected. prepareCheckStatusActions,
 * processNextAction and onActionUpdate form a loop over the shared checkStatusActions list: each
 * pass takes the first uncollected action, performs its step, marks it collected and re-enters
 * processNextAction until none remain, when the "8" branch writes the local state and calls
 * updateStatus. Steps that open another screen stop the loop until a later call resumes it, as
 * onActivityResult does for the photo step, and pendingStatusCode carries a choice made midway to
 * that final write.
 */
package com.braratro.ondemandonduty.ui.otherstatus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.ItemAnimator;
import app.cancelreason.CheckStatusCallback;
import app.cancelreason.ConfirmFragmentClickListener;
import app.cancelreason.ConfirmSheetClickListener;
import app.cancelreason.OtherStatusCallback;
import app.cancelreason.OtherStatusSheetShowListener;
import app.cancelreason.OtherStatusViewModel;
import app.cancelreason.StatusCodeListener;
import app.common.LoadingDialogManager;
import app.driver2.CashAlertCancelObserver;
import app.payment.OrderDetailObserver;
import app.payment.OrderEventObserver;
import app.ui.base.ViewModelFactory;

import com.google.gson.reflect.TypeToken;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason;
import com.braratro.ondemandonduty.db.entity.cancelreasons.SelectedCancelReason;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusAction;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.ui.orderextras.OrderExtrasActivity;
import com.braratro.ondemandonduty.ui.proof.shownotes.AddNoteDialogFragment;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import java.lang.reflect.Type;
import java.util.List;

import app.di.AppComponent;

import com.google.gson.Gson;

@Instrumented
public class OtherStatusConfirmationDialogFragment extends BottomSheetDialogFragment implements CheckStatusCallback, OtherStatusCallback {

    /**
     * Starting value of pendingStatusCode; with this value, or any value other than 1003, the
     * submit branch writes "DELIVERY ATTEMPT" as the local state.
     */
    public final static int DEFAULT_STATUS_CODE = 0;

    /**
     * The bound fields are public because ButterKnife assigns them directly from
     * OtherStatusConfirmationDialogFragment_ViewBinding and cannot reach private fields; they stay
     * null until setupDialog calls ButterKnife.bind.
     */
    @BindView(R.id.file_recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.back_layout)
    public LinearLayout backButtonLayout;

    @BindView(R.id.parentLabel)
    public TextView titleTextView;

    @BindView(R.id.layout_to_hide)
    public RelativeLayout toolBarLayout;

    public OtherStatusViewModel viewModel;
    public LoadingDialogManager loadingDialog;

    /**
     * Set by AppComponent.inject in setupDialog, which must run before the view model is requested
     * from ViewModelProviders.
     */
    public ViewModelFactory viewModelFactory;

    public OtherStatusAdapter adapter;
    /**
     * Parsed from the "check_list" JSON argument; it stays null when the fragment has no
     * arguments.
     */
    public List<CheckStatusList> checkStatusLists;
    /**
     * Comes from the "order_detail" argument; onStatusSelected and processNextAction dereference
     * it, so it must be present before any status is picked.
     */
    public OrderDetailResponse orderDetail;

    /**
     * Kept so that prepareCheckStatusActions can reach the chosen status whether it runs right
     * away or after the confirmation dialog, and so the submit branch can send it to updateStatus.
     */
    public CheckStatusList selectedCheckStatusList;
    /**
     * Progress of the loop lives in each entry's collected flag, so processNextAction and
     * onActionUpdate both read and change this list in place.
     */
    public List<CheckStatusAction> checkStatusActions;
    public StatusCodeListener statusListener;

    /**
     * Passed unchanged to updateStatus in the submit branch.
     */
    public CancelReason cancelReason;

    /**
     * Set midway through the loop: action "20" sets 1003 and processCancelReason sets 7 or 15; the
     * submit branch reads it to choose the state text it stores.
     */
    public int pendingStatusCode = DEFAULT_STATUS_CODE;

    public OtherStatusConfirmationDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Dragging the sheet fully hidden also dismisses the fragment, so the fragment does not
     * outlive its sheet.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }
            };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_extra_statuses, null);
        // Binding right after inflation fills recyclerView before the adapter is attached further
        // down.
        ButterKnife.bind(this, contentView);

        // Must come before the ViewModelProviders call, because viewModelFactory is null until it
        // is injected.
        AppComponent.inject(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OtherStatusViewModel.class);

        // Each observer is registered with this fragment as lifecycle owner, so it receives
        // updates only while the fragment is started and is removed when the fragment is
        // destroyed.
        viewModel.checkStatusItems.observe(this, new OrderEventObserver(this,2));

        viewModel.updateResult.observe(this, new OrderDetailObserver(this,2));

        viewModel.selectedCancelReason.observe(this, new CashAlertCancelObserver(this,1));

        loadingDialog = new LoadingDialogManager(getContext());

        // The content has to be set first: contentView gets its parent only when it is placed in
        // the dialog, and the bottom sheet behavior is read from that parent's layout params just
        // below.
        dialog.setContentView(contentView);

        dialog.setOnShowListener(OtherStatusSheetShowListener.instance);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View)
                contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // MATCH_PARENT lets the expanded sheet take the full height, while setPeekHeight below
        // fixes its collapsed height in pixels.
        contentView.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
        // The parent's layout params need not carry a BottomSheetBehavior; when they don't, the
        // hide callback and peek height are skipped.
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
            ((BottomSheetBehavior) behavior).setPeekHeight(450);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        adapter = new OtherStatusAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new ItemAnimator());
        recyclerView.setLayoutManager(manager);

        // Load our list
        if (getArguments() != null) {
            // Get our list
            Type checkStatusList = new TypeToken<List<CheckStatusList>>() {
            }.getType();
            // The TypeToken keeps the generic element type, so Gson builds CheckStatusList
            // objects; the call goes through New Relic's GsonInstrumentation wrapper.
            checkStatusLists = GsonInstrumentation.fromJson(new Gson(), getArguments().getString("check_list"), checkStatusList);

            orderDetail = (OrderDetailResponse) getArguments().getSerializable("order_detail");
            // Hands the parsed statuses to the view model, whose checkStatusItems data is observed
            // above.
            viewModel.loadCheckStatusItems(checkStatusLists);
        }
    }

    @Override
    public void onStatusSelected(CheckStatusList checkStatusList) {
        // Stored before the check below so that prepareCheckStatusActions works on this status
        // whether it is called here or later.
        selectedCheckStatusList = checkStatusList;
        boolean isShownConfirmationDialogFragment = false;

        // An action "9" or "15" on an order whose status name is already "DELIVERY ATTEMPT" shows
        // a confirmation instead of starting the loop, and the break keeps it to one dialog even
        // when both codes appear. Example: actions "9","4" on such an order open the dialog, while
        // the same actions on an order in any other status go straight to
        // prepareCheckStatusActions.
        for (CheckStatusAction checkStatusAction : checkStatusList.getCheckStatusActions()) {
            if ((checkStatusAction.getAction().equals("9") ||
                    checkStatusAction.getAction().equals("15")) &&
                    orderDetail.getStatusName().equals("DELIVERY ATTEMPT")) {
                isShownConfirmationDialogFragment = true;
                ConfirmationDialog confirmationDialogFragment = new ConfirmationDialog(getActivity());
                confirmationDialogFragment.headerText="Delivery attempt already marked";
                confirmationDialogFragment.topText = "Status change";
                confirmationDialogFragment.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                confirmationDialogFragment.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The no button is hidden and back press or outside touch cannot cancel, so the
                // dialog closes only through its button listeners.
                confirmationDialogFragment.buttonNoVisibility = View.GONE;
                confirmationDialogFragment.setCanceledOnTouchOutside(false);
                confirmationDialogFragment.setCancelable(false);

                String buttonYes = getResources().getString(R.string.confirmed);

                // Both listeners get this fragment and the dialog; what happens after confirmation
                // is up to them.
                confirmationDialogFragment.yesClickListener = new ConfirmFragmentClickListener(this,confirmationDialogFragment);
                confirmationDialogFragment.yesText = buttonYes;

                String buttonCancel = getResources().getString(R.string.back);

                confirmationDialogFragment.noClickListener = new ConfirmSheetClickListener(this,confirmationDialogFragment);
                confirmationDialogFragment.noText = buttonCancel;
                confirmationDialogFragment.show();
                break;
            }
        }

        // When no dialog was needed, the action loop starts at once.
        if (!isShownConfirmationDialogFragment) {
            prepareCheckStatusActions();
        }

    }

    /**
     * "8" is the fallback when every action is collected or the list is empty, so it ends the loop
     * by submitting. Steps handled in place recurse through onActionUpdate, while steps that open
     * a screen or wait for a cancel reason return and leave the rest to a later call. Requires
     * checkStatusActions and orderDetail to be set.
     */
    public final void processNextAction() {
        // Get the next step we need to collect
        String next = "8";

        for (CheckStatusAction checkStatusAction : checkStatusActions) {
            if (!checkStatusAction.isCollected()) {
                next = checkStatusAction.getAction();
                break;
            }
        }

        Log.i("delivery state", "selectedCheckStatusActions actionId" + next);

        // Process it
        switch (next) {
            case "1": {
                // END PHOTO
                Intent i = new Intent(getActivity(), OrderExtrasActivity.class);
                // Opens OrderExtrasActivity for an END_PHOTO of the order's last point; a
                // RESULT_OK return reaches onActivityResult, which marks action 1 collected and
                // resumes the loop.
                i.putExtra("externalId", orderDetail.getLastPoint().getOrderJobId());
                i.putExtra("poiId", orderDetail.getLastPoint().getPoiId());
                i.putExtra("type", "END_PHOTO");
                startActivityForResult(i, 1);
                break;
            }
            case "8": {
                // Submit step: the loading dialog is shown, the local order row gets its state
                // text from pendingStatusCode (1003 gives "Returning", any other value "DELIVERY
                // ATTEMPT"), and then updateStatus sends the selected status and cancelReason.
                loadingDialog.show();

                if (pendingStatusCode == 15) {
                    viewModel.orderRepository.orderDao.setOtherStateChange(orderDetail.getExternalId(), "DELIVERY ATTEMPT");
                }else if (pendingStatusCode == 1003) {
                    viewModel.orderRepository.orderDao.setOtherStateChange(orderDetail.getExternalId(), "Returning");

                } else {
                    viewModel.orderRepository.orderDao.setOtherStateChange(orderDetail.getExternalId(),"DELIVERY ATTEMPT");
                }
                viewModel.updateStatus(orderDetail.getExternalId(), orderDetail.getActivePoint().getPoiId(), selectedCheckStatusList, cancelReason);
                break;
            }
            case "2": {
                // No step is taken for this action
                break;
            }
            case "7": {
                // The loop waits here for a cancel reason for the order's client;
                // processCancelReason with type 7 marks this action and resumes it.
                viewModel.selectCancelReason(7, orderDetail.getClientId());
                break;
            }
            case "20": {
                // 1003 is recorded before action 20 is marked, so the final submit writes
                // "Returning". Example: with the single action "20", pendingStatusCode becomes
                // 1003, the next pass finds nothing uncollected and takes "8".
                pendingStatusCode = 1003;
                onActionUpdate(Integer.parseInt(next), "1");
                break;
            }
            case "15": {
                timber.log.Timber.i("PROCESS STATUS NAME CHANGE", new Object[0]);
                // Waits for a cancel reason the same way as action 7; processCancelReason with
                // type 15 also sets pendingStatusCode to 15 before resuming.
                viewModel.selectCancelReason(15, orderDetail.getClientId());
                break;
            }
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
            case "3":
            case "4":
            case "5":
            case "6":
            case "16":
            case "17":
            case "18": {
                // These actions need no input here: each is marked collected at once and the loop
                // moves on.
                onActionUpdate(Integer.parseInt(next), "1");
                break;
            }
            case "19": {
                // NOTE
                String orderId = orderDetail.getExternalId();
                String chatId = orderDetail.getActivePoint().getPoiId();
                // Opens a note dialog for the order and its active point; the dialog is given this
                // fragment as its OtherStatusCallback.
                AddNoteDialogFragment confirmDialogFragment = new AddNoteDialogFragment();
                confirmDialogFragment.otherStatusCallback = this;
                Bundle bundle = new Bundle();
                bundle.putString("external_id", orderId);
                bundle.putString("poi_id",chatId);
                confirmDialogFragment.setArguments(bundle);
                confirmDialogFragment.show(getActivity().getSupportFragmentManager(), confirmDialogFragment.getTag());
                break;
            }
            default: {
                // An unknown code marks every action collected, so the recursive call falls
                // through to "8" and submits. Example: actions "99","4" are both marked, and the
                // next pass submits. Without this, the same unknown code would be chosen on every
                // pass.
                for (CheckStatusAction checkStatusAction : checkStatusActions) {
                    checkStatusAction.setCollected(true);
                }
                processNextAction();
            }
        }
    }

    // Marks the matching actions as collected and continues with the next one
    public void onActionUpdate(int actionName, String state) {
        // Actions are matched by the string form of actionName, ignoring case, so every action
        // with that code is marked, duplicates included; state is only logged.
        Log.i("delivery state", "cancelReasons onActionUpdate actionName" + actionName + ", state" + state);
        for (CheckStatusAction checkStatusAction : checkStatusActions) {
            if (checkStatusAction.getAction().equalsIgnoreCase(String.valueOf(actionName))) {
                checkStatusAction.setCollected(true);
            }
        }
        processNextAction();
    }

    public final void prepareCheckStatusActions() {
        // The loop starts only when a status with a non-null action list is selected; otherwise
        // nothing happens and checkStatusActions keeps its previous value.
        if (selectedCheckStatusList != null && selectedCheckStatusList.getCheckStatusActions() != null) {
            checkStatusActions = selectedCheckStatusList.getCheckStatusActions();
            Log.i("delivery state", "selectedCheckStatusActions" + GsonInstrumentation.toJson(new Gson(), checkStatusActions));
            processNextAction();
        }
    }

    public final void processCancelReason(SelectedCancelReason selectedCancelReason) {
        Log.i("delivery state", "cancelReasons processAfterClientNotNeedReason" + GsonInstrumentation.toJson(new Gson(), selectedCancelReason));

        // Types 7 and 15 are stored in pendingStatusCode before the matching action is marked; any
        // other type is marked without touching it. Example: a type 15 reason sets
        // pendingStatusCode to 15, marks action 15 and continues the loop.
        if (selectedCancelReason.getType() == 7) {
            pendingStatusCode = 7;
            onActionUpdate(7, "1");
        }else if (selectedCancelReason.getType() == 15) {
            pendingStatusCode = 15;
            onActionUpdate(15, "1");
        } else {
            onActionUpdate(selectedCancelReason.getType(), "1");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK marks action 1 collected and resumes the loop; any other result leaves
        // the loop stopped at the photo step.
        if (resultCode == Activity.RESULT_OK) {
            loadingDialog.show();
            onActionUpdate(1, "1");
        }
    }
}
