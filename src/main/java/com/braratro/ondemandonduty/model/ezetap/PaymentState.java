/*
 * Payment and order states used as plain int codes, gathered in a source-retention annotation so
 * callers compare against named values rather than bare numbers. The constants are grouped by
 * operation: Ezetap init, status, transaction detail and cancel, MPOS init, close, cancel, status
 * and transaction, plus a few flow steps such as changing payment or showing the payment page. The
 * 52 constants use each value from 1 through 52 exactly once. Their numbers do not follow
 * declaration order, so a switch over these codes must match names, not ranges.
 */
package com.braratro.ondemandonduty.model.ezetap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped at compile time, but the int constants are still
 * compile-time constants inlined at every use.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PaymentState {
    /**
     * 49 and 50 are among the highest codes even though they are declared first.
     */
    int CHANGE_TYPE_API_SUCCESS = 49;
    int CHANGE_TYPE_API_ERROR = 50;
    int EZETAP_TXN_DETAIL_SUCCESS = 10;
    int EZETAP_STATUS_SUCCESS = 4;
    int EZETAP_STATUS_PENDING = 6;
    int EZETAP_STATUS_ERROR = 7;
    int EZETAP_STATUS_ORDER_TIMEOUT = 5;
    int EZETAP_STATUS_API_ERROR = 9;
    int EZETAP_STATUS_ERROR_NOTIFICATION_CANCELED = 8;

    int EZETAP_TXN_DETAIL_FAILED = 11;
    int EZETAP_TXN_DETAIL_NOT_FOUND = 12;
    int EZETAP_TXN_DETAIL_ERROR = 13;
    int EZETAP_TXN_DETAIL_API_ERROR = 14;

    int EZETAP_TXN_CANCEL_SUCCESS = 15;
    int EZETAP_TXN_CANCEL_FAILED_INIT = 16;
    int EZETAP_TXN_CANCEL_FAILED_TXN_DETAIL = 17;
    int EZETAP_TXN_CANCEL_ERROR = 18;
    int EZETAP_TXN_CANCEL_API_ERROR = 19;

    int EZETAP_INIT_SUCCESS = 1;
    int EZETAP_INIT_ERROR = 2;
    int EZETAP_INIT_API_ERROR = 3;

    int MPOS_INIT_SUCCESS = 20;
    int MPOS_INIT_ERROR = 21;
    int MPOS_INTI_API_ERROR = 22;

    int MPOS_CLOSE_ORDER_SUCCESS = 23;
    int MPOS_CLOSE_ORDER_PENDING = 24;
    int MPOS_CLOSE_ORDER_ERROR = 25;
    int MPOS_CLOSE_ORDER_API_ERROR = 26;

    int MPOS_CANCEL_ORDER_SUCCESS = 27;
    int MPOS_CANCEL_ORDER_PENDING = 28;
    int MPOS_CANCEL_FAILED_TXN_DETAIL = 29;
    int MPOS_CANCEL_FAILED_TXN_INIT = 30;
    int MPOS_CANCEL_ORDER_ERROR = 31;
    int MPOS_CANCEL_ORDER_API_ERROR = 32;

    int MPOS_STATUS_ORDER_SUCCESS = 33;
    int MPOS_STATUS_ORDER_PENDING = 34;
    /**
     * ERROR is 37 while TIMEOUT is 35 and the notification error is 36, so this group is not
     * numbered in declaration order.
     */
    int MPOS_STATUS_ORDER_ERROR = 37;
    int MPOS_STATUS_ORDER_TIMEOUT = 35;
    int MPOS_STATUS_ORDER_ERROR_NOTIFICATION = 36;
    int MPOS_STATUS_ORDER_API_ERROR = 38;

    int MPOS_TXN_ORDER_SUCCESS = 39;
    int MPOS_TXN_ORDER_PENDING = 40;
    int MPOS_TXN_ORDER_CANCELED = 41;
    int MPOS_TXN_ORDER_NOT_FOUND = 42;
    int MPOS_TXN_ORDER_ERROR = 43;
    int MPOS_TXN_ORDER_API_ERROR = 44;

    /**
     * These four flow codes run 45 to 48 but are declared with 48 first.
     */
    int INIT_PAYMENT_PAGE = 48;
    int TXN_CANCEL_SUCCESS_CHANGE_PAYMENT = 45;
    int TXN_DETAIL_FAILED_INIT_NEW_NOTIFICATION = 46;
    int TXN_CANCELLED_INIT_NEW_NOTIFICATION = 47;

    int ORDER_PAYMENT_UPDATED = 51;

    /**
     * 52 is the highest value in use, so a new code takes 53 to keep every value distinct.
     */
    int EZETAP_TXN_DETAIL_PENDING = 52;
}
