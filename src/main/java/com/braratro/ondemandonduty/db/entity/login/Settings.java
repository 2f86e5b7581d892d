/*
 * Holds the driver's settings as Gson reads them from the login answer's settings object. These
 * are the work type, the scan and break flags, the identity fields and the timezone, each taken
 * from a snake_case key, plus the list of Beacon objects under becons. The class only stores and
 * returns values; no field is checked or converted.
 */
package com.braratro.ondemandonduty.db.entity.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Driver settings stored in tbl_driver_status. The beacon list comes with the login response and is kept in tbl_beacon, not here.
 */
public class Settings {
    private int id;
    @SerializedName("work_type")
    private String workType;
    /**
     * scan and breaks are Boolean, not boolean, so a missing key leaves them null, and if
     * (getScan()) would then throw NullPointerException.
     */
    @SerializedName("scan")
    private Boolean scan;
    @SerializedName("breaks")
    private Boolean breaks;
    @SerializedName("username")
    private String username;
    /**
     * username and imsi also exist on LoginResponse under the same keys. The two copies are
     * separate fields, and nothing here keeps them equal.
     */
    @SerializedName("imsi")
    private String imsi;
    @SerializedName("driver_id")
    private String driverId;
    @SerializedName("driver_employee_id")
    private String driverEmployeeId;
    @SerializedName("driver_name")
    private String driverName;
    /**
     * driverTimezone is plain text; no TimeZone lookup is done here, so this class does not detect
     * an unknown zone id.
     */
    @SerializedName("driver_timezone")
    private String driverTimezone;
    @SerializedName("driver_client_id")
    private String driverClientId;
    /**
     * Gson looks up exactly the key becons, so changing this annotation changes which key fills
     * the list. The list is null when the key is absent.
     */
    @SerializedName("becons")
    private List<Beacon> becons;

    public Settings() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public Boolean getScan() {
        return scan;
    }

    public void setScan(Boolean scan) {
        this.scan = scan;
    }

    public Boolean getBreaks() {
        return breaks;
    }

    public void setBreaks(Boolean breaks) {
        this.breaks = breaks;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverEmployeeId() {
        return driverEmployeeId;
    }

    public void setDriverEmployeeId(String driverEmployeeId) {
        this.driverEmployeeId = driverEmployeeId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTimezone() {
        return driverTimezone;
    }

    public void setDriverTimezone(String driverTimezone) {
        this.driverTimezone = driverTimezone;
    }

    public String getDriverClientId() {
        return driverClientId;
    }

    public void setDriverClientId(String driverClientId) {
        this.driverClientId = driverClientId;
    }

    public List<Beacon> getBecons() {
        return becons;
    }

    public void setBecons(List<Beacon> becons) {
        this.becons = becons;
    }
}
