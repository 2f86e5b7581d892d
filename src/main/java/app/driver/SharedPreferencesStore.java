/*
 * Persists driver session, status, location, payment and alert data in one private
 * SharedPreferences file behind the PreferenceStore interface. Plain values are stored directly,
 * while objects are turned into JSON with Gson on write and parsed back on read, so each object
 * getter depends on the setter that writes the same key. Every setter goes through the single
 * editor made in the constructor and ends with a synchronous commit, which writes whatever edits
 * are pending on that shared editor at that moment. Getters fall back to null, false, 0, an empty
 * string or a default object when a key is absent.
 */
package app.driver;

import android.content.Context;
import android.content.SharedPreferences;

import app.overlay.OverlayManager.OverlayState;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.model.Config;
import com.braratro.ondemandonduty.model.LoginCredential;
import com.braratro.ondemandonduty.model.PackageItemWithQuantity;
import com.braratro.ondemandonduty.model.TimeStatus;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeState;
import com.braratro.ondemandonduty.model.cardpaymentconfig.CardPaymentConfig;
import com.braratro.ondemandonduty.model.cardpaymentconfig.Detail;
import com.braratro.ondemandonduty.model.config.Features;
import com.braratro.ondemandonduty.model.firebase.AppFeature;
import com.braratro.ondemandonduty.model.firebase.GpsConfig;
import com.braratro.ondemandonduty.model.notification.CashAlertData;
import com.braratro.ondemandonduty.model.packagereason.PackageRejectReason;
import com.braratro.ondemandonduty.model.proofdocuments.PackageProofDocument;

import java.lang.reflect.Type;
import java.util.List;

import timber.log.Timber;

@Instrumented
public class SharedPreferencesStore implements PreferenceStore {
    /**
     * Backing preferences file, opened once in the constructor; every getter reads from it
     * directly.
     */
    public SharedPreferences prefs;
    /**
     * One editor reused by all setters, so a commit from any setter also writes edits another
     * caller has queued on it but not yet committed.
     */
    public SharedPreferences.Editor editor;
    /**
     * Read only by getDriverStatus, to load the localized break label.
     */
    public Context context;

    public SharedPreferencesStore(Context context) {
        // MODE_PRIVATE limits the file to this app, and every key used in this class lives in this
        // one file.
        prefs = context.getSharedPreferences("shared_prefs_oc_delivery", Context.MODE_PRIVATE);
        editor = prefs.edit();
        this.context = context;
    }

