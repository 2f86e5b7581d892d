package host;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.provider.Settings;

import com.kontakt.sdk.android.ble.manager.ProximityManager;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;

import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's state for the start command's host: plugged in (charging), automatic date and time
 * on, online, able to play sounds; the steps turn the network off and on, turn automatic time off or on, and let an
 * iBeacon come into or go out of range. (The GPS is in Gps, the system's background work in Background.)
 */
final class Device {

    /** Kontakt.io beacons come with this proximity UUID. */
    static final UUID KONTAKT_UUID = UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e");

    private final Application application;
    private final ConnectivityManager connectivity;
    private final NetworkInfo networkInfo;
    private final Network network;

    Device(Application application) {
        this.application = application;
        connectivity = application.getSystemService(ConnectivityManager.class);
        networkInfo = connectivity.getActiveNetworkInfo();
        network = connectivity.getActiveNetwork();
        shadowOf(application.getSystemService(BatteryManager.class)).setIsCharging(true);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        application.sendStickyBroadcast(battery);
        autoTime(true);
        // It plays sounds (e.g. the new-order alert); each lasts an hour, as Robolectric's player
        // replays a looping sound without end once it is over.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    /** The active network goes or comes back: the connectivity broadcast and the network callbacks follow. */
    void network(boolean on) {
        ShadowConnectivityManager shadow = shadowOf(connectivity);
        shadow.setActiveNetworkInfo(on ? networkInfo : null);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            if (on) callback.onAvailable(network);
            else callback.onLost(network);
        }
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        change.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, networkInfo);
        change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on);
        application.sendBroadcast(change);
    }

    /** Automatic date, time and time zone in the device's settings. */
    void autoTime(boolean on) {
        Settings.Global.putInt(application.getContentResolver(), Settings.Global.AUTO_TIME, on ? 1 : 0);
        Settings.Global.putInt(application.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, on ? 1 : 0);
    }

    /** An iBeacon comes into range (found) or goes out of it; returns how many scanning managers took it. */
    int beacon(final int major, final int minor, boolean found) {
        IBeaconDevice beacon = new IBeaconDevice() {
            @Override
            public UUID getProximityUUID() {
                return KONTAKT_UUID;
            }

            @Override
            public int getMajor() {
                return major;
            }

            @Override
            public int getMinor() {
                return minor;
            }
        };
        int took = 0;
        for (ProximityManager manager : ProximityManager.created()) {
            if (found ? manager.reportIBeaconDiscovered(beacon) : manager.reportIBeaconLost(beacon)) took++;
        }
        return took;
    }
}
