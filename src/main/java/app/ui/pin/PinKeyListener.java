package app.ui.pin;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.braratro.ondemandonduty.ui.orderdetail.arrived.PinDialogFragment;

/**
 * Consumes the back key so that it does not dismiss the dialog.
 */
public final class PinKeyListener implements DialogInterface.OnKeyListener {

    public static final PinKeyListener INSTANCE = new PinKeyListener();

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int defaultFlags = PinDialogFragment.DEFAULT_FLAGS;
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
