package app.ui.pin;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.braratro.ondemandonduty.ui.orderdetail.arrived.ArrivedPinDialogFragment;

/**
 * Consumes the back key so that it does not dismiss the dialog.
 */
public final class ArrivedPinKeyListener implements DialogInterface.OnKeyListener {

    public static final ArrivedPinKeyListener INSTANCE = new ArrivedPinKeyListener();

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int defaultFlag = ArrivedPinDialogFragment.defaultFlag;
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
