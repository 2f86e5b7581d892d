package views;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Paints a plain view (a timeline bar, a connector line) in one of the app's colours.
 */
public final class ViewColors {

    private ViewColors() {
    }

    public static void applyColor(Context context, int colorRes, View view) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }
}
