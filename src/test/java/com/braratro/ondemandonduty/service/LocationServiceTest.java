package com.braratro.ondemandonduty.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.JobIntentService;


import app.di.AppComponent;
import app.driver.PreferenceStore;
import app.order.OrderRepository;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointProof;
import com.braratro.ondemandonduty.service.fileupload.UploadIntentService;
import com.braratro.ondemandonduty.service.notification.AcknowledgeDialog;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;

import host.AppHost;
import host.Driver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The background work (issue 12): the location service that the login starts, as the system runs
 * it, with what a device and the dispatcher hand it (fixes, connectivity, Firestore documents,
 * beacons); what reaches the backend stand-in is read from its state.
 */
@RunWith(AppHost.Runner.class)
public class LocationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private OrderListActivity list;
    private ServiceController<LocationReceiverService> controller;
    private LocationReceiverService service;

    /** driver1 signs in; the system creates the service the login started, the list opens. */
    @Before
    public void signIn() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0)); // the device plays sounds
        Driver.signIn("driver1", "pass1234");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationReceiverService.class.getName(), started.getComponent().getClassName());
        list = Robolectric.buildActivity(OrderListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        controller = Robolectric.buildService(LocationReceiverService.class, started).create().startCommand(0, 1);
        service = controller.get();
        AppHost.settle(1);
    }

    /** The system ends the service (its listeners with it) before the next test's app starts. */
    @After
    public void endService() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void loginRunsTheServicesInTheForegroundAndLogoutStopsThem() {
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(BeaconManagerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        list.findViewById(R.id.logout_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        AppHost.settle(2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(BeaconManagerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aServiceTheSystemEndsWhileSignedInIsStartedAgain() {
        shadowOf(app).clearStartedServices();
        controller.destroy();
        controller = null;
        AppHost.settle(1);
        assertEquals(LocationReceiverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theDispatchersDocumentsReachTheListAndAreDeleted() throws Exception {
        List<String> removed = new ArrayList<>();
        FirebaseFirestore.getInstance().collection("orders").addSnapshotListener((snapshot, error) -> {
            for (DocumentChange change : snapshot.getDocumentChanges()) {
                if (change.getType() == DocumentChange.Type.REMOVED) removed.add(change.getDocument().getId());
            }
        });
        int reports = calls("mobileMessage").size();
        dispatch("DE", "1002");
        dispatch("GET_INFO", "");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.adapter.getItemCount(); i++) shown.add(list.adapter.orders.get(i).getExternalId());
        assertTrue(shown.toString(), shown.contains("1001") && !shown.contains("1002"));
        assertEquals(reports + 1, calls("mobileMessage").size());
        assertEquals(2, removed.size());
    }

    @Test
    public void anOnDutyFixIsPostedShownAndCheckedAgainstTheStores() throws Exception {
        assertEquals(10000, service.buildLocationRequest().getInterval()); // gps_config's milliseconds
        startShift();
        fix(25.2048, 55.2708);
        assertEquals("25.2048", last(state().getAsJsonArray("drivers").get(0).getAsJsonObject().getAsJsonArray("positions")).get("lat").getAsString());
        assertEquals("AT_STORE", last(calls("gpsEvent")).get("event").getAsString());
        assertEquals(app.getString(R.string.gps_on), list.gpsStatusTextView.getText().toString());
    }

    @Test
    public void theHeartbeatGoesOutEachIntervalWithTheServerTimeDelta() throws Exception {
        int before = calls("heartBit").size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(service.heartbeatInterval));
        AppHost.settle(2);
        assertEquals(before + 1, calls("heartBit").size());
        assertTrue(Math.abs(Long.parseLong(last(calls("heartBit")).get("time_delta").getAsString())) < 60000);
    }

    @Test
    public void aNoteWhoseUploadFailedIsQueuedForUploadAtTheHeartbeat() {
        PointProof note = new PointProof();
        note.setName("NOTE");
        note.setTypeOfProof("NOTE");
        note.setOrderJobId("1001");
        note.setPointId("9002");
        note.setLocalPath("Left at the door");
        note.setCollectedTime("2026-01-01 10:00:00");
        AppComponent.get().provide(OrderRepository.class).pointProofDao.save(note);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // a fresh process: JobIntentService keeps its enqueuer (with an earlier test's JobScheduler) in a static
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        assertNull(jobs.getPendingJob(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(service.heartbeatInterval));
        AppHost.settle(1);
        assertEquals(UploadIntentService.class.getName(), jobs.getPendingJob(2).getService().getClassName());
    }

    @Test
    public void whatWasStoredOfflineIsSentOnceWhenTheNetworkReturns() throws Exception {
        startShift();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        int positions = positionsAt(25.0800);
        int events = calls("gpsEvent").size();
        fix(25.0800, 55.1400);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.settle(3);
        assertEquals(positions + 1, positionsAt(25.0800));
        assertEquals(events + 1, calls("gpsEvent").size());
        assertEquals("1", last(calls("gpsEvent")).get("offline").getAsString());
    }

    @Test
    public void anOfferOpensTheAcknowledgementAndAcceptingAnswersIt() throws Exception {
        dispatch("ASK", "3005");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(OrderListActivity.class, opened).setup();
        AppHost.settle(1);
        AcknowledgeDialog dialog = (AcknowledgeDialog) ShadowDialog.getLatestDialog();
        int answers = calls("responseAskJob").size();
        stroke(dialog.acceptButton);
        AppHost.settle(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the dialog closes a second after the accept
        AppHost.settle(1);
        assertEquals(answers + 1, calls("responseAskJob").size());
        assertTrue(!dialog.isShowing());
        JsonObject answer = last(calls("responseAskJob"));
        assertEquals("3005", answer.get("order_id").getAsString());
        assertEquals("1", answer.get("response").getAsString());
    }

    @Test
    public void aRequestedLogFileIsUploaded() throws Exception {
        String name = new java.io.File(AppComponent.get().provide(app.driver.NotificationHandler.class).getChannelName(app)).getName();
        dispatch("GET_LOG", name);
        AppHost.settle(2);
        java.io.File storage = new java.io.File(System.getProperty("firebase.storage.dir",
                new java.io.File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
        List<String> uploaded = new ArrayList<>();
        collect(storage, uploaded);
        assertTrue(uploaded.toString(), uploaded.contains(name));
    }

    @Test
    public void aBeaconOfTheDriverComingIntoRangeIsReported() throws Exception {
        BeaconManagerService beacons = Robolectric.buildService(BeaconManagerService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        beacons.beaconManager.reportIBeaconDiscovered(new IBeaconDevice() {
            public UUID getProximityUUID() {
                return UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e");
            }

            public int getMajor() {
                return 100;
            }

            public int getMinor() {
                return 1;
            }
        });
        AppHost.settle(2);
        JsonObject reported = last(calls("becons"));
        assertEquals("BCN-11-1", reported.get("becon_id").getAsString());
        assertEquals("0", reported.get("operation").getAsString());
    }

    // ---- the device, the driver and the dispatcher

    private void startShift() {
        list.findViewById(R.id.shift_button).performClick();
        AppHost.settle(1);
        Dialog info = ShadowDialog.getLatestDialog(); // the shift information, shown while the backend asks for it
        if (info != null && info.isShowing() && info.findViewById(R.id.confirm_button) != null) {
            info.findViewById(R.id.confirm_button).performClick();
        }
        AppHost.settle(2);
    }

    /** A fix from the fused location provider, at least 5 s after the last (the service takes one per 5 s). */
    private void fix(double lat, double lng) throws InterruptedException {
        Thread.sleep(5100);
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(8);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        service.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        AppHost.settle(2);
    }

    /** The dispatcher's Firestore document for the signed-in driver. */
    private void dispatch(String type, String text) {
        Map<String, Object> document = new HashMap<>();
        document.put("imsi", "310150123456789");
        document.put("type", type);
        document.put("order_id", text);
        document.put("timestamp", String.valueOf(System.currentTimeMillis()));
        FirebaseFirestore.getInstance().collection("orders").document(UUID.randomUUID().toString()).set(document);
        AppHost.settle(2);
    }

    /** A finger stroke across the view, left to right. */
    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, view.getWidth() - 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, view.getWidth() - 2, y, 0));
    }

    private static void collect(java.io.File dir, List<String> names) {
        java.io.File[] files = dir.listFiles();
        if (files == null) return;
        for (java.io.File file : files) {
            if (file.isDirectory()) collect(file, names);
            else names.add(file.getName());
        }
    }

    // ---- the backend's state

    private static JsonObject state() throws Exception {
        String proxy = AppComponent.get().provide(PreferenceStore.class).getConfig().getProxyUrl();
        try (InputStream in = new URL(proxy.replace("/proxy", "/state")).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The calls of that action the backend has had, oldest first. */
    private static List<JsonObject> calls(String action) throws Exception {
        List<JsonObject> calls = new ArrayList<>();
        for (JsonElement e : state().getAsJsonArray("events")) {
            if (action.equals(e.getAsJsonObject().get("action").getAsString())) calls.add(e.getAsJsonObject());
        }
        return calls;
    }

    private static int positionsAt(double lat) throws Exception {
        int n = 0;
        for (JsonElement p : state().getAsJsonArray("drivers").get(0).getAsJsonObject().getAsJsonArray("positions")) {
            if (p.getAsJsonObject().get("lat").getAsDouble() == lat) n++;
        }
        return n;
    }

    private static JsonObject last(List<JsonObject> list) {
        return list.get(list.size() - 1);
    }

    private static JsonObject last(com.google.gson.JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }
}
