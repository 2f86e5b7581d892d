/*
 * Maps a JSON reply with keys "s", "iu" and "id" onto a sender string and two ints, ignoring any
 * other key.
 */
package com.braratro.ondemandonduty.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatResponse {
    @JsonProperty("s")
    private String sender;

    @JsonProperty("iu")
    private int iu;

    @JsonProperty("id")
    private int id;

    /**
     * The int fields are boxed on read and unboxed on write, so passing null to setId or setIu
     * throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public Integer getIu() {
        return iu;
    }

    public String getSender() {
        return sender;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIu(Integer iu) {
        this.iu = iu;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
