/*
 * Integer shift states: OUT 0, IN 1 and PAUSE 2.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShiftBreakState {
    int OUT = 0;
    int IN = 1;
    int PAUSE = 2;
}
