package helpers;

import android.content.Context;

import app.common.DateUtils;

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
        return DateUtils.dpToPx(dp, context);
    }
}
