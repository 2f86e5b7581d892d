/*
 * Global layout listener that, once a file preview dialog is laid out, tints the status bar,
 * stretches the dialog's root view to full height and, if the root sits in a bottom sheet, gives
 * the sheet the fragment's callback and expands it. It runs on every global layout pass while it
 * stays registered.
 */
package ui.proof;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.proof.showfiles.FilePreviewDialogFragment;

import app.common.DateUtils;

public final class FilePreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FilePreviewDialogFragment fragment;

    @Override
    public final void onGlobalLayout() {
        FilePreviewDialogFragment filePreviewDialogFragment = this.fragment;
        // The root view's parent must carry CoordinatorLayout.LayoutParams; otherwise the cast
        // throws. The behavior may be null or of another kind, which the instanceof check below
        // handles.
        CoordinatorLayout.Behavior layoutBehavior = ((CoordinatorLayout.LayoutParams) ((View)
                filePreviewDialogFragment.rootView.getParent()).getLayoutParams()).getBehavior();
        // The status bar takes the app's colorPrimaryDark while the preview is shown.
        DateUtils.setStatusBarColor(filePreviewDialogFragment.getActivity(),
                filePreviewDialogFragment.getActivity().getWindow(),
                filePreviewDialogFragment.getResources().getColor(R.color.colorPrimaryDark));
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet content fills the parent's
        // height.
        filePreviewDialogFragment.rootView.getLayoutParams().height = -1;
        if (layoutBehavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) layoutBehavior;
            // The fragment's sheetCallback is attached before expanding, so it also hears the
            // state change to expanded.
            bottomSheetBehavior.setBottomSheetCallback(filePreviewDialogFragment.sheetCallback);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED.
            bottomSheetBehavior.setState(3);
        }
    }

    public FilePreviewLayoutListener(FilePreviewDialogFragment filePreviewDialogFragment) {
        this.fragment = filePreviewDialogFragment;
    }
}
