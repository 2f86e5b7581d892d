/*
 * Dialog key listener, shared through one instance, that swallows every back-key event, both press
 * and release, so the dialog ignores back; other keys pass through.
 */
package app.ui.singleselect;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Consumes the back key (code 4)
        return i == 4;
    }
}
