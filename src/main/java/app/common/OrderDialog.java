/*
 * A full-screen progress dialog showing the dialog_new_order layout; the manager argument is
 * accepted but not stored, and OrderDialogManager controls its lifetime.
 */
package app.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.braratro.ondemandonduty.R;

public class OrderDialog extends ProgressDialog {

    public OrderDialog(OrderDialogManager manager, Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_order);
        getWindow().setLayout(-1, -1);
    }
}
