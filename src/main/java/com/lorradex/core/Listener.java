package com.lorradex.core;

/**
 * Every lifecycle listener extends this, so that one list holds them all.
 */
public interface Listener {
}
