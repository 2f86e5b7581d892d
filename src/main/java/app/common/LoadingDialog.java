/*
 * A full-screen progress dialog built from the dialog_loader layout, created and shown by
 * LoadingDialogManager.
 */
package app.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratro.ondemandonduty.R;

import java.util.Objects;

public class LoadingDialog extends ProgressDialog {

    public final LoadingDialogManager owner;
    public LoadingDialog(LoadingDialogManager manager, Context context, int theme) {
        super(context, theme);
        this.owner = manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loader);
        LoadingDialogManager manager = owner;
        TextView errorMessage = findViewById(R.id.errorMessage);
        // Fails with a NullPointerException here if the dialog was built without a manager.
        Objects.requireNonNull(manager);

        ButterKnife.bind(this, getWindow().getDecorView());
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
    }
}
