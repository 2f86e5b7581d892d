package dialogactions;

import app.callbacks.ActionCallback;

/**
 * Shared answers for confirmation dialogs that only inform.
 */
public final class DialogActions {

    /**
     * Confirming does nothing beyond closing the dialog.
     */
    public static final ActionCallback NONE = new ActionCallback() {
        @Override
        public void onConfirm() {
        }
    };

    private DialogActions() {
    }
}
