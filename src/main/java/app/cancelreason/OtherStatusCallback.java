package app.cancelreason;

/**
 * Told when a check-status action has been carried out, so the next action can follow.
 */
public interface OtherStatusCallback {

    void onActionUpdate(int actionName, String state);
}
