package com.braratro.ondemandonduty.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kontakt.sdk.android.ble.manager.ProximityManager;

import host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The background work: the location service that the login starts, driven as the start
 * command drives it (the host's steps: the driver's gestures, GPS fixes, the network, the dispatcher's
 * events, beacons); what reaches the backend stand-in is read from its state.
 */
@RunWith(AppHost.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationServiceTest {
    private static final String SIGN_IN = "type:email=driver1;type:password=pass1234;click:email_sign_in_button;wait:3;";
    private final Application app = RuntimeEnvironment.getApplication();
    private AppHost host;

    /**
     * The dispatcher signs the driver out (FLO), so the app stops its services: the next test's app starts
     * without them (the GPS, Firestore and beacon stand-ins outlive a test, as the backend does).
     */
    @After
    public void signOut() throws Exception {
        if (host != null) host.steps("event:FLO=;wait:3");
    }

    @Test
    public void loginRunsTheServiceInTheForegroundAndLogoutStopsIt() throws Exception {
        host = AppHost.launch().steps(SIGN_IN.replace("driver1", "driver3"));
        shift(false);
        assertTrue(foregroundNotificationShown());
        assertTrue(beaconsScanned());
        host.steps("click:logout_button;click:button_yes;wait:2");
        assertFalse(foregroundNotificationShown());
        assertFalse(beaconsScanned());
    }

    /** Started again, the service tracks the driver again, and the beacons are scanned by one manager, not by one more each start. */
    @Test
    public void aServiceTheSystemEndsWhileSignedInIsStartedAgain() throws Exception {
        host = AppHost.launch().steps(SIGN_IN);
        shift(true);
        app.stopService(new Intent(app, LocationReceiverService.class)); // the system ends it
        int positions = positionsAt(25.0800);
        int beacons = calls("becons").size();
        host.steps("wait:2;fix:25.0800,55.1400;beacon:100,1;wait:2");
        assertEquals(positions + 1, positionsAt(25.0800));
        assertEquals(beacons + 1, calls("becons").size());
    }

    @Test
    public void theDispatchersDocumentsReachTheListAndAreDeleted() throws Exception {
        host = AppHost.launch(); // a launch drops the listeners of earlier apps: the dispatcher's view of the collection comes after it
        List<String> removed = new ArrayList<>();
        ListenerRegistration dispatcher = FirebaseFirestore.getInstance().collection("orders").addSnapshotListener((snapshot, error) -> {
            for (DocumentChange change : snapshot.getDocumentChanges()) {
                if (change.getType() == DocumentChange.Type.REMOVED) removed.add(change.getDocument().getId());
            }
        });
        host.steps(SIGN_IN);
        int reports = calls("mobileMessage").size();
        host.steps("event:DE=1002;wait:2;event:GET_INFO=;wait:2");
        List<String> shown = texts(host.current().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Groceries") && !shown.contains("Parcel")); // 1001 stays, 1002 goes
        assertEquals(reports + 1, calls("mobileMessage").size());
        dispatcher.remove();
        assertEquals(2, removed.size());
    }

    @Test
    public void anOnDutyFixIsPostedShownAndCheckedAgainstTheStores() throws Exception {
        host = AppHost.launch().steps(SIGN_IN);
        shift(true);
        host.steps("fix:25.2048,55.2708;wait:2");
        assertEquals("25.2048", last(driver().getAsJsonArray("positions")).get("lat").getAsString());
        assertEquals("AT_STORE", last(calls("gpsEvent")).get("event").getAsString());
        assertEquals(app.getString(R.string.gps_on), ((TextView) host.view("gps_status_label")).getText().toString());
    }

    /** The heartbeat goes out each minute with the server time delta and uploads the proofs still waiting (a signature). */
    @Test
    public void theHeartbeatGoesOutEachMinuteAndUploadsTheWaitingProofs() throws Exception {
        host = AppHost.launch().steps(SIGN_IN);
        shift(true);
        int row = 0; // 1001's row (earlier tests may have moved other orders of driver1 on)
        while (!"1001".equals(((OrderListActivity) host.current()).adapter.orders.get(row).getExternalId())) row++;
        host.steps("click:view_order_item#" + row + ";wait:3;click:action_button;click:signature_button;wait:2;draw:drawableArea;click:saveButton;wait:3");
        int beats = calls("heartBit").size();
        int signatures = proofs("SIGNATURE");
        host.steps("wait:61");
        assertEquals(beats + 1, calls("heartBit").size());
        assertTrue(Math.abs(Long.parseLong(last(calls("heartBit")).get("time_delta").getAsString())) < 60000);
        assertEquals(signatures + 1, proofs("SIGNATURE"));
    }

    /** The fix and the store events made offline go into the offline queue, which the network's return sends once, in order. */
    @Test
    public void whatWasStoredOfflineIsSentOnceWhenTheNetworkReturns() throws Exception {
        host = AppHost.launch().steps(SIGN_IN);
        shift(true);
        host.steps("fix:25.2048,55.2708;wait:2");
        int positions = positionsAt(25.0800);
        int events = offline("gpsEvent").size();
        host.steps("net:off;fix:25.0800,55.1400;wait:2");
        assertEquals(positions, positionsAt(25.0800));
        host.steps("net:on;net:on;wait:3");
        assertEquals(positions + 1, positionsAt(25.0800));
        List<JsonObject> sent = offline("gpsEvent").subList(events, offline("gpsEvent").size());
        assertEquals(2, sent.size()); // out of the Central store, into the Marina store
        assertEquals("LEAVE_STORE 11", sent.get(0).get("event").getAsString() + " " + sent.get(0).get("poi_id").getAsString());
        assertEquals("AT_STORE 12", sent.get(1).get("event").getAsString() + " " + sent.get(1).get("poi_id").getAsString());
    }

    @Test
    public void anOfferOpensTheAcknowledgementAndAcceptingAnswersIt() throws Exception {
        host = AppHost.launch().steps(SIGN_IN);
        int answers = calls("responseAskJob").size();
        host.steps("event:ASK=3005;wait:1");
        // the offer's notification: the store as its title, the news as its text
        Notification offer = null;
        for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (app.getString(R.string.new_order_assigned).contentEquals(shown.extras.getCharSequence(Notification.EXTRA_TEXT, ""))) offer = shown;
        }
        assertEquals("Central Store", String.valueOf(offer.extras.getCharSequence(Notification.EXTRA_TITLE)));
        host.steps("swipe:swipe_btn;wait:2");
        assertEquals(answers + 1, calls("responseAskJob").size());
        JsonObject answer = last(calls("responseAskJob"));
        assertEquals("3005", answer.get("order_id").getAsString());
        assertEquals("1", answer.get("response").getAsString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRequestedLogFileIsUploaded() throws Exception {
        host = AppHost.launch().steps(SIGN_IN);
        String name = new File(app.getFilesDir(), "logs").listFiles()[0].getName(); // the device's log of this hour
        host.steps("event:GET_LOG=" + name + ";wait:2");
        File storage = new File(System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
        List<String> uploaded = new ArrayList<>();
        collect(storage, uploaded);
        assertTrue(uploaded.toString(), uploaded.contains(name));
    }

    @Test
    public void aBeaconOfTheDriverComingIntoRangeIsReported() throws Exception {
        host = AppHost.launch().steps(SIGN_IN + "beacon:100,1;wait:2");
        JsonObject reported = last(calls("becons"));
        assertEquals("BCN-11-1", reported.get("becon_id").getAsString());
        assertEquals("0", reported.get("operation").getAsString());
    }

    // ---- the driver and the device

    /**
     * The driver starts or ends the shift unless it already is so; the backend shows its shift information
     * at the first start only (it keeps a driver's shift and what it has shown from an earlier test).
     */
    private void shift(boolean on) throws Exception {
        boolean off = "Start".contentEquals(((TextView) host.view("shiftCounter")).getText());
        if (off != on) return;
        host.steps(on ? "click:shift_button" : "click:shift_button;click:button_yes");
        Dialog info = ShadowDialog.getLatestDialog();
        if (on && info != null && info.isShowing() && info.findViewById(R.id.confirm_button) != null) host.steps("click:confirm_button");
        host.steps("wait:2");
    }

    /** Whether a proximity manager scans for beacons. */
    private static boolean beaconsScanned() {
        for (ProximityManager manager : ProximityManager.created()) {
            if (manager.isScanning()) return true;
        }
        return false;
    }

    /** Whether the ongoing notification of a foreground service is shown. */
    private boolean foregroundNotificationShown() {
        for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ((shown.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0) return true;
        }
        return false;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void collect(File dir, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) collect(file, names);
            else names.add(file.getName());
        }
    }

    // ---- the backend's state

    private static JsonObject state() throws Exception {
        try (InputStream in = new URL(System.getProperty("backend.url") + "/state").openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** driver1 on the backend. */
    private static JsonObject driver() throws Exception {
        for (JsonElement d : state().getAsJsonArray("drivers")) {
            if ("driver1".equals(d.getAsJsonObject().get("login").getAsString())) return d.getAsJsonObject();
        }
        throw new AssertionError("no driver1 on the backend");
    }

    /** The calls of that action the backend has had, oldest first. */
    private static List<JsonObject> calls(String action) throws Exception {
        List<JsonObject> calls = new ArrayList<>();
        for (JsonElement e : state().getAsJsonArray("events")) {
            JsonElement name = e.getAsJsonObject().get("action"); // a file upload has none
            if (name != null && action.equals(name.getAsString())) calls.add(e.getAsJsonObject());
        }
        return calls;
    }

    /** The calls of that action that were made offline and sent later. */
    private static List<JsonObject> offline(String action) throws Exception {
        List<JsonObject> calls = new ArrayList<>();
        for (JsonObject call : calls(action)) {
            if (call.has("offline") && "1".equals(call.get("offline").getAsString())) calls.add(call);
        }
        return calls;
    }

    private static int positionsAt(double lat) throws Exception {
        int n = 0;
        for (JsonElement p : driver().getAsJsonArray("positions")) {
            if (p.getAsJsonObject().get("lat").getAsDouble() == lat) n++;
        }
        return n;
    }

    /** The proof files of that type the backend has (of the order opened first: 1001, or 3005 once accepted). */
    private static int proofs(String type) throws Exception {
        int n = 0;
        for (JsonElement o : state().getAsJsonArray("orders")) {
            for (JsonElement p : o.getAsJsonObject().getAsJsonArray("proofs")) {
                if (p.getAsJsonObject().has("file") && type.equals(p.getAsJsonObject().get("type").getAsString())) n++;
            }
        }
        return n;
    }

    private static JsonObject last(List<JsonObject> list) {
        return list.get(list.size() - 1);
    }

    private static JsonObject last(JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }
}
