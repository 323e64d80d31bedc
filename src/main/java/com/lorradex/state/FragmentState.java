/*
 * The fragment states that a fragment dispatcher records and relays to FragmentListener.
 */
package com.lorradex.state;

public enum FragmentState {
    CREATED,
    ATTACHED,
    FOCUSED,
    VISIBLED,
    INVISIBLED,
    DETACHED,
    END
}
