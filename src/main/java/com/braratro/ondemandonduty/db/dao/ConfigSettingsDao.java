/*
 * Declares config-setting storage: saving one record, reading one or by id, and deleting all.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.config.ConfigSetting;

public interface ConfigSettingsDao {
    /******* Config Setting table **********/

    void save(ConfigSetting configSetting);

    ConfigSetting getConfigSetting();

    ConfigSetting getConfigByName(int id);

    void deleteAll();
}
