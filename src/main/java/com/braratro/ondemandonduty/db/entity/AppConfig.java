/*
 * Holds one configuration entry as a name and a value, with a no-argument constructor and plain
 * accessors that check nothing, so any field may stay null or zero.
 */
package com.braratro.ondemandonduty.db.entity;

/**
 * A named configuration value (tbl_app_config).
 */
public class AppConfig {
    private int id;
    private String name;
    /**
     * value is stored as a String whatever it stands for; this class parses nothing.
     */
    private String value;

    public AppConfig() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
