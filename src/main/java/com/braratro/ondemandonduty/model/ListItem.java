/*
 * Base for list rows; each subclass reports its kind as TYPE_HEADER (0) or TYPE_EVENT (1).
 */
package com.braratro.ondemandonduty.model;

public abstract class ListItem {

    public final static int TYPE_HEADER = 0;
    public final static int TYPE_EVENT = 1;

    public abstract int getType();

}
