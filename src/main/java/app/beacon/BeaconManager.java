/*
 * Sets up the beacon scanner. The constructor reads the global SDK configuration, builds a cloud
 * client from its API key, and hands the application context and that client to a BeaconScanner. A
 * broadcast receiver stops that scanner and then unregisters itself through the stored context.
 */
package app.beacon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callbacks.ScanCallback;
import cloud.CloudApiClient;
import config.SdkConfiguration;
import monitoring.CloudEvents;
import scanning.BeaconScanner;
import validation.NullChecks;

public class BeaconManager implements BeaconManagerApi {



    public BeaconScanner beaconController;

    /**
     * Unregistering inside onReceive makes it a one-shot stop. The caught IllegalArgumentException
     * covers a receiver that was never registered or was already removed.
     */
    public final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            beaconController.stop();
            try {
                BeaconManager.this.context.unregisterReceiver(stopReceiver);
            } catch (IllegalArgumentException ignored) {}
        }
    };




    public final Context context;


    public ScanCallback scanCallback;
    public android.support.v4.media.b_2 mediaListener;
    public CloudEvents.EventBuffer cloudClient;
    
    public BeaconManager(Context context) {
        SdkConfiguration configuration;
        // The instance is read while holding the class monitor. If it is still null the check
        // throws, so the configuration must be initialized before any BeaconManager is
        // constructed.
        synchronized (SdkConfiguration.class) {
            NullChecks.checkNotNull(SdkConfiguration.instance, "Kontakt.io SDK has not been initialized. Please, invoke initialize() method first");
            configuration = SdkConfiguration.instance;
        }
        String apiKey = configuration.apiKey;
        CloudApiClient cloud = new CloudApiClient(apiKey, "https://api.kontakt.io", 10);
        cloudClient = new CloudEvents.EventBuffer();
        NullChecks.checkNotNull(context, "Context can't be null");
        context.getApplicationContext();
        this.context = context;
        this.beaconController = new BeaconScanner(context.getApplicationContext(), cloud);

    }

}
