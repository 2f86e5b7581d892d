/*
 * Hides the auth screen's logo whenever the bottom of the window's visible frame sits more than
 * 15% of the root view height above the root's full height, and shows it otherwise. The check
 * repeats on every global layout pass.
 */
package app.ui.observers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.braratro.ondemandonduty.ui.auth.AuthActivity;

import java.util.Objects;

public final class LogoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AuthActivity activity;

    public LogoLayoutListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        AuthActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Rect rect = new Rect();
        activity.findViewById(android.R.id.content).getWindowVisibleDisplayFrame(rect);
        int height = activity.findViewById(android.R.id.content).getRootView().getHeight();
        // For example, a root height of 2000 with a frame bottom of 1200 leaves 800, which is
        // above the 300 limit, so the logo is hidden. A bottom of 1950 leaves 50, so the logo
        // shows.
        if (((double) (height - rect.bottom)) > ((double) height) * 0.15d) {
            activity.logoImageView.setVisibility(View.GONE);
        } else {
            activity.logoImageView.setVisibility(View.VISIBLE);
        }
    }
}
