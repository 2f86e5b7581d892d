/*
 * Click listener whose int mode decides how its two untyped references are cast: mode 0 expects a
 * BaseActivity and an InformationDialog, any other mode a ConfirmationDialog and a ConfirmAction.
 */
package app.ui.base;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;
import com.braratro.ondemandonduty.utilities.views.InformationDialog;

import app.callbacks.ConfirmAction;

import java.util.Objects;

public final class SettingsOrConfirmListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public SettingsOrConfirmListener(Object owner, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 opens the date settings; any other mode confirms the pending action.
        switch (mode) {
            case 0: {
                BaseActivity activity = (BaseActivity) owner;
                InformationDialog dialog = (InformationDialog) payload;
                Objects.requireNonNull(activity);
                // Settings open before the dialog closes; when the user comes back, the base
                // activity's resume check can show the dialog again.
                activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                dialog.dismiss();
                break;
            }

            default: {
                ConfirmationDialog dialog = (ConfirmationDialog) owner;
                ConfirmAction p = (ConfirmAction) payload;
                // The dialog is dismissed before onConfirm runs, so the action starts with the
                // confirmation already gone.
                dialog.dismiss();
                p.onConfirm();
                break;
            }
        }
    }
}
