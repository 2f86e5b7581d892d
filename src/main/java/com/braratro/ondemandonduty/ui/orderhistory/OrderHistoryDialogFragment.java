/*
 * Shows the order history in a bottom sheet dialog whose setup all happens in setupDialog. It
 * injects dependencies and gets the view model from the injected factory. It then inflates and
 * binds the layout, replaces the sheet's behavior with a lockable one and wires the list adapter.
 * Last, it observes the view model's order items and starts loadOrders with the progress bar
 * showing. The sheet callback closes the dialog when the sheet is hidden or collapsed and locks it
 * once expanded. setupDialog gives the window ClearAnimation, while onResume, onCancel and
 * onDismiss switch it to BottomSheetAnimation through the stored dialog.
 */
package com.braratro.ondemandonduty.ui.orderhistory;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.NewRelic;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.utilities.LockableBottomSheetBehavior;

import app.ui.ClickHandler;
import app.ui.base.ViewModelFactory;
import app.ui.observers.UiUpdateObserver;

import app.di.AppComponent;

import orderhistory.BottomSheetShowListener;
import history.OrderHistoryListener;
import orderhistory.OrderHistoryViewModel;

public class OrderHistoryDialogFragment extends BottomSheetDialogFragment implements OrderHistoryListener {

    @BindView(R.id.recycler_view)
    public RecyclerView orderRecyclerView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;

    /**
     * Filled by AppComponent.inject in setupDialog and read right after to build the view model,
     * so it has no value before that call.
     */
    public ViewModelFactory viewModelFactory;

    public OrderHistoryViewModel viewModel;
    public OrderHistoryListAdapter adapter;
    /**
     * The dialog handed to setupDialog; onResume, onCancel and onDismiss dereference it, so they
     * rely on setupDialog having run first.
     */
    public Dialog dialog;
    /**
     * Typed as a plain Behavior, so code that needs sheet callbacks or the lock flag checks its
     * runtime type first.
     */
    public CoordinatorLayout.Behavior<View> bottomSheetBehavior;
    public static final int INITIAL_STATE = 0;

    @Override
    public void onResume() {
        super.onResume();
        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetAnimation;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Uses the stored dialog rather than the parameter, so it needs the field that setupDialog
        // sets.
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetAnimation;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetAnimation;
        super.onDismiss(dialog);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        this.dialog = dialog;
        // Must come before the ViewModelProviders call, which reads viewModelFactory.
        AppComponent.inject(this);
        NewRelic.setInteractionName(getClass().getSimpleName());
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderHistoryViewModel.class);

        dialog.getWindow().getAttributes().windowAnimations = R.style.ClearAnimation;

        View view = View.inflate(this.getContext(), R.layout.fragment_dialog_orders_history, null);
        // Fills orderRecyclerView, progressBar and emptyView from the inflated view; they are used
        // below, so this binding must come before them.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        dialog.setOnShowListener(new BottomSheetShowListener(this));


        // replace the sheet's behavior with a lockable one and let it fill the parent
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        // view has a parent only after the setContentView call above. The parent's layout params
        // must be CoordinatorLayout.LayoutParams, or the cast throws.
        bottomSheetBehavior = new LockableBottomSheetBehavior<>();
        layoutParams.setBehavior(bottomSheetBehavior);
        ((View) view.getParent()).setLayoutParams(layoutParams);
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Holds for LockableBottomSheetBehavior only if it extends BottomSheetBehavior; otherwise
        // no callback is set and nothing here dismisses or locks the sheet.
        if (bottomSheetBehavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) bottomSheetBehavior).setBottomSheetCallback(bottomSheetCallback);
        }


        ImageView orderImageVw = view.findViewById(R.id.imageView8);
        orderImageVw.setOnClickListener(new ClickHandler(this, 2));

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        adapter = new OrderHistoryListAdapter(this);
        orderRecyclerView.setAdapter(adapter);
        orderRecyclerView.setLayoutManager(linearLayoutManager);



        // Registered before loadOrders so results from the load reach the observer, which is tied
        // to this fragment's lifecycle.
        viewModel.orderItems.observe(this, new UiUpdateObserver(this, 3));
        progressBar.setVisibility(View.VISIBLE);
        viewModel.loadOrders();
    }

    /**
     * A hidden or collapsed sheet calls dismiss(). Reaching STATE_EXPANDED locks a lockable behavior,
     * and nothing here sets locked back to false.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View view, float v) {
        }

        // Checks each state in turn; only STATE_EXPANDED keeps the dialog open, so a drag that
        // settles at collapsed height closes it rather than resting there.
        @Override
        public void onStateChanged(View view, int i) {
            if (i == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                dismiss();
            }
            if (i == BottomSheetBehavior.STATE_EXPANDED) {
                if (bottomSheetBehavior instanceof LockableBottomSheetBehavior) {
                    ((LockableBottomSheetBehavior) bottomSheetBehavior).locked = true;
                }
            }
        }
    };


}
