/*
 * Holds connection settings that Jackson reads from JSON: a file address, a geo server address, an
 * ip, a proxy address and a list of PossibleSocket entries. Unknown keys are ignored. The only
 * logic is in getGeoServerAddress, which rewrites the stored address on each read.
 */
package com.braratro.ondemandonduty.db.entity.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigSetting {

    private int id;
    @JsonProperty(value = "file_addr")
    private String fileAddress;
    /**
     * Bound to the JSON key "geoserwer_adr" exactly as it is spelled there.
     */
    @JsonProperty(value = "geoserwer_adr")
    private String geoServerAddress;
    @JsonProperty(value = "ip")
    private String ip;
    @JsonProperty(value = "possible_sockets")
    private List<PossibleSocket> possibleSockets = new ArrayList<>();
    @JsonProperty(value = "proxy_adr")
    private String proxyAddress;

    public String getFileAddress() {
        return fileAddress;
    }

    public String getGeoServerAddress() {
        // Replaces every occurrence of "geoServer3" with "geoAPI", so "a/geoServer3/b" comes back
        // as "a/geoAPI/b". The field keeps the original text, and if the field is null this call
        // throws NullPointerException.
        return geoServerAddress.replace("geoServer3","geoAPI");
    }

    public int getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public List<PossibleSocket> getPossibleSockets() {
        return possibleSockets;
    }

    public String getProxyAddress() {
        return proxyAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public void setGeoServerAddress(String geoServerAddress) {
        this.geoServerAddress = geoServerAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPossibleSockets(List<PossibleSocket> possibleSockets) {
        this.possibleSockets = possibleSockets;
    }

    public void setProxyAddress(String proxyAddress) {
        this.proxyAddress = proxyAddress;
    }
}