    @Override
    public Config getConfig() {
        // Parses the JSON string stored by setConfig; an absent key gives null because Gson
        // returns null for a null string, while malformed JSON makes Gson throw.
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("app_config", null), Config.class);
    }

    @Override
    public String getBeaconId() {
        return prefs.getString("beacon_id", null);
    }

    @Override
    public String getOngoingCardPaymentOrderId() {
        return prefs.getString("ongoing_card_payment_order_id", null);
    }

    @Override
    public void setCashBlockingAlertId(String alertId) {
        editor.remove("cas_blocking_alert_id");
        editor.putString("cas_blocking_alert_id", alertId);
        // commit writes to disk before returning, so the value is persisted by the time each
        // setter returns; the same remove, put, commit sequence repeats in the setters below.
        editor.commit();
    }

    @Override
    public void setClockInStatus(TimeStatus clockInTimeStatus) {
        // Serialized with a default Gson, so null fields of the TimeStatus are left out of the
        // JSON; getClockInStatus reads this "shift_status" key back.
        String timeStatus = GsonInstrumentation.toJson(new Gson(), clockInTimeStatus);
        editor.remove("shift_status");
        editor.putString("shift_status", timeStatus);
        editor.commit();
    }

    @Override
    public String getPickupComplianceType(String id) {
        // The key is the prefix plus the id, e.g. id "42" reads "pickup_compliance_type_42"; null
        // when setPickupComplianceType never stored one.
        return getStringByKey("pickup_compliance_type_" + id);
    }

    @Override
    public DriverLocation getDriverLocation() {
        // Reads "last_known_driver_location", the key setDriverLocation writes, not the key used
        // by getLastKnownDriverLocation; null when nothing is stored.
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("last_known_driver_location", null),
                DriverLocation.class);
    }

    @Override
    public void setCardPaymentConfig(String value) {
        editor.remove("card_payment_config");
        editor.putString("card_payment_config", value);
        editor.commit();
    }

    @Override
    public void setCardPaymentDeviceId(String deviceId) {
        editor.remove("card_payment_device_id");
        editor.putString("card_payment_device_id", deviceId);
        editor.commit();
    }

    @Override
    public GpsConfig getGpsConfig() {
        // setGpsConfig stores its string unchecked, so a malformed value only surfaces here as a
        // Gson parse exception.
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("gps_config", null), GpsConfig.class);
    }

    @Override
    public AcknowledgeState getAcknowledgeState() {
        AcknowledgeState acknowledgeState = GsonInstrumentation.fromJson(new Gson(),
                prefs.getString("acknowledge_state", null), AcknowledgeState.class);
        // A missing key falls back to a new AcknowledgeState(false, "0"), so callers never receive
        // null from this getter.
        return acknowledgeState != null ? acknowledgeState : new AcknowledgeState(false, "0");
    }

    @Override
    public void setDriverLocation(DriverLocation location) {
        // serializeNulls writes null DriverLocation fields as explicit JSON nulls instead of
        // dropping them; setLastLocation and setLastKnownDriverLocation build the same Gson.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        String json = GsonInstrumentation.toJson(gson, location, DriverLocation.class);
        editor.remove("last_known_driver_location");
        editor.putString("last_known_driver_location", json);

        editor.commit();
    }

    @Override
    public void setOverlayState(OverlayState state) {
        // Stores the enum constant name that getOverlayState maps back; a null state throws
        // NullPointerException here.
        String name = state.name();
        editor.remove("overlay_state");
        editor.putString("overlay_state", name);
        editor.commit();
    }

    @Override
    public void setTimeServerRequest(long timeStamp) {
        // The request time recorded here is the baseline that updateTimeServerDelta subtracts.
        editor.remove("time_server_request");
        editor.putLong("time_server_request", timeStamp);
        editor.commit();
    }

    @Override
    public void setBeaconTimestamp(long timeStamp) {
        editor.remove("beacon_timestamp");
        editor.putLong("beacon_timestamp", timeStamp);
        editor.commit();
    }

    // The logged-in flag only counts when it was stored by app version 310
    @Override
    public boolean isDriverLogged() {
        // When setVersionCode has never run the default is 0, so the method reports false even if
        // "driver_logged" is true.
        if (prefs.getInt("app_version_code", 0) == 310)
            return prefs.getBoolean("driver_logged", false);
        else
            return false;
    }

    @Override
    public void setUpdateOrderList(boolean value) {
        editor.remove("update_order_list");
        editor.putBoolean("update_order_list", value);
        editor.commit();
    }

    @Override
    public void setTimberState(boolean enabled) {
        editor.remove("timber_state");
        editor.putBoolean("timber_state", enabled);
        editor.commit();
    }

    @Override
    public boolean isAtStore() {
        return prefs.getBoolean("at_store_status", false);
    }

    @Override
    public String getShiftStartStatus() {
        // The null check and second read give the same result as a single getString, so a missing
        // key yields null.
        if (prefs.getString("shift_start_status", null) != null) {
            return prefs.getString("shift_start_status", null);
        } else
            return null;
    }

    @Override
    public boolean isGpsEnabled() {
        return prefs.getBoolean("gps_state", false);
    }

    @Override
    public CashAlertData getTimeCashWarningAlert() {
        // Reads "time_cas_warning_alert", written by setTimeCashWarningAlert; null after that
        // setter received null.
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("time_cas_warning_alert", null),
                CashAlertData.class);
    }

    @Override
    public String getOngoingCardPaymentRequestId() {
        return prefs.getString("ongoing_card_payment_request_id", null);
    }

    @Override
    public CashAlertData getCashBlockingAlert() {
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("cas_blocking_alert", null),
                CashAlertData.class);
    }

    @Override
    public String getCardPaymentDeviceId() {
        return prefs.getString("card_payment_device_id", null);
    }

    @Override
    public void setAtStore(boolean value) {
        editor.remove("at_store_status");
        editor.putBoolean("at_store_status", value);
        editor.commit();
    }

    @Override
    public void setGpsConfig(String value) {
        editor.remove("gps_config");
        editor.putString("gps_config", value);
        editor.commit();
    }

    @Override
    public void setProfileStartDate(String date) {
        editor.remove("start_date_profile");
        editor.putString("start_date_profile", date);
        editor.commit();
    }

    @Override
    public void setOngoingCardPaymentOrderId(String ongoingOrderId) {
        editor.remove("ongoing_card_payment_order_id");
        editor.putString("ongoing_card_payment_order_id", ongoingOrderId);
        editor.commit();
    }

    @Override
    public boolean isDeliverPositionChanged(String id) {
        // The id follows the prefix with no separator, e.g. id "7" gives
        // "change_deliver_position7"; false when never set.
        return getBooleanByKey("change_deliver_position" + id);
    }

    @Override
    public void setAppUpdateSkipped(boolean skipped) {
        editor.remove("app_update_skip");
        editor.putBoolean("app_update_skip", skipped);
        editor.commit();
    }

    @Override
    public void setGpsEnabled(boolean enabled) {
        editor.remove("gps_state");
        editor.putBoolean("gps_state", enabled);
        editor.commit();
    }

    @Override
    public void setDetail(String value) {
        editor.remove("card_payment_order_config");
        editor.putString("card_payment_order_config", value);
        editor.commit();
    }

    @Override
    public void setLoginCredential(LoginCredential value) {
        // Stored as JSON under "remember_credentials" with a default Gson, and parsed back by
        // getLoginCredential.
        String szData = GsonInstrumentation.toJson(new Gson(), value);
        editor.remove("remember_credentials");
        editor.putString("remember_credentials", szData);
        editor.commit();
    }

    @Override
    public OverlayState getOverlayState() {
        String state = prefs.getString("overlay_state", null);
        // An absent key means setOverlayState was never called, which reads as DISABLED.
        if (state == null) {
            return OverlayState.DISABLED;
        }
        switch (state) {
            case "ENABLED":
                return OverlayState.ENABLED;
            case "SKIPPED":
                return OverlayState.SKIPPED;
            // Any other stored name, including "DISABLED", falls through to DISABLED.
            default:
                return OverlayState.DISABLED;
        }
    }

    @Override
    public String getSocketPort() {
        return prefs.getString("socket_port", null);
    }

    @Override
    public TimeStatus getClockInStatus() {
        // Reads the JSON from setClockInStatus; an absent key gives TimeStatus(0L, 0), so callers
        // get a zeroed status instead of null.
        TimeStatus timeStatus = GsonInstrumentation.fromJson(new Gson(), prefs.getString("shift_status", null),
                TimeStatus.class);
        if (timeStatus != null)
            return timeStatus;
        else
            return new TimeStatus(0L, 0);
    }

    @Override
    public String getLibrariesTimestamp() {
        return prefs.getString("timestamp_for_libraries", null);
    }

    @Override
    public void setConfig(String config) {
        editor.remove("app_config");
        editor.putString("app_config", config);
        editor.commit();
    }

    @Override
    public void setDriverLogged(boolean logged) {
        editor.remove("driver_logged");
        editor.putBoolean("driver_logged", logged);
        editor.commit();
    }

    @Override
    public void setOfflineUploadState(boolean state) {
        editor.remove("offline_upload_state");
        editor.putBoolean("offline_upload_state", state);
        editor.commit();
    }

    @Override
    public void setTimeCashBlockingAlert(CashAlertData value) {
        // A non-null alert is stored as JSON; in the null branch putString receives null, which
        // Android treats as removing the key, so getTimeCashBlockingAlert then returns null.
        if (value != null) {
            String szValue = GsonInstrumentation.toJson(new Gson(), value);

            editor.remove("time_cas_blocking_alert");
            editor.putString("time_cas_blocking_alert", szValue);

            editor.commit();
        } else {
            editor.remove("time_cas_blocking_alert");
            editor.putString("time_cas_blocking_alert", null);

            editor.commit();
        }
    }

    @Override
    public CashAlertData getCashWarningAlert() {
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("cas_warning_alert", null),
                CashAlertData.class);
    }

    @Override
    public void setPackageReason(String id, String reason) {
        // Writes "select_package_reason" plus the id; getPackageReason returns "" when it is
        // absent.
        putStringByKey("select_package_reason" + id, reason);
    }

    // A break overrides any additional status; otherwise the most specific stored status wins
    @Override
    public String getDriverStatus() {
        // The break label is loaded from resources at call time, so it matches only if
        // setDriverStatus stored the same localized text. Example: driver_status equal to the
        // break label with additional status "X" returns the break label; driver_status "Online"
        // with no additional status but store additional status "S" returns "S".
        if (context.getString(R.string.break_label).equals(prefs.getString("driver_status", null))) {
            return context.getString(R.string.break_label);
        } else if (prefs.getString("driver_additional_status", null) != null) {
            return prefs.getString("driver_additional_status", null);
        } else if (prefs.getString("driver_store_additional_status", null) != null) {
            return prefs.getString("driver_store_additional_status", null);
        } else {
            return prefs.getString("driver_status", null);
        }
    }

    @Override
    public void setSelectedPackage(String id, String value) {
        // Shares the "select_package" start with the reason and quantity keys, and the id follows
        // directly, e.g. "select_package12".
        putStringByKey("select_package" + id, value);
    }

    @Override
    public void setDriverStatus(String status) {
        editor.remove("driver_status");
        editor.putString("driver_status", status);
        editor.commit();
    }

    @Override
    public void setBreakStartStatus(String status) {
        editor.remove("break_start_status");
        editor.putString("break_start_status", status);
        editor.commit();
    }

    @Override
    public CardPaymentConfig getCardPaymentConfig() {
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("card_payment_config", null),
                CardPaymentConfig.class);
    }

    @Override
    public String getSelectedPackage(String id) {
        String text = getStringByKey("select_package" + id);
        // A missing selection returns "" rather than null.
        if (text != null)
            return text;
        else
            return "";
    }

    @Override
    public TimeStatus getBreakStartedTime() {
        // Reads "break_status" from setBreakStartedTime, separate from the "break_start_status"
        // string of getBreakStartStatus; an absent key gives TimeStatus(0L, 0).
        TimeStatus timeStatus = GsonInstrumentation.fromJson(new Gson(), prefs.getString("break_status", null),
                TimeStatus.class);
        if (timeStatus != null)
            return timeStatus;
        else
            return new TimeStatus(0L, 0);

    }

    @Override
    public void setBeaconId(String beaconId) {
        editor.remove("beacon_id");
        editor.putString("beacon_id", beaconId);
        editor.commit();
    }

    @Override
    public int getCardPaymentStatusTime() {
        // 0 until setCardPaymentStatusTime has run.
        return prefs.getInt("card_payment_status_time", 0);
    }

    @Override
    public void setTimeCashWarningAlert(CashAlertData value) {
        // Same null handling as setTimeCashBlockingAlert: null removes "time_cas_warning_alert".
        if (value != null) {
            String szValue = GsonInstrumentation.toJson(new Gson(), value);

            editor.remove("time_cas_warning_alert");
            editor.putString("time_cas_warning_alert", szValue);

            editor.commit();
        } else {
            editor.remove("time_cas_warning_alert");
            editor.putString("time_cas_warning_alert", null);

            editor.commit();

        }
    }

    @Override
    public String getStoreRadiusEnterTimestamp() {
        // Returns "" when no timestamp was stored, so callers get an empty string rather than
        // null.
        if (prefs.getString("store_radius_enter_timestamp", null) != null) {
            return prefs.getString("store_radius_enter_timestamp", null);
        } else
            return "";
    }

    @Override
    public boolean isDeliveryComplianceDone(String id) {
        // Keyed per id with the prefix "delivery_compliance_state_"; false until
        // setDeliveryComplianceDone stores true.
        return getBooleanByKey("delivery_compliance_state_" + id);
    }

    @Override
    public void setDriverImsi(String imsi) {
        editor.remove("driver_imsi");
        editor.putString("driver_imsi", imsi);
        editor.commit();
    }

    @Override
    public void setCashBlockingAlert(CashAlertData value) {
        // A non-null alert becomes JSON; null removes "cas_blocking_alert", so
        // getCashBlockingAlert returns null afterwards, while "cas_blocking_alert_id" from
        // setCashBlockingAlertId stays as it is.
        if (value != null) {
            String szValue = GsonInstrumentation.toJson(new Gson(), value);

            editor.remove("cas_blocking_alert");
            editor.putString("cas_blocking_alert", szValue);

            editor.commit();
        } else {
            editor.remove("cas_blocking_alert");
            editor.putString("cas_blocking_alert", null);

            editor.commit();
        }
    }

    @Override
    public DriverLocation getCurrentDriverLocation() {
        // Reads "driver_location", which setLastLocation writes.
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("driver_location", null),
                DriverLocation.class);
    }

    @Override
    public String getSocketIp() {
        return prefs.getString("socket_ip", null);
    }

    @Override
    public void setFeatures(String features) {
        editor.remove("features");
        editor.putString("features", features);
        editor.commit();
    }

    @Override
    public void setDriverStoreAdditionalStatus(String status) {
        editor.remove("driver_store_additional_status");
        editor.putString("driver_store_additional_status", status);
        editor.commit();
    }

    @Override
    public long getGpsTimestamp() {
        // Long.parseLong("0") is 0, the default when setGpsTimestamp never ran.
        return prefs.getLong("gps_timestamp", Long.parseLong("0"));
    }

    @Override
    public String getBreakStartStatus() {
        // Same result as a direct read: null when absent.
        if (prefs.getString("break_start_status", null) != null) {
            return prefs.getString("break_start_status", null);
        } else
            return null;
    }

    @Override
    public Detail getDetail() {
        // Parses "card_payment_order_config", the raw JSON stored by setDetail.
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("card_payment_order_config", null),
                Detail.class);
    }

    @Override
    public long getGpsSendTimestamp() {
        return prefs.getLong("gps_send_timestamp", Long.parseLong("0"));
    }

    @Override
    public PackageRejectReason getPackageRejectReason() {
        // Parses the string stored by setPackageRejectReason as JSON; null when absent.
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("package_reject_reason", null),
                PackageRejectReason.class);
    }

    @Override
    public void setVersionCode(int versionCode) {
        editor.remove("app_version_code");
        // isDriverLogged honors the logged flag only while this value is 310.
        editor.putInt("app_version_code", versionCode);
        editor.commit();
    }

    @Override
    public void setPackageProofDocument(String packageProofDocument) {
        editor.remove("package_proof_documents");
        editor.putString("package_proof_documents", packageProofDocument);
        editor.commit();
    }

    @Override
    public void setPickupComplianceType(String id, String type) {
        putStringByKey("pickup_compliance_type_" + id, type);
    }

    @Override
    public boolean getOfflineUploadState() {
        return prefs.getBoolean("offline_upload_state", false);
    }

    @Override
    public void setLibrariesTimestamp(String timestamp) {
        editor.remove("timestamp_for_libraries");
        editor.putString("timestamp_for_libraries", timestamp);
        editor.commit();
    }

    // Stores the offset between the server clock and the device clock
    @Override
    public void updateTimeServerDelta(long value) {
        // Defaults to 0 when setTimeServerRequest never ran, which makes the delta about equal to
        // value itself.
        long timestamp = prefs.getLong("time_server_request", Long.parseLong("0"));
        // Worked numbers: request stored at 10,000 ms and value 10,750 ms; (now - 10,000) +
        // 10,750, minus a second read of now, gives about 750, since the two clock reads cancel
        // except for the milliseconds between them.
        Long lastLoginTimeStamp = Long.valueOf(System.currentTimeMillis() - timestamp) + value;
        Long diff = lastLoginTimeStamp - System.currentTimeMillis();

        editor.remove("time_server_delta");
        editor.putLong("time_server_delta", diff);
        editor.commit();
    }

    @Override
    public void setDeliveryComplianceDone(String id, boolean value) {
        // The prefix "delivery_compliance_state_" plus the id matches the key
        // isDeliveryComplianceDone reads.
        putBooleanByKey("delivery_compliance_state_" + id, value);
    }

    @Override
    public void setPickupComplianceDone(String id, boolean value) {
        putBooleanByKey("pickup_compliance_state_" + id, value);
    }

    @Override
    public void setGpsSendTimestamp(long timeStamp) {
        editor.remove("gps_send_timestamp");
        editor.putLong("gps_send_timestamp", timeStamp);
        editor.commit();
    }

    @Override
    public void setDeliveryComplianceType(String id, String type) {
        putStringByKey("delivery_compliance_type_" + id, type);
    }

    @Override
    public void setCashWarningAlert(CashAlertData value) {
        // Null removes "cas_warning_alert"; otherwise the alert is stored as JSON for
        // getCashWarningAlert.
        if (value != null) {
            String szValue = GsonInstrumentation.toJson(new Gson(), value);

            editor.remove("cas_warning_alert");
            editor.putString("cas_warning_alert", szValue);

            editor.commit();
        } else {
            editor.remove("cas_warning_alert");
            editor.putString("cas_warning_alert", null);

            editor.commit();

        }
    }

    @Override
    public void setAcknowledgeState(AcknowledgeState value) {
        // Written with a default Gson; getAcknowledgeState substitutes a default when this key is
        // missing.
        String szData = GsonInstrumentation.toJson(new Gson(), value);
        editor.remove("acknowledge_state");
        editor.putString("acknowledge_state", szData);
        editor.commit();
    }

    @Override
    public boolean isUpdateOrderList() {
        return prefs.getBoolean("update_order_list", false);
    }

    @Override
    public String getOrderId() {
        return prefs.getString("order_id", null);
    }

    @Override
    public boolean isPickupComplianceDone(String id) {
        // Reads "pickup_compliance_state_" plus the id, set by setPickupComplianceDone; false when
        // absent.
        return getBooleanByKey("pickup_compliance_state_" + id);
    }

    @Override
    public void setCardPaymentStatusTime(int time) {
        editor.remove("card_payment_status_time");
        editor.putInt("card_payment_status_time", time);
        editor.commit();
    }

    @Override
    public void setDeliverPositionChanged(String id, boolean value) {
        putBooleanByKey("change_deliver_position" + id, value);
    }

    @Override
    public void setStoreRadiusEnterTimestamp(String timestamp) {
        // Every update is logged at error level through Timber before the write.
        Timber.e("calculateStoreReached updating store enter " + timestamp);
        editor.remove("store_radius_enter_timestamp");
        editor.putString("store_radius_enter_timestamp", timestamp);
        editor.commit();
    }

    @Override
    public long getBeaconTimestamp() {
        return prefs.getLong("beacon_timestamp", Long.parseLong("0"));
    }

    @Override
    public boolean getSocketState() {
        return prefs.getBoolean("socket_state", false);
    }

    @Override
    public boolean getTimberState() {
        return prefs.getBoolean("timber_state", false);
    }

    @Override
    public List<PackageItemWithQuantity> getPackageItems(String id) {
        // The anonymous TypeToken subclass keeps the List<PackageItemWithQuantity> element type
        // for Gson, which a raw List.class would lose.
        Type type = new TypeToken<List<PackageItemWithQuantity>>() {
        }.getType();
        // The key must match setPackageItems exactly, "WUANTITY" included; returns null, not an
        // empty list, when nothing was stored for this id.
        List<PackageItemWithQuantity> items = GsonInstrumentation.fromJson(new Gson(),
                getStringByKey("select_package_WITH_WUANTITY" + id), type);
        return items;
    }

    @Override
    public void setGpsTimestamp(long timeStamp) {
        editor.remove("gps_timestamp");
        editor.putLong("gps_timestamp", timeStamp);
        editor.commit();
    }

    @Override
    public void setBreakStartedTime(TimeStatus status) {
        String timestatus = GsonInstrumentation.toJson(new Gson(), status);
        editor.remove("break_status");
        editor.putString("break_status", timestatus);
        editor.commit();
    }

    @Override
    public void setPackageItems(String id, List<PackageItemWithQuantity> list) {
        Type type = new TypeToken<List<PackageItemWithQuantity>>() {
        }.getType();
        // Uses the same TypeToken so the list is serialized with its element type, under the
        // prefix followed directly by the id.
        putStringByKey("select_package_WITH_WUANTITY" + id, GsonInstrumentation.toJson(new Gson(), list, type));
    }

    @Override
    public void setFeature(String feature) {
        // Stored under "app_feature"; getFeature does not read this key.
        editor.remove("app_feature");
        editor.putString("app_feature", feature);
        editor.commit();
    }

    @Override
    public void setBluetoothState(boolean enabled) {
        editor.remove("bluetooth_state");
        editor.putBoolean("bluetooth_state", enabled);
        editor.commit();
    }

    @Override
    public boolean isOrderClubbingEnabled() {
        return prefs.getBoolean("order_clubbing_status", false);
    }

    @Override
    public void setOrderClubbingEnabled(boolean enabled) {
        editor.remove("order_clubbing_status");
        editor.putBoolean("order_clubbing_status", enabled);
        editor.commit();
    }

    @Override
    public void setDriverId(String driverId) {
        editor.remove("driver_id");
        editor.putString("driver_id", driverId);
        editor.commit();
    }

    @Override
    public String getProfileEndDate() {
        return prefs.getString("end_date_profile", null);
    }

    @Override
    public DriverLocation getLastKnownDriverLocation() {
        // Reads "driver_location_for_not_moving", written by setLastKnownDriverLocation, not the
        // "last_known_driver_location" key of getDriverLocation.
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("driver_location_for_not_moving", null),
                DriverLocation.class);
    }

    public final boolean getBooleanByKey(String key) {
        // false for absent keys; backs the per-id compliance and position flags.
        return prefs.getBoolean(key, false);
    }

    @Override
    public void setProfileEndDate(String date) {
        editor.remove("end_date_profile");
        editor.putString("end_date_profile", date);
        editor.commit();
    }

    @Override
    public String getDriverId() {
        return prefs.getString("driver_id", null);
    }

    public final String getStringByKey(String key) {
        // null for absent keys; getSelectedPackage and getPackageReason turn that into "", while
        // the compliance type getters pass the null on.
        return prefs.getString(key, null);
    }

    @Override
    public void setLastKnownDriverLocation(DriverLocation location) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        String json = GsonInstrumentation.toJson(gson, location, DriverLocation.class);
        // Writes the key getLastKnownDriverLocation reads, with nulls kept as in
        // setDriverLocation.
        editor.remove("driver_location_for_not_moving");
        editor.putString("driver_location_for_not_moving", json);

        editor.commit();
    }

    @Override
    public PackageProofDocument getPackageProofDocument() {
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("package_proof_documents", null),
                PackageProofDocument.class);
    }

    public final void putBooleanByKey(String key, boolean on) {
        // Backs the per-id boolean setters with the same remove, put, commit sequence as the
        // fixed-key setters.
        editor.remove(key);
        editor.putBoolean(key, on);
        editor.commit();
    }

    @Override
    public void setPackageRejectReason(String rejectReason) {
        editor.remove("package_reject_reason");
        editor.putString("package_reject_reason", rejectReason);

        editor.commit();
    }

    @Override
    public boolean getBluetoothState() {
        return prefs.getBoolean("bluetooth_state", false);
    }

    public final void putStringByKey(String key, String text) {
        editor.remove(key);
        // A null text removes the key, since putString with null acts as remove.
        editor.putString(key, text);
        editor.commit();
    }

    @Override
    public void setOrderId(String orderId) {
        editor.remove("order_id");
        editor.putString("order_id", orderId);
        editor.commit();
    }

    @Override
    public void setDriverAdditionalStatus(String status) {
        editor.remove("driver_additional_status");
        editor.putString("driver_additional_status", status);
        editor.commit();
    }

    @Override
    public CashAlertData getTimeCashBlockingAlert() {
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("time_cas_blocking_alert", null),
                CashAlertData.class);
    }

    @Override
    public String getDeliveryComplianceType(String id) {
        return getStringByKey("delivery_compliance_type_" + id);
    }

    @Override
    public void setLastLocation(DriverLocation location) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        String json = GsonInstrumentation.toJson(gson, location, DriverLocation.class);
        // Writes "driver_location", the key getCurrentDriverLocation reads.
        editor.remove("driver_location");
        editor.putString("driver_location", json);

        editor.commit();
    }

    @Override
    public AppFeature getFeature(String clientName) {
        AppFeature appFeature = new AppFeature();
        // Built from clientName alone, not from stored preferences, and clientName must be
        // non-null because equalsIgnoreCase is called on it. Example: "dedicated" sets atStore
        // true and dashboardScan, otherStatus and force availability false; any other name gives
        // the opposite value for all four.
        if (clientName.equalsIgnoreCase("DEDICATED")) {
            appFeature.setAtStore(true);
            appFeature.setDashboardScan(false);
            appFeature.setOtherStatus(false);
            appFeature.setForce_availability(false);
        } else {
            appFeature.setAtStore(false);
            appFeature.setDashboardScan(true);
            appFeature.setOtherStatus(true);
            appFeature.setForce_availability(true);
        }
        return appFeature;
    }

    @Override
    public String getDriverImsi() {
        return prefs.getString("driver_imsi", null);
    }

    @Override
    public Features getFeatures() {
        // Parses the JSON string stored by setFeatures; null when absent.
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("features", null), Features.class);
    }

    @Override
    public String getProfileStartDate() {
        return prefs.getString("start_date_profile", null);
    }

    @Override
    public void setShiftStartStatus(String status) {
        editor.remove("shift_start_status");
        editor.putString("shift_start_status", status);
        editor.commit();
    }

    @Override
    public long getTimeServerDelta() {
        // The offset stored by updateTimeServerDelta; 0 until that method has run.
        return prefs.getLong("time_server_delta", Long.parseLong("0"));
    }

    @Override
    public String getPackageReason(String id) {
        String reason = getStringByKey("select_package_reason" + id);
        // Returns "" when no reason was stored for this id.
        if (reason != null)
            return reason;
        else
            return "";
    }

    @Override
    public LoginCredential getLoginCredential() {
        // Parses the JSON from setLoginCredential; null when nothing is stored.
        return GsonInstrumentation.fromJson(new Gson(), prefs.getString("remember_credentials", null),
                LoginCredential.class);
    }

    @Override
    public void setOngoingCardPaymentRequestId(String ongoingCardPaymentRequestId) {
        editor.remove("ongoing_card_payment_request_id");
        editor.putString("ongoing_card_payment_request_id", ongoingCardPaymentRequestId);
        editor.commit();
    }
}
