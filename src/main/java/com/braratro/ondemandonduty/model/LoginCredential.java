/*
 * Holds a username, a password and a remember flag as plain values with no checks; the password is
 * kept in a String exactly as given.
 */
package com.braratro.ondemandonduty.model;

public class LoginCredential {

    private String username;
    private String password;
    /**
     * Defaults to false; its getter is named getRememberCredential rather than
     * isRememberCredential.
     */
    private boolean rememberCredential;

    public String getPassword() {
        return password;
    }

    public boolean getRememberCredential() {
        return rememberCredential;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRememberCredential(boolean rememberCredential) {
        this.rememberCredential = rememberCredential;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
