/*
 * Wraps a camera byte buffer with its size, rotation and format as a Frame, and logs a
 * construction metric when built through fromByteBuffer. The factory times the constructor and
 * fetches a recorder from a lazily created shared factory. It throttles logging per event type to
 * once every 30 seconds using the recorder's timestamp map. The logged metadata carries format,
 * buffer size, dimensions, rotation and construction time, and the send runs on a task executor,
 * so the caller gets the frame back without waiting for it.
 */
package vision.frame;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;

import base.Preconditions;

import metrics.ImageFormat;
import metrics.LoggingOptions;
import metrics.FrameMetadataBuilder;
import metrics.ExecuteTask;
import metrics.EventType;
import metrics.EventBuilder;
import metrics.FrameMetadata;
import metrics.MetricsRecorder;
import metrics.MetricsRecorderHolder;
import metrics.RecorderFactory;
import metrics.ImageSourceType;

import imaging.ThreadPools;
import imaging.Frame;
import imaging.TaskExecutor;

import tasks.ListenerTask;

import util.ModelProvider;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ByteBufferFrame implements Frame {
    public final int width;
    public final int height;
    public final int rotation;
    /**
     * Volatile, so writes to this public reference become visible across threads.
     */
    public volatile ByteBuffer buffer;
    public final int format;

    public ByteBufferFrame(ByteBuffer buffer, int width, int height, int rotation, int format) {
        // Only Android's YV12 (842094169) and NV21 (17) formats are accepted.
        Preconditions.checkArgument(format == 842094169 || format == 17);
        this.buffer = (ByteBuffer) Objects.requireNonNull(buffer, "null reference");
        ((Buffer) buffer).rewind();
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }


    public static ByteBufferFrame fromByteBuffer(@RecentlyNonNull ByteBuffer byteBuffer, int width, int height, int rotation, int format) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ByteBufferFrame byteBufferFrame = new ByteBufferFrame(byteBuffer, width, height, rotation, format);
        // The limit, read after the constructor's rewind, is reported as the byte size.
        int limit = byteBuffer.limit();
        MetricsRecorder recorder;
        synchronized (MetricsRecorderHolder.class) {
            Boolean enableFirelog = Boolean.TRUE;
            Integer firelogEventType = 1;
            if (enableFirelog == null || firelogEventType == null) {
                StringBuilder missing = new StringBuilder();
                if (enableFirelog == null) {
                    missing.append(" enableFirelog");
                }
                if (firelogEventType == null) {
                    missing.append(" firelogEventType");
                }
                String properties = String.valueOf(missing);
                throw new IllegalStateException(new StringBuilder(properties.length() + 28)
                        .append("Missing required properties:").append(properties).toString());
            }
            LoggingOptions options = new LoggingOptions("vision-common", true, firelogEventType.intValue());
            synchronized (MetricsRecorderHolder.class) {
                // The factory is created once on first use under the holder's class lock, and
                // later calls reuse it.
                if (MetricsRecorderHolder.factory == null) {
                    MetricsRecorderHolder.factory = new RecorderFactory();
                }
                recorder = (MetricsRecorder) MetricsRecorderHolder.factory.create(options);
            }
        }
        // Covers only the constructor call, measured with the monotonic elapsed-realtime clock.
        long constructionTime = SystemClock.elapsedRealtime() - elapsedRealtime;
        EventType eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
        long now = SystemClock.elapsedRealtime();
        // If this event type was logged 30000 ms or less ago, the method returns without logging.
        // For example, a last log at 10000 with now at 35000 gives 25000, so it is skipped.
        if (((Long) recorder.timestamps.get(eventType)) != null) {
            if (now - ((Long) recorder.timestamps.get(eventType)).longValue() <= TimeUnit.SECONDS.toMillis(30)) {
                return byteBufferFrame;
            }
        }
        // The timestamp is updated before the event is built, so the next 30-second window starts
        // now.
        recorder.timestamps.put(eventType, Long.valueOf(now));
        FrameMetadataBuilder frameMetadataBuilder = new FrameMetadataBuilder();
        ImageFormat imageFormat;
        // Maps Android image format constants to the metric enum, and any other value becomes
        // UNKNOWN_FORMAT.
        switch (format) {
            case -1:
                imageFormat = ImageFormat.BITMAP;
                break;
            case 16:
                imageFormat = ImageFormat.NV16;
                break;
            case 17:
                imageFormat = ImageFormat.NV21;
                break;
            case 35:
                imageFormat = ImageFormat.YUV_420_888;
                break;
            case 842094169:
                imageFormat = ImageFormat.YV12;
                break;
            default:
                imageFormat = ImageFormat.UNKNOWN_FORMAT;
                break;
        }
        frameMetadataBuilder.imageFormat = imageFormat;
        frameMetadataBuilder.sourceType = ImageSourceType.BYTEBUFFER;
        // Masking clears the sign bit so the fields are non-negative, for example -1 becomes
        // 2147483647.
        frameMetadataBuilder.byteSize = Integer.valueOf(limit).intValue() & 0x7fffffff;
        frameMetadataBuilder.height = Integer.valueOf(height).intValue() & 0x7fffffff;
        frameMetadataBuilder.width = Integer.valueOf(width).intValue() & 0x7fffffff;
        frameMetadataBuilder.durationMs = Long.valueOf(constructionTime) & Long.MAX_VALUE;
        frameMetadataBuilder.rotation = Integer.valueOf(rotation).intValue() & 0x7fffffff;
        FrameMetadata frameMetadata = new FrameMetadata(frameMetadataBuilder);
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.frameMetadata = frameMetadata;
        ListenerTask listenerTask = new ListenerTask(eventBuilder, 0);
        // Uses the provider's model name when it has one, and otherwise resolves a name from the
        // recorder's stored model name.
        String name = recorder.modelProvider.hasModel() ? recorder.modelProvider.getModel() : ModelProvider.instance.resolveName(recorder.modelName);
        Object pools = ThreadPools.instance;
        // The frame is returned without waiting for the logging task.
        TaskExecutor.INSTANCE.execute(new ExecuteTask(recorder, listenerTask, eventType, name));
        return byteBufferFrame;
    }
}
