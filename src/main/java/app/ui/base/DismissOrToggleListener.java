/*
 * Click listener with two behaviours chosen by an int: mode 0 casts its target to an
 * InformationDialog and dismisses it, any other mode casts it to a ProfileCodFragment and expands
 * or collapses that fragment's extra amount section.
 */
package app.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.utilities.views.InformationDialog;

import app.common.ViewVisibilityUtils;
import app.profile.ProfileCodFragment;
import androidx.core.content.res.ResourcesCompat;

public final class DismissOrToggleListener implements View.OnClickListener {
    /**
     * Decides how target is cast in onClick; a target of the wrong type for its mode throws
     * ClassCastException on the click.
     */
    public final int mode;
    public final Object target;

    public DismissOrToggleListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 dismisses a dialog; any other mode expands or collapses the fragment's amount details.
        switch (mode) {
            case 0: {
                InformationDialog dialog = (InformationDialog) target;
                dialog.dismiss();
                break;
            }

            default: {
                ProfileCodFragment fragment = (ProfileCodFragment) target;
                // Must run while the fragment has a view. When the section is GONE it is shown and
                // the arrow points up, so a tap on a collapsed section expands it; otherwise it is
                // hidden and the arrow points down.
                if ((fragment.getView() == null ? null : (RelativeLayout) fragment.getView().findViewById(R.id.layout_total_amount_more_view)).getVisibility() == View.GONE) {
                    ViewVisibilityUtils.show((fragment.getView() == null ? null : fragment.getView().findViewById(R.id.layout_total_amount_more_view)));
                    (fragment.getView() == null ? null : (ImageView) fragment.getView().findViewById(R.id.image_more_view)).setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_arrow_up_gray, null));
                } else {
                    ViewVisibilityUtils.hide((fragment.getView() == null ? null : fragment.getView().findViewById(R.id.layout_total_amount_more_view)));
                    (fragment.getView() == null ? null : (ImageView) fragment.getView().findViewById(R.id.image_more_view)).setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_arrow_down_gray, null));
                }
                break;
            }
        }
    }
}
