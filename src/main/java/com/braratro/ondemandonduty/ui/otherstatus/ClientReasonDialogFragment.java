/*
 * Shows a full-screen, non-cancelable dialog listing cancel reasons parsed from the
 * "SELECTED_CANCEL_REASON" JSON argument. When a reason is picked, it builds a new
 * SelectedCancelReason holding the original type and only that reason, and dismisses itself. It
 * then passes the result to the confirmation fragment in confirmationTarget. The caller must
 * supply the arguments and set confirmationTarget before the user can pick anything.
 */
package com.braratro.ondemandonduty.ui.otherstatus;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason;
import com.braratro.ondemandonduty.db.entity.cancelreasons.SelectedCancelReason;

import java.util.Collections;
import java.util.List;

import app.cancelreason.CancelReasonListener;
import app.cancelreason.ClientReasonKeyListener;

@Instrumented
public class ClientReasonDialogFragment extends DialogFragment implements CancelReasonListener {


    @BindView(R.id.file_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.items_header)
    public TextView itemsHeader;

    /**
     * Parsed in setupDialog; onCancelReasonSelected reads its type, so it must be filled by then.
     */
    public SelectedCancelReason selectedCancelReason;
    public static final int INITIAL_VALUE = 0;

    /**
     * Android needs a public no-argument constructor to recreate the fragment.
     */
    public ClientReasonDialogFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs in onResume, when the dialog's window exists, to replace the theme's default
            // size with full screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Assigned by whoever shows this dialog; it is used without a null check.
     */
    public OtherStatusConfirmationDialogFragment confirmationTarget;

    @Override
    public void onCancelReasonSelected(CancelReason cancelReason) {
        final SelectedCancelReason finalSelectedCancelReason = new SelectedCancelReason();

        finalSelectedCancelReason.setType(selectedCancelReason.getType());
        finalSelectedCancelReason.setCancelReasonList(Collections.singletonList(cancelReason));
        dismiss();
        OtherStatusConfirmationDialogFragment confirmationFragment = (OtherStatusConfirmationDialogFragment) confirmationTarget;
        confirmationFragment.cancelReason = finalSelectedCancelReason.getCancelReasonList().isEmpty() ? null
                : finalSelectedCancelReason.getCancelReasonList().get(0);
        confirmationFragment.processCancelReason(finalSelectedCancelReason);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.cancelreason_listview, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        if (getArguments() != null) {
            String cancelReasonString = getArguments().getString("SELECTED_CANCEL_REASON");
            Gson gson = new Gson();
            selectedCancelReason = GsonInstrumentation.fromJson(gson, cancelReasonString, SelectedCancelReason.class);
            List<CancelReason> filteredCancelReason = selectedCancelReason.getCancelReasonList();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // This fragment is passed as the CancelReasonListener, so selections come back to
            // onCancelReasonSelected.
            ClientReasonAdapter clientReasonAdapter = new ClientReasonAdapter(this, filteredCancelReason, false);
            recyclerView.setAdapter(clientReasonAdapter);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        getDialog().setOnKeyListener(ClientReasonKeyListener.instance);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
