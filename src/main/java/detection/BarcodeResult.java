package detection;

/**
 * One barcode read by the live barcode scanning screen.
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
