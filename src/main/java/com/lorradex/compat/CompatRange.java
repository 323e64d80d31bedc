/*
 * Marks a bridge with the host version numbers it supports, as an int array.
 */
package com.lorradex.compat;

/**
 * The host versions that a bridge is compatible with.
 */
public @interface CompatRange {
    int[] values();
}
