/*
 * Shows or hides a view; hiding uses GONE, so the view also gives up its layout space.
 */
package app.common;

import android.view.View;

public final class ViewVisibilityUtils {

    private ViewVisibilityUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
