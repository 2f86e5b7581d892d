package host;

import android.app.Activity;
import android.view.View;

import java.util.function.Function;

/**
 * The user's gestures and the camera for the start command's host (menu:, click:ID#N, item:, select:,
 * swipe:, drag:, draw:, picture, frame:). Placeholder until those steps are merged: it knows no step yet.
 */
final class Gestures {

    private Gestures() {
    }

    /** Performs the step; false for a verb it does not know. */
    static boolean perform(String verb, String arg, Activity current, Function<String, View> view) {
        return false;
    }
}
