/*
 * Gets a BLE scanner for the callback and returns at once if none is available. Otherwise it
 * repeats a cycle until its thread is interrupted: stop, sleep the passive period, start with the
 * filters and settings, sleep the active period. The scan is stopped on exit, whether the loop
 * sees the interrupt flag or a sleep throws.
 */
package ble.scan;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;

import app.util.ParcelUtils;
import logging.ListenerRegistry;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Alternates a passive (stopped) and an active scan period until the thread is interrupted.
 */
public final class ForceScanRunnable implements Runnable {
    public final BleScanCallback callback;
    public final long passiveMillis, activeMillis;
    public final List filters;
    public final ScanSettings scanSettings;

    /**
     * The pause argument becomes passiveMillis. The active duration comes last, after filters and
     * settings.
     */
    public ForceScanRunnable(BleScanCallback callback, long pause,
                      List filters,
                      ScanSettings settings,
                      long activeMillis) {
        this.callback = callback;
        this.passiveMillis = pause;
        this.filters = filters;
        this.scanSettings = settings;
        this.activeMillis = activeMillis;
    }

    @Override
    public void run() {

        final BluetoothLeScanner leScanner = ParcelUtils.createLeScanner(this.callback);

        if (leScanner == null)
            return;

        try {

            while (!Thread.currentThread().isInterrupted()) {

                ListenerRegistry.log("Stopping Scan (force)");
                // Each cycle stops first, so every active period begins with a fresh startScan.
                // For example, with passive 1000 and active 5000 the cycle takes 6 s and scans for
                // 5 s of it.
                leScanner.stopScan(this.callback);

                ListenerRegistry.log(String.format("Sleep during passive period: %s", String.valueOf(this.passiveMillis)));
                TimeUnit.MILLISECONDS.sleep(this.passiveMillis);

                ListenerRegistry.log("Starting scan (force)");
                leScanner.startScan(this.filters, this.scanSettings, this.callback);

                ListenerRegistry.log(String.format("Sleep during active period: %s", String.valueOf(this.activeMillis)));
                TimeUnit.MILLISECONDS.sleep(this.activeMillis);
            }

            // Reached when the loop sees the interrupt flag at its top. The catch below covers an
            // interrupt during either sleep, and both paths stop the scan.
            leScanner.stopScan(this.callback);
            ListenerRegistry.log("Force scan finished");
        } catch (InterruptedException e) {
            leScanner.stopScan(this.callback);
            ListenerRegistry.log("Force scan interrupted");
        }
    }
}
