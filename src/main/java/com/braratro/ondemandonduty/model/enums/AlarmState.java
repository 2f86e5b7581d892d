/*
 * Integer alarm states numbered 1 to 6, from NOT_SET through DELETE, so 0 is not one of its
 * values.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlarmState {

    int NOT_SET = 1;
    int SET = 2;
    int SHOWN = 3;
    int CANCELLED = 4;
    int CREATE = 5 ;
    int DELETE = 6;

}
