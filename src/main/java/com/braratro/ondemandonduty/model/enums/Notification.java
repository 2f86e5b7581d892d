/*
 * String codes for notification and event types, matched as exact text, case included. Some are
 * short tokens such as "CA" or "FIN", most are upper-case words, and a few, such as "New",
 * "Promise" and "Alert", are mixed case. No two constants here share a value, and a new one must
 * keep it that way to stay distinguishable.
 */
package com.braratro.ondemandonduty.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Notification {

    String NEW = "New";
    String OLD = "Old";

    String ORDER_SEE_REMINDER = "SEE";

    String SOCKET_CONNECTED = "CONNECTED";
    String SOCKET_DISCONNECTED = "DISCONNECTED";

    String SEND_DRIVER_POSITION = "POSITION";

    /**
     * These short codes do not spell their constant names, for example ORDER_UNASSIGNED is "DE".
     * Find a constant by its value here rather than guessing from the name.
     */
    String NEW_CHAT_RECEIVED = "CA";
    String ORDER_ASSIGNED = "AD";
    String ORDER_UNASSIGNED = "DE";
    String DRIVER_NEAR_STORE = "AV";
    String ORDER_READY = "OR";
    String REARRANGE_ORDER_PRIORITY = "RE";
    String ORDER_CLOSED_DISPATCHER = "FIN";
    String ORDER_DETAIL_UPDATED = "CHECK";
    String ACTION_LOGOUT = "LO";
    String FORCE_LOGOUT = "FLO";

    String ORDER_EDIT = "ORDER_EDIT";

    String GPS_DISCONNECTED = "GPS_DISCONNECTED";
    String GPS_STRENGTH = "GPS_STRENGTH";
    String GPS_STRONG = "GPS_STRONG";
    String GPS_MEDIUM = "GPS_MEDIUM";
    String GPS_WEAK = "GPS_WEAK";

    String TIME_CASH_WARNING = "TIME_CASH_WARNING";
    String TIME_CASH_BLOCK = "TIME_CASH_BLOCK";
    String TIME_CASH_UNBLOCK = "TIME_CASH_UNBLOCK";

    String CASH_WARNING = "CASH_WARNING";
    String CASH_BLOCK = "CASH_BLOCK";
    String CASH_UNBLOCK = "CASH_UNBLOCK";
    String CLEAR_CASH_ALERT = "CLEAR_CASH_ALERT";
    String UPDATE_POSITION = "UPDATE_POSITION";

    String PROMISE_NOTIFICATION = "Promise";
    String RETURNING_NOTIFICATION = "Return";
    String ALERT_NOTIFICATION = "Alert";

    /**
     * The names say SEND while the values are "GET_INFO" and "GET_LOG", and SEND_LOG below is a
     * separate value. Renaming a value changes which text matches.
     */
    String SEND_APP_INFO = "GET_INFO";
    String SEND_LOG_INFO = "GET_LOG";

    String SEND_LOG = "SEND_LOG";

    String SHOW_DIALOG = "SHOW_M";
    String ORDER = "ORDER";
    String SHOW_ACKNOWLEDGE = "ASK";
    String SIGNATURE = "SIGNATURE";
    String SYNC_ORDERS = "SYNC";
    String REFRESH_ORDERS = "REFRESH_ORDERS";
    String CHAT = "CHAT";

    String PETTY_CASH_IN ="PETTY_CASH_IN" ;
    String PETTY_CASH_OUT = "PETTY_CASH_OUT" ;

    String BEACON_ENTER = "BEACON_ENTER" ;
    String BEACON_LOST = "BEACON_LOST" ;

}
