/*
 * The video player states, relayed to VideoPlayerListener one callback each.
 */
package com.lorradex.state;

public enum VideoPlayerState {
    CREATED,
    INITIALIZED,
    STARTED,
    PREPARED,
    PLAYED,
    BUFFERED,
    PAUSED,
    STOPPED,
    COMPLETED,
    END
}
