/*
 * The app states that an app dispatcher records and relays to AppListener.
 */
package com.lorradex.state;

public enum AppState {
    STARTED,
    FOREGROUNDED,
    BACKGROUNDED,
    END
}
