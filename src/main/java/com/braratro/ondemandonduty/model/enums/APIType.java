/*
 * Integer codes for three kinds of API call: NORMAL 0, BOM 1 and FILE 2.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface APIType {
    int NORMAL = 0;
    int BOM = 1;
    int FILE = 2;
}
