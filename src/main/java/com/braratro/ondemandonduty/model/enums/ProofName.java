/*
 * String names of proof kinds, each value equal to its constant name: PICTURE, SIGN, NOTE and
 * END_SIGNATURE_TEXT.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProofName {
    String PICTURE = "PICTURE";
    String SIGN = "SIGN";
    String NOTE = "NOTE";
    String END_SIGNATURE_TEXT = "END_SIGNATURE_TEXT";

}
