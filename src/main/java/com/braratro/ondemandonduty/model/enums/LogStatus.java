/*
 * Integer log states: IN_PROGRESS 1 and DONE 2, the same numbers PointStatus uses for these names.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogStatus {

    int IN_PROGRESS = 1;
    int DONE = 2;
}
