package app.driver;

import app.common.AuthViewModel;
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
 * Declares only accessors, so how values are stored, defaulted or persisted is left to each
 * implementation, and callers should not assume any two methods share a key.
 */
public interface PreferenceStore {
    /**
     * No setter for Config, GpsConfig, CardPaymentConfig, Detail, Features, PackageRejectReason,
     * PackageProofDocument or AppFeature is declared here, so this interface cannot write them.
     */
    Config getConfig();

    String getAppVersion();

    String getOsVersion();

    void setAccessToken(String accessToken);

    void setClockInStatus(TimeStatus timeStatus);

    String getString(String key);

    DriverLocation getDriverLocation();

    void setRefreshToken(String refreshToken);

    void setDeviceId(String deviceId);

    GpsConfig getGpsConfig();

    AcknowledgeState getAcknowledgeState();

    void setDriverLocation(DriverLocation location);

    void setAuthState(AuthViewModel.State state);

    void setLastSyncTime(long time);

    void setLoginTime(long time);

    boolean isLoggedIn();

    void setLoggedIn(boolean loggedIn);

    void setOnDuty(boolean onDuty);

    boolean isOnDuty();

    String getCourierId();

    boolean isNotificationsEnabled();

    /**
     * Cash, limit, warning and reminder alerts each have their own getter and setter pair, so
     * setting one does not update the others through this interface.
     */
    CashAlertData getCashAlert();

    String getPackageName();

    CashAlertData getCashLimitAlert();

    String getSessionId();

    void setNotificationsEnabled(boolean enabled);

    void setFcmToken(String token);

    void setLanguage(String language);

    void setBaseUrl(String baseUrl);

    boolean contains(String key);

    void setTrackingEnabled(boolean enabled);

    void setSyncRequired(boolean required);

    void setDriverName(String name);

    /**
     * Declared separately from setCredentials, which takes a username and password, and from
     * getLoginCredential, which reads back a LoginCredential.
     */
    void saveLoginCredential(LoginCredential credential);

    AuthViewModel.State getAuthState();

    String getCourierCode();

    TimeStatus getClockInStatus();

    String getStoredValue();

    void setPhoneNumber(String phoneNumber);

    void setFirstLaunch(boolean firstLaunch);

    void setLocationPermissionAsked(boolean asked);

    void setCashLimitAlert(CashAlertData data);

    CashAlertData getCashWarningAlert();

    /**
     * putString, setStringValue and saveValue all take a key and a string, but nothing here states
     * that they write the same entry that getString, getCachedValue, getLabel or getTranslation
     * reads.
     */
    void putString(String key, String value);

    String getAccessToken();

    void setCredentials(String username, String password);

    void setEmail(String email);

    void setCourierId(String courierId);

    CardPaymentConfig getCardPaymentConfig();

    String getCachedValue(String key);

    TimeStatus getBreakStatus();

    void setCourierCode(String courierCode);

    int getAppVersionCode();

    void setCashAlert(CashAlertData data);

    String getRefreshToken();

    boolean isEnabled(String key);

    void setSessionId(String sessionId);

    void setCashWarningAlert(CashAlertData data);

    /**
     * Last, previous and driver locations are three separate accessor pairs.
     */
    DriverLocation getLastLocation();

    String getDeviceId();

    void setPackageName(String packageName);

    void setAppVersion(String appVersion);

    long getLastSyncTime();

    String getFcmToken();

    Detail getCardPaymentDetail();

    long getLoginTime();

    PackageRejectReason getPackageRejectReason();

    void setAppVersionCode(int versionCode);

    void setOsVersion(String osVersion);

    void setStringValue(String key, String value);

    boolean isTrackingEnabled();

    void setStoredValue(String value);

    void setClockInTime(long time);

    void putBoolean(String key, boolean value);

    void setFeatureEnabled(String feature, boolean enabled);

    void setClockOutTime(long time);

    void saveValue(String key, String value);

    void setCashReminderAlert(CashAlertData data);

    void setAcknowledgeState(AcknowledgeState state);

    boolean isSyncRequired();

    String getLanguage();

    boolean hasValue(String key);

    void setClockInDelay(int delay);

    void setSyncStatus(String key, boolean synced);

    void remove(String key);

    long getClockInTime();

    boolean isFirstLaunch();

    boolean isLocationPermissionAsked();

    /**
     * Items are keyed by packageId, so a read only finds what savePackageItems wrote under the
     * same id.
     */
    List<PackageItemWithQuantity> getPackageItems(String packageId);

    void setLastActiveTime(long time);

    void setBreakStatus(TimeStatus timeStatus);

    void savePackageItems(String packageId, List<PackageItemWithQuantity> items);

    void setServerName(String serverName);

    void setAutoAcceptEnabled(boolean enabled);

    boolean isAutoAcceptEnabled();

    void setDarkMode(boolean enabled);

    void setLastError(String error);

    String getBaseUrl();

    DriverLocation getPreviousLocation();

    void setVehicleType(String type);

    String getServerName();

    void setLastLocation(DriverLocation location);

    PackageProofDocument getPackageProofDocument();

    void setUserId(String userId);

    boolean isDarkMode();

    void setUserName(String userName);

    void setRegion(String region);

    CashAlertData getCashReminderAlert();

    String getLabel(String key);

    void setPreviousLocation(DriverLocation location);

    AppFeature getAppFeature(String name);

    String getDriverName();

    Features getFeatures();

    String getPhoneNumber();

    void setCountryCode(String countryCode);

    long getLastActiveTime();

    String getTranslation(String key);

    LoginCredential getLoginCredential();

    void setTimeZone(String timeZone);
}
