package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.login.LoginResponse;

/**
 * The stored login response (tbl_login_response); the app keeps one row.
 */
public interface DriverSettingsDao {

    void save(LoginResponse loginResponse);

    LoginResponse getDriverSettings();

    void deleteAll();
}
