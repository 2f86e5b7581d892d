/*
 * Declares the contract for a store of driver session state: login and identity, shift and break
 * status, location and GPS data, cash alerts, card payment progress, overlay state and feature
 * configuration. Callers pair each setter with the getter of matching name, but the interface
 * holds no state itself, so what one call writes reaches another only through the implementing
 * class. Several configuration values are written as text but read back as typed models, which
 * leaves the conversion to the implementation. Entries tied to a package or order take an id
 * argument, so each id keeps its own value.
 */
package app.driver;

import app.overlay.OverlayManager.OverlayState;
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

import java.util.List;

/**
 * The implementation decides what each getter returns before anything has been written. Because
 * nothing here promises a non-null result, callers should check for null.
 */
public interface PreferenceStore {
    /**
     * Returns a typed Config, while setConfig accepts a String. Reads and writes therefore differ
     * in form.
     */
    Config getConfig();

    String getBeaconId();

    String getOngoingCardPaymentOrderId();

    void setCashBlockingAlertId(String alertId);

    void setClockInStatus(TimeStatus timeStatus);

    /**
     * Keyed by id, so the pickup compliance type stored for one id does not affect another. The
     * write side is setPickupComplianceType with the same id.
     */
    String getPickupComplianceType(String id);

    /**
     * The driver, current and last-known locations are separate accessors. The current location
     * has no setter here, so it is read-only to users of this type.
     */
    DriverLocation getDriverLocation();

    void setCardPaymentConfig(String value);

    void setCardPaymentDeviceId(String deviceId);

    GpsConfig getGpsConfig();

    AcknowledgeState getAcknowledgeState();

    void setDriverLocation(DriverLocation location);

    void setOverlayState(OverlayState state);

    /**
     * GPS, beacon and server-request times are long values, while the store-radius and libraries
     * timestamps are Strings. Callers must use each accessor's own type.
     */
    void setTimeServerRequest(long timeStamp);

    void setBeaconTimestamp(long timeStamp);

    boolean isDriverLogged();

    void setUpdateOrderList(boolean value);

    void setTimberState(boolean enabled);

    boolean isAtStore();

    String getShiftStartStatus();

    boolean isGpsEnabled();

    CashAlertData getTimeCashWarningAlert();

    String getOngoingCardPaymentRequestId();

    CashAlertData getCashBlockingAlert();

    String getCardPaymentDeviceId();

    void setAtStore(boolean value);

    void setGpsConfig(String value);

    void setProfileStartDate(String date);

    void setOngoingCardPaymentOrderId(String ongoingOrderId);

    boolean isDeliverPositionChanged(String id);

    void setAppUpdateSkipped(boolean skipped);

    void setGpsEnabled(boolean enabled);

    void setDetail(String value);

    void setLoginCredential(LoginCredential value);

    OverlayState getOverlayState();

    /**
     * Socket IP, port and state can only be read through this interface.
     */
    String getSocketPort();

    TimeStatus getClockInStatus();

    String getLibrariesTimestamp();

    /**
     * Takes raw text that getConfig later returns as a Config. The string must be in whatever form
     * the implementation converts from.
     */
    void setConfig(String config);

    void setDriverLogged(boolean logged);

    void setOfflineUploadState(boolean state);

    void setTimeCashBlockingAlert(CashAlertData value);

    CashAlertData getCashWarningAlert();

    /**
     * Package reason, selected package, package items and the compliance flags are all keyed by
     * id. A value stored under one id is read back only with that same id.
     */
    void setPackageReason(String id, String reason);

    String getDriverStatus();

    void setSelectedPackage(String id, String value);

    void setDriverStatus(String status);

    void setBreakStartStatus(String status);

    CardPaymentConfig getCardPaymentConfig();

    String getSelectedPackage(String id);

    TimeStatus getBreakStartedTime();

    void setBeaconId(String beaconId);

    /**
     * The card payment status time is an int, unlike the long timestamps elsewhere.
     */
    int getCardPaymentStatusTime();

    void setTimeCashWarningAlert(CashAlertData value);

    String getStoreRadiusEnterTimestamp();

    boolean isDeliveryComplianceDone(String id);

    void setDriverImsi(String imsi);

    void setCashWarningAlert(CashAlertData data);

    void setCashBlockingAlert(CashAlertData value);

    DriverLocation getCurrentDriverLocation();

    String getSocketIp();

    void setFeatures(String features);

    void setDriverStoreAdditionalStatus(String status);

    long getGpsTimestamp();

    String getBreakStartStatus();

    Detail getDetail();

    PackageRejectReason getPackageRejectReason();

    long getGpsSendTimestamp();

    void setVersionCode(int versionCode);

    void setPackageProofDocument(String packageProofDocument);

    void setPickupComplianceType(String id, String type);

    boolean getOfflineUploadState();

    void setLibrariesTimestamp(String timestamp);

    /**
     * Named update rather than set, and its read side is getTimeServerDelta.
     */
    void updateTimeServerDelta(long value);

    void setDeliveryComplianceDone(String id, boolean value);

    void setPickupComplianceDone(String id, boolean value);

    void setGpsSendTimestamp(long timeStamp);

    void setDeliveryComplianceType(String id, String type);

    void setAcknowledgeState(AcknowledgeState state);

    boolean isUpdateOrderList();

    String getOrderId();

    boolean isPickupComplianceDone(String id);

    void setCardPaymentStatusTime(int time);

    void setDeliverPositionChanged(String id, boolean value);

    void setStoreRadiusEnterTimestamp(String timestamp);

    long getBeaconTimestamp();

    boolean getSocketState();

    boolean getTimberState();

    /**
     * Reads, by package id, the list stored through setPackageItems under that id.
     */
    List<PackageItemWithQuantity> getPackageItems(String packageId);

    void setGpsTimestamp(long timeStamp);

    void setBreakStartedTime(TimeStatus status);

    void setPackageItems(String id, List<PackageItemWithQuantity> list);

    /**
     * Takes a single string, while getFeature looks up an AppFeature by client name. The two calls
     * are not a symmetric pair.
     */
    void setFeature(String feature);

    void setBluetoothState(boolean enabled);

    boolean isOrderClubbingEnabled();

    void setOrderClubbingEnabled(boolean enabled);

    void setDriverId(String driverId);

    String getProfileEndDate();

    DriverLocation getLastKnownDriverLocation();

    void setProfileEndDate(String date);

    String getDriverId();

    void setLastLocation(DriverLocation location);

    PackageProofDocument getPackageProofDocument();

    void setLastKnownDriverLocation(DriverLocation location);

    void setPackageRejectReason(String rejectReason);

    boolean getBluetoothState();

    void setOrderId(String orderId);

    void setDriverAdditionalStatus(String status);

    CashAlertData getTimeCashBlockingAlert();

    String getDeliveryComplianceType(String id);

    /**
     * Returns the AppFeature for the given client name. The Features aggregate comes from
     * getFeatures instead.
     */
    AppFeature getFeature(String clientName);

    String getDriverImsi();

    Features getFeatures();

    String getProfileStartDate();

    void setShiftStartStatus(String status);

    long getTimeServerDelta();

    String getPackageReason(String id);

    LoginCredential getLoginCredential();

    void setOngoingCardPaymentRequestId(String ongoingCardPaymentRequestId);
}
