/*
 * Shows a location-permission-denied message with a single OK button. When the arguments' finish
 * flag is true, dismissing the dialog shows a toast and finishes the hosting activity. The _nr_
 * trace field and its setter are hooks for New Relic instrumentation.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.braratro.ondemandonduty.R;

@Instrumented
public class PermissionDeniedDialog extends DialogFragment implements TraceFieldInterface {
    public static final int DEFAULT_CODE = 0;
    public boolean finishOnDismiss = false;
    public Trace _nr_trace;

    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The flag is set only in onCreateDialog, so it holds whatever the arguments said when the
        // dialog was built.
        if (this.finishOnDismiss) {
            Toast.makeText(getActivity(), R.string.permission_required_toast, Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Arguments must be present or this call throws; a missing finish key reads as false.
        this.finishOnDismiss = getArguments().getBoolean("finish");
        // The OK button has no listener, so it only closes the dialog, and onDismiss still runs.
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.location_permission_denied).setPositiveButton(android.R.string.ok, null).create();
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
