/*
 * Runs one detector call on a frame as a Callable, wrapped in a trace section. The constructor
 * captures the vision base and the frame. The call method checks the thread and picks either the
 * no-op section or a named section cached in the shared TraceSection map. It then starts that
 * section, runs the detector call, and closes the section on both success and failure.
 */
package mlkit.frames;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import tracing.Constants;
import tracing.NoOpTraceSection;
import tracing.ThreadUtils;
import tracing.TraceSection;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import vision.frame.ByteBufferFrame;

public final class DetectorTask implements Callable {

    public final ByteBufferFrame image;
    public final MobileVisionBase visionBase;

    public DetectorTask(MobileVisionBase visionBase, ByteBufferFrame image) {
        this.visionBase = visionBase;
        this.image = image;
    }

    @Override
    public final Object call() throws MlKitException {
        MobileVisionBase visionBase = this.visionBase;
        ByteBufferFrame image = this.image;
        Objects.requireNonNull(visionBase);
        Map<String, TraceSection> sections = TraceSection.SECTIONS;
        ThreadUtils.checkMainThread();
        int traceLevel = Constants.TRACE_LEVEL;
        ThreadUtils.checkMainThread();
        TraceSection traceSection;
        if (!Boolean.parseBoolean("")) {
            traceSection = NoOpTraceSection.INSTANCE;
        } else {
            HashMap<String, TraceSection> sectionMap = (HashMap) TraceSection.SECTIONS;
            // The named section is created once and reused from the shared map on later calls.
            if (sectionMap.get("detectorTaskWithResource#run") == null) {
                sectionMap.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
            }
            traceSection = sectionMap.get("detectorTaskWithResource#run");
        }
        traceSection.start();
        Object result;
        try {
            result = visionBase.u.b(image);
        } catch (Throwable e) {
            try {
                traceSection.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        traceSection.close();
        return result;
    }
}
