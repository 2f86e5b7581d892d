// Stand-in for the Honeywell AIDC scanner SDK (com.honeywell.aidc.BarcodeReadEvent): one decoded
// barcode.
package com.honeywell.aidc;

public class BarcodeReadEvent {

    private final String barcodeData;

    public BarcodeReadEvent(String barcodeData) {
        this.barcodeData = barcodeData;
    }

    public String getBarcodeData() {
        return barcodeData;
    }
}
