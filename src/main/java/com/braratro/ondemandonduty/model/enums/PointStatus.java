/*
 * Integer point states: NEXT 0, IN_PROGRESS 1 and DONE 2, the same numbers ActionStatus gives
 * these names.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PointStatus {
    int NEXT = 0;
    int IN_PROGRESS = 1;
    int DONE = 2;
}
