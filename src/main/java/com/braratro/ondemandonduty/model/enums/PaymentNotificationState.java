/*
 * Integer states of a payment notification: INITIATED 0 and DONE 1.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentNotificationState {

    int INITIATED = 0;
    int DONE= 1;

}
