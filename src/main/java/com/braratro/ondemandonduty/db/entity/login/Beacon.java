/*
 * Holds one beacon read through Gson, which fills the annotated fields from the keys beacon_id,
 * uuid, major and minor; the accessors only read and write them.
 */
package com.braratro.ondemandonduty.db.entity.login;

import com.google.gson.annotations.SerializedName;

/**
 * A beacon the driver app listens for (tbl_beacon).
 */
public class Beacon {
    private int id;
    @SerializedName("beacon_id")
    private String beaconId;
    @SerializedName("uuid")
    private String uuid;
    /**
     * major and minor are kept as Strings; this class does no numeric check on them.
     */
    @SerializedName("major")
    private String major;
    @SerializedName("minor")
    private String minor;

    public Beacon() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBeaconId() {
        return beaconId;
    }

    public void setBeaconId(String beaconId) {
        this.beaconId = beaconId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMinor() {
        return minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }
}
