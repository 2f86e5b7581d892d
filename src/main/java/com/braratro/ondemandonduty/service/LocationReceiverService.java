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
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.common.DateUtils;
import app.di.AppComponent;
import app.driver.AcknowledgeService;
import app.driver.DriverStateSource;
import app.driver.NotificationAcknowledger;
import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.driver.ResultCallback;
import app.driver.SyncApi;
import app.driver.TelemetryManager;
import app.firebase.NotificationActions;
import app.location.LocationUpdateHandler;
import app.location.UploadCallback;
import app.socket.SocketManager;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeData;
import com.braratro.ondemandonduty.model.firebase.GpsConfig;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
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
 * (init_firebase, init_location, refresh_manager, LO, ask_stop_service, CHAT). It starts
 * BeaconManagerService, answers new-order offers (ASK) and log requests (GET_LOG, SEND_LOG), and
 * when the network comes back sends what was stored offline.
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

    @Inject
    public SyncApi syncApi;

    @Inject
    public AcknowledgeService acknowledgeService;

    @Inject
    public NotificationAcknowledger notificationAcknowledger;

    @Inject
    public NotificationHandler logFiles;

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
    // Set while there is no network (and at the start): the next connection sends what was stored.
    public boolean networkLost = true;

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

    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChange();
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
            ContextCompat.registerReceiver(this, commandReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        startService(new Intent(this, BeaconManagerService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must call startForeground on every start.
        startForeground(NOTIFICATION_ID, buildNotification());
        stopRequested = false;
        loadGpsConfig();
        socketManager.connect();
        // the managers take the signed-in driver's session (a sign-in after a logout in this process too)
        driverStateSource.onStart();
        acknowledgeService.start();
        syncApi.start();
        notificationActions.startListening();
        telemetryManager.init();
        driverStateSource.refreshBeaconTime();
        // Resends the last known position so the server sees the driver again after a restart.
        driverStateSource.startTracking();
        startLocationUpdates();
        onNetworkChange();
        handler.removeCallbacks(heartbeatRunnable);
        handler.postDelayed(heartbeatRunnable, heartbeatInterval);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i("location service", "service_i onDestroy");
        handler.removeCallbacks(heartbeatRunnable);
        stopLocationUpdates();
        // The Firestore listener that onStartCommand started ends with the service that takes its events.
        notificationActions.stopListening();
        unregisterReceiver(commandReceiver);
        unregisterReceiver(networkReceiver);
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
            // The config's intervals are in milliseconds.
            if (config.getHearyBeatInterval() > 0) {
                heartbeatInterval = config.getHearyBeatInterval();
            }
            collectBatteryLog = config.getCollectBatteryLog();
        }
    }

    /**
     * The GPS config's intervals are milliseconds: movement_interval is the update interval,
     * min_interval the fastest one and max_interval the longest a batch may wait.
     */
    public LocationRequest buildLocationRequest() {
        GpsConfig config = session.getGpsConfig();
        long interval = 10000L;
        long fastestInterval = 5000L;
        long maxWaitTime = 0L;
        if (config != null) {
            if (config.getMovementInterval() > 0) {
                interval = config.getMovementInterval();
            }
            if (config.getMinInterval() > 0) {
                fastestInterval = config.getMinInterval();
            }
            if (config.getMaxInterval() > 0) {
                maxWaitTime = config.getMaxInterval();
            }
        }
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(interval);
        request.setFastestInterval(fastestInterval);
        request.setMaxWaitTime(maxWaitTime);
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
                onEvent(socketNotification);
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

    /** The events the service answers itself: a new-order offer and a requested log file. */
    public void onEvent(SocketNotification socketNotification) {
        switch (socketNotification.getType()) {
            case "ASK":
                // The text is the offered order's id.
                acknowledgeService.fetchAskJob(socketNotification.getText(), new ResultCallback<AcknowledgeData>() {
                    @Override
                    public void onResult(AcknowledgeData data) {
                        if ("1".equals(data.getStatus())) {
                            showAcknowledgement(data);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Timber.e(e);
                    }
                });
                break;
            case "GET_LOG":
            case "SEND_LOG":
                // The text names the log file to upload.
                logFiles.showNotification(this, socketNotification);
                break;
            default:
                break;
        }
    }

    /**
     * The offer comes up as a notification and, like a call, opens the order list at once, whose
     * acknowledgement dialog takes the driver's answer.
     */
    public void showAcknowledgement(AcknowledgeData data) {
        notificationAcknowledger.showAcknowledgeNotification(this, data, data.getStartName(),
                getString(R.string.new_order_assigned));
        Intent intent = new Intent(this, OrderListActivity.class);
        intent.putExtra("ack_data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * On the first connection after a loss (or after the start), the positions and the calls stored
     * offline are sent: the offline queue replays its items one by one from here.
     */
    public void onNetworkChange() {
        if (!DateUtils.isConnected(this)) {
            networkLost = true;
            return;
        }
        if (networkLost) {
            networkLost = false;
            if (driverStateSource.getOfflinePositionCount() > 0) {
                driverStateSource.clearLocation();
            }
            syncApi.notifySyncFinished();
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
     * network: stored positions and proofs are uploaded and the server time refreshed.
     */
    public void sendHeartbeat() {
        driverStateSource.stopTracking();
        driverStateSource.releaseResources();
        if (DateUtils.isConnected(this)) {
            if (driverStateSource.getOfflinePositionCount() > 0) {
                driverStateSource.clearLocation();
            }
            driverStateSource.refreshBeaconTime();
            // Proofs whose upload failed are uploaded again.
            acknowledgeService.fetchAcknowledgeToken(new UploadCallback(this, "", "ALL"));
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
