package actionsdialog;

import android.content.DialogInterface;

/**
 * Cancel listener of the actions sheet. The sheet is not cancelable and holds nothing to release,
 * so a cancel needs no action; one shared instance serves every sheet.
 */
public final class ActionsCancelListener implements DialogInterface.OnCancelListener {

    public static final ActionsCancelListener instance = new ActionsCancelListener();

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
