/*
 * Integer codes naming API calls, ORDER_RECEIVED 0 through ORDER_CHANGE_PRIORITIES 9. With SOURCE
 * retention the annotation exists only in source, and the constants are implicitly public static
 * final ints.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface APIName {

    int ORDER_RECEIVED = 0;
    int ORDER_SEEN = 1;
    int POINT_STATUS = 2;
    int OTHER_STATUS = 3;
    int ORDER_STATUS = 4;
    int ORDER_PACKAGE = 5;
    int ORDER_PAYMENT_CHANGED = 6;
    int ORDER_PAYMENT = 7;
    int ORDER_GPS_EVENT = 8;
    int ORDER_CHANGE_PRIORITIES = 9;

}
