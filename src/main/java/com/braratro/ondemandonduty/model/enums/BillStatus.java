/*
 * String bill statuses, each value equal to its own constant name. String equals comparisons
 * against them are case-sensitive.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BillStatus {

    String SUBMITTED = "SUBMITTED";
    String APPROVED = "APPROVED";
    String REJECTED = "REJECTED";
    String PROCESSING = "PROCESSING";

}
