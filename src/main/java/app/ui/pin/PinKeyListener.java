package app.ui.pin;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes the back key so that it does not dismiss the dialog.
 */
public final class PinKeyListener implements DialogInterface.OnKeyListener {

    public static final PinKeyListener INSTANCE = new PinKeyListener();

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
