/*
 * String revenue names COD and TOTAL, each value equal to its constant name.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RevenueName {


    String COD = "COD" ;
     String TOTAL = "TOTAL" ;
}
