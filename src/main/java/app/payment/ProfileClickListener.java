/*
 * Click handler shared by two fragments, choosing its action by the kind fixed at construction.
 * Kind 0 hands control to the picture fragment's finishOrWarn; any other kind detaches the shared
 * idle scroll listener from the profile scroll view and asks the profile interactor to show the
 * bill history list.
 */
package app.payment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.profile.IdleScrollListener;
import app.profile.ProfileFragment;
import app.profile.ProfileFragmentInteractor;
import com.braratro.ondemandonduty.R;

public final class ProfileClickListener implements View.OnClickListener
{
    // Selects which fragment and action this listener handles.
    public final int kind;
    public final Object fragment;

    /**
     * Any Fragment is accepted; the kind given decides whether onClick casts it to
     * TakePictureFragment or ProfileFragment.
     */
    public ProfileClickListener(Fragment takePictureFragment, int i) {
        this.kind = i;
        this.fragment = takePictureFragment;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object fragment = this.fragment;
        switch (kind) {
            case 0: {
                final TakePictureFragment obj2 = (TakePictureFragment)fragment;
                obj2.finishOrWarn();
                return;
            }
            default: {
                final ProfileFragment obj = (ProfileFragment)fragment;
                final View rootView = obj.getView();
                ((NestedScrollView)(View)((rootView == null) ? null : rootView.findViewById(R.id.layout_scroll))).getViewTreeObserver().removeOnScrollChangedListener(IdleScrollListener.INSTANCE);
                final ProfileFragmentInteractor profileFragmentInteractor = obj.interactor;
                profileFragmentInteractor.showMessage("PROFILE_BILL_HISTORY_LIST_FRAGMENT");
                return;
            }
        }
    }
}
