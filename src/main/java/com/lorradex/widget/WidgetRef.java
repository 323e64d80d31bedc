/*
 * An empty type with no state; getContainer in the UI bridge returns it.
 */
package com.lorradex.widget;

public class WidgetRef {
}
