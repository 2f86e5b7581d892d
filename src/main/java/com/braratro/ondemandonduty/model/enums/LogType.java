/*
 * Integer log categories: ORDER 1, DRIVER 2 and SERVICE 3, with none using 0.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogType {
    int ORDER = 1;
    int DRIVER = 2;
    int SERVICE = 3;

}
