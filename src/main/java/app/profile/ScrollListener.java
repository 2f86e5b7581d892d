/*
 * Scroll listener for the profile screen that shows or hides the bills button according to scroll
 * direction. It uses the fragment's selectedPage field as the last seen scroll offset, compares
 * against it and then overwrites it on every event.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.braratro.ondemandonduty.R;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProfileFragment fragment;

    public ScrollListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    // hides the bills button while scrolling down, shows it when scrolling up or resting at the top
    @Override
    public final void onScrollChanged() {
        ProfileFragment profileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        View view = profileFragment.getView();
        // Nothing happens, and selectedPage is not updated, when the view or the scroll container
        // is absent.
        if ((view == null ? null : view.findViewById(R.id.layout_scroll)) != null) {
            View view2 = profileFragment.getView();
            // Worked case with a last offset of 100: moving to 150 hides the button and moving to
            // 80 shows it; with equal offsets the button is shown only at 0 or above, otherwise it
            // is left as it is.
            if (((NestedScrollView) (view2 == null ? null : view2.findViewById(R.id.layout_scroll))).getScrollY() > profileFragment.selectedPage) {
                View view3 = profileFragment.getView();
                ((FloatingActionButton) (view3 == null ? null : view3.findViewById(R.id.button_bills))).hide();
            } else {
                View view4 = profileFragment.getView();
                if (((NestedScrollView) (view4 == null ? null : view4.findViewById(R.id.layout_scroll))).getScrollY() >= profileFragment.selectedPage) {
                    View view5 = profileFragment.getView();
                    if (((NestedScrollView) (view5 == null ? null : view5.findViewById(R.id.layout_scroll))).getScrollY() <= 0) {
                        View view6 = profileFragment.getView();
                        ((FloatingActionButton) (view6 == null ? null : view6.findViewById(R.id.button_bills))).show();
                    }
                } else {
                    View view7 = profileFragment.getView();
                    ((FloatingActionButton) (view7 == null ? null : view7.findViewById(R.id.button_bills))).show();
                }
            }
            View view8 = profileFragment.getView();
            // Storing the offset last makes the next event compare against this one, so direction
            // is judged per event and not from the top.
            profileFragment.selectedPage = ((NestedScrollView) (view8 == null ? null : view8.findViewById(R.id.layout_scroll))).getScrollY();
        }
    }
}
