// Stand-in for the Honeywell AIDC scanner SDK (com.honeywell.aidc.AidcManager): the entry point
// that connects to the device's decode service. The scanner is a device: this stand-in plays one
// that is always present, so create() calls back on the main thread with a manager whose reader
// takes barcodes handed in from outside (BarcodeReader.scan).
package com.honeywell.aidc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AidcManager {

    private static final String TAG = "AidcManager";

    private AidcManager() {
    }

    public static void create(Context context, CreatedCallback callback) {
        Log.i(TAG, "scanner stand-in connected; hand barcodes in with BarcodeReader.scan");
        new Handler(Looper.getMainLooper()).post(() -> callback.onCreated(new AidcManager()));
    }

    public BarcodeReader createBarcodeReader() {
        return new BarcodeReader();
    }

    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }
}
