/*
 * Marks a dispatcher with the SDK version numbers it supports, as an int array.
 */
package com.lorradex.annotation;

/**
 * The SDK versions that a dispatcher is compatible with.
 */
public @interface CompatRange {
    int[] version();
}
