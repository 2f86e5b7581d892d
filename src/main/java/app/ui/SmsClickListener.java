/*
 * Handles clicks by kind. Kind 0 closes a ConfirmationDialog and calls the ActionCallback's
 * onConfirm; any other kind sends the tapped SmsItem's message text. target and extra are cast on
 * every click to the types their kind expects.
 */
package app.ui;

import android.view.View;

import com.braratro.ondemandonduty.model.SmsItem;
import com.braratro.ondemandonduty.ui.proof.sms.SendSmsDialogFragment;
import com.braratro.ondemandonduty.ui.proof.sms.SmsAdapter;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import app.callbacks.ActionCallback;
import dialogs.SmsHost;

public final class SmsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SmsClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmationDialog dialog = (ConfirmationDialog) this.target;
                ActionCallback callback = (ActionCallback) this.extra;
                dialog.dismiss();
                callback.onConfirm();
                return;
            default:
                SmsAdapter adapter = (SmsAdapter) this.target;
                SmsItem smsItem = (SmsItem) this.extra;
                // The adapter's listener must be a SendSmsDialogFragment, since it is cast to one
                // before sendMessage, and only the item's message text is passed on.
                SmsHost smsHost = adapter.listener;
                String message = smsItem.getMessage();
                ((SendSmsDialogFragment) smsHost).sendMessage(message);
                return;
        }
    }
}
