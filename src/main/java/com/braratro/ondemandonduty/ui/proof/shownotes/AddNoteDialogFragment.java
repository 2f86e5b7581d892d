/*
 * Collects a free-text note in a dialog and saves it as a PointProof of type "NOTE" for the point
 * and job ids passed in the arguments. onCreateView binds the views, injects the view model
 * factory, gets a ProofViewModel, observes its result with a ResultUpdateObserver and then reads
 * the ids. The Yes button builds and saves the proof and sets the result to "1". The No button
 * hides the keyboard and dismisses. On dismissal, each callback that is set receives code 19 with
 * resultValue.
 */
package com.braratro.ondemandonduty.ui.proof.shownotes;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointProof;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusConfirmationDialogFragment;

import app.ui.base.ViewModelFactory;
import app.callbacks.ResultUpdateObserver;
import app.cancelreason.OtherStatusCallback;
import app.common.DateUtils;
import app.di.AppComponent;
import app.order.detail.ActivityHost;
import proof.ProofViewModel;

import javax.inject.Inject;

@Instrumented
public class AddNoteDialogFragment extends DialogFragment implements TraceFieldInterface {
    @Inject
    public ViewModelFactory viewModelFactory;

    @BindView(R.id.note_input)
    public EditText noteInput;

    /**
     * Set by the host; onDismiss casts it to OrderDetailActivity, so assigning any other
     * ActivityHost implementation throws ClassCastException on dismissal.
     */
    public ActivityHost orderDetailCallback;
    /**
     * Cast to OtherStatusConfirmationDialogFragment in onDismiss, under the same rule as
     * orderDetailCallback.
     */
    public OtherStatusCallback otherStatusCallback;
    public String externalId;
    public String poiId;
    /**
     * Value reported to the callbacks in onDismiss; nothing in this class reassigns it, so it
     * stays "0" unless it is set from outside.
     */
    public String resultValue = "0";


    public ProofViewModel viewModel;

    public Trace _nr_trace;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Show the keyboard as soon as the dialog appears
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // NoSuchFieldError is caught here so that view creation continues without tracing;
        // exitMethod before the return closes the traced section.
        try {
            TraceMachine.enterMethod(null, "AddNoteDialogFragment#onCreateView", null);
        } catch (NoSuchFieldError e) {
        }
        View view = inflater.inflate(R.layout.fragment_dialog_add_note, container);
        ButterKnife.bind(this, view);
        NewRelic.setInteractionName(this.getClass().getSimpleName());
        AppComponent.inject(this);
        // Scoped to this fragment, so the result observed below belongs to this dialog's own view
        // model; the observer receives this fragment and 4 as given.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProofViewModel.class);
        viewModel.result.observe(this, new ResultUpdateObserver(this, 4));

        Bundle arguments = getArguments();
        // Without arguments both ids stay null, and a note saved later carries null point and job
        // ids.
        if (arguments != null) {
            externalId = getArguments().getString("external_id");
            poiId = getArguments().getString("poi_id");
        }
        TraceMachine.exitMethod();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // If both callbacks are set, both run, and both run before super.onDismiss completes the
        // dismissal.
        if (orderDetailCallback != null) {
            ((OrderDetailActivity) orderDetailCallback).onActionResult(19, resultValue);
        }
        if (otherStatusCallback != null) {
            ((OtherStatusConfirmationDialogFragment) otherStatusCallback).onActionUpdate(19, resultValue);
        }
        super.onDismiss(dialog);
    }

    @OnClick(R.id.button_no)
    public void onNoClick(View view) {
        hideKeyboardAndDismiss();
    }

    @OnClick(R.id.button_yes)
    public void onYesClick(View view) {
        // Trimming makes whitespace-only input count as empty: "  " becomes "", so the toast is
        // shown and nothing is saved.
        String noteText = noteInput.getText().toString().trim();
        if (noteText.length() > 0) {
            // The note text is kept in the proof's local path
            PointProof proof = new PointProof();
            proof.setPointId(poiId);
            proof.setOrderJobId(externalId);
            proof.setLocalPath(noteText);
            proof.setDisplayTime(DateUtils.currentDisplayTime());
            proof.setCollectedTime(DateUtils.currentCollectedTime());
            proof.setName("NOTE");
            proof.setSendState(0);
            proof.setTypeOfProof("NOTE");
            proof.setRetryCount(0);
            // Uses the last known location if there is one, otherwise the current location; if
            // both are null, latitude and longitude stay unset.
            if (viewModel.prefs.getLastKnownDriverLocation() != null) {
                proof.setLatitude(String.valueOf(viewModel.prefs.getLastKnownDriverLocation().getLatitude()));
                proof.setLongitude(String.valueOf(viewModel.prefs.getLastKnownDriverLocation().getLongitude()));
            } else if (viewModel.prefs.getCurrentDriverLocation() != null) {
                proof.setLatitude(String.valueOf(viewModel.prefs.getCurrentDriverLocation().getLatitude()));
                proof.setLongitude(String.valueOf(viewModel.prefs.getCurrentDriverLocation().getLongitude()));
            }
            // Runs before the result is set, so the observer sees "1" only after the save call
            // returns; this method never dismisses the dialog itself.
            viewModel.orderRepository.pointProofDao.save(proof);
            viewModel.result.setValue("1");
        } else
            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.enter_note_first), Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog gets its content, which is why this
        // follows right after super creates the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * getView() returns a view only after onCreateView has run; dismiss() then leads to onDismiss
     * and its callbacks.
     */
    public void hideKeyboardAndDismiss() {
        View view = getView();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }
}
