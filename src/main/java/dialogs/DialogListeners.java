package dialogs;

import android.content.DialogInterface;

/**
 * Shared dialog listeners. ON_SHOW opens a bottom sheet fully expanded once its dialog is shown.
 */
public final class DialogListeners {

    public static final DialogInterface.OnShowListener ON_SHOW = DialogShowListener.INSTANCE;

    private DialogListeners() {
    }
}
