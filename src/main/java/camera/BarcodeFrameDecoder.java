package camera;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads barcodes in the camera frames with ZXing and reports the text of each code, on the
 * processing thread. Only the luminance plane of the NV21 frame is used.
 */
public final class BarcodeFrameDecoder implements CameraSource.FrameDetector {

    public interface Callback {
        void onBarcode(String rawValue);
    }

    private final Callback callback;
    private final MultiFormatReader reader = new MultiFormatReader();

    public BarcodeFrameDecoder(Callback callback) {
        this.callback = callback;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public void detect(byte[] data, int width, int height, int rotationDegrees) {
        PlanarYUVLuminanceSource source;
        // A portrait frame is turned upright first, so a code held level on screen is read along
        // its bars.
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            source = new PlanarYUVLuminanceSource(rotate(data, width, height), height, width, 0, 0, height, width, false);
        } else {
            source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            callback.onBarcode(result.getText());
        } catch (NotFoundException e) {
            // No code in this frame.
        } finally {
            reader.reset();
        }
    }

    // Turns the luminance plane a quarter clockwise.
    private static byte[] rotate(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + (height - 1 - y)] = data[y * width + x];
            }
        }
        return rotated;
    }
}
