/*
 * A shared Callable whose call only reads a static field of MobileVisionBase and returns null.
 */
package mlkit.frames;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import logging.PackageCheckClickListener;

import java.util.concurrent.Callable;

public final class NoOpTask implements Callable {

    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final Object call() {
        PackageCheckClickListener logger = MobileVisionBase.x;
        return null;
    }
}
