/*
 * Integer location event codes running from NONE at 1 through AT_STORE, LEAVE_STORE and
 * AT_CUSTOMER to LEAVE_CUSTOMER at 5.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LocationEventState {
    int NONE = 1;
    int AT_STORE = 2;
    int LEAVE_STORE = 3;
    int AT_CUSTOMER = 4;
    int LEAVE_CUSTOMER = 5;

}
