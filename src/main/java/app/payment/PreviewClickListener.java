/*
 * Click handler shared by two fragments, choosing its action by the kind fixed at construction.
 * Kind 0 takes the picture fragment out of review: the preview bitmap is cleared, the camera
 * shown, the preview hidden and review mode switched off. Any other kind detaches the shared idle
 * scroll listener from the profile scroll view and asks the profile interactor to show the
 * calendar screen.
 */
package app.payment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.profile.IdleScrollListener;
import app.profile.ProfileFragment;
import app.profile.ProfileFragmentInteractor;
import com.braratro.ondemandonduty.R;
import com.otaliastudios.cameraview.CameraView;

public final class PreviewClickListener implements View.OnClickListener
{
    // Selects which fragment and action this listener handles.
    public final int kind;
    public final Object fragment;

    /**
     * The kind must match the fragment passed, since onClick casts it to TakePictureFragment for 0
     * and ProfileFragment otherwise.
     */
    public PreviewClickListener(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object fragment = this.fragment;
        switch (kind) {
            case 0: {
                final TakePictureFragment obj2 = (TakePictureFragment)fragment;
                final View rootView2 = obj2.getView();
                ((ImageView)(View)((rootView2 == null) ? null : rootView2.findViewById(R.id.imagePreview))).setImageBitmap(null);
                final View rootView3 = obj2.getView();
                ((CameraView)(View)((rootView3 == null) ? null : rootView3.findViewById(R.id.cameraView))).setVisibility(View.VISIBLE);
                final View rootView4 = obj2.getView();
                ((ImageView)((rootView4 == null) ? null : rootView4.findViewById(R.id.imagePreview))).setVisibility(View.GONE);
                obj2.setReviewMode(false);
                return;
            }
            default: {
                final ProfileFragment obj = (ProfileFragment)fragment;
                final View rootView = obj.getView();
                ((NestedScrollView)(View)((rootView == null) ? null : rootView.findViewById(R.id.layout_scroll))).getViewTreeObserver().removeOnScrollChangedListener(IdleScrollListener.INSTANCE);
                final ProfileFragmentInteractor profileFragmentInteractor = obj.interactor;
                profileFragmentInteractor.showMessage("PROFILE_CALENDAR_FRAGMENT");
                return;
            }
        }
    }
}
