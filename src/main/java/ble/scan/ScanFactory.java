/*
 * Abstract factory for the three parts of a scan: the session, the monitor that times it and the
 * listener for its results. BaseScanSession stores a config and a delegate and forwards adding
 * callbacks, removing callbacks and close to that delegate. BaseScanSessionWithSettings adds the
 * SettingsScanSession contract and leaves getScanSettings to subclasses. The nested classes are
 * inner classes, so creating one needs an enclosing ScanFactory instance.
 */
package ble.scan;

import app.resolver.DeviceCache;
import callbacks.ScreenListener;
import config.CloudEvents;
import observer.ScanObserver;

import java.io.IOException;

/**
 * Creates scan sessions together with the monitor and listener that drive them.
 */
public abstract class ScanFactory {

    /**
     * Builds the session for one scan configuration, device cache and observer.
     */
    public abstract ScanSession createSession(CloudEvents config, DeviceCache deviceCache, ScanObserver pendingSyncManagerResolver);
    /**
     * Builds the monitor that times the session's start and stop, notifying the given listener.
     */
    public abstract ScanMonitor createMonitor(ScanSession pendingScanSession, ScanListener pendingScanSessionControlImpl);
    /**
     * Builds the listener for the session's results.
     */
    public abstract ScanListener createResult(ScanSession pendingScanSession);

    /**
     * Session that forwards callback registration and closing to its delegate.
     */
    public class BaseScanSession implements ScanSession {
        public final ScanDelegate delegate;
        public final CloudEvents config;

        public BaseScanSession(CloudEvents config, ScanDelegate delegate) {
            this.delegate = delegate;
            this.config = config;
        }

        @Override
        public CloudEvents getConfig() {
            return this.config;
        }

        @Override
        public ScanDelegate getDelegate() {
            return this.delegate;
        }

        @Override
        public void addCallback(final ScreenListener callbacks) {
            this.delegate.addCallback(callbacks);
        }

        @Override
        public void removeCallback(ScreenListener callbacks) {
            this.delegate.removeCallback(callbacks);
        }

        @Override
        public void close() throws IOException {
            // Closing the session closes its delegate, and any IOException propagates to the
            // caller.
            this.delegate.close();
        }
    }

    /**
     * Session that also exposes the scan settings to use.
     */
    public abstract class BaseScanSessionWithSettings extends BaseScanSession implements SettingsScanSession {

        public BaseScanSessionWithSettings(final CloudEvents scanExecutionConfig, final ScanDelegate delegator) {
            super(scanExecutionConfig, delegator);
        }
    }
}
