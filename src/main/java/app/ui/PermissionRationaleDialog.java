/*
 * Explains why location permission is needed and offers OK, which requests it, or Cancel. OK hands
 * off to PermissionRequestListener, which requests the permission and clears finishOnDismiss, so
 * the activity stays open. Cancelling, or any other dismissal while the finish flag is still set,
 * shows a toast and finishes the activity.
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
public class PermissionRationaleDialog extends DialogFragment implements TraceFieldInterface {
    public boolean finishOnDismiss = false;
    public static final int REQUEST_CODE = 0;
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
        if (this.finishOnDismiss) {
            Toast.makeText(this.getActivity(), R.string.permission_required_toast, Toast.LENGTH_SHORT).show();
            this.getActivity().finish();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = this.getArguments();
        // The request code is passed through to the permission request, so the activity's result
        // callback can tell this request apart; a missing key reads as 0.
        int requestCode = arguments.getInt("requestCode");
        this.finishOnDismiss = arguments.getBoolean("finish");
        // Cancel has no listener and only dismisses, so finishOnDismiss keeps the value read from
        // the arguments.
        return new AlertDialog.Builder(this.getActivity()).setMessage(R.string.permission_rationale_location).setPositiveButton(android.R.string.ok, new PermissionRequestListener(this, requestCode)).setNegativeButton(android.R.string.cancel, null).create();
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
