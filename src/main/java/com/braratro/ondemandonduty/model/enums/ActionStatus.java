/*
 * Integer action states. NEXT, IN_PROGRESS and DONE use 0, 1 and 2, as in PointStatus, while
 * FIRST_ACTION through MID_ACTION take 3 to 6.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionStatus {
    int NEXT = 0;
    int DONE = 2;

    int IN_PROGRESS = 1;
    int FIRST_ACTION = 3;
    int LAST_ACTION = 4;
    int ONE_ACTION = 5;
    int MID_ACTION = 6;
}
