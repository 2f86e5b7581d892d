/*
 * Shared failure listener that logs each exception it receives as an error about preloading a
 * model resource. It uses a new logger tagged MobileVisionBase on every call.
 */
package mlkit.frames;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import com.google.android.gms.tasks.OnFailureListener;

public final class PreloadFailureListener implements OnFailureListener {

    public static final PreloadFailureListener INSTANCE = new PreloadFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        new com.google.android.gms.common.internal.GmsLogger("MobileVisionBase", "").e("MobileVisionBase", "Error preloading model resource", exc);
    }
}
