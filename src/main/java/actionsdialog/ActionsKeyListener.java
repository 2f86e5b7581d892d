package actionsdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.braratro.ondemandonduty.ui.dialogs.ActionsDialog;

/**
 * Back key on the actions sheet: closes it with the dismiss animation once the key is released.
 * Other keys are left to the dialog.
 */
public final class ActionsKeyListener implements DialogInterface.OnKeyListener {

    public final ActionsDialog actionsDialog;

    public ActionsKeyListener(ActionsDialog actionsDialog) {
        this.actionsDialog = actionsDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            actionsDialog.dismissWithAnimation();
        }
        return true;
    }
}
