/*
 * Describes one client ip and port pair, filled by Jackson from "client_ip" and "client_port" and
 * held in ConfigSetting's possibleSockets list. The port is an Integer, so it stays null when its
 * key is missing.
 */
package com.braratro.ondemandonduty.db.entity.config;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PossibleSocket {

    private int id;
    @JsonProperty(value = "client_ip")
    private String clientIp;
    @JsonProperty(value = "client_port")
    private Integer clientPort;

    public String getClientIp() {
        return clientIp;
    }

    public Integer getClientPort() {
        return clientPort;
    }

    public int getId() {
        return id;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setClientPort(Integer clientPort) {
        this.clientPort = clientPort;
    }

    public void setId(int id) {
        this.id = id;
    }
}
