/*
 * Concrete ScanFactory that wires up BLE scanning. createSession wraps a DeviceScanSource in a
 * ScanDelegateImpl and fixes ScanSettings using the scan mode mapped from the config.
 * createMonitor builds a ScanMonitor that copies the session's timing and uses runners built for
 * the session as its start and stop actions. createResult returns the shared no-op listener for
 * TYPE_C delivery and otherwise a listener driving a runner for the session.
 */
package ble.scan;

import android.bluetooth.le.ScanSettings;

import app.resolver.DeviceCache;
import app.util.ParcelUtils;
import config.CloudEvents;
import config.DeliveryType;
import mapper.ChangeTypeMapper;
import observer.ScanObserver;

public final class DefaultScanFactory extends ScanFactory {

    @Override
    public ScanMonitor createMonitor(ScanSession pendingScanSession, ScanListener pendingScanSessionControlImpl) {
        final ScanMonitor.MonitorConfig monitorConfig = new ScanMonitor.MonitorConfig();

        monitorConfig.timing = pendingScanSession.getConfig().timing;
        // Start and stop are separate runners over the same session, told apart by the code passed
        // to createRunner.
        monitorConfig.onStart = ParcelUtils.createRunner(1, pendingScanSession);
        monitorConfig.onStop = ParcelUtils.createRunner(2, pendingScanSession);
        monitorConfig.listener = pendingScanSessionControlImpl;

        return new ScanMonitor(monitorConfig);
    }

    @Override
    public ScanSession createSession(CloudEvents config, DeviceCache deviceCache, ScanObserver pendingSyncManagerResolver) {
        final DeviceScanSource deviceCallback = new DeviceScanSource(config, deviceCache, pendingSyncManagerResolver);
        int initFlag = BleScanCallback.INIT_FLAG;
        final ScanDelegate delegate = new ScanDelegateImpl(deviceCallback);
        // The settings are built once per session, and every getScanSettings call returns that
        // same object.
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ChangeTypeMapper.toScanMode(config.scanMode))
                .build();

        return new BaseScanSessionWithSettings(config, delegate) {
            @Override
            public ScanSettings getScanSettings() {
                return settings;
            }
        };
    }

    @Override
    public ScanListener createResult(ScanSession pendingScanSession) {
        // TYPE_C sessions get the shared no-op listener instead of a new one.
        if (pendingScanSession.getConfig().deliveryType == DeliveryType.TYPE_C)
            return ScanListener.NO_OP;

        return new ScanListener(ParcelUtils.createRunner(3, pendingScanSession));
    }
}
