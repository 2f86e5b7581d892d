/*
 * Integer display states for a message: SHOWN 0, NOT_SHOWN 1 and PROCESSING 2.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FirebaseMessageState {

    int SHOWN = 0;
    int NOT_SHOWN = 1;
    int PROCESSING = 2;

}
