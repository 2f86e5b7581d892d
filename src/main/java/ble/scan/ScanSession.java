/*
 * Contract for a scan session that exposes its config and delegate, can be closed, and accepts
 * callback add and remove calls. EMPTY_SESSION returns the empty config and delegate and ignores
 * every callback and close call.
 */
package ble.scan;

import callbacks.ScreenListener;
import config.CloudEvents;

import java.io.Closeable;
import java.io.IOException;

public interface ScanSession extends BaseManager, Closeable {

    CloudEvents getConfig();

    ScanDelegate getDelegate();

    /**
     * Session that does nothing.
     */
    ScanSession EMPTY_SESSION = new ScanSession() {
        @Override
        public CloudEvents getConfig() {
            return CloudEvents.EMPTY;
        }

        @Override
        public ScanDelegate getDelegate() {
            return ScanDelegate.EMPTY;
        }

        @Override
        public void addCallback(ScreenListener callbacks) {

        }

        @Override
        public void removeCallback(ScreenListener callbacks) {

        }

        @Override
        public void close() throws IOException {

        }
    };
}
