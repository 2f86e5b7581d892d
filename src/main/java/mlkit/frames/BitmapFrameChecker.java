package mlkit.frames;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;

import logging.PackageCheckClickListener;

import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import vision.frame.ByteBufferFrame;

/** Used to check whether ML Kit detector receives a stream of Bitmap. */
public class BitmapFrameChecker {

  /**
   * Frames arriving closer together than this, across the whole window, count as a Bitmap stream.
   */
  private static final long EXPIRATION_IN_MS = 5000;
  private static final int HISTORY_WINDOW_SIZE = 5;
  public static final PackageCheckClickListener LOGGER = new PackageCheckClickListener("StreamingFormatChecker", "");
  /**
   * Holds at most HISTORY_WINDOW_SIZE arrival times, oldest first.
   */
  public final LinkedList<Long> timestamps = new LinkedList<>();
  /**
   * -1 means no warning has been logged yet.
   */
  public long lastWarningTime = -1;

  /**
   * Checks a new {@link ByteBufferFrame} passed to a detector.
   *
   * @param image The {@link ByteBufferFrame} that the processor handles.
   */
  public void checkFrame(@RecentlyNonNull ByteBufferFrame image) {
    // Only frames with format -1 are tracked; all others return before touching the history.
    if (image.format != -1) {
      return;
    }
    // elapsedRealtime is monotonic, so wall-clock changes cannot make the differences below
    // negative.
    long currentTimestamp = SystemClock.elapsedRealtime();

    timestamps.add(currentTimestamp);
    if (timestamps.size() > HISTORY_WINDOW_SIZE) {
      timestamps.removeFirst();
    }
    // Warn if the last HISTORY_WINDOW_SIZE Bitmap frames all arrived within EXPIRATION_IN_MS.
    if (timestamps.size() == HISTORY_WINDOW_SIZE) {
      Long firstTimestamp = timestamps.peekFirst();
      Objects.requireNonNull(firstTimestamp,  "null reference");
      if (currentTimestamp - firstTimestamp < EXPIRATION_IN_MS) {
        // Logs at most one warning per 5 seconds. E.g. frames at 0, 100, 200, 300 and 400 ms warn
        // at 400; the next warning needs a time of at least 5400.
        if (lastWarningTime == -1 || currentTimestamp - lastWarningTime >= TimeUnit.SECONDS.toMillis(5)) {
          lastWarningTime = currentTimestamp;
          LOGGER.warn("StreamingFormatChecker",
              "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap"
                  + " object. This is inefficient. Please use YUV_420_888 format for camera2 API or"
                  + " NV21 format for (legacy) camera API and directly pass down the byte array to"
                  + " ML Kit.");
        }
      }
    }
  }
}
