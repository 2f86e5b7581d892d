package orderdetail;

import android.content.Context;
import android.view.View;

import views.ViewColors;

/**
 * Colour helper of the order detail screen: the same as {@link ViewColors#applyColor}.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static void applyColor(Context context, int colorRes, View view) {
        ViewColors.applyColor(context, colorRes, view);
    }
}
