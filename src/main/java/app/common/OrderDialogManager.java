/*
 * Shows a new-order dialog once and closes it automatically: show builds it only when none is held
 * and posts a DismissDialogTask 3200 ms later, which clears the field so later calls can show
 * another.
 */
package app.common;

import timber.log.Timber;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.braratro.ondemandonduty.R;

public class OrderDialogManager {

    public ProgressDialog dialog;
    public Context context;
    public OrderDialogManager(Context context) {
        this.context=context;
    }

    public void show(){
        try {
            if (dialog == null) {
                dialog = new OrderDialog(this, context, R.style.full_screen_dialog);
                dialog.setCancelable(true);
                dialog.show();
                new Handler().postDelayed(new DismissDialogTask(this), 3200);
            }
        } catch (Exception e) {
            Timber.i("Order Dialog manager",e);
        }
    }

}
