package scanning;

/**
 * One barcode read by the camera scanner of the scan screen.
 */
public final class BarcodeResult {
    private final String rawValue;

    public BarcodeResult(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
