package helpers;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to screen pixels for the display of the given context.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(int dp, Context context) {
        return floatDpToPx(dp, context);
    }

    public static int floatDpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
