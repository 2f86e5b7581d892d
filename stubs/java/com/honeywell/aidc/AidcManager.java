// Stand-in for the Honeywell AIDC scanner SDK (com.honeywell.aidc.AidcManager): the entry point
// that connects to the device's decode service. This machine has no scanner service, so create()
// reports that and never calls back; the app then scans with the camera only.
package com.honeywell.aidc;

import android.content.Context;
import android.util.Log;

public final class AidcManager {

    private static final String TAG = "AidcManager";

    private AidcManager() {
    }

    public static void create(Context context, CreatedCallback callback) {
        Log.i(TAG, "No scanner service present (com.honeywell.decode.DecodeService); using the camera scanner");
    }

    public BarcodeReader createBarcodeReader() {
        return new BarcodeReader();
    }

    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }
}
