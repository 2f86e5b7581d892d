/*
 * Declares how Firebase notification rows are saved, fetched as the newest of one type or as all
 * rows in one messageState, switched to a new state, deleted by type list, or cleared.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.FirebaseNotification;
import java.util.List;

/**
 * Notifications received from Firebase (tbl_firebase_notification); messageState tells whether one was shown.
 */
public interface FirebaseNotificationDao {

    void save(FirebaseNotification notification);

    FirebaseNotification getNotificationByType(String type);

    List<FirebaseNotification> getNotifications(int messageState);

    void setShown(Integer id, int messageState);

    void deleteBlockNotificationByType(List<String> types);

    void deleteAll();
}
