/*
 * Connects three views in the change-location layout to the fragment's click handlers through
 * ButterKnife's DebouncingOnClickListener, which drops repeat clicks that come in quick
 * succession. findRequiredView throws if an id is missing from the bound view.
 */
package com.braratro.ondemandonduty.ui.proof.changelocation;

import android.view.View;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ChangeLocationDialogFragment_ViewBinding implements Unbinder {

    public ChangeLocationDialogFragment_ViewBinding(final ChangeLocationDialogFragment target, View source) {
        View view;
        // The imageView8 control closes the sheet through onExitClick.
        view = Utils.findRequiredView(source, R.id.imageView8, "method 'onExitClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onExitClick();
            }
        });
        // The save_location view sends the map centre through onSaveLocationClick.
        view = Utils.findRequiredView(source, R.id.save_location, "method 'onSaveLocationClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSaveLocationClick();
            }
        });
        // The search handler is the only one of the three that receives the clicked view.
        view = Utils.findRequiredView(source, R.id.search_button, "method 'onSearchButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onSearchButtonClick(clickedView);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
