/*
 * String status values matched as exact text, most in mixed case with spaces, such as "In
 * Progress" or "Returning to Owner". Several values differ from their names: AT_POI is "At poi",
 * ARRIVED_FOR_PICKUP_PIN is "AFP_PIN", and the QR and GEO variants are "QR" and "GEOFENCE".
 * DELIVERY_ATTEMPT and DEDICATED are fully upper case.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Status {
    String NEW = "New";
    String ACTIVE = "Active";
    String FINISHED = "Finished";
    String ASSIGNED = "Assigned";
    String CANCELLED = "Cancelled";
    String NOT_AVAILABLE = "Not Available";
    String AVAILABLE = "Available";
    String BREAK = "Break";
    String IN_PROGRESS = "In Progress";
    String REACHED = "Reached";
    String AT_POI = "At poi";
    String PICKUP = "Pickup";
    String PICKUP_PHOTO = "Pickup photo";
    String RETURNING = "Returning";
    String RETURNED = "Returned";
    String RETURNING_OWNER = "Returning to Owner";
    String ON_THE_WAY = "On the way";
    String ARRIVED_FOR_PICKUP = "Arrived For Pickup";
    String ARRIVED_FOR_PICKUP_PIN = "AFP_PIN";
    String ARRIVED_FOR_PICKUP_QR = "QR";
    String ARRIVED_FOR_PICKUP_GEO = "GEOFENCE";
    String DELIVERED = "Delivered";
    String DELIVERY_COMPLIANCE = "Delivery compliance";
    String PICKUP_COMPLIANCE = "Pickup compliance";
    String DELIVERY_ATTEMPT = "DELIVERY ATTEMPT";
    String DONE = "Done";

    String DEDICATED = "DEDICATED";
    String SHIFT = "Shift";

}
