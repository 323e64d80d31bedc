package com.lorradex.bridge;

/**
 * Base of the UI bridges.
 */
public abstract class UiBridgeBase extends BridgeBase {
}
