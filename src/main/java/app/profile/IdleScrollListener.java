/*
 * Scroll listener that does nothing, kept as one shared instance so that same object can be
 * removed later.
 */
package app.profile;

import android.view.ViewTreeObserver;

public final class IdleScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public static final IdleScrollListener INSTANCE = new IdleScrollListener();

    @Override
    public final void onScrollChanged() {
    }
}
