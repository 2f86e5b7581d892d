/*
 * Shows the same bottom sheet of alternative order statuses, but applies a chosen status in one
 * step instead of collecting its actions. setupDialog inflates and binds the layout, injects the
 * factory, observes the view model and loads the "check_list" and "order_detail" arguments;
 * OtherStatusAdapter reports a pick through onStatusSelected. That method either asks for
 * confirmation first or shows the loading dialog and calls updateStatus with an empty
 * CancelReason.
 */
package com.braratro.ondemandonduty.ui.otherstatus;

import android.app.Dialog;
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

import com.google.gson.reflect.TypeToken;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusAction;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import app.animation.ItemAnimator;
import app.cancelreason.CheckStatusCallback;
import app.cancelreason.ConfirmStatusClickListener;
import app.cancelreason.OtherStatusDialogShowListener;
import app.cancelreason.OtherStatusViewModel;
import app.common.LoadingDialogManager;
import app.payment.MultiActionObserver;
import app.payment.OrderStatusObserver;
import app.ui.base.ViewModelFactory;

import java.lang.reflect.Type;
import java.util.List;

import app.di.AppComponent;

import com.google.gson.Gson;

@Instrumented
public class OtherStatusDialogFragment extends BottomSheetDialogFragment implements CheckStatusCallback {

    public final static int DEFAULT_STATUS_CODE = 0;

    /**
     * Public so that ButterKnife's binding class can assign it; null until setupDialog binds the
     * layout.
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
     * Set by AppComponent.inject, which must run before ViewModelProviders asks for the view
     * model.
     */
    public ViewModelFactory viewModelFactory;

    public OtherStatusAdapter adapter;
    public List<CheckStatusList> checkStatusLists;
    /**
     * Taken from the "order_detail" argument; onStatusSelected dereferences it, so the fragment
     * needs that argument.
     */
    public OrderDetailResponse orderDetail;

    public OtherStatusDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Dragging the sheet fully hidden dismisses the fragment as well.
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
        ButterKnife.bind(this, contentView);

        AppComponent.inject(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OtherStatusViewModel.class);

        // Both observers are tied to this fragment's lifecycle, so their updates stop once it is
        // destroyed.
        viewModel.checkStatusItems.observe(this, new MultiActionObserver(this,3));

        viewModel.updateResult.observe(this, new OrderStatusObserver(this,2));

        loadingDialog = new LoadingDialogManager(getContext());

        // contentView has no parent until this call, and the bottom sheet behavior is read from
        // that parent's layout params just below.
        dialog.setContentView(contentView);

        dialog.setOnShowListener(OtherStatusDialogShowListener.instance);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View)
                contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        contentView.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
        // Without a BottomSheetBehavior on the parent, the hide callback and the collapsed height
        // are left unset.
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
            // The TypeToken keeps List<CheckStatusList> so that Gson builds typed elements rather
            // than generic ones.
            checkStatusLists = GsonInstrumentation.fromJson(new Gson(), getArguments().getString("check_list"), checkStatusList);

            orderDetail = (OrderDetailResponse) getArguments().getSerializable("order_detail");
            viewModel.loadCheckStatusItems(checkStatusLists);
        }
    }

    @Override
    public void onStatusSelected(CheckStatusList checkStatusList) {
        boolean isShownConfirmationDialogFragment = false;

        // An action "9" or "15" on an order already in "DELIVERY ATTEMPT" shows a confirmation
        // instead of updating, and the break keeps it to one dialog. Example: actions "15","3" on
        // such an order open the dialog, while on any other status they go straight to
        // updateStatus.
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
                // Only the yes button stays visible and cancelling is off, so the dialog ends
                // through ConfirmStatusClickListener, which receives the selected status.
                confirmationDialogFragment.buttonNoVisibility = View.GONE;
                confirmationDialogFragment.setCanceledOnTouchOutside(false);
                confirmationDialogFragment.setCancelable(false);

                String buttonYes = getResources().getString(R.string.confirmed);

                confirmationDialogFragment.yesClickListener = new ConfirmStatusClickListener(this,confirmationDialogFragment,checkStatusList);
                confirmationDialogFragment.yesText = buttonYes;
                confirmationDialogFragment.show();

                break;
            }
        }

        if (!isShownConfirmationDialogFragment) {
            // Direct path: the loading dialog is shown before updateStatus, which gets a fresh
            // empty CancelReason rather than one the user chose.
            loadingDialog.show();
            viewModel.updateStatus(orderDetail.getExternalId(), orderDetail.getActivePoint().getPoiId(), checkStatusList, new CancelReason());
        }
    }
}
