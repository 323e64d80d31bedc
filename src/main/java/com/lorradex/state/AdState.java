/*
 * The ad states that an ad dispatcher records as current and relays to AdListener.
 */
package com.lorradex.state;

public enum AdState {
    CREATED,
    STARTED,
    SHOWED,
    VISIBLED,
    INVISIBLED,
    CLICKED,
    END
}
