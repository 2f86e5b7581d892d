package scanner;

import com.google.zxing.Result;

/** A decoded barcode with the frame it was read from. */
public final class BarcodeResult {
    public final Result rawResult;
    public final SourceData sourceData;

    public BarcodeResult(Result rawResult, SourceData sourceData) {
        this.rawResult = rawResult;
        this.sourceData = sourceData;
    }
}
