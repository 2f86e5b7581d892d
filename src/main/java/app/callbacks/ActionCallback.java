package app.callbacks;

/**
 * Called when the user confirms a dialog action.
 */
public interface ActionCallback {

    void onConfirm();
}
