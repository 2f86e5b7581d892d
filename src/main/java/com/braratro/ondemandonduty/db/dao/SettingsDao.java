/*
 * Declares saving, reading back and clearing a Settings record.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.login.Settings;

public interface SettingsDao {

    void save(Settings asset);

    Settings getSettings();

    void deleteAll();
}
