package mlkit.frames;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import tasks.BaseManager;

public final class PreloadFailureListener implements BaseManager {

    public static final PreloadFailureListener INSTANCE = new PreloadFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        // The failure is reported and not rethrown.
        MobileVisionBase.x.error("MobileVisionBase", "Error preloading model resource", exc);
    }
}
