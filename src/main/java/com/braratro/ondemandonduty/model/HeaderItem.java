package com.braratro.ondemandonduty.model;

/**
 * List row that heads a group: shows the group's name. It always reports TYPE_HEADER.
 */
public class HeaderItem extends ListItem {

    private String name;

    public HeaderItem() {
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
