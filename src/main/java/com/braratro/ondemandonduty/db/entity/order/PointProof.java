/*
 * Plain bean for one proof recorded at a stop, with no JSON annotations. It holds a name, order
 * and point ids, a local path, coordinates, two time strings, a send state and a retry count.
 * Point filters its proofs by name, treating PICTURE and SIGN as file proofs and NOTE as notes.
 */
package com.braratro.ondemandonduty.db.entity.order;

import java.io.Serializable;

public class PointProof implements Serializable {

    private int id;
    /**
     * Point's filters compare this with equals, so it must be set before they run. A null name
     * there throws NullPointerException.
     */
    private String name;
    private String orderJobId;
    private String pointId;
    private String localPath;

    private String typeOfProof;

    /**
     * Coordinates are strings, as in Point, and nothing here parses them.
     */
    private String latitude;
    private String longitude;

    /**
     * collectedTime and displayTime are independent strings; neither setter derives the other.
     */
    private String collectedTime;
    private String displayTime;

    /**
     * Both default to 0 until set.
     */
    private int sendState;
    private int retryCount;

    public String getCollectedTime() {
        return collectedTime;
    }
    public String getDisplayTime() {
        return displayTime;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
    public String getOrderJobId() {
        return orderJobId;
    }

    public String getPointId() {
        return pointId;
    }
    public int getRetryCount() {
        return retryCount;
    }
    public int getSendState() {
        return sendState;
    }

    public String getTypeOfProof() {
        return typeOfProof;
    }

    public void setCollectedTime(String collectedTime) {
        this.collectedTime = collectedTime;
    }
    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderJobId(String orderJobId) {
        this.orderJobId = orderJobId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setTypeOfProof(String typeOfProof) {
        this.typeOfProof = typeOfProof;
    }
}
