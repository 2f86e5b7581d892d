package actionsdialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.braratro.ondemandonduty.ui.dialogs.ActionsDialog;

/**
 * Posted to the actions sheet's layout once the dialog is shown, so the layout has its height:
 * slides the sheet up from the bottom edge and keeps the reverse slide in the dialog's animator
 * slot, which the dismiss methods play before closing.
 */
public final class ActionsShowRunnable implements Runnable {

    public final ActionsDialog actionsDialog;
    public final View layout;

    public ActionsShowRunnable(ActionsDialog actionsDialog, View layout) {
        this.actionsDialog = actionsDialog;
        this.layout = layout;
    }

    @Override
    public void run() {
        float height = layout.getHeight();
        ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, height, 0f).start();
        Animator hide = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0f, height);
        actionsDialog.animators[0] = hide;
    }
}
