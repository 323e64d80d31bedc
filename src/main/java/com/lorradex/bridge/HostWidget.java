/*
 * An empty type with no state; getHost in the UI bridge returns it.
 */
package com.lorradex.bridge;

public class HostWidget {
}
