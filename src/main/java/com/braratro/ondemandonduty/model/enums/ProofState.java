/*
 * Integer send states of a proof: NOT_SENT 0 and SENT 1.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProofState {
    int NOT_SENT = 0;
    int SENT = 1;
}
