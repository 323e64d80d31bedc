/*
 * The page states that a page dispatcher records and relays to PageListener.
 */
package com.lorradex.state;

public enum PageState {
    CREATED,
    STARTED,
    LOADED,
    RENDER_STARTED,
    RENDERED,
    SHOWED,
    CLICKED,
    END
}
