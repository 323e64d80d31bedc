/*
 * The request states; unlike the other sets, they have no CREATED or END.
 */
package com.lorradex.state;

public enum RequestState {
    STARTED,
    REQED,
    RECEIVED,
    LOADED
}
