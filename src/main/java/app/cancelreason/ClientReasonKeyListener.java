/*
 * Shared, stateless key listener that reports back-key events as consumed, so the dialog ignores
 * back presses, while every other key passes through unhandled.
 */
package app.cancelreason;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ClientReasonKeyListener implements DialogInterface.OnKeyListener {
    public static final ClientReasonKeyListener instance = new ClientReasonKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK
        return keyCode == 4;
    }
}
