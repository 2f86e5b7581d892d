// Stand-in for the Honeywell AIDC scanner SDK (com.honeywell.aidc.TriggerStateChangeEvent): the
// hardware trigger was pressed (state true) or let go (state false).
package com.honeywell.aidc;

public class TriggerStateChangeEvent {

    private final boolean state;

    public TriggerStateChangeEvent(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }
}
