/*
 * Connects the PIN dialog's views to PinDialogFragment. Each required view is looked up by id,
 * cast to its widget type and stored in the target's field. Only two buttons get handlers: back
 * calls onBackPressed and submit calls onSumbit, both through DebouncingOnClickListener, which
 * drops a click that comes while an earlier debounced click is still pending. A missing or
 * mistyped view makes Butter Knife throw IllegalStateException naming the field.
 */
package com.braratro.ondemandonduty.ui.orderdetail.arrived;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PinDialogFragment_ViewBinding implements Unbinder {
    public PinDialogFragment_ViewBinding(final PinDialogFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackPressed'");
        target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackPressed();
            }
        });
        // Text views have no handler, so each is found and cast in one expression.
        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.headTextView = Utils.castView(Utils.findRequiredView(source, R.id.headTextView, "field 'headTextView'"), R.id.headTextView, "field 'headTextView'", TextView.class);
        target.subHeadTextView = Utils.castView(Utils.findRequiredView(source, R.id.subHeadTextView, "field 'subHeadTextView'"), R.id.subHeadTextView, "field 'subHeadTextView'", TextView.class);
        // The submit view is kept in the reused local so its click listener can be attached next.
        view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onSumbit'");
        target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSumbit();
            }
        });
    }

    /**
     * unbind clears nothing.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
