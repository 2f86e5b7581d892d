package actionsdialog;

import android.app.Dialog;
import android.content.Context;

import com.braratro.ondemandonduty.ui.dialogs.ActionsDialog;

/**
 * The window of an ActionsDialog. It is not cancelable; the back key closes it through
 * ActionsKeyListener, with the dismiss animation.
 */
public class ActionsDialogWindow extends Dialog {

    public final ActionsDialog actionsDialog;

    public ActionsDialogWindow(ActionsDialog actionsDialog, Context context) {
        super(context);
        this.actionsDialog = actionsDialog;
    }
}
