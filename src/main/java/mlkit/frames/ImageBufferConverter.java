package mlkit.frames;

import android.graphics.ImageFormat;

import androidx.annotation.RecentlyNonNull;

import com.google.mlkit.common.MlKitException;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.nio.ByteBuffer;
import java.util.Objects;

import vision.frame.ByteBufferFrame;

/** Utility class for using {@link ByteBufferFrame} data internally in ML Kit code. */
@Instrumented
public class ImageBufferConverter {

  /**
   * Gets the data of the given {@link ByteBufferFrame} as a {@link ByteBuffer}. YV12 data is
   * copied into a new buffer in which the two chroma planes are interleaved.
   */
  public static ByteBuffer convertToBuffer(@RecentlyNonNull ByteBufferFrame frame, boolean onHeap) throws MlKitException {
    ByteBuffer buffer;

    switch (frame.format) {
      case -1:
        // requireNonNull(null) always throws NullPointerException, so this format never returns a
        // buffer.
        Objects.requireNonNull(null, "null reference");
        throw null;
      case ImageFormat.NV21:

        // The heap result must be array-backed. An array-backed buffer is returned as is; any
        // other is copied, from 0 to its limit, into a new array.
        if (onHeap) {
          buffer = frame.buffer;
          Objects.requireNonNull(buffer, "null reference");

          if (buffer.hasArray()) {
            return buffer;
          }

          buffer.rewind();
          byte[] array = new byte[buffer.limit()];
          buffer.get(array);
          return ByteBuffer.wrap(array);
        }

        // The frame's own buffer is returned and shared with the caller.
        buffer = frame.buffer;
        Objects.requireNonNull(buffer, "null reference");
        return buffer;
      case ImageFormat.YUV_420_888:
        // Always throws NullPointerException.
        Objects.requireNonNull(null, "null reference");
        throw null;
      case ImageFormat.YV12:
        buffer = frame.buffer;
        Objects.requireNonNull(buffer, "null reference");
        buffer.rewind();
        int limit = buffer.limit();
        // Treats the data as luma (4 parts) plus two chroma planes (1 part each). E.g. limit 600
        // gives chromaSize 100 and lumaSize 400; bytes beyond 600 - limit % 6 stay zero.
        int chromaSize = limit / 6;
        ByteBuffer converted;
        if (onHeap) {
          converted = ByteBuffer.allocate(limit);
        } else {
          converted = ByteBuffer.allocateDirect(limit);
        }
        int lumaSize = chromaSize * 4;
        for (int i = 0; i < lumaSize; i++) {
          // Absolute get and put leave both buffers' positions unchanged.
          converted.put(i, buffer.get(i));
        }
        // Even positions take bytes from the first chroma plane, odd positions from the second.
        for (int i = 0; i < chromaSize + chromaSize; i++) {
          // E.g. with chromaSize 100: i=0 reads 400, i=1 reads 500, i=2 reads 401.
          int planeStart = i % 2 * chromaSize + lumaSize;
          converted.put(lumaSize + i, buffer.get(i / 2 + planeStart));
        }
        return converted;
      default:
        throw new MlKitException("Unsupported image format", 13);
    }
  }
}
