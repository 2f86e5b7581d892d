/*
 * Integer codes for order actions. The codes are sparse: 1 to 5, 7, 15 and 19, with SMS,
 * CHANGE_LOCATION, UNDELIVERED and RETURNING at 1000 to 1003. Any new code must avoid the values
 * already taken.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionName {
    int PICTURE = 1;
    int SIGN = 2;
    int MAP_NAVIGATE = 3;
    int CALL = 4;
    int CHAT = 5;
    int CANCELED = 7;

    int SMS = 1000;
    int CHANGE_LOCATION = 1001;
    int UNDELIVERED = 1002;
    int RETURNING = 1003;
    int DELIVERY_ATTEMPT = 15;

    int NOTE = 19;
}
