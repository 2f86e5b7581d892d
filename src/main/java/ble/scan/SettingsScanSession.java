/*
 * Scan session that also supplies the ScanSettings to scan with.
 */
package ble.scan;

import android.bluetooth.le.ScanSettings;

public interface SettingsScanSession extends ScanSession {

    ScanSettings getScanSettings();
}
