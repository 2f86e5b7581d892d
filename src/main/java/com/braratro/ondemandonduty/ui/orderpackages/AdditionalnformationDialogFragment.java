/*
 * Shows a bottom sheet holding one block of text, passed in the fragment arguments under
 * "additional_info". setupDialog inflates the layout and binds the TextView. It then puts the view
 * into the dialog, registers a shared show listener and stretches the content to full height. It
 * also attaches the sheet callback and sets the peek height to zero, so the sheet has no partly
 * visible resting state. Dragging the sheet down to collapsed or hidden dismisses the fragment.
 */
package com.braratro.ondemandonduty.ui.orderpackages;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.braratro.ondemandonduty.R;

import app.ui.dialog.AdditionalInfoShowListener;

public class AdditionalnformationDialogFragment extends BottomSheetDialogFragment {
    public static final int INITIAL_VALUE = 0;

    @BindView(R.id.text_content)
    public TextView content;


    // Closes the dialog once the sheet is hidden or collapsed.
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            // With a peek height of 0, collapsed leaves nothing on screen, so it is handled like
            // hidden.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                dismiss();
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.layout_additional_information, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        dialog.setOnShowListener(AdditionalInfoShowListener.INSTANCE);


        // The view was inflated with no root, so it only has a parent once setContentView has
        // placed it in the sheet container; this cast relies on that order.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        ViewGroup.LayoutParams contentViewParam = contentView.getLayoutParams();
        // The height is changed on the existing params object, which only exists after
        // setContentView.
        contentViewParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            bottomSheetBehavior.setPeekHeight(0);
        }
        Bundle bundle = getArguments();
        if (bundle != null){
            // Bundle.getString returns null for a missing key, and a null text shows an empty
            // view.
            String additionalInfo =  bundle.getString("additional_info");
            content.setText(additionalInfo);
        }
    }

}
