/*
 * An immutable record of when a state change happened; the time is set once, in the constructor.
 */
package com.lorradex.core;

/**
 * What a listener learns of a state change besides the model: its time.
 */
public class StateInfo {

    private final long time;

    public StateInfo(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
