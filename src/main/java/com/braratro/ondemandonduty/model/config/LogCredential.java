/*
 * Gson model of a mail account id and password, read from the "mail_id" and "mail_password" keys
 * of the object that Features holds as its log credential.
 */
package com.braratro.ondemandonduty.model.config;

import com.google.gson.annotations.SerializedName;

public class LogCredential {

    @SerializedName("mail_id")
    private String mailId;

    @SerializedName("mail_password")
    private String mailPassword;

    public String getMailId() {
        return mailId;
    }

    public String getMailPassword() {
        return mailPassword;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setMailPassword(String mailPassword) {
        this.mailPassword = mailPassword;
    }
}
