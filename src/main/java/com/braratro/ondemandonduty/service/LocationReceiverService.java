package com.braratro.ondemandonduty.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.common.DateUtils;
import app.di.AppComponent;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.TelemetryManager;
import app.firebase.NotificationActions;
import app.location.LocationUpdateHandler;
import app.socket.SocketManager;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.firebase.GpsConfig;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Foreground service that runs while a driver is logged in. It takes the fused location updates
 * (LocationUpdateHandler), posts positions and the heartbeat, and listens on
 * "com.service.socket.data": a "socket_data" extra is an event handed to the SocketManager (whose
 * live data the screens observe), a "driver_action" extra is a command from the screens
 * (init_firebase, init_location, refresh_manager, LO, ask_stop_service, CHAT).
 */
public class LocationReceiverService extends Service {

    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "location_service";

    /** Read by LocationUpdateHandler for the GPS and network checks. */
    public static Context appContext;

    @Inject
    public PreferenceStore session;

    @Inject
    public DriverStateSource driverStateSource;

    @Inject
    public TelemetryManager telemetryManager;

    @Inject
    public SocketManager socketManager;

    @Inject
    public NotificationActions notificationActions;

    public OfflineLocationStore offlineLocationStore;

    public FusedLocationProviderClient fusedLocationClient;
    public LocationUpdateHandler locationCallback;
    public boolean locationUpdatesStarted = false;

    // Last posted fix; LocationUpdateHandler compares new fixes with it.
    public Location lastLocation;
    public double lastLatitude;
    public double lastLongitude;

    // Fixes with a larger accuracy radius (meters) are not posted.
    public float accuracyMeters = 50F;
    public boolean gpsAvailable = false;
    public String gpsStatus = "";
    public String connectionStatus = "CONNECTED";

    public Handler handler;
    public long heartbeatInterval = 60000L;
    public boolean collectBatteryLog = false;
    // Set when the app asks the service to stop, so onDestroy does not restart it.
    public boolean stopRequested = false;

