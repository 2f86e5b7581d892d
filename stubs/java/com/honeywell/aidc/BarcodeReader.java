// Stand-in for the Honeywell AIDC scanner SDK (com.honeywell.aidc.BarcodeReader): the hardware
// reader. It keeps the claim state and the listeners; aim, light and decode need a claimed reader
// and drive no hardware here. scan(data) hands a decoded barcode to the claimed readers, as a
// trigger pull on the device would (the start command's scan step, or a test).
package com.honeywell.aidc;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeReader {

    private final List<BarcodeListener> barcodeListeners = new ArrayList<>();
    private final List<TriggerListener> triggerListeners = new ArrayList<>();
    private static final List<BarcodeReader> CLAIMED = new ArrayList<>();
    private boolean claimed;

    BarcodeReader() {
    }

    public void claim() throws ScannerUnavailableException {
        claimed = true;
        if (!CLAIMED.contains(this)) CLAIMED.add(this);
    }

    public void release() {
        claimed = false;
        CLAIMED.remove(this);
    }

    /** Hands a decoded barcode to the listeners of every claimed reader; false when no reader is claimed. */
    public static boolean scan(String data) {
        boolean taken = false;
        for (BarcodeReader reader : new ArrayList<>(CLAIMED)) {
            for (BarcodeListener listener : new ArrayList<>(reader.barcodeListeners)) {
                listener.onBarcodeEvent(new BarcodeReadEvent(data));
                taken = true;
            }
        }
        return taken;
    }

    public void aim(boolean on) throws ScannerNotClaimedException, ScannerUnavailableException {
        checkClaimed();
    }

    public void light(boolean on) throws ScannerNotClaimedException, ScannerUnavailableException {
        checkClaimed();
    }

    public void decode(boolean on) throws ScannerNotClaimedException, ScannerUnavailableException {
        checkClaimed();
    }

    public void addBarcodeListener(BarcodeListener listener) {
        barcodeListeners.add(listener);
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }

    private void checkClaimed() throws ScannerNotClaimedException {
        if (!claimed) {
            throw new ScannerNotClaimedException("The scanner is not claimed");
        }
    }

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }
}
