/*
 * Holds a start time and a shift break count, both mutable after construction.
 */
package com.braratro.ondemandonduty.model

class TimeStatus {
    var startTime: Long = 0
    var shiftBreak = 0

    /**
     * This form leaves shiftBreak at zero, the same as the property default.
     */
    constructor(startTime: Long) {
        this.startTime = startTime
        this.shiftBreak = 0
    }

    constructor(startTime: Long, shiftBreak: Int) {
        this.startTime = startTime
        this.shiftBreak = shiftBreak
    }

    override fun toString(): String {
        return "TimeStatus{" +
                "shiftBreak=" + shiftBreak +
                ", startTime=" + startTime +
                '}'
    }
}