    public final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeartbeat();
            handler.postDelayed(this, heartbeatInterval);
        }
    };

    public final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onCommand(intent);
        }
    };

    /** Only started, never bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent.inject(this);
        appContext = getApplicationContext();
        Log.i("location service", "service_i onCreate");
        handler = new Handler(Looper.getMainLooper());
        offlineLocationStore = new OfflineLocationStore(driverStateSource, telemetryManager);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationUpdateHandler(this);
        startForeground(NOTIFICATION_ID, buildNotification());
        // The commands come from this app only.
        IntentFilter filter = new IntentFilter("com.service.socket.data");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(commandReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commandReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must call startForeground on every start.
        startForeground(NOTIFICATION_ID, buildNotification());
        stopRequested = false;
        loadGpsConfig();
        socketManager.connect();
        notificationActions.startListening();
        telemetryManager.init();
        driverStateSource.refreshBeaconTime();
        // Resends the last known position so the server sees the driver again after a restart.
        driverStateSource.startTracking();
        startLocationUpdates();
        handler.removeCallbacks(heartbeatRunnable);
        handler.postDelayed(heartbeatRunnable, heartbeatInterval);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i("location service", "service_i onDestroy");
        handler.removeCallbacks(heartbeatRunnable);
        stopLocationUpdates();
        unregisterReceiver(commandReceiver);
        super.onDestroy();
        // Killed while the driver is still logged in: the restarter starts the service again.
        if (!stopRequested) {
            Intent restart = new Intent(this, ServiceRestarterBroadcastReceiver.class);
            restart.putExtra("app_state", "destroyed");
            sendBroadcast(restart);
        }
    }

    /** Takes the accuracy, the update intervals and the heartbeat period from the GPS config. */
    public void loadGpsConfig() {
        GpsConfig config = session.getGpsConfig();
        if (config != null) {
            if (config.getAccuracy() > 0) {
                accuracyMeters = config.getAccuracy();
            }
            if (config.getHearyBeatInterval() > 0) {
                heartbeatInterval = config.getHearyBeatInterval() * 1000L;
            }
            collectBatteryLog = config.getCollectBatteryLog();
        }
    }

    public LocationRequest buildLocationRequest() {
        GpsConfig config = session.getGpsConfig();
        long interval = 10000L;
        long fastestInterval = 5000L;
        float displacement = 0F;
        if (config != null) {
            if (config.getMaxInterval() > 0) {
                interval = config.getMaxInterval() * 1000L;
            }
            if (config.getMinInterval() > 0) {
                fastestInterval = config.getMinInterval() * 1000L;
            }
            displacement = config.getMovementInterval();
        }
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(interval);
        request.setFastestInterval(fastestInterval);
        request.setSmallestDisplacement(displacement);
        return request;
    }

    /** Starts the fused updates once; without the location permission nothing is requested. */
    public void startLocationUpdates() {
        if (locationUpdatesStarted) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Timber.e("Location updates not started: no location permission");
            return;
        }
        fusedLocationClient.requestLocationUpdates(buildLocationRequest(), locationCallback, Looper.getMainLooper());
        locationUpdatesStarted = true;
    }

    public void stopLocationUpdates() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationUpdatesStarted = false;
    }

    /** Sends a GPS_STRENGTH event whose text is the new band (GPS_STRONG, GPS_MEDIUM, GPS_WEAK). */
    public void updateGpsStatus(String status) {
        gpsStatus = status;
        SocketNotification socketNotification = new SocketNotification();
        socketNotification.setType("GPS_STRENGTH");
        socketNotification.setText(status);
        broadcastNotification(socketNotification);
    }

    /** Broadcasts an event on "com.service.socket.data"; the receiver below passes it on. */
    public void broadcastNotification(SocketNotification socketNotification) {
        Intent intent = new Intent();
        intent.setAction("com.service.socket.data");
        intent.setPackage(getPackageName());
        intent.putExtra("socket_data", socketNotification);
        sendBroadcast(intent);
    }

    public void onCommand(Intent intent) {
        if (intent.hasExtra("socket_data")) {
            SocketNotification socketNotification = (SocketNotification) intent.getSerializableExtra("socket_data");
            if (socketNotification != null && socketNotification.getType() != null) {
                socketManager.handleNotification(socketNotification);
            }
            return;
        }
        String action = intent.getStringExtra("driver_action");
        if (action == null) {
            return;
        }
        Timber.e("Service driver action " + action);
        switch (action) {
            case "init_firebase":
                notificationActions.startListening();
                break;
            case "init_location":
                startLocationUpdates();
                break;
            case "refresh_manager":
                socketManager.connect();
                driverStateSource.onStart();
                telemetryManager.loadActiveOrders();
                break;
            case "LO":
                // Logout: tracking and listeners end and the cached state is dropped.
                stopLocationUpdates();
                handler.removeCallbacks(heartbeatRunnable);
                notificationActions.stopListening();
                socketManager.reset();
                driverStateSource.onStop();
                break;
            case "ask_stop_service":
                stopRequested = true;
                stopForeground(true);
                stopSelf();
                break;
            case "CHAT":
                sendChat(intent.getStringExtra("chat_order"), intent.getStringExtra("chat_message"),
                        intent.getStringExtra("chat_date"));
                break;
            default:
                break;
        }
    }

    /** The keys are the ones SocketManager.sendChat reads: orderId, m (message) and d (date). */
    public void sendChat(String orderId, String message, String date) {
        JSONObject chat = new JSONObject();
        try {
            chat.put("orderId", orderId);
            chat.put("m", message);
            chat.put("d", date);
        } catch (JSONException e) {
            Timber.e(e);
        }
        socketManager.sendChat(chat);
    }

    /**
     * Heartbeat with the driver's state and last position, then the housekeeping that needs the
     * network: stored positions are uploaded and the server time refreshed.
     */
    public void sendHeartbeat() {
        driverStateSource.stopTracking();
        driverStateSource.releaseResources();
        if (DateUtils.isConnected(this)) {
            if (driverStateSource.getOfflinePositionCount() > 0) {
                driverStateSource.clearLocation();
            }
            driverStateSource.refreshBeaconTime();
        }
        if (collectBatteryLog) {
            driverStateSource.flushOfflinePositions();
        }
    }

    public Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
