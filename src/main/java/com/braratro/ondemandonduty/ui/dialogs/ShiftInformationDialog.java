package com.braratro.ondemandonduty.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.ondemandonduty.R;

/**
 * Shown before the driver's shift starts. The confirm button runs actionClickListener, which the
 * caller sets before the first show.
 */
public class ShiftInformationDialog extends Dialog {

    @BindView(R.id.confirm_button)
    public TextView confirmButton;

    public View.OnClickListener actionClickListener;

    public ShiftInformationDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shift_information);
        // Bound after setContentView, in the decor view that now holds the layout.
        ButterKnife.bind(this, getWindow().getDecorView());
        confirmButton.setOnClickListener(actionClickListener);
    }
}
